/*
 * Puts the pick's cover URL, id and title into a Bundle under the keys cover, id and title. It
 * passes that Bundle and contentIndex, which the content load callback fills from Type, to
 * resultHandler.show2.
 */
package com.selrovik.pai;

import android.os.Bundle;
import android.view.View;

class PickContentShareClick implements View.OnClickListener {
	private final PickContentActivity activity;

	PickContentShareClick(PickContentActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		Bundle data = new Bundle();
		data.putString("cover", this.activity.coverUrl);
		data.putString("id", this.activity.pickId);
		data.putString("title", this.activity.shareTitle);

		this.activity.resultHandler.show2(this.activity, data, this.activity.contentIndex);
	}
}
