package com.norlalix.scroll;

import android.widget.AbsListView;

/**
 * The list scroll listener that XMScrollCallback extends.
 */
public interface ScrollListener extends AbsListView.OnScrollListener {
}
