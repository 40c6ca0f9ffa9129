/*
 * Carries an advertisement's id, image path and link as a ListItem. Every accessor reads or writes
 * its field directly, with no validation, so unset strings stay null and the id stays 0.
 */
package com.norlalix.model;

import com.norlalix.net.ListItem;

public class Advertise implements ListItem {
	/**
	 * 广告编号
	 */
	private long advertisementId;
	/**
	 * 广告显示的图片地址
	 */
	private String imgPath;
	/**
	 * 广告链接的地址
	 */
	private String hyperlink;

	public long getAdvertisementId() {
		return advertisementId;
	}

	public String getHyperlink() {
		return hyperlink;
	}

	public String getImgPath() {
		return imgPath;
	}

	public void setAdvertisementId(long advertisementId) {
		this.advertisementId = advertisementId;
	}

	public void setHyperlink(String hyperlink) {
		this.hyperlink = hyperlink;
	}

	public void setImgPath(String imgPath) {
		this.imgPath = imgPath;
	}
}
