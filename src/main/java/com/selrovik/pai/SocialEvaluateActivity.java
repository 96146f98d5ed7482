/*
 * Lets the user rate one dating entry that the caller passes in through start. onInit reads the
 * DatingInfo from the extras and shows it in a read-only eat view. It also wires the publish
 * widget to submitEvaluate, which posts the score, the dating id and an optional comment. When the
 * server accepts the rating, the screen broadcasts the action string that start stored in the
 * extras and then closes, so the launching screen can react.
 */
package com.selrovik.pai;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

import com.selrovik.common.util.IntentUtil;
import com.selrovik.pai.net.ApiClient;
import com.selrovik.pai.netdata.DatingInfo;
import com.selrovik.pai.util.LocationHelper;
import com.selrovik.widget.HDSocialPulishEvaluate;
import com.selrovik.widget.HDSocialTogetherEatView;
import com.selrovik.widget.PublishListener;

import java.util.HashMap;

public class SocialEvaluateActivity extends BaseActivity {
	
	DatingInfo datingInfo;
	private HDSocialTogetherEatView eatView;
	private HDSocialPulishEvaluate publishView;
	
	
	private Bitmap bitmap;
	
	/**
	 * A score of zero or less only shows a toast, and no request is sent. The comment key is added
	 * only when the text is non-empty, so a blank comment is left out rather than sent as an empty
	 * value.
	 */
	private void submitEvaluate(int score ,String comment)
	{
		if(score <= 0)
		{
			Toast.makeText(this, R.string.social_evaluate_no_score, Toast.LENGTH_SHORT).show();
		}else{
			
			HashMap<String, String> map = new HashMap<String, String>();
			map.put("rate", ""+score);
			map.put("datingid", ""+datingInfo.datingId);
			if(!TextUtils.isEmpty(comment))
				map.put("comment", comment);
			ApiClient.getInstance().rateDating(map,new HttpCallback<Object>(){

				@Override
				public void onResult(int code, String msg, Object t) {
					// Code 0 means the rating was accepted. Any other code shows the server
					// message and keeps the screen open so the user can try again.
					if(code == 0)
					{
						finishWithBroadcast();
					}else{
						Toast.makeText(SocialEvaluateActivity.this, msg, Toast.LENGTH_SHORT).show();
					}
				}
			});
		}
	}
	
	public static void start(Context context,DatingInfo info) {
		Bundle bundle = new Bundle();
		bundle.putSerializable("info", info);
		// The action is built from the launching context's toString, which ties the broadcast to
		// that caller instance. finishWithBroadcast reads it back under the same key.
		bundle.putString("data_change_action_key", LocationHelper.ACTION_PREFIX+context.toString());
		IntentUtil.redirect(context, SocialEvaluateActivity.class, false, bundle);
	}
	
	private void readIntent()
	{
		Bundle bundle = getIntent().getExtras();
		if(bundle != null)
		{
			datingInfo = (DatingInfo) bundle.getSerializable("info");
		}
	}
	
	private void initViews()
	{
		eatView = (HDSocialTogetherEatView) findViewById(R.id.evaluate_together_eat_views);
		// The shared eat view is reused here for display only: its buttons are hidden, its address
		// click does nothing, and its bottom margins are zeroed.
		eatView.setButtonVisibility(View.GONE);
		eatView.setAddrClickLinstner(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
			}
		});
    	eatView.setBottomMargins(0, 0, 0, 0);
    	publishView = (HDSocialPulishEvaluate) findViewById(R.id.evaluate_publish);
		// The default head photo is decoded once and passed to bindData as the avatar image.
		bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.default_head_photo);
		
    	eatView.bindData(datingInfo, bitmap,"",false);
    	publishView.setPublishListener(new PublishListener() {
			
			@Override
			public void onPublishClick(int score, String comment) {
				submitEvaluate(score,comment);
			}
		});
		setTitleText(getString(R.string.publish));
	}
	
	final void finishWithBroadcast()
	{
		// Needs the extras written by start. An activity launched without the
		// "data_change_action_key" extra has no action to broadcast.
		Intent intent = new Intent(getIntent().getExtras().getString("data_change_action_key"));
		sendBroadcast(intent);
		finish();
	}
	@Override
	protected void onInit(Bundle savedInstanceState) {
		super.onInit(savedInstanceState);
		setContentLayout(R.layout.activity_social_publish_evaluate);
		// readIntent must run before initViews, because bindData uses datingInfo.
		readIntent();
		initViews();
	}
}
