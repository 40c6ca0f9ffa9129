package com.norlalix.ui;

import android.content.Intent;

import com.norlalix.listener.ActivityResultListener;

import java.util.List;

class EditItemResultListener implements ActivityResultListener {
    final EditItemClickListener outer;
    EditItemResultListener(EditItemClickListener outer) { this.outer = outer; }

    @SuppressWarnings("unchecked")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (resultCode) {
            // Only resultCode 2 is handled. It carries under "posi" the attachment indices to
            // delete.
            case 2: {
                // data and its extras must be non-null for this result.
                List<Integer> indices = (List<Integer>) data.getExtras().getSerializable("posi");
                // Each index was taken in the viewer's list after the earlier deletions, so they
                // are applied in the same order to the shrinking attachment list.
                for (int j = 0; j < indices.size(); j++) {
                    outer.activity.attachments.remove(indices.get(j).intValue());
                }
                outer.activity.gridAdapter.notifyDataSetChanged();
                break;
            }
        }
    }
}
