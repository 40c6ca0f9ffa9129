/*
 * Handles the buttons of the photo popup on Update_UserInfo. Every click first dismisses the
 * popup. The take-photo and pick-photo buttons then start the picker with the matching PickSource.
 */
package com.norlalix.ui;

import android.view.View;

import com.norlalix.R;
import com.norlalix.enums.PickSource;

class UserInfoDialogClickListener implements View.OnClickListener {
    final Update_UserInfo info;

    UserInfoDialogClickListener(Update_UserInfo info) {
        this.info = info;
    }

    @Override
    public void onClick(View view) {
        // The popup closes before the picker starts, whichever button was pressed. Any other view
        // id does nothing more.
        this.info.photoPopup.dismiss();
        switch(view.getId()) {
            case R.id.btnTakePhoto: {
                this.info.picker.startPick(PickSource.TAKE_PHOTO, true);
                break;
            }
            case R.id.btnPickPhoto: {
                this.info.picker.startPick(PickSource.PICK_PHOTO, true);
                break;
            }
            case R.id.btnCancel: {
                if(this.info.photoPopup != null) {
                    this.info.photoPopup.dismiss();
                }

                break;
            }
        }
    }
}
