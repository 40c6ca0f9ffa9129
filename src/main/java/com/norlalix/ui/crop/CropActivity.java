/*
 * Loads and crops the image once in onCreate and keeps the result in the bitmap field. Rotate
 * replaces that field, and save writes whatever the field holds at that moment as a JPEG. Every
 * exit sets a result before finish, and RESULT_OK comes only after the file is written.
 */
package com.norlalix.ui.crop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.norlalix.R;
import com.norlalix.ui.BaseActivity;
import com.quavimex.util.DisplayOptions;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Crops the image at extra "iamge_uri" to the aspectX:aspectY ratio around its centre; rotate
 * turns it a quarter, save returns the new file's Uri as "crop_image_uri", discard cancels.
 */
public class CropActivity extends BaseActivity implements View.OnClickListener {

	private ImageView imageView;
	private Bitmap bitmap;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_crop);
		imageView = (ImageView) findViewById(R.id.crop_image);
		findViewById(R.id.save).setOnClickListener(this);
		findViewById(R.id.rotate).setOnClickListener(this);
		findViewById(R.id.discard).setOnClickListener(this);
		Uri uri = getIntent().getParcelableExtra("iamge_uri");
		// A failed decode returns null and then fails inside centerCrop, so it lands in the catch
		// too and the screen ends cancelled with a toast.
		try {
			InputStream in = getContentResolver().openInputStream(uri);
			Bitmap source = BitmapFactory.decodeStream(in);
			in.close();
			// aspectX and aspectY both default to 1, so without them the crop is a centred square.
			bitmap = centerCrop(source, getIntent().getIntExtra("aspectX", 1), getIntent().getIntExtra("aspectY", 1));
		} catch (Exception e) {
			Toast.makeText(this, "无法读取图片", Toast.LENGTH_SHORT).show();
			setResult(Activity.RESULT_CANCELED);
			finish();
			return;
		}
		imageView.setImageBitmap(bitmap);
	}

	/**
	 * Keeps the full width and derives the height from the ratio. If that height is taller than
	 * the source, it keeps the full height and derives the width instead. For example, a 1000x800
	 * source at 1:1 first gives height 1000, which is too tall, so it takes 800x800 starting at x
	 * 100, y 0. Integer division rounds down.
	 */
	private static Bitmap centerCrop(Bitmap source, int aspectX, int aspectY) {
		int width = source.getWidth();
		int height = width * aspectY / aspectX;
		if (height > source.getHeight()) {
			height = source.getHeight();
			width = height * aspectX / aspectY;
		}
		return Bitmap.createBitmap(source, (source.getWidth() - width) / 2, (source.getHeight() - height) / 2, width, height);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rotate:
			Matrix matrix = new Matrix();
			matrix.postRotate(90);
			// Each click turns the current bitmap a further 90 degrees clockwise with filtering,
			// which swaps its width and height.
			bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
			imageView.setImageBitmap(bitmap);
			break;
		case R.id.save:
			File file = new File(DisplayOptions.newImagePath());
			// The parent folders are created first because FileOutputStream does not create them.
			file.getParentFile().mkdirs();
			try {
				FileOutputStream out = new FileOutputStream(file);
				// Quality is 90. On an IOException the screen stays open with a toast and no
				// result set.
				bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
				out.close();
			} catch (IOException e) {
				Toast.makeText(this, "保存失败", Toast.LENGTH_SHORT).show();
				break;
			}
			setResult(Activity.RESULT_OK, new Intent().putExtra("crop_image_uri", Uri.fromFile(file)));
			finish();
			break;
		case R.id.discard:
			setResult(Activity.RESULT_CANCELED);
			finish();
			break;
		}
	}
}
