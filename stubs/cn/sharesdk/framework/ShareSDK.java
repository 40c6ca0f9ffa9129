package cn.sharesdk.framework;

import android.content.Context;

/**
 * Stand-in for ShareSDK (not served by any registry): no social platform is reached, so there is
 * nothing to set up.
 */
public class ShareSDK {

	/**
	 * appKey is ignored in this stub, while ShareSDK registers it.
	 */
	public static void initSDK(Context context, String appKey) {
	}
}
