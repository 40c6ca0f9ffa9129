/*
 * Lists the most popular videos for mark 1 (week) or mark 2 (month) from the Mark extra.
 * RankingLoader fetches with that mark, and the first load and refreshes report to different
 * callbacks. Tapping an item opens its detail or its poster's zone.
 */
package com.norlalix.ui;

import android.os.Bundle;
import android.view.View;

import com.norlalix.R;
import com.norlalix.adapter.ContentAdapter;
import com.norlalix.enums.DataKey;
import com.norlalix.enums.ZoneAction;
import com.norlalix.listener.ItemClickListener;
import com.norlalix.model.ContentItem;
import com.norlalix.slidemenu.RankingLoader;
import com.norlalix.view.XMListView;
import com.norlalix.view.XMPullListener;

import java.util.List;

public class RankingVideoActivity extends BaseTitleActivity implements ItemClickListener, XMPullListener {
	XMListView rankListView;
	ContentAdapter rankAdapter;
	List<ContentItem> rankItems = null;
	private int rankMark;
	private ContentItem selectedItem;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ranking_video_layout);
		// The mark extra is required; values other than 1 and 2 leave the title unset.
		rankMark = (Integer) ActivityRouter.takeExtra(DataKey.Mark, true);
		if (rankMark == 1) {
			setTitle("本周最火视频");
		} else if (rankMark == 2) {
			setTitle("本月最火视频");
		}
		rankListView = (XMListView) findViewById(R.id.arvl_content_list);
		// Pull-loading at the footer is on, so onLoadMore can fire.
		rankListView.setPullEx(false);
		rankListView.setPullLoadEnable(true);
		rankListView.setXListViewListener(this);
		RankingLoader loader = new RankingLoader();
		loader.load(Long.MAX_VALUE, rankMark, new RankingLoadCallback(this));
	}

	@Override
	public void onRefresh() {
		// Every refresh requests from Long.MAX_VALUE again with the same mark.
		new RankingLoader().load(Long.MAX_VALUE, rankMark, new RankingRefreshCallback(this));
	}

	@Override
	public void onLoadMore() {
		// A ranking has no older page: the pull-down reloads it as the footer does.
		onRefresh();
	}

	@Override
	public void onItemClick(View view, ZoneAction action, Object data) {
		selectedItem = (ContentItem) data;
		// Null data fails the instanceof test and is ignored.
		if (selectedItem instanceof ContentItem) {
			switch (action) {
			case SHOW_DETAIL:
				ActivityRouter.openDetail(this, selectedItem);
				break;
			case SHOW_ZONE:
				ActivityRouter.openUserZone(this, selectedItem.getUserId(), 2);
				break;
			}
		}
	}
}
