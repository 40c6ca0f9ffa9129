package com.norlalix.ui;

import android.view.View;
import android.widget.AdapterView;

import com.norlalix.model.MyFans;

class FansItemClickListener implements AdapterView.OnItemClickListener {
    final MyFansList list;

    FansItemClickListener(MyFansList list) {
        this.list = list;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The item comes from the list's adapter, which shows the filtered fans.
        ActivityRouter.openUserZone(this.list, ((MyFans) parent.getItemAtPosition(position)).getUserId(), 2);
    }
}
