/*
 * Shows a grid of ranked show girls, chosen by the integer passed under DataKey.Mark. A value of 1
 * or 2 loads the weekly or monthly newcomer rank into ShowGirlLoadCallback, and 0 loads the show
 * girl rank into ShowGirlFallbackCallback. The scroll listener is attached in every case.
 */
package com.norlalix.ui;

import android.os.Bundle;
import android.widget.GridView;

import com.norlalix.R;
import com.norlalix.adapter.ShowGirlAdapter;
import com.norlalix.enums.DataKey;
import com.norlalix.model.ShowGirl;
import com.norlalix.slidemenu.RankApi;

import java.util.List;

/**
 * 最火show girl，最火新人
 */
public class ShowGirlActivity extends BaseActivity {
	GridView girlGrid;
	List<ShowGirl> girls;
	ShowGirlAdapter adapter;

	private int rankType;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.net_show_girl);
		girlGrid = (GridView) findViewById(R.id.show_girl_grid);
		Object obj = ActivityRouter.takeExtra(DataKey.Mark,true);
		// With no extra, rankType keeps its default 0 and the show girl rank loads; any other
		// value sets no title and loads nothing.
		if (obj != null) {
			rankType = (Integer) obj;
		}

		if (rankType == 1 || rankType == 2) {
			if (rankType == 1) {
				setTitle("本周最火新人");
			} else if (rankType == 2) {
				setTitle("本月最火新人");
			}
			new RankApi().fetchNewcomerRank(Long.MAX_VALUE, rankType, new ShowGirlLoadCallback(this));
		} else if (rankType == 0) {
			setTitle("本周最火ShowGirl");
			new RankApi().fetchShowGirlRank(new ShowGirlFallbackCallback(
					this));
		}
		girlGrid.setOnScrollListener(new ShowGirlScrollListener(this));
	}
}
