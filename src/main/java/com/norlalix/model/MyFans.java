/*
 * Holds one fan as a ListItem and Sortable: user id, avatar path, name, signature, nickname and
 * sort letters. FanListCallback builds these with fastjson from the "userList" array of the reply.
 */
package com.norlalix.model;

import com.norlalix.net.ListItem;
import com.norlalix.util.Sortable;

public class MyFans implements Sortable, ListItem {
    /**
     * 粉丝用户编号
     */
    private long userId;

    /**
     * 头像图片地址
     */
    private String headportrait;

    /**
     * 用户姓名
     */
    private String name;

    /**
     * 个性签名
     */
    private String autograph;

    /**
     * 用户昵称
     */
    private String nickname;

    /**
     * 用于排序的字符
     */
    private String sortLetters;

    public String getAutograph() {
        return autograph;
    }

    public String getHeadportrait() {
        return headportrait;
    }

    public String getName() {
        return name;
    }

    public String getNickname() {
        return nickname;
    }

    /**
     * Returns null until setSortLetters is called; nothing here derives the value from the name.
     */
    @Override
    public String getSortLetters() {
        return sortLetters;
    }

    public long getUserId() {
        return userId;
    }

    public void setAutograph(String autograph) {
        this.autograph = autograph;
    }

    public void setHeadportrait(String headportrait) {
        this.headportrait = headportrait;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    /**
     * Stored as given, with no check on length or case.
     */
    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

}
