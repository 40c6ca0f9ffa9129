/*
 * Shows the followers list with an A–Z side bar and a search box that filters by name or pinyin.
 * initViews starts the follower request with FollowListCallback and builds the adapter on items.
 * filterItems swaps the adapter's data for a sorted, filtered copy, or for items itself when the
 * filter is empty.
 */
package com.norlalix.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ListView;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.norlalix.R;
import com.norlalix.adapter.FollowListAdapter;
import com.norlalix.attention2.AttentionApi;
import com.norlalix.model.FollowItem;
import com.norlalix.util.PinyinHelper;
import com.norlalix.util.SortComparator;
import com.norlalix.enums.DataKey;
import com.norlalix.view.ClearEditText;
import com.norlalix.view.SideBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FollowListActivity extends BaseActivity {

	/**
	 * Master list handed to the adapter; filterItems with an empty filter sorts this same list in
	 * place.
	 */
	final List<FollowItem> items = new ArrayList<FollowItem>();
	FollowListAdapter adapter;
	SortComparator sortComparator;

	PinyinHelper pinyinHelper;

	ListView listView;
	private SideBar sideBar;
	private TextView letterHint;
	private ClearEditText searchBox;

	int stateCode;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_follow_list);
		ViewUtils.inject(this);

		// STATE is optional; without it stateCode stays 0.
		Object obj = ActivityRouter.takeExtra(DataKey.STATE, true);
		if (obj != null)
			this.stateCode = (Integer) obj;

		String title = (String) ActivityRouter.takeExtra(DataKey.Title, true);
		setTitle(title);
		initViews();

	}

	private void initViews() {
		pinyinHelper = PinyinHelper.getInstance();
		sortComparator = new SortComparator();
		sideBar = (SideBar) findViewById(R.id.sidrbar);
		letterHint = (TextView) findViewById(R.id.dialog);
		sideBar.setTextView(letterHint);
		sideBar
				.setOnTouchingLetterChangedListener(new LetterSelectListener(
						this));
		listView = (ListView) findViewById(R.id.list_view);
		// The sort below runs on items as they stand right after this request is issued.
		new AttentionApi().loadFollowers(Long.MAX_VALUE,
				new FollowListCallback(this));
		if (items != null)
			Collections.sort(items, sortComparator);
		adapter = new FollowListAdapter(this, items);
		listView.setAdapter(adapter);
		searchBox = (ClearEditText) findViewById(R.id.filter_edit);

		// 根据输入框输入值的改变来过滤搜索
		searchBox.addTextChangedListener(new SearchTextWatcher(this));
		listView.setOnItemClickListener(new FollowItemClickListener(this));
	}

	/**
	 * 根据输入框中的值来过滤数据并更新ListView
	 */
	void filterItems(String filterStr) {
		List<FollowItem> filterDateList = new ArrayList<FollowItem>();

		// Empty or null input restores the full list.
		if (TextUtils.isEmpty(filterStr)) {
			filterDateList = this.items;
		} else {
			filterDateList.clear();
			for (FollowItem favor : this.items) {
				String name = favor.getName();
				// An item matches when the filter is a substring of its name or a prefix of its
				// pinyin, and both tests are case-sensitive. For example, the filter zh keeps a
				// name whose pinyin starts with zh even when its characters do not contain zh.
				if (name.indexOf(filterStr.toString()) != -1
						|| pinyinHelper.toPinyin(name).startsWith(
								filterStr.toString())) {
					filterDateList.add(favor);
				}
			}
		}

		// 根据a-z进行排序
		Collections.sort(filterDateList, sortComparator);
		adapter.setItems(filterDateList);
	}

}
