/*
 * Merges a loaded page of fans into MyFansList. The page is appended to allFans, every fan gets a
 * sort letter from the first pinyin letter of its name, and the list is sorted with
 * fansComparator. fansAdapter is then refreshed, and a failure leaves everything as it was.
 */
package com.norlalix.ui;

import com.norlalix.model.MyFans;
import com.norlalix.net.ResultCallback;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

class FansListCallback implements ResultCallback {
    final MyFansList list;

    FansListCallback(MyFansList list) {
        this.list = list;
    }

    @Override
    public void onResult(boolean success, int error, Object data) {
        if(success) {
            System.out.println("getFollowList:" + data);
            // Results are appended, so fans already in the list are kept and re-lettered with the
            // new ones.
            this.list.allFans.addAll((List) data);
            Iterator iterator = this.list.allFans.iterator();
            while(iterator.hasNext()) {
                MyFans fans = (MyFans) iterator.next();
                // The sort letter is the uppercase first pinyin letter. Anything outside A–Z, such
                // as a digit or symbol, goes under "#".
                String pinyin = this.list.pinyinConverter.toPinyin(fans.getName()).substring(0, 1).toUpperCase();
                if(pinyin.matches("[A-Z]")) {
                    fans.setSortLetters(pinyin.toUpperCase());
                }
                else {
                    fans.setSortLetters("#");
                }
            }

            if(this.list.allFans != null) {
                // Sorting runs only after every fan has its sort letter.
                Collections.sort(this.list.allFans, this.list.fansComparator);
            }

            this.list.fansAdapter.notifyDataSetChanged();
            System.out.println("getFollowList:" + this.list.allFans.size() + " " + this.list.fansAdapter.getCount());
        }
    }
}
