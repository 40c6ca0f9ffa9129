/*
 * Runs the main screen: a slide-out side menu, a row of tabs over a paged ScrollLayout, and an
 * action bar whose title and icons follow the selected tab. initViews collects the tab bar's
 * children, tags each one with its index and sends their clicks to selectTab. selectTab keeps
 * currentTab and the selected state in step, except for the middle tab, which only toggles a
 * dropdown popup. The activity registers itself and the my-zone frame for list data in initViews
 * and removes both in onDestroy. Side-menu items either jump to pages 0 and 1 or open other
 * screens, and the menu is then closed.
 */
package com.norlalix.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.norlalix.R;
import com.norlalix.enums.ZoneAction;
import com.norlalix.frame.HomeFrame;
import com.norlalix.frame.MyZoneFrame;
import com.norlalix.listener.ItemClickListener;
import com.norlalix.listener.ListMsgListener;
import com.norlalix.listener.menu.SlideMenuClickListener;
import com.norlalix.model.ListMsgContent;
import com.norlalix.scalllayout.ScrollLayout;
import com.norlalix.slidemenu.SlideMenu;
import com.norlalix.slidemenu.SlideMenuLayoutParams;
import com.norlalix.view.MediaMenuPopup;
import com.umeng.update.UmengUpdateAgent;

import java.util.List;

public class MainActivity extends SlideMenuActivity implements RadioGroup.OnCheckedChangeListener, ListMsgListener, ItemClickListener {

	/**
	 * Children of the tab bar in layout order; each view's tag holds its index in this array.
	 */
	private View[] tabViews;
	private TextView emptyView;
	private View homeTab;
	private View topicTab;
	View girlTab;
	private View videoTab;
	private View myZoneTab;
	private HomeFrame homeFrame;
	private MyZoneFrame myZoneFrame;
	private RadioGroup tabRadioGroup;
	private ImageView newMessageIcon;
	private SlideMenu slideMenu;
	private MediaMenuPopup dropdownPanel;

	/**
	 * Number of tab children; selectTab accepts only indices 0 to tabCount - 1.
	 */
	private int tabCount;
	/**
	 * Index of the highlighted tab; selectTab never sets it to 2, because that tab opens a popup
	 * rather than a page.
	 */
	int currentTab;
	ScrollLayout scrollLayout;

	private View.OnClickListener clickListener;

	/**
	 * Receives the notify/message switch from the radio group; while it is null, switches are
	 * ignored.
	 */
	private ItemClickListener checkedListener;

	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		SlideMenuLayoutParams params = new SlideMenuLayoutParams(getResources().getDimensionPixelSize(R.dimen.slidemenu_width),
		        LayoutParams.FILL_PARENT);
		params.position = SlideMenuLayoutParams.ROLE_PRIMARY_MENU;
		// 添加侧边栏列表layout
		SlideMenuLayoutParams menuParams = new SlideMenuLayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		menuParams.position = SlideMenuLayoutParams.ROLE_CONTENT;
		// The list layout is inflated without a parent and added as the menu's content with
		// full-size parameters.
		View listView = getLayoutInflater().inflate(R.layout.slidemenu_lv_layout, null);
		addMenuView(listView, menuParams);
		// 设置默认侧边栏
		setMenuLayout(R.layout.slidemenu_layout);
		// The slide menu is fetched only after setMenuLayout, so the click listener built from it
		// can open the menu from tab 0's left icon.
		slideMenu = getSlideMenu();
		slideMenu.setSlideMode(SlideMenu.MODE_SLIDE_WINDOW);
		clickListener = new SlideMenuClickListener(slideMenu);
		// The radio group is inflated once here and placed in the action bar every time tab 4 is
		// selected.
		tabRadioGroup = (RadioGroup) getLayoutInflater().inflate(R.layout.item_ms_layout, null);
		tabRadioGroup.setOnCheckedChangeListener(this);
		// initViews runs before dropdownPanel exists, which is safe only because it selects tab 0
		// and never reaches case 2.
		initViews();
		dropdownPanel = new MediaMenuPopup(this);
		dropdownPanel.setOnDismissListener(new DismissListener(this));
		UmengUpdateAgent.update(this);
	}

	final void selectTab(int tabIndex) {
		// Out-of-range indices are ignored: with five tabs, only 0 to 4 get through.
		if (tabIndex < 0 || tabIndex > tabCount - 1) {
			return;
		}
		// Tab 2 leaves currentTab and the other tabs' selection alone, so the page tab in view
		// keeps its state while the popup is up.
		if (tabIndex != 2) {
			tabViews[currentTab].setSelected(false);
			tabViews[tabIndex].setSelected(true);
			currentTab = tabIndex;
		}
		switch (tabIndex) {
		case 0:

			setTitleRes(R.string.home_title);
			setLeftIcon(R.drawable.home_left).setOnClickListener(clickListener);
			hideRightIcon();
			break;
		case 1:
			setTitleRes(R.string.topic_title);
			hideLeftIcon();
			hideRightIcon();
			break;
		case 2:
			// A second click on tab 2 while the popup is open closes it instead of showing it
			// again.
			if (dropdownPanel.isShowing()) {
				dropdownPanel.dismiss();
				break;
			}
			girlTab.setSelected(true);
			// The popup is anchored to the bottom of the scroll layout and offset by the tab's
			// height; the last argument is the scroll layout's height plus the action bar's.
			dropdownPanel.showAt(scrollLayout, Gravity.BOTTOM, 0, girlTab.getHeight(), scrollLayout.getHeight()
			        + getSupportActionBar().getHeight());
			break;

		case 3:
			setTitleRes(R.string.concerned_title);
			hideLeftIcon();
			hideRightIcon();
			break;
		case 4:

			// Opening tab 4 clears the new-message dot that onListLoaded turns on.
			newMessageIcon.setVisibility(View.GONE);
			setActionBarCenterView(tabRadioGroup);
			hideLeftIcon();
			setRightIcon(R.drawable.edit_btn).setOnClickListener(new MainButtonClickListener(this));
		}
	}

	private void initViews() {
		homeTab = findViewById(R.id.am_main_home_tab);
		topicTab = findViewById(R.id.am_main_topic_tab);
		girlTab = findViewById(R.id.am_main_show_girl_tab);
		videoTab = findViewById(R.id.am_main_video_tab);
		myZoneTab = findViewById(R.id.am_main_myzone_tab);
		scrollLayout = (ScrollLayout) findViewById(R.id.am_main_middle);
		newMessageIcon = (ImageView) findViewById(R.id.am_main_new_icon);
		newMessageIcon.setVisibility(View.GONE);
		emptyView = (TextView) findViewById(R.id.am_main_empty);
		myZoneFrame = (MyZoneFrame) findViewById(R.id.am_main_frame4);
		addDataListener(myZoneFrame);
		addDataObserver(this);
		myZoneFrame.setEmptyView(emptyView);
		LinearLayout tabs = (LinearLayout) findViewById(R.id.am_main_tab);
		// The tab count comes from the layout rather than being fixed in code.
		tabCount = tabs.getChildCount();
		tabViews = new View[tabCount];
		for (int i = 0; i < tabCount; i++) {
			tabViews[i] = tabs.getChildAt(i);
			tabViews[i].setTag(i);
			tabViews[i].setSelected(false);
			tabViews[i].setOnClickListener(new TabClickListener(this));
		}
		// Starts on tab 0; calling selectTab applies its title and the menu icon.
		currentTab = 0;
		tabViews[currentTab].setSelected(true);
		selectTab(currentTab);
		scrollLayout.setOnViewChangeListener(new TabChangeListener(this));
	}

	// 侧边栏菜单监听
	@Override
	public void onItemClick(View v, ZoneAction action, Object data) {
		// Actions that are not listed do nothing, but the menu is still closed at the end.
		switch (action) {
		case SLIDEMENU_HOME:
			System.out.println("onclick home");
			selectTab(0);
			scrollLayout.scrollToPage(0);
			break;
		case SLIDEMENU_TOPIC:
			System.out.println("onclick topic");
			selectTab(1);
			scrollLayout.scrollToPage(1);
			break;
		case SLIDEMENU_VIDEO:
			System.out.println("onclick video");
			// Marks 1 and 2 match the week and month titles set by RankingVideoActivity.
			ActivityRouter.openRankingVideo(this, 1);
			break;
		case SLIDEMENU_NEWER:
			System.out.println("onclick newer");
			ActivityRouter.openShowGirl(this, 1);
			break;
		case SLIDEMENU_WEEKGIRL:
			System.out.println("onclick weekgirl");
			ActivityRouter.openShowGirl(this, 0);
			break;
		case SLIDEMENU_MONTHGIRL:
			System.out.println("onclick month");
			ActivityRouter.openShowGirl(this, 2);
			break;
		case SLIDEMENU_MONTHVIDEO:
			System.out.println("onclick monthvideo");
			ActivityRouter.openRankingVideo(this, 2);
			break;
		}
		slideMenu.close(true);
	}

	/**
	 * 通知与私信切换时的监听器
	 */
	public void setCheckedListener(ItemClickListener listener) {
		checkedListener = listener;
	}

	/**
	 * Time of the last back press that showed the toast; it starts at 0, so the first press only
	 * shows the toast.
	 */
	private long lastBackPressTime;

	@Override
	public void onListLoaded(boolean isLoadMore, List<ListMsgContent> myMessages) {
		if (currentTab != 4) {
			newMessageIcon.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onBackPressed() {
		long currentTime = System.currentTimeMillis();
		// Presses at 10000 and 11500 ms are 1500 apart, under 2000, so the second one finishes; a
		// press at 12500 instead shows the toast again and restarts the window.
		if (currentTime - lastBackPressTime < 2000) {
			finishActivity();
		} else {
			lastBackPressTime = currentTime;
			Toast.makeText(this, "再按一次退出应用", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		if (checkedListener != null) {
			// Notify passes false and messages pass true as data; any other id, including the -1 a
			// cleared group reports, throws.
			if (checkedId == R.id.item_ms_notify) {
				checkedListener.onItemClick(group, ZoneAction.MYZONE_NOTIFY, false);
			} else if (checkedId == R.id.item_ms_msg) {
				checkedListener.onItemClick(group, ZoneAction.MYZONE_MSG, true);
			} else {
				throw new RuntimeException("checkedId is error");
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// If the tab count is still zero, it falls back to 5.
		if (tabCount == 0) {
			tabCount = 5;
		}
		// On tab 0, the home highlight is restored and the other page tabs are cleared; girlTab is
		// not touched here.
		if (currentTab == 0 && !homeTab.isSelected()) {
			homeTab.setSelected(true);
			topicTab.setSelected(false);
			videoTab.setSelected(false);
			myZoneTab.setSelected(false);
		}
		scrollLayout.setIsScroll(false);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// An intent delivered to the running activity always returns it to the home tab and page
		// 0.
		selectTab(0);
		scrollLayout.scrollToPage(0);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// These calls undo the registrations made in initViews; the data service is stopped only
		// after its listeners are removed.
		removeDataListener(myZoneFrame);
		removeDataObserver(this);
		stopDataService();
	}

}
