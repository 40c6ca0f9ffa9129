/*
 * Web chrome client for the subject page whose onShowCustomView is empty, so a page's full-screen
 * custom view is never shown.
 */
package com.norlalix.ui;

import android.view.View;
import android.webkit.WebChromeClient;

class SubjectWebChromeClient extends WebChromeClient {
    final SubjectActivity activity;

    SubjectWebChromeClient(SubjectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onShowCustomView(View view, WebChromeClient.CustomViewCallback cb) {
    }
}
