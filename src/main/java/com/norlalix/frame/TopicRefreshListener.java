package com.norlalix.frame;

import com.norlalix.view.PullListener;

class TopicRefreshListener implements PullListener {
    final TopicFrame owner;

    TopicRefreshListener(TopicFrame owner) {
        this.owner = owner;
    }

    @Override
    public void onRefresh() {
        // Pull-down refresh starts from the adapter's last id, and TopicLoadCallback appends the
        // result.
        long lastId = owner.topicAdapter.getMinActivityId();
        owner.topicLoader.fetchTopics(lastId, new TopicLoadCallback(this));
    }

    @Override
    public void onLoadMore() {
        owner.stopRefresh();
        // Load-more starts from Long.MAX_VALUE, and TopicRefreshCallback replaces the whole list.
        owner.topicLoader.fetchTopics(Long.MAX_VALUE, new TopicRefreshCallback(this));

    }

}
