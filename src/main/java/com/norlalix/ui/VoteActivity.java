/*
 * Lists the participants passed in through ActivityRouter, together with an activity id and a
 * title, in an XListView built in code rather than from a layout. Only load-more is enabled, and
 * VoteRefreshListener handles it.
 */
package com.norlalix.ui;

import android.os.Bundle;

import com.norlalix.adapter.VoteListAdapter;
import com.norlalix.enums.DataKey;
import com.norlalix.model.Participant;
import com.norlalix.view.XListView;

import java.util.List;

public class VoteActivity extends BaseTitleActivity {
	XListView listView;
	VoteListAdapter participantAdapter;
	private List<Participant> participants;
	private long activityId;
	private String title;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);		
		participants = (List<Participant>) ActivityRouter.takeExtra(DataKey.ParticiPant, true);
		// A missing id becomes -1 before it is given to the adapter.
		Object objId = ActivityRouter.takeExtra(DataKey.ActivityId, true);
		if (objId != null) {
			activityId = (Long) objId;
		}
		else
		{
			activityId = -1;
		}		
		title = (String) ActivityRouter.takeExtra(DataKey.Title, true);
		listView = new XListView(this);
		listView.setFooterDividersEnabled(false);		
		participantAdapter = new VoteListAdapter(this, participants,activityId);
		listView.setAdapter(participantAdapter);
		setContentView(listView);
		setTitle(title);
		// Pull-to-refresh is off and only pulling up to load more is active.
		listView.setPullRefreshEnable(false);
		listView.setPullLoadEnable(true);
		listView.setPullEx(false);
		listView.setXListViewListener(new VoteRefreshListener(this));
	}	


}
