package com.norlalix.frame;

import com.norlalix.view.PullListener;

class TopicRefreshListener implements PullListener {
    final TopicFrame owner;

    TopicRefreshListener(TopicFrame owner) {
        this.owner = owner;
    }

    @Override
    public void onRefresh() {
        // XListView's footer asks for the next, older page: it starts from the adapter's smallest
        // id, and TopicLoadCallback appends the result and ends the footer's loading.
        long lastId = owner.topicAdapter.getMinActivityId();
        owner.topicLoader.fetchTopics(lastId, new TopicLoadCallback(this));
    }

    @Override
    public void onLoadMore() {
        owner.stopRefresh();
        // XListView's pull-down reloads from Long.MAX_VALUE, and TopicRefreshCallback replaces the
        // whole list.
        owner.topicLoader.fetchTopics(Long.MAX_VALUE, new TopicRefreshCallback(this));

    }

}
