/*
 * Copies a file into a target directory under the same file name, overwriting any existing file
 * there, by transferring the source channel into the destination channel.
 */
package com.norlalix.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;

public class FileUtil {
	
	public static void copyFile(String src, String targetDir) throws IOException {

		File srcFile = new File(src);

		FileChannel inChannel = null;
		FileChannel outChannel = null;
		try {
			inChannel = new FileInputStream(srcFile).getChannel();

			File destFile = new File(targetDir, srcFile.getName());
			outChannel = new FileOutputStream(destFile).getChannel();

			inChannel.transferTo(0, inChannel.size(), outChannel);

		} finally {
			// Both channels are closed here even when opening the output file or the transfer
			// throws.
			if (inChannel != null) {
				inChannel.close();
			}
			if (outChannel != null) {
				outChannel.close();
			}
		}
	}
}
