/*
 * Passes clicks on ShowGirlAdapter's load-more footer to its loadMoreListener, read at click time;
 * with no listener the click does nothing.
 */
package com.norlalix.adapter;

import android.view.View;

class LoadMoreClickDelegate implements View.OnClickListener
{
    final ShowGirlAdapter adapter;

    LoadMoreClickDelegate(ShowGirlAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        if (adapter.loadMoreListener != null) {
            adapter.loadMoreListener.onClick(v);
        }
    }
}
