/*
 * Tracks one local file through an upload: its FileType, whether it has been uploaded, local
 * source and destination paths, the thumbnail and server file URLs, the server host, and an
 * optional Bitmap. Each field has its own accessor and is set independently, so callers must keep
 * isUpload in step with fileUrl and hostUrl themselves.
 */
package com.norlalix.model.bean;

import android.graphics.Bitmap;

import com.norlalix.model.FileType;

/**
 * 临时文件
 */
public class TmpFile {

	//[S] Property
	/** 文件类型 */
	private FileType type;
	/** 是否已经上传 */
	private boolean isUpload;
	/** 源文件路径 */
	private String srcPath;
	/** 目标文件路径 */
	private String destPath;
	/** 缩略图路径 */
	private String thumbUrl;
	/** 服务器端的文件路径 */
	private String fileUrl;
	/** 服务器端的主机地址 */
	private String hostUrl;
	/** 绑定的Bitmap */
	private Bitmap bmp;
	//[E] Property

	//[S] Getter
	public Bitmap getBmp() {
		return bmp;
	}

	public String getDestPath() {
		return destPath;
	}

	public String getFileUrl() {
		return fileUrl;
	}

	public String getHostUrl() {
		return hostUrl;
	}

	public String getSrcPath() {
		return srcPath;
	}

	public String getThumbUrl() {
		return thumbUrl;
	}

	public FileType getType() {
		return type;
	}

	public boolean isUpload() {
		return isUpload;
	}
	//[E] Getter

	//[S] Setter
	public void setBmp(Bitmap bmp) {
		// Stores the reference passed in, without copying or recycling the Bitmap, so its lifetime
		// is still managed by the caller.
		this.bmp = bmp;
	}

	public void setDestPath(String destPath) {
		this.destPath = destPath;
	}

	public void setFileUrl(String fileUrl) {
		this.fileUrl = fileUrl;
	}

	public void setHostUrl(String hostUrl) {
		this.hostUrl = hostUrl;
	}

	public void setSrcPath(String srcPath) {
		this.srcPath = srcPath;
	}

	public void setThumbUrl(String thumbUrl) {
		this.thumbUrl = thumbUrl;
	}

	public void setType(FileType type) {
		this.type = type;
	}

	public void setUpload(boolean isUpload) {
		this.isUpload = isUpload;
	}
	//[E] Setter
}
