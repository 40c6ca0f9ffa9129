package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for ShareSDK's share panel (not served by any registry): show() hands the title, text
 * and link to Android's own share chooser instead of the social platforms.
 */
public class OnekeyShare {

	private String title;
	private String text;
	private String url;

	/**
	 * Everything passed to the empty setters here is dropped in this stub, while OnekeyShare hands
	 * it on with the share.
	 */
	public void disableSSOWhenAuthorize() {
	}

	public void setNotification(int icon, String title) {
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setTitleUrl(String titleUrl) {
	}

	public void setText(String text) {
		this.text = text;
	}

	public void setImagePath(String imagePath) {
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setComment(String comment) {
	}

	public void setSite(String site) {
	}

	public void setSiteUrl(String siteUrl) {
	}

	public void show(Context context) {
		Intent send = new Intent(Intent.ACTION_SEND);
		send.setType("text/plain");
		send.putExtra(Intent.EXTRA_SUBJECT, title);
		send.putExtra(Intent.EXTRA_TEXT, text != null ? text : url);
		context.startActivity(Intent.createChooser(send, title));
	}
}
