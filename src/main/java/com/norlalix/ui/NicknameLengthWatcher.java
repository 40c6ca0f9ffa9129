/*
 * Limits the nickname field on Update_UserInfo to a weighted length, trimming the text after each
 * change.
 */
package com.norlalix.ui;

import android.text.Editable;
import android.text.TextWatcher;

class NicknameLengthWatcher implements TextWatcher {
    final Update_UserInfo info;

    NicknameLengthWatcher(Update_UserInfo info) {
        this.info = info;
    }

    // Characters above 0xFF count as two; text beyond a weight of 12 is cut off
    @Override
    public void afterTextChanged(Editable editable) {
        int length = 0;
        int i = 0;
        int chr = 0;
        while(i < editable.length()) {
            // For example, six Chinese characters weigh 12 and stay. A seventh brings the weight
            // to 14, so it and everything after it are deleted.
            if(((int)editable.charAt(i)) > 255) {
                chr = length + 2;
            } 
            else {
                chr = length + 1;
            }

            if(chr > 12) {
                // Deleting edits the Editable again, which calls this watcher once more. That pass
                // finds the text within the limit and stops.
                editable.delete(i, editable.length());
                break;
            }

            ++i;
            length = chr;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
