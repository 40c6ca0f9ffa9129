/*
 * Describes one uploaded file as a ListItem: its id, path, thumbnail path and an int type code.
 * Each accessor copies its field in or out unchanged.
 */
package com.norlalix.model;

import com.norlalix.net.ListItem;

public class FileInfo implements ListItem {
	/**
	 * 文件编号
	 */
	private long fileId;

	/**
	 * 文件路径
	 */
	private String filePath;

	/**
	 * 文件类型 0，图片，1，视频，2，音频 * 数据类型
	 */
	private int fileType;

	/**
	 * 缩略图路径
	 */
	private String thumbPath;

	public long getFileId() {
		return fileId;
	}

	public String getFilePath() {
		return filePath;
	}

	public int getFileType() {
		return fileType;
	}

	public String getThumbPath() {
		return thumbPath;
	}

	public void setFileId(long fileId) {
		this.fileId = fileId;
	}

	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}

	/**
	 * There is no range check, so a value outside FileType's 0 to 3 is kept as given.
	 */
	public void setFileType(int fileType) {
		this.fileType = fileType;
	}

	public void setThumbPath(String thumbPath) {
		this.thumbPath = thumbPath;
	}

}
