/*
 * Renders a subject page from news items. On success it sorts the items, turns each into an HTML
 * block by type, puts the blocks in place of a placeholder in the activity's template and loads
 * the result into the web view. A failure shows a no-content toast for -1000 or a fetch-error
 * toast otherwise.
 */
package com.norlalix.ui;

import android.text.TextUtils;
import android.widget.Toast;

import com.norlalix.model.News;
import com.norlalix.net.ResultCallback;

import java.util.List;

class SubjectNewsCallback implements ResultCallback {
    final SubjectActivity activity;

    SubjectNewsCallback(SubjectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(final boolean success, final int errorCode, Object data) {
        if(!success) {
            if(errorCode == -1000) {
                Toast.makeText(this.activity, "没有内容", Toast.LENGTH_SHORT).show();
            }
            else {
                Toast.makeText(this.activity, "新闻内容获取失败", Toast.LENGTH_SHORT).show();
            }
        }
        else {
            this.activity.newsList = ((List)data);
            StringBuffer buffer = new StringBuffer();
            // A null list still loads the template, with the placeholder replaced by nothing.
            if(this.activity.newsList != null) {
                News.sort(this.activity.newsList);
                for (News news : this.activity.newsList) {
                    // Type 0 is an image, 1 a paragraph and 2 an MP4 video; any other type adds
                    // nothing. Content is HTML-escaped because it lands inside attributes and
                    // text.
                    if (news.getNewsType() == 0) {
                        buffer.append("<div class='media' id='media'><img onerror='this.parentNode.removeChild(this)'" + "src='" + htmlEncode(news.getContent()) + "' /></div>");
                    } else if (news.getNewsType() == 1) {
                        buffer.append("<div class='text'><p style='white-space: normal;'>" + htmlEncode(news.getContent()) + "</p></div>");
                    } else if (news.getNewsType() == 2) {
                        // The player is as wide as the screen and three tenths as tall, using
                        // integer division. For example, a width of 1080 gives 108 * 3 = 324.
                        buffer.append("<div class='text'><p style='white-space: normal;'>" + "<video height='" + this.activity.screenWidth / 10 * 3 + "' width='" + this.activity.screenWidth + "' controls = \'controls\'>" + "  <source src='" + htmlEncode(news.getContent()) + "' type='video/mp4' /> </video>" + " <br></p></div>");
                    }
                }
            }

            // Replace the template placeholder with the generated news markup
            int i = this.activity.html.indexOf("txtMainContent");
            int end = ("txtMainContent".length() + i);
            // Only the first placeholder is replaced. If none is found, the template loads
            // unchanged.
            if(i >= 0) {
                this.activity.html.replace(i, end, buffer.toString());
            }

            this.activity.webView.loadDataWithBaseURL(null, this.activity.html.toString(), "text/html", "utf-8", null);
        }
    }

    private static String htmlEncode(String value) {
        // Null becomes an empty string, so the markup still gets a value.
        return value == null ? "" : TextUtils.htmlEncode(value);
    }
}
