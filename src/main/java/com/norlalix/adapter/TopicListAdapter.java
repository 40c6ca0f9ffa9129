/*
 * Binds topic rows: cover image, title, and creation date with browse count. Type 1 rows get a row
 * of up to seven participant avatars and a vote click, and type 2 rows get a badge and a detail
 * click. Each row's TopicItem is stored under the data tag so click listeners can read it back on
 * tap, while the holder sits under a separate viewholder tag. While binding, getView records the
 * smallest activity id seen in minActivityId and the last participant list bound in
 * currentParticipants.
 */
package com.norlalix.adapter;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavimex.util.ImageLoader;
import com.norlalix.R;
import com.norlalix.listeners.BaseListAdapter;
import com.norlalix.model.Participant;
import com.norlalix.model.TopicItem;
import com.norlalix.view.XYScaleImageView;

import java.util.Date;
import java.util.List;
import java.util.Map;

public class TopicListAdapter extends BaseListAdapter{
    /**
     * Package-visible so the click listeners and callbacks can cast it to MainActivity for toasts
     * and navigation.
     */
    Context context;
    /**
     * Smallest activity id among the rows bound since the last setData; it stays Long.MAX_VALUE
     * until a row is drawn.
     */
    private long minActivityId = Long.MAX_VALUE;

    private List<TopicItem> topics;
    private Map<Long, List<Participant>> participantsByActivity;
    /**
     * Overwritten by each type 1 row bind that finds participants, and by
     * ParticipantsLoadCallback, so it holds whichever list was set last.
     */
    List<Participant> currentParticipants;
    private LayoutInflater inflater;

    public TopicListAdapter(Context context, List<TopicItem> topics, Map<Long, List<Participant>> participantsByActivity) {
        inflater = LayoutInflater.from(context);
        setData(topics, participantsByActivity);
        this.context = context;
    }

    public long getMinActivityId() {
        return minActivityId;
    }

    /**
     * Resets minActivityId so the minimum is rebuilt from the new rows as they are drawn. It does
     * not redraw by itself.
     */
    public void setData(List<TopicItem> topics, Map<Long, List<Participant>> participantsByActivity) {
        this.participantsByActivity = participantsByActivity;
        minActivityId = Long.MAX_VALUE;
        this.topics = topics;
    }

    @Override
    public int getCount() {
        // A null topic list counts as empty.
        return topics == null ? 0 : topics.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TopicViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.topic_list_item, null);

            holder = new TopicViewHolder(this);

            holder.coverImage = (XYScaleImageView) convertView.findViewById(R.id.activity_cover_image);
            holder.titleText = (TextView) convertView.findViewById(R.id.name_text);
            holder.dateText = (TextView) convertView.findViewById(R.id.date_text);
            holder.avatarRow = (LinearLayout) convertView.findViewById(R.id.participant_avatar_row);
            holder.badge = (ImageView) convertView.findViewById(R.id.topic_badge);
            // The seven avatar views are collected in layout order, avatar0 to avatar6, so index i
            // in avatars matches participant i.
            holder.avatars.add((XYScaleImageView) convertView.findViewById(R.id.avatar0));
            holder.avatars.add((XYScaleImageView) convertView.findViewById(R.id.avatar1));
            holder.avatars.add((XYScaleImageView) convertView.findViewById(R.id.avatar2));
            holder.avatars.add((XYScaleImageView) convertView.findViewById(R.id.avatar3));
            holder.avatars.add((XYScaleImageView) convertView.findViewById(R.id.avatar4));
            holder.avatars.add((XYScaleImageView) convertView.findViewById(R.id.avatar5));
            holder.avatars.add((XYScaleImageView) convertView.findViewById(R.id.avatar6));
            convertView.setTag(R.id.viewholder_tag, holder);

        } else {
            holder = (TopicViewHolder) convertView.getTag(R.id.viewholder_tag);
        }


        List<XYScaleImageView> avatars = holder.avatars;

        final TopicItem topic = topics.get(position);


        // Set on every bind because a recycled row changes topics, and the vote and detail
        // listeners read the topic from here at tap time.
        convertView.setTag(R.id.data_tag, topic);


        // Only rows that are actually drawn update the minimum. For example, if ids 40, 35 and 38
        // have been drawn, getMinActivityId returns 35.
        if (minActivityId > topic.getActivityId()) {
            minActivityId = topic.getActivityId();
        }


        // The default cover goes on before ImageLoader is asked for the topic's picture, replacing
        // any cover left on a recycled row.
        holder.coverImage.setScaleType(ImageView.ScaleType.CENTER);
        holder.coverImage.setImageResource(R.drawable.default_bgimg);

        ImageLoader.setCroppedImage(holder.coverImage, topic.getBackgroundPic());
        holder.titleText.setText(topic.getTitel());

        // getCreateTime is taken as epoch milliseconds, formatted as year-month-day, and followed
        // by the browse count in parentheses.
        holder.dateText.setText(DateFormat.format("yyyy-MM-dd", new Date(topic.getCreateTime())) + " ("
                + topic.getBrowseCount() + "次浏览)");

        if (topic.getActivityType() == 1) {
            holder.avatarRow.setVisibility(View.VISIBLE);
            holder.badge.setVisibility(View.GONE);


            // Both the map and this topic's entry must be present. Otherwise every slot is
            // blanked, and the row gets the no-participant toast instead of the vote click.
            if (participantsByActivity != null  && participantsByActivity.get(topic.getActivityId()) != null) {
                currentParticipants = participantsByActivity.get(topic.getActivityId());
                // With more than seven participants, only the first seven get avatars, using the
                // overflow listener; 10 participants show entries 0 through 6.
                if (currentParticipants.size() > 7) {

                    for (int i = 0; i < 7; i++) {
                        Participant participant = currentParticipants.get(i);
                        // The default avatar is set first and is replaced only when a head
                        // portrait value exists.
                        avatars.get(i).setBackgroundResource(R.drawable.default_avatar);
                        if (participant.getHeadportrait() != null) {
                            ImageLoader.setBackgroundImage(avatars.get(i), participant.getHeadportrait());
                        }

                        avatars.get(i).setOnClickListener(new TopicAvatarOverflowClickListener(this, participant));


                    }
                } else {
                    for (int i = 0; i < 7; i++) {
                        if (i < currentParticipants.size()) {
                            Participant participant = currentParticipants.get(i);

                            avatars.get(i).setBackgroundResource(R.drawable.default_avatar);
                            if (participant.getHeadportrait() != null) {
                                ImageLoader.setBackgroundImage(avatars.get(i), participant.getHeadportrait());
                            }
                            avatars.get(i).setOnClickListener(new TopicAvatarClickListener(this, participant));
                        } else {
                            // Slots past the participant count get the blank drawable on both
                            // image and background, and lose the click, clearing avatars left on
                            // a recycled row.
                            avatars.get(i).setImageResource(R.drawable.default_avatar_bg);
                            avatars.get(i).setBackgroundResource(R.drawable.default_avatar_bg);
                            avatars.get(i).setOnClickListener(null);
                            avatars.get(i).setClickable(false);
                        }
                    }
                }
            } else {
               for (int i = 0; i < 7; i++) {
                   avatars.get(i).setImageResource(R.drawable.default_avatar_bg);
                   avatars.get(i).setBackgroundResource(R.drawable.default_avatar_bg);
                   avatars.get(i).setOnClickListener(null);
                   avatars.get(i).setClickable(false);
               }
                convertView.setOnClickListener(new NoParticipantClickListener(this));
                // Returning early leaves the no-participant listener in place, because the vote
                // click below is never attached.
                return convertView;
            }

            // The vote listener reads the topic from the data tag when tapped, so it needs no
            // topic of its own.
            convertView.setOnClickListener(new TopicVoteClickListener(this));
        } else if (topic.getActivityType() == 2) {
            // Detail topics show the badge, hide the avatar row, and get a listener holding this
            // row's topic.
            holder.badge.setVisibility(View.VISIBLE);
            holder.avatarRow.setVisibility(View.GONE);

            convertView.setOnClickListener(new TopicDetailClickListener(this, topic));

        }

        return convertView;
    }

}
