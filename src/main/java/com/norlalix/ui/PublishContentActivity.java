/*
 * Shows a recorded video's cover and a description box before publishing. The cover and video
 * paths come from ActivityRouter extras, and the cover file is decoded into the image's
 * background. The send icon hands the work to PublishClickListener, and tapping the cover goes to
 * ShareClickListener; both are built with this activity.
 */
package com.norlalix.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.widget.EditText;

import com.norlalix.R;
import com.norlalix.content2.ContentApi;
import com.norlalix.content2.ContentService;
import com.norlalix.enums.DataKey;
import com.norlalix.view.XYScaleImageView;

public class PublishContentActivity extends BaseTitleActivity {
	private String coverPath;
	String videoPath;
	private XYScaleImageView coverImage;
	EditText descriptionEdit;
	/**
	 * Each activity instance gets its own service from ContentApi.create.
	 */
	ContentService uploader = ContentApi.create();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_publish_content);
		setTitle("星秀");
		setRightIcon(R.drawable.content_send).setOnClickListener(new PublishClickListener(this));
		coverImage = (XYScaleImageView) findViewById(R.id.apc_media_cover);
		descriptionEdit = (EditText) findViewById(R.id.apc_description);
		coverPath = (String) ActivityRouter.takeExtra(DataKey.VideoCover, true);
		videoPath = (String) ActivityRouter.takeExtra(DataKey.VideoPath, true);
		// The cover is decoded at full size on the main thread during onCreate.
		Bitmap bitmap = BitmapFactory.decodeFile(coverPath);
		BitmapDrawable bd = new BitmapDrawable(bitmap);
		coverImage.setBackgroundDrawable(bd);
		coverImage.setOnClickListener(new ShareClickListener(this));
	}
}
