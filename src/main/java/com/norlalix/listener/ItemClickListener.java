/*
 * Callback for a click on an item view, passing a ZoneAction and the item's data.
 */
package com.norlalix.listener;

import android.view.View;

import com.norlalix.enums.ZoneAction;

public interface ItemClickListener {
    void onItemClick(View v, ZoneAction action, Object data);
}
