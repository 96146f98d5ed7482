/*
 * Click handler that makes the topic list screen call loadTopicList again; the clicked view is not
 * read.
 */
package com.selrovik.pai;

import android.view.View;

class TopicListClickListener implements android.view.View.OnClickListener {

    TopicListClickListener(TopicListActivity topiclistactivity)
    {
        super();
        activity = topiclistactivity;
    }

    @Override
    public void onClick(View view)
    {
        activity.loadTopicList();
    }

    final TopicListActivity activity;
}
