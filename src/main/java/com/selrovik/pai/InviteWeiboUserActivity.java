/*
 * Lets the user edit an invitation text and post it through the Invite.inviteWeiboUser API. The
 * send button's listener calls sendInvite, and InviteWeiboCallback handles the response.
 */
package com.selrovik.pai;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.analytics.agent.Analytics;
import com.selrovik.common.listener.BackClickListener;
import com.selrovik.common.util.TaskUtil;

import java.util.HashMap;

public class InviteWeiboUserActivity extends BaseActivity {
	private ImageView backView;
	private EditText contentEdit;
	Button sendButton;
	/**
	 * Static and set in onCreate, which must run before sendInvite uses it.
	 */
	static String inviteUrl;
	int weiboType;

	private View.OnClickListener sendClickListener = new InviteWeiboClickListener(this);

	private void initViews() {
		this.backView = ((ImageView) findViewById(R.id.imgBackInvite));
		this.sendButton = ((Button) findViewById(R.id.send));
		this.contentEdit = ((EditText) findViewById(R.id.edit_content));
		this.contentEdit.setText(getString(R.string.options_share_content));

		this.backView.setOnClickListener(new BackClickListener(this));
		this.sendButton.setOnClickListener(sendClickListener);
	}

	final void sendInvite(int arg2) {
		String content = contentEdit.getText().toString().trim();
		// The text is trimmed first, so whitespace-only input gets the empty-content toast and
		// sends no request.
		if (content.equals("")) {
			Toast.makeText(this, R.string.special_options_share_content_no,
					Toast.LENGTH_SHORT).show();
		} else {
			StringBuilder builder = new StringBuilder();
			// An arg2 of 2 gives siteid "2,", an arg2 of 1 gives "3", and any other value sends an
			// empty siteid.
			if (arg2 == 2) {
				builder.append(2).append(",");
			}
			if (arg2 == 1) {
				builder.append(3);
			}
			// The button is made unclickable before the request, so repeated taps cannot start
			// duplicate sends.
			sendButton.setClickable(false);
			HashMap params = new HashMap();
			params.put("uid", PaiApp.userConfig.getUserId());
			params.put("ssid", PaiApp.userConfig.getSessionId());
			params.put("content", content);
			params.put("siteid", builder.toString());
			TaskUtil.startTask(new InviteWeiboCallback(this), inviteUrl, params);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.invite_weibo_user_activity);
		Analytics.trackCreate(this);
		inviteUrl = PaiApp.buildApiUrl("Invite.inviteWeiboUser");

		initViews();

		// Defaults to 1 when the intent has no "weibo" extra.
		weiboType = getIntent().getIntExtra("weibo", 1);
	}
}
