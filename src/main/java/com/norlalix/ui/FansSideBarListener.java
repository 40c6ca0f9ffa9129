/*
 * Scrolls the fans list to the first entry of the section chosen on a side bar, using the hint's
 * first character as the section key.
 */
package com.norlalix.ui;

import com.norlalix.view.HintListener;

class FansSideBarListener implements HintListener {
    final MyFansList list;

    FansSideBarListener(MyFansList list) {
        this.list = list;
    }

    @Override
    public void setText(String hint) {
        int position = this.list.fansAdapter.getPositionForSection(hint.charAt(0));
        // A result of -1 means no section matches, so the list stays where it is.
        if(position != -1) {
            this.list.fansListView.setSelection(position);
        }
    }
}
