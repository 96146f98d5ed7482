package com.selrovik.pai;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.selrovik.common.util.IntentUtil;
import com.selrovik.pai.netdata.FeatureTopicListData;

class FeatureTopicItemClickListener implements AdapterView.OnItemClickListener {
	private final FeatureTopicListActivity activity;

	FeatureTopicItemClickListener(FeatureTopicListActivity activity) {
		this.activity = activity;
	}

	/**
	 * Opens the topic's page, which the web view screen loads by id. The list's header rows hold
	 * no topic.
	 */
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		FeatureTopicListData.Topic topic = (FeatureTopicListData.Topic) parent.getItemAtPosition(position);
		if (topic == null)
			return;
		Bundle bundle = new Bundle();
		bundle.putString("id", String.valueOf(topic.id));
		IntentUtil.redirect(this.activity, WebViewActivity.class, false, bundle);
	}
}
