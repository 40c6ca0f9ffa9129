/*
 * Wraps a PopupWindow around an inflated four-button media menu. A button tap starts a MediaPicker
 * pick with the matching PickSource and then closes the menu. The picker reports back through
 * onImageLoaded, since this object is registered as its ImageLoadListener, and that method routes
 * the result through ActivityRouter. Callers open the menu with showAt and may attach a dismiss
 * listener.
 */
package com.norlalix.view;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;
import android.widget.PopupWindow.OnDismissListener;

import com.quavimex.util.DisplayOptions;
import com.norlalix.R;
import com.norlalix.enums.PickSource;
import com.norlalix.listener.ImageLoadListener;
import com.norlalix.model.FileType;
import com.norlalix.ui.ActivityRouter;
import com.norlalix.ui.MainActivity;
import com.norlalix.ui.loader.MediaPicker;
import com.norlalix.util.BitmapUtil;

import java.io.IOException;

/**
 * Full-width menu with four ways to get media. A picked item or a photo opens the content editor
 * with the matching file type; a recorded video opens the video publisher.
 */
public class MediaMenuPopup implements View.OnClickListener, ImageLoadListener {
	private MainActivity activity;
	private PopupWindow menuWindow;
	private View pickPhotoButton;
	private View takePhotoButton;
	private View recordVideoButton;
	private View pickVideoButton;
	private View overlayView;
	/**
	 * Built with this object as its listener, so every pick result arrives in onImageLoaded.
	 */
	private MediaPicker mediaPickHandler;
	
	public MediaMenuPopup(MainActivity activity){
		this.activity = activity;
		LayoutInflater inflater = LayoutInflater.from(activity);
		View menuView = inflater.inflate(R.layout.popup_toolbar_selectmedia, null);
		pickPhotoButton = menuView.findViewById(R.id.toolbar_selectimg);
		takePhotoButton = menuView.findViewById(R.id.toolbar_takephoto);
		recordVideoButton = menuView.findViewById(R.id.toolbar_recordvideo);
		pickVideoButton = menuView.findViewById(R.id.toolbar_selectvideo);
		overlayView = menuView.findViewById(R.id.toolbar_overlay);
		pickPhotoButton.setOnClickListener(this);
		takePhotoButton.setOnClickListener(this);
		recordVideoButton.setOnClickListener(this);
		pickVideoButton.setOnClickListener(this);
		overlayView.setOnClickListener(this);
		// A tap on the root view matches none of the button cases in onClick unless it shares one
		// of their ids, so it falls through to dismiss().
		menuView.setOnClickListener(this);
		
		menuWindow = new PopupWindow(menuView);  
		menuWindow.setFocusable(true);
		menuWindow.setTouchable(true);
		menuWindow.setOutsideTouchable(true);
		// Gives the window a non-null background that draws nothing. PopupWindow uses a background
		// to handle outside touches.
		menuWindow.setBackgroundDrawable(new BitmapDrawable(activity.getResources(), (Bitmap)null));
		mediaPickHandler = new MediaPicker(activity, this);
	}
	
	/**
	 * Checking isShowing makes repeated calls harmless.
	 */
	public void dismiss() {
		if (menuWindow != null && menuWindow.isShowing()) {
			menuWindow.dismiss();
		}
	}
	
	public boolean isShowing() {
		return menuWindow == null ? false : menuWindow.isShowing();
	}
	
	public void showAt(View parent, int gravity, int x, int y, int height) {
		// Calling this while the menu is open does nothing. The width is always full, and the
		// caller's height is applied on each show.
		if (menuWindow != null && !menuWindow.isShowing()) {
			menuWindow.setWidth(LayoutParams.MATCH_PARENT);
			menuWindow.setHeight(height);
			menuWindow.showAtLocation(parent, gravity, x, y);
		}
	}
	
	public void setOnDismissListener(OnDismissListener listener) {
		if (menuWindow != null) {
			menuWindow.setOnDismissListener(listener);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.toolbar_selectimg:
			System.out.println("toolbar_selectimg");
			// Every pick passes false as the second argument. The menu closes right after the pick
			// starts, below the switch.
			mediaPickHandler.startPick(PickSource.PICK_PHOTO, false);
			break;
		case R.id.toolbar_selectvideo:
			System.out.println("toolbar_selectvideo");
			mediaPickHandler.startPick(PickSource.PICK_VIDEO, false);
			break;
		case R.id.toolbar_recordvideo:
			System.out.println("toolbar_recordvideo");
			mediaPickHandler.startPick(PickSource.RECORD_VIDEO, false);
			break;
		case R.id.toolbar_takephoto:
			System.out.println("toolbar_takephoto");
			mediaPickHandler.startPick(PickSource.TAKE_PHOTO, false);
			break;
		case R.id.toolbar_overlay:
			// Returning here skips dismiss(), so a tap on the overlay leaves the menu open.
			return;
		}
		dismiss();
	}

	@Override
	public void onImageLoaded(boolean isSuccess, PickSource source, String cacheKey, Bitmap bitmap) {
		System.out.println("isSuccess:" + isSuccess);
		System.out.println(cacheKey + "");
		// A failed or empty pick opens nothing.
		if (!isSuccess) {
			return;
		}
		// Both photo sources open the editor as an image, and a picked video opens it as a video.
		// A recorded video opens the video publisher, with its thumbnail saved as the cover.
		switch (source) {
		case PICK_PHOTO:
			ActivityRouter.openEditContent(activity, FileType.IMG, cacheKey, bitmap);
			break;
		case PICK_VIDEO:
			ActivityRouter.openEditContent(activity, FileType.VIDEO, cacheKey, bitmap);
			break;
		case TAKE_PHOTO:
			ActivityRouter.openEditContent(activity, FileType.IMG, cacheKey, bitmap);
			break;
		case RECORD_VIDEO:
			// The cover path stays null when there is no thumbnail or when saving it throws an
			// IOException. The publisher is opened in either case, with that null path.
			String coverPath = null;
			if (bitmap != null) {
				coverPath = DisplayOptions.newImagePath();
				try {
					BitmapUtil.saveBitmap(bitmap, coverPath);
				} catch (IOException e) {
					coverPath = null;
				}
			}
			ActivityRouter.openPublishContent(activity, cacheKey, coverPath);
			break;
		}
	}
}
