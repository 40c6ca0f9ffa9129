/*
 * Pager adapter that builds one zoomable PhotoView per image URL and shares a page-keyed bitmap
 * cache with ViewPagerActivity. createPage records the page number in the position field and in
 * the view's tag. With showWaiting it passes the URL straight to loadBitmap as a file path;
 * otherwise it reuses a cached bitmap or shows a thumbnail while the full image downloads, and the
 * download's ImageLoadCallback calls back into loadBitmap. destroyItem recycles and drops the
 * page's cached bitmap, and getItemPosition returns POSITION_NONE so pages are rebuilt on
 * notifyDataSetChanged.
 */
package com.norlalix.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.quavimex.util.DisplayOptions;
import com.quavimex.util.ImageLoader;
import com.quavimex.util.ImageUploader;
import com.norlalix.R;
import com.norlalix.util.BitmapUtil;

import uk.co.senab.photoview.PhotoView;

import java.io.FileNotFoundException;
import java.util.List;

class ImagePagerAdapter extends PagerAdapter {
	final ViewPagerActivity activity;
	private List<String> images;
	private ImageUploader imageUploader;
	/**
	 * Page most recently built; the pager builds neighbouring pages ahead of time, so this need
	 * not be the page on screen.
	 */
	private int position;
	private boolean showWaiting;

	/**
	 * Takes a raw List and stores it as List<String>, so every element must be a String or
	 * createPage fails with a ClassCastException.
	 */
	public ImagePagerAdapter(ViewPagerActivity activity, List images, boolean showWaiting){
		this.activity = activity;
		this.setImages(images);
		imageUploader = new ImageUploader();
		this.showWaiting = showWaiting;
	}

	private void loadImage(PhotoView view, String url) {
		loadBitmap(view, url);
	}

	private void showLoading(PhotoView view, String url, int position){
            System.out.println("------showWaitting "+url);
			// createPage set this.position to the same value just before this call, so this looks
			// up the page being built.
			Bitmap b = activity.bitmapCache.get(this.position);
			if(b == null){
				// While the full image downloads, the thumbnail at the same index in the
				// activity's bigThumbUrls is shown.
				ImageLoader.setImage(view, activity.bigThumbUrls[position]);
				// Holds whenever called from createPage; the title is set from the activity's own
				// position field.
				if(this.position == position)
					activity.setTitle(activity.position);
				// Starts the full-size download; its callback decodes the result into this same
				// view.
				imageUploader.loadFile(url, DisplayOptions.FULL_IMAGE, new ImageLoadCallback(this, view));
			}else
				view.setImageBitmap(b);

	}

	void loadBitmap(PhotoView view, String url) {
		// Cached under the view's own page, which a later download may no longer share with
		// this.position.
		int page = (Integer) view.getTag(R.id.picture);
		DisplayMetrics dm = activity.getResources().getDisplayMetrics();
		try {
			// The file is decoded scaled to a 480x640 bound at the screen density; a null result
			// shows the empty-photo placeholder instead.
			Bitmap bitmap = BitmapUtil.loadScaledBitmap(url, 480, 640, dm.densityDpi);
			view.setBackgroundColor(activity.getResources().getColor(R.color.black));
			if (bitmap == null) {
				view.setImageResource(R.drawable.ic_photo_empty);
				// Null is still stored, so the page has a cache entry and destroyItem's null check
				// skips recycling.
				activity.bitmapCache.put(page, bitmap);
			} else {
				view.setImageBitmap(bitmap);
				activity.bitmapCache.put(page, bitmap);
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}catch(OutOfMemoryError e){
			Log.e("ViewPagerActivity", "OutOfMemory");
		}
	}

	@Override
	public int getCount() {
		return images.size();
	}

	@Override
	public int getItemPosition(Object object) {
	    return POSITION_NONE;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {

		return createPage(container,position);
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object view) {
		// The cached bitmap is recycled and its entry removed before the view leaves the
		// container, so a rebuilt page decodes or downloads again.
		Bitmap b = activity.bitmapCache.get(position);
		if( b != null)
		    b.recycle();
		activity.bitmapCache.remove(position);
		((ViewPager) container).removeView((View) view);
	}

	public void setImages(List<String> images) {
		this.images = images;
	}

	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		return arg0 == arg1;
	}

	public View createPage(ViewGroup container, int position) {
		this.position = position;
		Context ctx = container.getContext();
		PhotoView view = new PhotoView(ctx);
		view.setOnLongClickListener(activity);
		// loadBitmap reads this tag back to find the page it is caching for.
		view.setTag(R.id.picture, this.position);
		String url = images.get(position);
		if(showWaiting){
			loadImage(view, url);
		}else
			showLoading(view, url, position);
		view.setBackgroundColor(activity.getResources().getColor(android.R.color.black));
        container.addView(view, ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
		return view;
	}
}
