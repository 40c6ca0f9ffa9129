/*
 * Opens a fixed site address through ActivityRouter when the linked view on the registration
 * screen is tapped.
 */
package com.norlalix.ui;

import android.view.View;

class OpenWebsiteListener implements View.OnClickListener {
    final RegActivity activity;

    OpenWebsiteListener(RegActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        String url = "http://www.site.example/";
        ActivityRouter.openUrl(this.activity, url);
    }
}
