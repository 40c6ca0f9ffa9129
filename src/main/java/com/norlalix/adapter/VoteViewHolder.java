/*
 * Caches a vote row's views under the viewholder tag so recycled rows skip the lookups; owner is
 * the adapter the holder was made for.
 */
package com.norlalix.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class VoteViewHolder {
    final VoteListAdapter owner;
    ImageView rankBadge;
    TextView rankText;
    TextView pollCountText;
    TextView autographText;
    ImageView avatar;
    ImageView voteButton;

    VoteViewHolder(VoteListAdapter voteListAdapter) {
        owner = voteListAdapter;
    }
}
