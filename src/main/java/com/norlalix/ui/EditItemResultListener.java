package com.norlalix.ui;

import android.content.Intent;

import com.norlalix.listener.ActivityResultListener;
import com.norlalix.model.bean.TmpFile;

import java.util.ArrayList;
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
                // Items are collected first and removed afterwards, because removing by index
                // inside the loop would shift the later indices.
                List<TmpFile> removed = new ArrayList<TmpFile>();
                for (int j = 0; j < indices.size(); j++) {
                    removed.add(outer.activity.attachments.get(indices.get(j).intValue()));
                }
                outer.activity.attachments.removeAll(removed);
                outer.activity.gridAdapter.notifyDataSetChanged();
                break;
            }
        }
    }
}
