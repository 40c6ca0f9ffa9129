/*
 * Shows a full-screen, swipeable pager of images whose URLs, start position, display state and
 * local flag arrive through ActivityRouter extras, with the title reading "current/total".
 * `position` is the shared cursor: `onPageSelected` moves it, and both `setTitle` and the delete
 * handler read it. `urls` is a mutable copy of the incoming array that is handed to the adapter,
 * so deleting removes an entry, re-pushes the list and refreshes the pager. Each deletion is
 * recorded in `removedPositions` and sent back as the activity result. Bitmaps kept in
 * `bitmapCache` are recycled when the screen stops.
 */
package com.norlalix.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.norlalix.R;
import com.norlalix.enums.DataKey;
import com.norlalix.view.PopupHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ViewPagerActivity extends BaseActivity implements
		ViewPager.OnPageChangeListener, View.OnClickListener,
		View.OnLongClickListener {
	private String[] imageUrls;
	private ViewPager pager;
	/**
	 * Index of the page on screen: it starts from the POSTION extra and is updated on every page
	 * change.
	 */
	int position;
	private boolean imageMode;
	private ImagePagerAdapter adapter;
	private ImageView deleteView;
	private TextView titleView;
	/**
	 * 4 shows the delete button and the bottom bar, 5 shows only the bar, 6 hides both; any other
	 * value leaves the layout's own visibility.
	 */
	private int state;
	private FrameLayout bottomBar;
	List<String> urls;
	String[] bigThumbUrls;
	PopupWindow popupWindow;

	private boolean deleted = false;
	private ArrayList<Integer> deleteList = new ArrayList<Integer>();
	private View.OnClickListener menuClickListener = new SaveImageClickListener(this);
	/**
	 * Keyed by page position; onStop recycles and empties it.
	 */
	Map<Integer, Bitmap> bitmapCache = new HashMap<Integer, Bitmap>();
	private Intent resultIntent;
	private Bundle resultBundle;
	/**
	 * Each entry is an index into the list as it was at that deletion, so deleting index 1 twice
	 * from [a,b,c] stores [1,1], meaning b and then c.
	 */
	ArrayList<Integer> removedPositions = new ArrayList<Integer>();

	/**
	 * Returns the external storage root path when the medium is mounted, otherwise an empty
	 * string.
	 */
	final String getExternalDir() {
		File sdDir = null;
		boolean sdCardExist = Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED);
		if (sdCardExist) {
			sdDir = Environment.getExternalStorageDirectory();
		}// 获取跟目录
		return sdDir != null ? sdDir.toString() : "";
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {

	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {

	}

	@Override
	public void onPageSelected(int arg0) {
		System.out.println("mPosition:" + position + "arg0:" + arg0);
		// Stored before the title update so that a later delete acts on the page now visible.
		position = arg0;
		setTitle(arg0);
	}

	@Override
	public void finish() {
		// onResume always resets this flag to false, so RESULT_OK with the delete list is sent
		// only if it is set again after the last resume.
		if (deleted) {
			Intent data = new Intent();
			data.putIntegerArrayListExtra("key_delete_list", deleteList);
			setResult(RESULT_OK, data);
		} else {
			setResult(RESULT_CANCELED);
		}
		finishActivity();
	}
	
	
	@Override
	public void onClick(View arg0) {
		int id = arg0.getId();
		switch (id) {
		case R.id.delete:
			// The order is: record the index, drop that position's bitmap, remove its URL, then
			// re-push the list to the adapter and redraw the title, so deleting at position 1 of 5
			// shows "2/4".
			removedPositions.add(position);
			bitmapCache.remove(position);
			// With an int argument this is the index overload of remove, not a removal by value.
			urls.remove(position);
			adapter.setImages(urls);
			adapter.notifyDataSetChanged();
			setTitle(position);
			resultIntent = new Intent();
			resultBundle = new Bundle();
			// The whole list is sent each time, so the result with code 2 always carries every
			// deletion made so far.
			resultBundle.putSerializable("posi", removedPositions);
			resultIntent.putExtras(resultBundle);
			setResult(2, resultIntent);
			// Deleting the last image closes the viewer.
			if (urls.size()==0) {
				this.finishActivity();
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		bigThumbUrls = (String[]) ActivityRouter.takeExtra(DataKey.BTURLS, true);
		imageUrls = (String[]) ActivityRouter.takeExtra(DataKey.URLS, true);
		// These casts unbox, so the STATE, ISLOCAL, POSTION and ISIMAGE extras must be present.
		state = (Integer) ActivityRouter.takeExtra(DataKey.STATE, true);
		boolean isLocal = (Boolean) ActivityRouter.takeExtra(DataKey.ISLOCAL, true);
		position = (Integer) ActivityRouter.takeExtra(DataKey.POSTION, true);
		imageMode = (Boolean) ActivityRouter.takeExtra(DataKey.ISIMAGE, true);

		// A null or empty URL array closes the screen before any content view is set.
		if (imageUrls != null && imageUrls.length > 0) {
			// Copied into an ArrayList because Arrays.asList returns a fixed-size list, and the
			// delete handler's remove would throw on it.
			urls = new ArrayList<String>(Arrays.asList(imageUrls));
			setContentView(R.layout.activity_image_pager);
			bottomBar = (FrameLayout) findViewById(R.id.vp_bottom_bar);
			deleteView = (ImageView) findViewById(R.id.delete);
			// the state decides whether the delete button and the bottom bar are shown
			if (state == 4)
			{
				deleteView.setVisibility(View.VISIBLE);
				bottomBar.setVisibility(View.VISIBLE);
				deleteView.setOnClickListener(this);
			} else if (state == 5)
			{
				deleteView.setVisibility(View.GONE);
				bottomBar.setVisibility(View.VISIBLE);
			} else if (state == 6)
			{
				deleteView.setVisibility(View.GONE);
				bottomBar.setVisibility(View.GONE);
			}
			pager = (ViewPager) findViewById(R.id.vp);
			titleView = (TextView) findViewById(R.id.text_title);
			pager.setBackgroundColor(this.getResources().getColor(
					R.color.transparentBlack));

			// titleView and urls must both be assigned before this call, since setTitle reads
			// both.
			setTitle(position);
			adapter = new ImagePagerAdapter(this, urls,isLocal);
			pager.setAdapter(adapter);
			// Called after setAdapter so that the start index refers to pages the pager already
			// knows.
			pager.setCurrentItem(position);
			pager.setPageMargin(12);
			pager.setOnPageChangeListener(this);
		} else {
			this.finish();
		}
	}

	@Override
	public boolean onLongClick(View v) {
		// Inflates the popup menu, makes it focusable so DialogKeyListener receives key events,
		// and shows it anchored to the pressed view.
		LinearLayout showStatusLayout = (LinearLayout) LayoutInflater.from(
				this).inflate(R.layout.popup_menu, null);
		showStatusLayout.setFocusable(true);
		showStatusLayout.setFocusableInTouchMode(true);
		showStatusLayout.setOnKeyListener(new DialogKeyListener(this));
		popupWindow = PopupHelper.showPopupWindow(this, v, showStatusLayout,
				false);
		LinearLayout lyShow = (LinearLayout) showStatusLayout
				.findViewById(R.id.show_center);
		Button deleteMsgBtn = (Button) showStatusLayout
				.findViewById(R.id.delete_this_message);
		Button copyAutoBtn = (Button) showStatusLayout
				.findViewById(R.id.copy_auto);
		lyShow.setOnClickListener(menuClickListener);
		deleteMsgBtn.setOnClickListener(menuClickListener);
		// Copies the pressed view's picture tag onto the delete button under view_tag_position, so
		// the shared menu listener can tell which image to act on.
		deleteMsgBtn.setTag(R.id.view_tag_position, v.getTag(R.id.picture));
		copyAutoBtn.setOnClickListener(menuClickListener);
		// Returning true consumes the long press, so no normal click follows.
		return true;
	}

	@Override
	protected void onResume() {
		deleted = false;
		super.onResume();
	}


	@Override
	protected void onStop() {
		// Recycles every cached bitmap and then clears the map, so no recycled bitmap is looked up
		// again.
		if (bitmapCache.size()>0) {
			for(Map.Entry<Integer, Bitmap>  item:bitmapCache.entrySet())
			{
				Bitmap temp = item.getValue();
				if (temp!=null) {
					temp.recycle();
				}
			}
			bitmapCache.clear();
		}
		super.onStop();
	}

	

	@Override
	public void setTitle(int position) {
        // The page index is 0-based, so position 0 of 3 images shows "1/3".
        String text = String.format("%d/%d", position + 1, urls.size());
        titleView.setText(text);
    }


}
