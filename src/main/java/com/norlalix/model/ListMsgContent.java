/*
 * Holds one message as a ListItem: an int id, a letter id, the user id, avatar, names, text,
 * creation time and an isUser flag. The four constructors fill different subsets of fields and
 * leave the rest at their defaults of 0 or null, so which getters return real data depends on the
 * constructor used. The static sort orders a list newest first by createTime.
 */
package com.norlalix.model;

import com.norlalix.net.ListItem;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ListMsgContent implements ListItem {
    private int id;

    private long letterId;

    private long userId;

    private String headportrait;

    private String name;

    private String nickname;

    private String content;

    private long createTime;

    /**
     * Kept as a plain int; the code here gives its values no meaning and never checks them.
     */
    private int isUser;

    /**
     * Leaves every field at its default, to be filled through the setters.
     */
    public ListMsgContent() {
    }

    /**
     * This is the only constructor that sets id; name and nickname stay null.
     */
    public ListMsgContent(int id, long letterId, long userId,
                          String headportrait, String content, long createTime,
                          int isUser) {
        this.id = id;
        this.letterId = letterId;
        this.userId = userId;
        this.headportrait = headportrait;
        this.content = content;
        this.createTime = createTime;
        this.isUser = isUser;
    }

    /**
     * 构造函数1
     *
     * @param letterId
     * @param userId
     * @param headportrait
     * @param content
     * @param createTime
     */
    public ListMsgContent(long letterId, long userId, String headportrait,
                          String content, long createTime) {
        // With this form, id and isUser stay 0, and name and nickname stay null.
        this.letterId = letterId;
        this.userId = userId;
        this.headportrait = headportrait;
        this.content = content;
        this.createTime = createTime;
    }

    /**
     * 构造函数2
     *
     * @param letterId
     * @param userId
     * @param headportrait
     * @param content
     * @param createTime
     * @param isUser
     */
    public ListMsgContent(long letterId, long userId, String headportrait,
                          String content, long createTime, int isUser) {
        // Same as the five-argument form, plus isUser; id stays 0.
        this.letterId = letterId;
        this.userId = userId;
        this.headportrait = headportrait;
        this.content = content;
        this.createTime = createTime;
        this.isUser = isUser;
    }

    /**
     * 构造函数3
     *
     * @param letterId
     * @param content
     * @param createTime
     */
    public ListMsgContent(long letterId, String content, long createTime) {
        // Only the letter id, text and time are set. userId, id and isUser stay 0, and
        // headportrait, name and nickname stay null.
        this.letterId = letterId;
        this.content = content;
        this.createTime = createTime;
    }

    /**
     * 根据创建的时间对数据Item排序（降序）
     *
     * @param itemList
     */
    public static List<ListMsgContent> sort(List<ListMsgContent> itemList) {
        // Sorts in place and returns the same list. Comparing o2 with o1 puts the larger
        // createTime first, so times 300, 100, 200 come out as 300, 200, 100.
        Collections.sort(itemList, new Comparator<ListMsgContent>() {
            @Override
            public int compare(ListMsgContent o1, ListMsgContent o2) {
                // Entries with equal createTime keep their relative order, because
                // Collections.sort is stable.
                return Long.compare(o2.getCreateTime(), o1.getCreateTime());
            }
        });
        return itemList;
    }

    public String getContent() {
        return content;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getHeadportrait() {
        return headportrait;
    }

    public int getId() {
        return id;
    }

    public int getIsUser() {
        return isUser;
    }

    public long getLetterId() {
        return letterId;
    }

    public String getName() {
        return name;
    }

    public String getNickname() {
        return nickname;
    }

    public long getUserId() {
        return userId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setHeadportrait(String headportrait) {
        this.headportrait = headportrait;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsUser(int isUser) {
        this.isUser = isUser;
    }

    public void setLetterId(long letterId) {
        this.letterId = letterId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

}
