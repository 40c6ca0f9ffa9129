/*
 * onTouchEvent tracks raw y between events. It turns the drag distance into header height at the
 * top or footer bottom margin at the bottom, and on release it either starts a state or snaps
 * back. The refreshing and loading flags stop each listener call from repeating until stopRefresh
 * or stopLoadMore clears them.
 */
package com.norlalix.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.norlalix.R;

/**
 * A ListView with a pull-down header and a load-more footer. A pull-down past the header's height
 * calls the listener's onLoadMore (reload from the top); the footer, pulled up or clicked, calls
 * onRefresh (the next, older page). stopRefresh and stopLoadMore end the two states.
 */
public class XListView extends ListView implements AbsListView.OnScrollListener {

	/**
	 * Drag distance is divided by 1.8, so a 90 px finger move changes the header or margin by 50
	 * px.
	 */
	private static final float DRAG_RATE = 1.8f;
	/**
	 * The footer's bottom margin must pass this many pixels for a release to load more.
	 */
	private static final int PULL_LOAD_MORE_DELTA = 50;

	private PullHeaderView headerView;
	View headerViewContent;
	/**
	 * The visible header height a pull must exceed to trigger on release; it starts at 0.
	 */
	int headerViewHeight;
	private TextView refreshTimeView;
	private LoadMoreFooter footerView;
	private PullListener listener;
	/**
	 * -1 means no previous y. It is reset on every up or cancel so the next gesture starts fresh.
	 */
	private float lastY = -1;
	private int totalItemCount;
	private boolean pullRefreshEnable = true;
	private boolean pullLoadEnable = true;
	private boolean pullEx = true;
	private boolean refreshing;
	private boolean loading;
	private boolean footerAdded;

	public XListView(Context context) {
		super(context);
		init(context);
	}

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		// Registers itself so onScroll keeps totalItemCount current; that count includes the
		// header and footer rows.
		super.setOnScrollListener(this);
		headerView = new PullHeaderView(context);
		headerViewContent = headerView.findViewById(R.id.hvs_content);
		refreshTimeView = (TextView) headerView.findViewById(R.id.hvs_tv_time);
		addHeaderView(headerView);
		footerView = new LoadMoreFooter(context);
		headerView.getViewTreeObserver().addOnGlobalLayoutListener(new HeaderHeightListener(this));
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		// The footer is added only once, so swapping adapters does not stack footers.
		if (!footerAdded) {
			footerAdded = true;
			addFooterView(footerView);
		}
		super.setAdapter(adapter);
	}

	public void setPullRefreshEnable(boolean enable) {
		pullRefreshEnable = enable;
		headerViewContent.setVisibility(enable ? View.VISIBLE : View.INVISIBLE);
	}

	public void setPullLoadEnable(boolean enable) {
		pullLoadEnable = enable;
		if (enable) {
			footerView.showContent();
			footerView.setState(0);
			footerView.setOnClickListener(new LoadMoreClickListener(this));
		} else {
			footerView.hideContent();
			footerView.setOnClickListener(null);
		}
	}

	/**
	 * false keeps the footer from being pulled up; a click still loads more.
	 */
	public void setPullEx(boolean enable) {
		pullEx = enable;
	}

	public void setXListViewListener(PullListener l) {
		listener = l;
	}

	public void setRefreshTime(String time) {
		refreshTimeView.setText(time);
	}

	public void stopRefresh() {
		refreshing = false;
		headerView.setState(0);
		headerView.setVisiableHeight(0);
	}

	public void stopLoadMore() {
		loading = false;
		footerView.setState(0);
	}

	void startLoadMore() {
		// Blocks a second onRefresh while a load is running; stopLoadMore clears the flag.
		if (loading) {
			return;
		}
		loading = true;
		footerView.setState(2);
		if (listener != null) {
			listener.onRefresh();
		}
	}

	private void updateHeaderHeight(float delta) {
		headerView.setVisiableHeight((int) delta + headerView.getVisiableHeight());
		if (!refreshing) {
			// State 1 once the visible height passes headerViewHeight, otherwise 0; a running
			// refresh keeps state 2.
			headerView.setState(headerView.getVisiableHeight() > headerViewHeight ? 1 : 0);
		}
		setSelection(0);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// Covers a gesture whose DOWN was not seen here, so the first MOVE does not compute a
		// delta from -1.
		if (lastY == -1) {
			lastY = ev.getRawY();
		}
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastY = ev.getRawY();
			break;
		case MotionEvent.ACTION_MOVE:
			float deltaY = ev.getRawY() - lastY;
			lastY = ev.getRawY();
			// The header takes the drag first. The footer grows only when the top is not showing,
			// the last row (the footer) is visible and pullEx is on.
			if (getFirstVisiblePosition() == 0 && pullRefreshEnable && !refreshing
					&& (headerView.getVisiableHeight() > 0 || deltaY > 0)) {
				updateHeaderHeight(deltaY / DRAG_RATE);
			} else if (getLastVisiblePosition() == totalItemCount - 1 && pullLoadEnable && pullEx
					&& (footerView.getBottomMargin() > 0 || deltaY < 0)) {
				footerView.setBottomMargin(footerView.getBottomMargin() + (int) (-deltaY / DRAG_RATE));
			}
			break;
		default:
			lastY = -1;
			if (getFirstVisiblePosition() == 0 && headerView.getVisiableHeight() > 0) {
				// On release past the header height, the header settles at exactly
				// headerViewHeight in state 2 and onLoadMore is called once.
				if (pullRefreshEnable && !refreshing && headerView.getVisiableHeight() > headerViewHeight) {
					refreshing = true;
					headerView.setState(2);
					headerView.setVisiableHeight(headerViewHeight);
					if (listener != null) {
						listener.onLoadMore();
					}
				} else if (!refreshing) {
					headerView.setVisiableHeight(0);
				}
			} else if (footerView.getBottomMargin() > 0) {
				// A margin of 60 loads more and 40 does not; either way the footer snaps back to
				// 0.
				if (footerView.getBottomMargin() > PULL_LOAD_MORE_DELTA) {
					startLoadMore();
				}
				footerView.setBottomMargin(0);
			}
			break;
		}
		// The event always goes on to ListView, so normal scrolling and clicks still work.
		return super.onTouchEvent(ev);
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		this.totalItemCount = totalItemCount;
	}
}
