/*
 * Plays a video full screen from a local path or a remote URL, and closes when playback completes
 * or back is pressed. onCreate takes the address from the router extra or the saved state. It
 * builds a black LinearLayout holding a VideoView with a MediaController, then chooses direct
 * playback or a download through playUrl. On a playback error it hands the address to
 * ActivityRouter.playVideo and exits. exitPlayer cancels any running download before finishing,
 * and the saved state keeps the address and a position to seek back to.
 */
package com.norlalix.ui;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.Toast;
import android.widget.VideoView;

import com.quavimex.util.Cancelable;
import com.quavimex.util.DisplayOptions;
import com.quavimex.util.VideoUploader;
import com.norlalix.enums.DataKey;
import com.norlalix.util.UrlUtil;

import java.io.File;

public class VideoPlayActivity extends BaseActivity implements
		MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener{

	private boolean isLocal;
	
	/**
	 * Static, so all instances of this activity share one value.
	 */
	private static String videoUrl;
	String localPath;

	VideoView videoView;
	private MediaController mediaController;

	private LinearLayout rootLayout;
	private Cancelable downloadTask;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		videoUrl=(String) ActivityRouter.takeExtra(DataKey.VideoUrlorPath, true);
		// Saved state is used only when the router gives no address.
		if(videoUrl==null&&savedInstanceState != null){
			videoUrl = savedInstanceState.getString("view_url");
		}
		if (videoUrl == null) {
			Toast.makeText(getApplicationContext(), "Paly url is null, please check parameter:view_url", Toast.LENGTH_LONG).show();
			finishActivity();
			return;
		}
		
		setTheme(android.R.style.Theme_NoTitleBar_Fullscreen);

		rootLayout = new LinearLayout(this);
		rootLayout.setGravity(Gravity.CENTER);
		rootLayout.setOrientation(LinearLayout.VERTICAL);
		rootLayout.setBackgroundColor(0xFF000000);
		// layoutParams is a field initialised with the instance, so it already exists here even
		// though it is declared further down.
		layoutParams.gravity = Gravity.CENTER;

		// Create a VideoView object
		videoView = new VideoView(this);
		videoView.requestFocus();
		videoView.setOnPreparedListener(this);
		videoView.setOnErrorListener(this);
		videoView.setOnCompletionListener(this);
		mediaController = new MediaController(this);
		mediaController.setAnchorView(videoView);
		mediaController.setKeepScreenOn(true);
		videoView.setMediaController(mediaController);
		
		rootLayout.addView(videoView, layoutParams);
		setContentView(rootLayout);

		// Remote URLs go through playUrl, local paths play directly
		if(videoUrl.startsWith("http")){
			isLocal = false;
			playUrl(videoUrl);
		}else{
			isLocal = true;
			videoView.setVideoPath(videoUrl);
			videoView.start();
		}
		
		setupPlayer();
	}

	private void playUrl(String url) {
		if (url != null) {
			// A non-HTTP address plays only if the file exists; otherwise nothing starts.
			if(!UrlUtil.isHttpUrl(url)){
				localPath = url;
				File file = new File(url);
				if(file.exists()){
					videoView.setVideoURI(Uri.parse(url));
					videoView.start();
				}
			}else{
				// The download handle is kept so exitPlayer can cancel it.
				downloadTask = new VideoUploader().loadFile(url, DisplayOptions.VIDEO, new DownloadProgressListener(this));
			}
		}
	}
	
	private void setupPlayer(){
	}

	/**
	 * Called when playback has completed.
	 */
	@Override
	public void onCompletion(MediaPlayer player) {
		finishActivity();
	}

	/** Called when the media file has been loaded and is ready to start. */
	@Override
	public void onPrepared(MediaPlayer player) {
	}

	@Override
	public boolean onError(MediaPlayer player, int what, int extra) {
		Log.d(VideoPlayActivity.class.getSimpleName(), "onError:" + videoUrl);
		// A local address is reopened as it is; a remote one is reopened through localPath.
		ActivityRouter.playVideo(this, isLocal ? Uri.parse(videoUrl) : Uri.parse(localPath));
		exitPlayer();
		return true;
	}
	
	final void exitPlayer(){
		if(downloadTask != null){
			downloadTask.cancel();
		}
		finishActivity();
	}

	private LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.MATCH_PARENT);

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		videoView.seekTo(savedInstanceState.getInt("paly_position"));
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		int position = videoView.getCurrentPosition();
		// Steps back 2000 ms when possible so playback resumes slightly earlier. For example, 5000
		// is saved as 3000, while 1500 stays 1500.
		outState.putInt("paly_position", position > 2000 ? position-2000 : position);
		outState.putString("view_url", videoUrl);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Cancels the download and finishes, then still passes the key on to the superclass.
			exitPlayer();
		}
		return super.onKeyDown(keyCode, event);
	}

}
