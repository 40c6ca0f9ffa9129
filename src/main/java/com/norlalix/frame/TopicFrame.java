/*
 * A pull-to-refresh list of topics hosted by the main activity. It takes the topic list and the
 * participant map handed over through ActivityRouter extras and shows them through
 * TopicListAdapter. Pull gestures go to TopicRefreshListener, and each onListLoaded notice is
 * forwarded to TopicHandler as an empty message. loadParticipants requests a topic's participants,
 * with the result going to ParticipantsCallback.
 */
package com.norlalix.frame;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;

import com.norlalix.activity.ActivityApi;
import com.norlalix.adapter.TopicListAdapter;
import com.norlalix.enums.DataKey;
import com.norlalix.listener.ListMsgListener;
import com.norlalix.model.ListMsgContent;
import com.norlalix.model.Participant;
import com.norlalix.model.TopicItem;
import com.norlalix.ui.ActivityRouter;
import com.norlalix.ui.MainActivity;
import com.norlalix.view.XListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TopicFrame extends XListView implements AdapterView.OnItemClickListener, ListMsgListener {

    TopicListAdapter topicAdapter;
    MainActivity activity;
    SimpleDateFormat timeFormat;
    List<TopicItem> topics = null;
    Map<Long, List<Participant>> participantMap = new HashMap<Long, List<Participant>>();
    ActivityApi topicLoader = new ActivityApi();

    public TopicFrame(Context context) {
        super(context);
        init(context);
    }

    public TopicFrame(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Uses a fresh ActivityApi rather than topicLoader and passes Long.MAX_VALUE as the third
     * argument. ParticipantsCallback is given this frame and the topic id.
     */
    void loadParticipants(long fromTopicId, int size) {
        ActivityApi api = new ActivityApi();
        api.fetchParticipants(fromTopicId, size, Long.MAX_VALUE, new ParticipantsCallback(this, fromTopicId));
    }


    private void init(Context context) {
        // Any other context only prints to the console and leaves activity null, and construction
        // carries on.
        if (context instanceof MainActivity) {
            activity = (MainActivity) context;
        } else {
            System.out.println("error");
        }

        // A missing topic list becomes an empty one. The participant map is assigned exactly as
        // returned, replacing the field's initial empty map.
        this.topics = (List<TopicItem>) ActivityRouter.takeExtra(DataKey.TopicData, true);
        if (this.topics == null) {
            this.topics = new ArrayList<>();
        }
        this.participantMap = (Map<Long, List<Participant>>) ActivityRouter.takeExtra(DataKey.ParticipantData, true);

        Date date = new Date();
        this.timeFormat = new SimpleDateFormat("HH:mm");
        // The refresh time is set again below with Android's DateFormat and the same HH:mm
        // pattern.
        this.setRefreshTime(timeFormat.format(date));
        this.topicAdapter = new TopicListAdapter(context, this.topics, this.participantMap);
        this.setPullLoadEnable(true);
        this.setAdapter(topicAdapter);
        this.setRefreshTime(DateFormat.format("HH:mm", System.currentTimeMillis()) + "");

        this.setXListViewListener(new TopicRefreshListener(this));
        this.setOnItemClickListener(this);
    }

    @Override
    public void onListLoaded(boolean isSuccess, List<ListMsgContent> messages) {
        // Posts an empty message with what 0 whatever isSuccess and messages hold.
        handler.sendEmptyMessage(0);
    }

    /**
     * Set by a field initializer, which runs before the constructor body, so it exists before init
     * or any callback uses it.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new TopicHandler(this);

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }
}
