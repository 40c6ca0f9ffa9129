/*
 * Opens the detail page's image viewer at the position given at construction, passing both URL
 * arrays in image mode, non-local, with request code 0 and no result listener.
 */
package com.norlalix.ui;

import android.view.View;

public class DetailImageClickListener implements View.OnClickListener {

    final DetailActivity activity;
    private int position;
    private String[] urls;
    private String[] btUrls;

    public DetailImageClickListener(DetailActivity activity, int position, String[] urls, String[] btUrls) {
        this.activity = activity;
        this.position = position;
        this.urls = urls;
        this.btUrls = btUrls;
    }

    @Override
    public void onClick(View v) {
        ActivityRouter.openImageViewer(activity, urls, btUrls, position, true, false, 0, null);
    }
}
