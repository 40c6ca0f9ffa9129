/*
 * Shows the user's fans in a sorted list with an alphabet side bar and a search box. initViews
 * asks FanList for fans through FansListCallback, sorts allFans with SortComparator and gives the
 * list to FansAdapter. Typing in the search box reaches filterFans, which hands the adapter a
 * sorted subset.
 */
package com.norlalix.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ListView;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.norlalix.R;
import com.norlalix.adapter.FansAdapter;
import com.norlalix.attention.FanList;
import com.norlalix.model.MyFans;
import com.norlalix.util.PinyinHelper;
import com.norlalix.util.SortComparator;
import com.norlalix.view.ClearEditText;
import com.norlalix.view.SideBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MyFansList extends BaseTitleActivity {

	/**
	 * Final, so the list the adapter first receives stays the same object.
	 */
	final List<MyFans> allFans = new ArrayList<MyFans>();
	FansAdapter fansAdapter;
	PinyinHelper pinyinConverter;
	SortComparator fansComparator;

	private SideBar sideBar;

	private TextView letterHint;

	private ClearEditText searchBox;

	ListView fansListView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user);
		ViewUtils.inject(this);
		setTitle("粉丝列表");
		initViews();
	}

	private void initViews() {
		pinyinConverter = PinyinHelper.getInstance();
		fansComparator = new SortComparator();
		sideBar = (SideBar) findViewById(R.id.sidebar);
		letterHint = (TextView) findViewById(R.id.action_title);
		sideBar.setTextView(letterHint);
		sideBar.setOnTouchingLetterChangedListener(new FansSideBarListener(this));
		fansListView = (ListView) findViewById(R.id.city_lv);
		new FanList().loadFans(Long.MAX_VALUE, new FansListCallback(this));
		if (allFans != null) {
			Collections.sort(allFans, fansComparator);
		}
		fansAdapter = new FansAdapter(this, allFans);
		fansListView.setAdapter(fansAdapter);
		searchBox = (ClearEditText) findViewById(R.id.filter_edit);
		searchBox.addTextChangedListener(new SearchTextWatcher(this));
		fansListView.setOnItemClickListener(new FansItemClickListener(this));
	}

	void filterFans(String filterStr) {
		List<MyFans> filterDataList = new ArrayList<MyFans>();
		// An empty filter reuses allFans itself, so the sort below reorders the master list in
		// place.
		if (TextUtils.isEmpty(filterStr)) {
			filterDataList = allFans;
		} else {
			filterDataList.clear();
			for (MyFans userInfo : allFans) {
				String name = userInfo.getName();
				// A fan matches if the name contains the filter anywhere, or if the name's pinyin
				// starts with it. The comparison is case-sensitive, so "zh" and "Zh" match
				// differently.
				if (name.indexOf(filterStr.toString()) != -1 || pinyinConverter.toPinyin(name).startsWith(filterStr.toString())) {
					filterDataList.add(userInfo);
				}
			}
		}
		Collections.sort(filterDataList, fansComparator);
		// Each filter pass replaces the adapter's list with the new result.
		fansAdapter.setFans(filterDataList);
	}
}
