/*
 * Replaces each occurrence of a face name from the face_default string array with a 0.67-scaled
 * image of the matching drawable. The drawable ids are found by reflection on fields named face
 * followed by a three-digit index. Every call to toEmojiSpannable first rebuilds the shared public
 * static arrays and map list.
 */
package com.norlalix.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;

import com.norlalix.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EmojiUtil {

	public static int[] faceResIds;
	public static String[] faceNames;
	public static List<Map<String, Integer>> faceMaps;
	
	/**
	  * 初始化表情构造
	  * @param context
	  * @param status
	  * @return
	  * SpannableString
	  */
	public static SpannableString toEmojiSpannable(Context context, String status) {
		if(status==null) return null;
		initFaces(context);
		SpannableString spannableString = new SpannableString(status);
		for (int i = 0; i < faceNames.length; i++) {
			int indexStart = 0;
			// The search resumes after the end of each match, so every occurrence of a name gets
			// its own span.
			while ((indexStart = status.indexOf(faceNames[i], indexStart)) != -1) {
				int indexEnd = indexStart + faceNames[i].length();
				// A fresh bitmap is decoded and scaled for every match, not once per face.
				Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), faceResIds[i]);
				Matrix matrix=new Matrix();
				matrix.postScale(0.67f, 0.67f);
				bitmap=Bitmap.createBitmap(bitmap,0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
				ImageSpan imageSpan = new ImageSpan(context, bitmap);
				spannableString.setSpan(imageSpan, indexStart, indexEnd,Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
				indexStart = indexEnd;
			}
		}
		return spannableString;
	}

	private static void initFaces(Context context) {
		faceMaps = new ArrayList<Map<String,Integer>>();
		// Both methods index faceNames and faceResIds together, so face_default is expected to
		// hold exactly 85 names.
		faceResIds = new int[85];
		faceNames = context.getResources().getStringArray(R.array.face_default);
		for (int i = 0; i < faceResIds.length; i++) {
			try {
				if (i < 10) {
					// Index 7 looks up face007, and index 42 looks up face042.
					Field field = R.drawable.class.getDeclaredField("face00"+ i);
					faceResIds[i] = Integer.parseInt(field.get(null).toString());
				} else if (i<100) {
					Field field = R.drawable.class.getDeclaredField("face0"+ i);
					faceResIds[i] = Integer.parseInt(field.get(null).toString());
				} else { 
					Field field = R.drawable.class.getDeclaredField("face"+ i);
					faceResIds[i] = Integer.parseInt(field.get(null).toString());
				}
			} catch (NumberFormatException e) {
				e.printStackTrace();
			} catch (SecurityException e) {
				e.printStackTrace();
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (NoSuchFieldException e) {
				// A missing drawable field is only logged, and the id for that index stays 0.
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			}
			
			// Each entry is a one-pair map from a name to its id, kept in array order.
			Map<String, Integer> map=new HashMap<String, Integer>();
			map.put(faceNames[i], faceResIds[i]);
			faceMaps.add(map);
		}
	}
	
}
