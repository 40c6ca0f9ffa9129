/*
 * Reads the bundled asset mgch.csv, decodes it as GBK and splits it on commas, returning an empty
 * array if the asset cannot be opened or read.
 */
package com.norlalix.util;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

import org.apache.http.util.EncodingUtils;

public class AssetStringLoader {

	public static String[] loadNames(Context context) {
		String[] arrays = null;
		try{
			InputStream in = context.getAssets().open("mgch.csv");
			try {
				// The buffer is sized from available() and filled by one read call, with no loop.
				byte buffer[] = new byte[in.available()];
				in.read(buffer);
				String texts = EncodingUtils.getString(buffer, "GBK");
				arrays = texts.split(",");
				System.out.println("arrays:"+arrays.length);
			} finally {
				in.close();
			}
		} catch(IOException e){
			e.printStackTrace();
			arrays = new String[0];
		}
		return arrays;
	}
}
