/*
 * Routes the edit page's media popup buttons: the popup is dismissed first, then each of four pick
 * buttons starts the media menu with its own PickSource and false, while the discard and near
 * buttons only dismiss.
 */
package com.norlalix.ui;

import android.view.View;

import com.norlalix.R;
import com.norlalix.enums.PickSource;

class EditMediaChooserListener implements View.OnClickListener {
    final EditContentActivity activity;
    EditMediaChooserListener(EditContentActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        // Dismissing before the switch means every button, including unmatched ids, closes the
        // popup.
        activity.menuPopup.dismiss();
        switch (v.getId()) {
            case R.id.take_photo:
                activity.mediaMenu.startPick(PickSource.TAKE_PHOTO, false);
                break;
            case R.id.choose_from_album:
                activity.mediaMenu.startPick(PickSource.PICK_PHOTO, false);
                break;
            case R.id.take_video:
                activity.mediaMenu.startPick(PickSource.RECORD_VIDEO, false);
                break;
            case R.id.choose_video:
                activity.mediaMenu.startPick(PickSource.PICK_VIDEO, false);
                break;
            case R.id.discard:
                if (activity.menuPopup != null) {
                    activity.menuPopup.dismiss();
                }
                break;
            case R.id.near_btn:
                if (activity.menuPopup != null) {
                    activity.menuPopup.dismiss();
                }
                break;
            default:
                break;
        }
    }
}
