/*
 * Holds the JSON fields of an upload response, filled by fastjson through its setters.
 * UploadResponseHandler passes file_name and thumbnails_name on as the file and thumbnail paths,
 * and uses STATUS to decide success.
 */
package com.quavimex.util;

import com.norlalix.net.ListItem;

public class UpFileRespBean implements ListItem {

	private String file_name;
	private String thumbnails_name;
	private String message;
	private String STATUS;

	public String getFile_name() {
		return file_name;
	}

	public String getMessage() {
		return message;
	}

	public String getSTATUS() {
		return STATUS;
	}

	public String getThumbnails_name() {
		return thumbnails_name;
	}

	public void setFile_name(String hostUrl) {
		this.file_name = hostUrl;
	}

	public void setMessage(String fileUrl) {
		this.message = fileUrl;
	}

	public void setSTATUS(String sTATUS) {
		STATUS = sTATUS;
	}

	public void setThumbnails_name(String thumbUrl) {
		this.thumbnails_name = thumbUrl;
	}

	@Override
	public String toString() {
		// The labels differ from the field names: hostUrl shows file_name, thumbUrl shows
		// thumbnails_name, and fileUrl shows message.
		return "UpFileRespBean [hostUrl=" + file_name + ", thumbUrl="
				+ thumbnails_name + ", fileUrl=" + message + ", STATUS="
				+ STATUS + "]";
	}

}
