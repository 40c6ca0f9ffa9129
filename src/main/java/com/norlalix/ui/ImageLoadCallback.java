/*
 * Download callback for one pager page. On completion it hides the viewer's waiting dialog and has
 * the adapter decode the downloaded file into this page's PhotoView; on error it hides the dialog
 * and then defers to the base handler.
 */
package com.norlalix.ui;

import com.norlalix.listeners.FileLoadAdapter;

import uk.co.senab.photoview.PhotoView;

class ImageLoadCallback extends FileLoadAdapter {
	
	ImageLoadCallback(ImagePagerAdapter adapter, PhotoView view) {
		this.adapter = adapter;
		this.view = view;
	}

	@Override
	public void onError(Exception e) {
		adapter.activity.hideWaitingDialog();
		super.onError(e);
	}

	@Override
	public boolean onCacheHit(String url, String path) {
		
		return super.onCacheHit(url, path);
	}

	@Override
	public void onComplete(String url, String path) {
            System.out.println("------hideWaitting");
		adapter.activity.hideWaitingDialog();
		adapter.loadBitmap(view, path);
	}

	private final PhotoView view;
	final ImagePagerAdapter adapter;

}
