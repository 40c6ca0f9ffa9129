/*
 * Shows an HTML topic page. onCreate takes the TopicItem passed under DataKey.TopicData and loads
 * the new_1.html asset template into a StringBuffer. It then swaps the template's title and time
 * placeholders for the topic's values and asks ActivityApi for the topic's news with
 * SubjectNewsCallback. The WebView runs JavaScript and is paused and resumed together with the
 * activity.
 */
package com.norlalix.ui;

import android.os.Bundle;
import android.text.format.DateFormat;
import android.util.DisplayMetrics;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.norlalix.R;
import com.norlalix.activity.ActivityApi;
import com.norlalix.enums.DataKey;
import com.norlalix.model.News;
import com.norlalix.model.TopicItem;

import java.io.IOException;
import java.io.InputStream;
import java.util.Date;
import java.util.List;

/**
 * HTML专题
 */
public class SubjectActivity extends BaseActivity {
	WebView webView;	
	List<News> newsList;
	private ActivityApi dataLoader; 
	int screenWidth;
	private TopicItem topic;
	
	private WebChromeClient chromeClient = new SubjectWebChromeClient(this);
	StringBuffer html = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.net_subject);
		topic = (TopicItem) ActivityRouter.takeExtra(DataKey.TopicData, true);
		setTitle(topic.getTitel());
		webView = (WebView) findViewById(R.id.wv_subject);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebChromeClient(chromeClient);

		dataLoader = new ActivityApi();
		
		//获得html模板	
		InputStream inputStream = null;
		try {
			inputStream = getAssets().open("new_1.html");
			// The buffer is sized from available() and filled by a single read, then decoded into
			// the template text.
			byte[] buffer = new byte[inputStream.available()];   
    		inputStream.read(buffer);  
    		String temp = new String(buffer);
    		html = new StringBuffer(temp);
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (inputStream != null) {
				try {
					inputStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		screenWidth = dm.widthPixels;
		
		// Only the first occurrence of each placeholder is replaced; end is computed before the
		// check but used only when the marker was found.
		int start = html.indexOf("txtMainTitle");
		int end = start + "txtMainTitle".length();
		if (start >= 0) {
			html.replace(start, end, topic.getTitel());
		} 
		
		start = html.indexOf("txtSubTime");
		end = start + "txtSubTime".length();
		if (start >= 0) {
			// createTime is read as epoch milliseconds and written as a four-digit year, two-digit
			// month and two-digit day joined by hyphens.
			html.replace(start, end, DateFormat.format("yyyy-MM-dd", new Date(topic.getCreateTime())) + "");
		} 
		
		dataLoader.fetchNews(topic.getActivityId(), new SubjectNewsCallback(this));
	}
	@Override
	protected void onPause() {
		super.onPause();
		webView.onPause();
	}
	@Override
	protected void onResume() {
		super.onResume();
		webView.onResume();
	}
}
