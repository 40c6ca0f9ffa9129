/*
 * Launches camera, gallery or video intents through the host activity and turns each result into a
 * file path and a 100x100 thumbnail for an ImageLoadListener. startPick records the crop choice
 * and output path before launching, and onActivityResult, called back with the same request code,
 * reads that state. Photos can pass through CropActivity (request 100), whose result comes back
 * here. Uncropped photos are decoded downsampled, turned upright by EXIF orientation and saved
 * anew, and videos over 100 MB are refused. A new startPick overwrites the paths of any pick still
 * pending.
 */
package com.norlalix.ui.loader;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.Toast;

import com.quavimex.util.DisplayOptions;
import com.norlalix.enums.PickSource;
import com.norlalix.listener.ActivityResultListener;
import com.norlalix.listener.ImageLoadListener;
import com.norlalix.ui.BaseActivity;
import com.norlalix.ui.crop.CropActivity;
import com.norlalix.util.BitmapUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class MediaPicker implements ActivityResultListener {
	/**
	 * Camera output file set in startPick; the crop step gets photoUri, and the uncropped path
	 * reads photoPath.
	 */
	private Uri photoUri = null;
	/**
	 * videoPath is the recording's output file. getPickedVideoPath falls back to it when the
	 * result has no Intent, and overwrites it with the media row's path otherwise.
	 */
	private String videoPath = null, photoPath;
	String imagePath = null;
	PickSource mediaSource = null;
	Bitmap thumbnail = null;
	private boolean cropEnabled;
	private ImageLoadListener listener;
	private BaseActivity host;

	public MediaPicker(BaseActivity activity, ImageLoadListener listener) {
		this.listener = listener;
		this.host = activity;
	}

	/**
	 * Maps the EXIF orientation tag to degrees: 90, 180 or 270, and 0 for a missing tag (read as
	 * 1), any other value, or an unreadable file.
	 */
	public static int getImageRotation(String photoPath) {
		int rotate = 0;
		try {
			ExifInterface exif = new ExifInterface(photoPath);
			int attr = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 1);
			switch (attr) {
			case ExifInterface.ORIENTATION_ROTATE_90:
				rotate = 90;
				break;
			case ExifInterface.ORIENTATION_ROTATE_180:
				rotate = 180;
				break;
			case ExifInterface.ORIENTATION_ROTATE_270:
				rotate = 270;
				break;
			default:
				break;
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return rotate;
	}

	public static Bitmap rotateBitmap(int angle, Bitmap bitmap) {
		Matrix matrix = new Matrix();
		matrix.postRotate(angle);
		System.out.println("angle2=" + angle);
		// With filtering on; for angle 0 this identity transform may hand back the source bitmap
		// itself.
		Bitmap resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0,
				bitmap.getWidth(), bitmap.getHeight(), matrix, true);
		return resizedBitmap;
	}

	private String getPickedVideoPath(Intent data) {
		String result = null;
		// With no Intent, the path chosen in startPick is returned as is, with no size check or
		// thumbnail.
		if (data == null) {
			result = videoPath;
			System.out.println("data == null:" + videoPath);
		} else {
			try {
				Uri mImageCaptureUri = data.getData();
				System.out.println(mImageCaptureUri.getPath());
				Cursor cursor = host.getContentResolver().query(
						mImageCaptureUri, null, null, null, null);

				try {
					// An empty cursor leaves videoPath as it was, so the path from startPick is
					// checked instead.
					if (cursor != null && cursor.moveToNext()) {
						videoPath = cursor
								.getString(cursor
										.getColumnIndex(MediaStore.Video.Media.DATA));
					}
				} finally {
					if (cursor != null) {
						cursor.close();
					}
				}
				System.out.println("videoFilePath:" + videoPath);

				// -1 stays when the file is missing, which passes the size check; available() is
				// taken as the file size.
				long ml = -1L;
				try {
					File file = new File(videoPath);
					if (file.exists()) {
						FileInputStream inputStream = new FileInputStream(file);
						ml = inputStream.available();
						inputStream.close();
					}
					// 100 * 1024 * 1024 = 104,857,600 bytes. A larger file shows a toast and
					// yields null, as does any exception here, including one from a null
					// videoPath.
					if (ml > (100 * 1024 * 1024)) {
						System.out.println("文件大小:" + ml);
						Toast.makeText(
								host,
								String.format("%s %d %s", "文件大小超过 ",
										100, " MB"), Toast.LENGTH_LONG).show();
						return null;
					}
				} catch (Exception e) {
					e.printStackTrace();
					return null;
				}

				thumbnail = BitmapUtil.getVideoThumbnail(videoPath, 100, 100,
						MediaStore.Video.Thumbnails.MICRO_KIND);
				result = videoPath;
			} catch (Exception e) {
				e.printStackTrace();
				System.out.println("return null");
			}

		}
		return result;
	}

	/**
	 * Sets imagePath and thumbnail. A decode that runs out of memory, a failed rotation or a
	 * failed save each leave imagePath as picturePath.
	 */
	private void compressImage(String picturePath) {
		Bitmap bitmap = null, rotatedBitmap = null;

		int rotate = getImageRotation(picturePath);
		long photoSize = new File(picturePath).length();

		Log.w(this.getClass().getSimpleName(), "filesize:" + photoSize);

		int sampleSize = 1;
		// Downsamples by whole multiples of 300 KB: a 1,000,000-byte file gives 1000000 / 307200 =
		// 3, which the decoder rounds down to 2. Files up to 300 KB keep a sample size of 1.
		if (photoSize > 300 * 1024) {
			sampleSize = (int) ((photoSize / (300 * 1024)));
		}

		BitmapFactory.Options opts = new BitmapFactory.Options();
		opts.inSampleSize = sampleSize;

		try {
			bitmap = BitmapFactory.decodeFile(picturePath, opts);
		} catch (OutOfMemoryError e) {
			bitmap = null;
			Log.e(this.getClass().getSimpleName(), e.getMessage() + "");
		}

		if (bitmap != null) {
			try {
				rotatedBitmap = rotateBitmap(rotate, bitmap);
			} catch (OutOfMemoryError e) {
				Log.e(this.getClass().getSimpleName(), e.getMessage() + "");
			}
		}
		if (rotatedBitmap != null) {
			try {
				imagePath = DisplayOptions.newImagePath();
				BitmapUtil.saveBitmap(rotatedBitmap, imagePath);
			} catch (IOException e) {
				imagePath = picturePath;
				e.printStackTrace();
			}
		} else {
			imagePath = picturePath;
		}
		if (bitmap!=null && !bitmap.isRecycled()) {
			bitmap.recycle();
		}
		// rotatedBitmap may be the same object as bitmap and already recycled above; this check
		// skips it then.
		if (rotatedBitmap != null && !rotatedBitmap.isRecycled()) {
			rotatedBitmap.recycle();
		}
	
		thumbnail = BitmapUtil.decodeSampledFile(imagePath, 100, 100);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Cancelled or failed results return before the listener hears anything.
		if (resultCode != Activity.RESULT_OK) {
			return;
		}
		// Crop result: mediaSource keeps the value set when the crop was launched, and the cropped
		// file's path comes from the crop_image_uri extra.
		if (requestCode == 100) {
			if (data == null) {
				return;
			}
			Uri uriPaht = data.getParcelableExtra("crop_image_uri");
			imagePath = uriPaht.getPath();
			thumbnail = BitmapUtil.decodeSampledFile(imagePath, 100, 100);
		} else if (requestCode == PickSource.TAKE_PHOTO.value) {
			mediaSource = PickSource.TAKE_PHOTO;
			System.out.println("---------------------------1 ");
			// The photo is read from photoPath, the EXTRA_OUTPUT given in startPick; the result
			// Intent is not used.
			if (cropEnabled) {
				Intent intent = new Intent(host, CropActivity.class);
				intent.putExtra("iamge_uri", photoUri);
				intent.putExtra("aspectX", 1);
				intent.putExtra("aspectY", 1);
				host.startActivityForResultWithCallback(intent, 100, this);
				// The listener hears of the photo when the crop (request 100) returns.
				return;
			} else {
				compressImage(photoPath);
			}
		} else if (requestCode == PickSource.PICK_PHOTO.value) {
			mediaSource = PickSource.PICK_PHOTO;
			// A pick that yields no path reports failure, not the previous pick's path.
			imagePath = null;
			if (data == null) {
				return;
			}
			Uri uri = data.getData();

			if (cropEnabled) {
				Intent intent = new Intent(host, CropActivity.class);
				intent.putExtra("iamge_uri", uri);
				intent.putExtra("aspectX", 1);
				intent.putExtra("aspectY", 1);
				host.startActivityForResultWithCallback(intent, 100, this);
				return;
			} else if (uri != null) {
				// Resolves the content Uri to a file path through the DATA column. With no row,
				// imagePath stays null and the listener is told of failure.
				Cursor cursor = host.getContentResolver().query(uri,
						new String[] { MediaStore.Images.Media.DATA }, null,
						null, null);
				if (cursor != null && cursor.moveToFirst()) {
					imagePath = cursor.getString(cursor
							.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
					compressImage(imagePath);
				}
				if (cursor != null) {
					cursor.close();
				}
			}
		} else if (requestCode == PickSource.RECORD_VIDEO.value) {
			mediaSource = PickSource.RECORD_VIDEO;
			// Recorded and picked videos share getPickedVideoPath; a null from it is reported as a
			// failed pick.
			imagePath = getPickedVideoPath(data);
		} else if (requestCode == PickSource.PICK_VIDEO.value) {
			mediaSource = PickSource.PICK_VIDEO;
			imagePath = getPickedVideoPath(data);
		}

		// Every OK result that gets this far reaches the listener (a photo being cropped returned
		// above); a null path reports failure with the current source and thumbnail.
		if (imagePath != null && listener != null)
			listener.onImageLoaded(true, mediaSource, imagePath, thumbnail);
		else if (listener != null) {
			listener.onImageLoaded(false, mediaSource, imagePath, thumbnail);
		}
	}

	/**
	 * Only cropEnabled and the path for the chosen source are set here; the result arrives in
	 * onActivityResult under the source's request code.
	 */
	public void startPick(PickSource source, boolean cropEnabled) {
		this.cropEnabled = cropEnabled;
		switch (source) {
		case TAKE_PHOTO:
			photoPath = DisplayOptions.newImagePath();
			photoUri = Uri.fromFile(new File(photoPath));
			Intent intentFromCapture = new Intent(
					MediaStore.ACTION_IMAGE_CAPTURE);
			intentFromCapture.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
			host.startActivityForResultWithCallback(intentFromCapture,
					PickSource.TAKE_PHOTO.value, this);
			break;
		case PICK_PHOTO:
			Intent intentFromGallery = new Intent("/");
			intentFromGallery.setAction(Intent.ACTION_GET_CONTENT);
			ComponentName cn=new ComponentName("android","com.android.internal.app.ResolverActivity"); 
			intentFromGallery.setType("image/*");
			intentFromGallery.setComponent(cn); 
			host.startActivityForResultWithCallback(intentFromGallery,
					PickSource.PICK_PHOTO.value, this);
			break;
		case RECORD_VIDEO: {

			videoPath = DisplayOptions.newVideoPath();
			Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
			// Quality 1 asks for high quality, the recording is limited to 15 seconds, and the
			// output goes to the new videoPath.
			intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
			intent.putExtra(MediaStore.EXTRA_OUTPUT,
					Uri.fromFile(new File(videoPath)));
			intent.putExtra("android.intent.extra.screenOrientation", 270);
			intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 15);
			host.startActivityForResultWithCallback(intent,
					PickSource.RECORD_VIDEO.value, this);
		}
			break;
		case PICK_VIDEO:
			// videoPath gets a fresh path here too, which getPickedVideoPath uses only when the
			// chosen video's row gives none.
			videoPath = DisplayOptions.newVideoPath();
			Intent chooser;
			Intent pickIntent = new Intent(Intent.ACTION_GET_CONTENT);
			pickIntent.setType("video/*");
			chooser = Intent.createChooser(pickIntent, null);
			host.startActivityForResultWithCallback(chooser,
					PickSource.PICK_VIDEO.value, this);
			break;
		default:
			break;
		}
	}

}
