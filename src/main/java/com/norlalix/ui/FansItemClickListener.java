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
        // The position indexes allFans directly, so the adapter must list allFans in the same
        // order.
        ActivityRouter.openUserZone(this.list, ((MyFans) this.list.allFans.get(position)).getUserId(), 2);
    }
}
