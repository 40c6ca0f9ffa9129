/*
 * Decodes image files at reduced size, makes video thumbnails and writes bitmaps as JPEG files.
 * Both file-decoding methods first read only the image bounds, then set inSampleSize from those
 * bounds before the real decode. decodeSampledFile uses the smaller of the width and height ratios
 * and then stretches the result to the exact requested size. loadScaledBitmap gets power-of-two
 * sampling from buildSampleOptions and also applies density scaling.
 */
package com.norlalix.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.util.Log;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class BitmapUtil {
	private static BitmapUtil instance = null;


	public static Bitmap decodeSampledFile(final String pathName,
			final int reqWidth, final int reqHeight) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		options.inPreferredConfig = Bitmap.Config.RGB_565;
		BitmapFactory.decodeFile(pathName, options);

		final int srcW = options.outWidth;
		final int srcH = options.outHeight;

		float wFactor = 0, hFactor = 0;

		// The factors stay 0 when the image already fits, giving inSampleSize 0, which
		// BitmapFactory treats as 1. For a 1600x1200 source and a 400x400 request, the factors are
		// 4 and 3, so the sample size is 3.
		if (srcW > reqWidth || srcH > reqHeight) {
			wFactor = ((float) srcW) / reqWidth;
			hFactor = ((float) srcH) / reqHeight;
		}

		options.inJustDecodeBounds = false;
		options.inSampleSize = (int) Math.min(wFactor, hFactor);
		
		Bitmap bm = BitmapFactory.decodeFile(pathName, options);
		if   (bm == null)    { return   null ; }
		// The result is stretched to exactly reqWidth x reqHeight, so the source aspect ratio is
		// not kept.
		bm = Bitmap.createScaledBitmap(bm, reqWidth, reqHeight, true);
		return bm;

	}

	/** 
	 * 生成视频缩略图 
	 */ 
	public static Bitmap getVideoThumbnail(String filePath,int width, int height,  int kind) {   
	    Bitmap bitmap = null;   
	    // 获取视频的缩略图   
	    bitmap = ThumbnailUtils.createVideoThumbnail(filePath, kind);   
		 // Crops and scales the frame to width x height; OPTIONS_RECYCLE_INPUT recycles the
		 // full-size frame.
		 bitmap = ThumbnailUtils.extractThumbnail(bitmap, width, height,   
				 ThumbnailUtils.OPTIONS_RECYCLE_INPUT);  
		 return bitmap;
	}
	
	public static void saveBitmap(Bitmap bitmap, String bitName)  throws IOException{  
        System.out.println("--------------------------- saveToFile");
        File file=new File(bitName);  
        BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
        // Writes JPEG at quality 30, creating or overwriting the file at bitName.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 30, bos);
		bos.flush();
		bos.close();
    }  
	
	public static Bitmap loadScaledBitmap(final String filename, int maxWidth, int maxHeight,  int density) throws FileNotFoundException {
		Bitmap b = null;
		BitmapFactory.Options opts;
	
		File f = new File(filename);
		if (!f.exists()) throw(new FileNotFoundException(filename));
	
		InputStream map = new FileInputStream(f);
	
		opts = buildSampleOptions(filename, maxWidth, maxHeight);
		// With inScaled set, the decoder also rescales the bitmap to the given target density.
		opts.inTargetDensity   =   density;
		opts.inScaled   =   true;
		try {
			// Exceptions and OutOfMemoryError during decoding are swallowed, and the method
			// returns null in that case.
			b = BitmapFactory.decodeStream(map, null, opts);
		} catch (Exception e) {
		} catch(OutOfMemoryError ex) {
			Log.e("BitmapUtil", "OutOfMemory");
		}
		try {
			map.close();
		} catch (IOException e) {
		}
		
		return b;
	}
	
	private static BitmapFactory.Options buildSampleOptions(String filename, int reqWidth, int reqHeight) {
		int srcW, srcH;
		int sampleSize;
		BitmapFactory.Options opts;
		opts = new BitmapFactory.Options();
		opts.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(filename,opts);
		srcW = opts.outWidth;
		srcH = opts.outHeight;
		sampleSize = 1;
		opts.inDither = false;
		opts.inPreferredConfig = Bitmap.Config.RGB_565;
		// Zero source or requested sizes, for example when the bounds could not be read, leave the
		// sample size at 1.
		if ((srcW != 0) && (srcH != 0)
				&& (reqWidth != 0) && (reqHeight != 0)) {
			// Halves while both halves still exceed the request. For 2000x1500 with 300x300, it
			// goes to 1000x750 (size 2), then 500x375 (size 4), then stops because 250 is not over
			// 300.
			while((srcW/2) > reqWidth &&
			(srcH/2) > reqHeight) {
				srcW /= 2;srcH /= 2;
				sampleSize *= 2;
			}
		}
		opts.inSampleSize = sampleSize;
		opts.inJustDecodeBounds = false;
		return opts;
	}
	
	
}
