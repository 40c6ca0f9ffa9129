/*
 * Shows vote participants ranked by poll count, with a badge on the top three rows and a vote
 * button on each row. A vote goes through VoteTracker, and its result returns via VoteCallback to
 * VoteHandler. VoteHandler raises the participant's count and calls setParticipants again to
 * re-sort and redraw. activity, activityId, voteTracker and handler are package-visible so those
 * helper classes reach them through their owner fields.
 */
package com.norlalix.adapter;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavimex.util.ImageLoader;
import com.norlalix.R;
import com.norlalix.listeners.BaseListAdapter;
import com.norlalix.model.Participant;
import com.norlalix.vote.VoteTracker;
import com.norlalix.ui.VoteActivity;

import java.util.Collections;
import java.util.List;

public class VoteListAdapter extends BaseListAdapter {
    List<Participant> participants;

    /**
     * One tracker per adapter, shared by every row's vote button.
     */
    VoteTracker voteTracker = new VoteTracker();
    /**
     * Uses the looper of the thread that constructs the adapter; VoteCallback sends message 1
     * here.
     */
    Handler handler = new VoteHandler(this);

    VoteActivity activity;
    long activityId;

    private final int pollType = 1;
    private LayoutInflater inflater;
    private long minUserId = Long.MAX_VALUE;

    public VoteListAdapter(VoteActivity activity, List<Participant> participants, long actId) {
        inflater = LayoutInflater.from(activity);
        this.activity = activity;
        this.activityId = actId;

        // Sorting happens inside setParticipants, so the list is ordered before the first getView.
        setParticipants(participants, actId);

        minUserId = Long.MAX_VALUE;
    }

    /**
     * The list is sorted in place, so the caller's list changes order too.
     */
    public void setParticipants(List<Participant> participants, long actId) {
        this.participants = participants;

        if (this.participants != null) {
            // most votes first, equal votes by name in reverse order
            Collections.sort(this.participants, new ParticipantComparator(this));
        }

        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // participants must be non-null once the list asks for its count.
        return participants.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        VoteViewHolder holder;
        if (convertView == null) {
            holder = new VoteViewHolder(this);

            convertView = inflater.inflate(R.layout.vote_list_item, null);

            holder.rankText = (TextView) convertView.findViewById(R.id.rank_text);
            holder.pollCountText = (TextView) convertView.findViewById(R.id.pollcount_text);
            holder.rankBadge = (ImageView) convertView.findViewById(R.id.rank_badge);
            holder.autographText = (TextView) convertView.findViewById(R.id.user_autograph_text);
            holder.avatar = (ImageView) convertView.findViewById(R.id.vote_avatar);

            holder.voteButton = (ImageView) convertView.findViewById(R.id.vote_button);

            convertView.setTag(R.id.viewholder_tag, holder);
        } else {
            holder = (VoteViewHolder) convertView.getTag(R.id.viewholder_tag);
        }

        //rank badge updated here
        if (position == 0) {
            holder.rankBadge.setVisibility(View.VISIBLE);
            holder.rankBadge.setImageResource(R.drawable.first_rank_badge);
        } else if (position == 1) {
            holder.rankBadge.setVisibility(View.VISIBLE);
            // A row tied with the one above it takes the higher badge. For example, counts 9, 9, 7
            // give first, first, third, and counts 9, 8, 8 give first, second, second.
            if (this.participants.get(position).getPollCount() == this.participants.get(position - 1).getPollCount()) {
                holder.rankBadge.setImageResource(R.drawable.first_rank_badge);
            } else {
                holder.rankBadge.setImageResource(R.drawable.second_rank_badge);
            }
        } else if (position == 2) {
            holder.rankBadge.setVisibility(View.VISIBLE);
            // At the third row a tie gives the second badge whatever the row above shows, so
            // counts 9, 9, 9 give first, first, second.
            if (this.participants.get(position).getPollCount() == this.participants.get(position - 1).getPollCount()) {
                holder.rankBadge.setImageResource(R.drawable.second_rank_badge);
            } else {
                holder.rankBadge.setImageResource(R.drawable.third_rank_badge);
            }
        } else {
            // From the fourth row on the badge is hidden, which also clears a badge left on a
            // recycled view.
            holder.rankBadge.setVisibility(View.GONE);
        }



        final Participant participant = participants.get(position);


        // Smallest user id among the rows bound so far; it is set to Long.MAX_VALUE only in the
        // constructor.
        if (minUserId > participant.getUserId()) {
            minUserId = participant.getUserId();
        }


        holder.rankText.setText(participant.getName());
        holder.pollCountText.setText(participant.getPollCount() + "票");
        holder.autographText.setText(participant.getAutograph());

        ImageLoader.setBackgroundImage(holder.avatar, participant.getHeadportrait());

        // Both listeners are rebuilt on every bind, so a recycled row never keeps the previous
        // participant.
        holder.avatar.setOnClickListener(new VoteAvatarClickListener(this, participant));
        // The participant reaches VoteHandler with the vote's result, so the increment lands on
        // it wherever a re-sort has moved it.
        holder.voteButton.setOnClickListener(new VoteButtonClickListener(this, participant));

        return convertView;
    }

}
