/*
 * Form for rating a shop on taste, service and environment with three rating bars and writing a
 * comment, then posting it as a comment of type 3 with reply id 0. Each rating change shows a text
 * label for whole ratings, and a text watcher keeps a remaining-character counter against 500.
 * submitComment validates the form, uses the submitting flag to block double submission, and on
 * success sends a broadcast and finishes. Back presses go through handleBack, which asks before
 * discarding unsent input, and the page lifecycle hooks record statistics events.
 */
package com.selrovik.pai;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.selrovik.common.log.LogUtil;
import com.selrovik.common.util.PhoneInfoUtil;
import com.selrovik.pai.net.RequestManager;
import com.selrovik.pai.netdata.CommentReplyResponseData;
import com.selrovik.pai.stat.StatPage;
import com.selrovik.pai.stat.StatisticsUtil;
import com.selrovik.pai.util.LoadingHelper;
import com.selrovik.widget.ActionSheetDialog;
import com.selrovik.widget.HDRatingBar;
import com.selrovik.widget.RatingChangeListener;
import com.selrovik.widget.ScrollViewInputView;

import java.util.HashMap;

public class ShopMarkCommentActivity extends BaseActivity {
	Context activityContext;
	
	LoadingHelper keyboardHelper;

	HDRatingBar tasteRating;
	TextView tasteLabel;
	HDRatingBar serviceRating;
	TextView serviceLabel;
	HDRatingBar environmentRating;
	TextView environmentLabel;
	EditText commentInput;
	TextView wordCountText;
	
	/**
	 * Set while a post is in flight so that repeated taps on submit are ignored. It is cleared on
	 * validation failure or a failed response, and left set on success because the screen
	 * finishes.
	 */
	boolean submitting;
	
	boolean submitBlocked;

	private int shopId;
	
	/**
	 * Shown as the remaining count. The watcher subtracts the current length, so 120 characters
	 * show 380.
	 */
	private final int maxLength = 500;
	
	private ScrollViewInputView scrollInput;
	
	@Override
    protected void onCreateActivity(Bundle savedInstanceState) {
        super.onCreateActivity(savedInstanceState);
        setContentLayout(R.layout.shop_mark_comment_layout);
        
        activityContext = this;
        
        LinearLayout layout = (LinearLayout)findViewById(R.id.mainLayout);
        keyboardHelper = new LoadingHelper(this, layout, new Handler());
        
        Bundle extra = getIntent().getExtras();
        // The extras must hold a decimal string under "ShopId"; parseInt throws
        // NumberFormatException for anything else, including a missing key.
        shopId = Integer.parseInt(extra.getString("ShopId"));
        
        scrollInput = (ScrollViewInputView) findViewById(R.id.shop_mark_comment_scroll_input);
        
        tasteRating = (HDRatingBar) findViewById(R.id.taste_rating_bar);
        tasteRating.setOnRatingBarChangeListener(ratingListener);
        serviceRating = (HDRatingBar) findViewById(R.id.service_rating_bar);
        serviceRating.setOnRatingBarChangeListener(ratingListener);
        environmentRating = (HDRatingBar) findViewById(R.id.environment_rating_bar);
        environmentRating.setOnRatingBarChangeListener(ratingListener);
        
        tasteLabel = (TextView) findViewById(R.id.taste_name);
        serviceLabel = (TextView) findViewById(R.id.service_name);
        environmentLabel = (TextView) findViewById(R.id.environment_name);
        
        commentInput = (EditText) findViewById(R.id.comment_input);
        // Returning false lets the EditText still handle the touch, while scrollInput is told that
        // the input was touched.
        commentInput.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				scrollInput.setTouched(true);
				return false;
			}
		});
        commentInput.addTextChangedListener(textWatcher);
        
        wordCountText = (TextView) findViewById(R.id.remain_text);
        wordCountText.setText(String.valueOf(maxLength));
        
        setRightButton(getString(R.string.submit), new OnClickListener(){
			@Override
			public void onClick(View v) {
				submitComment();
			}
        });
        
        setTitleText(getString(R.string.mark_and_comment));
        
    }
	
	TextWatcher textWatcher = new TextWatcher() {
		@Override
		public void onTextChanged(CharSequence sequence, int arg1, int arg2, int arg3) {
			if(sequence != null){
				// Uses the full text length after each change, so the counter reflects pastes and
				// deletions as well as typing.
				int len = sequence.length();
				wordCountText.setText(String.valueOf(maxLength - len));
			}
		}
		
		@Override
		public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
		}
		
		@Override
		public void afterTextChanged(Editable arg0) {
		}
	};
	
	private RatingChangeListener ratingListener = new RatingChangeListener() {
		@Override
		public void onRatingChanged(HDRatingBar ratingBar, float rating) {
			// Dispatches on the bar's view id so that one listener serves all three bars.
			int viewId = ratingBar.getId();
			switch(viewId){
			case R.id.taste_rating_bar:
				tasteLabel.setText(getTasteText(rating));
				break;
			case R.id.service_rating_bar:
				serviceLabel.setText(getServiceText(rating));
				break;
			case R.id.environment_rating_bar:
				environmentLabel.setText(getEnvironmentText(rating));
				break;
			default:
				break;
			}
		}
	};
	
	/**
	 * Exact float comparisons: only whole ratings 1 to 5 get a label, and any other value, such as
	 * 0 or 3.5, yields an empty string.
	 */
	private String getTasteText(float rating){
		String labelText = "";
		if(rating == 1){
			labelText = getString(R.string.bad_taste);
		}else if(rating == 2){
			labelText = getString(R.string.not_bad_taste);
		}else if(rating == 3){
			labelText = getString(R.string.moderate);
		}else if(rating == 4){
			labelText = getString(R.string.have_taste);
		}else if(rating == 5){
			labelText = getString(R.string.so_delicious);
		}
		return labelText;
	}
	
	/**
	 * Same scale as taste, with its own strings for 1, 4 and 5; 2 and 3 reuse the taste strings.
	 */
	private String getServiceText(float rating){
		String labelText = "";
		if(rating == 1){
			labelText = getString(R.string.awful);
		}else if(rating == 2){
			labelText = getString(R.string.not_bad_taste);
		}else if(rating == 3){
			labelText = getString(R.string.moderate);
		}else if(rating == 4){
			labelText = getString(R.string.excellent);
		}else if(rating == 5){
			labelText = getString(R.string.be_friendly);
		}
		return labelText;
	}
	
	/**
	 * Matches the service labels for 1 to 4 and differs only at 5.
	 */
	final String getEnvironmentText(float rating){
		String labelText = "";
		if(rating == 1){
			labelText = getString(R.string.awful);
		}else if(rating == 2){
			labelText = getString(R.string.not_bad_taste);
		}else if(rating == 3){
			labelText = getString(R.string.moderate);
		}else if(rating == 4){
			labelText = getString(R.string.excellent);
		}else if(rating == 5){
			labelText = getString(R.string.no_mosquito);
		}
		return labelText;
	}
	
	final void submitComment() {
        // The flag is raised before validation, so a second tap made while the request runs
        // returns here.
        if (submitting) {
            return;
        }
        submitting = true;
        if (!validateInput()) {
        	submitting = false;
        	submitBlocked = false;
            return;
        }

        // Loading is shown only after validation passes. The failure branch of the callback hides
        // it again.
        keyboardHelper.showLoading();
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("itemid", shopId+"");
        params.put("comment", commentInput.getText().toString());
        
        params.put("type", "3");
        params.put("replyid", "0");
        // Ratings are sent as float text, so a rating of 4 is sent as "4.0".
        params.put("taste", tasteRating.getRating()+"");
        params.put("serve", serviceRating.getRating()+"");
        params.put("env", environmentRating.getRating()+"");
        
        RequestManager.getInstance().postComment(params, new CommentReplyResponseData(), new BaseCallback() {
			@Override
			public void onReceived(BaseData data, Object key, String digest) {
				// Only eid 0 announces the new post and closes the screen; other responses end the
				// loading and leave the form as it is.
				if(data != null && data.getEid() == 0){
					Intent intent = new Intent(PaiApp.BROADCAST_ACTION_NEW_POST);
					sendBroadcast(intent);
					finish();
				} else {
					submitting = false;
					keyboardHelper.hideLoading();
					Toast.makeText(activityContext, "评论发表失败", Toast.LENGTH_SHORT).show();
				}
				
			}
		});
    }
	
	/**
     * 处理按return键
     */
    private void handleBack() {
        // While a post is in flight, or with nothing entered, back sets leaving and finishes at
        // once; otherwise the discard dialog decides.
        if (!submitting && hasUnsavedInput()) {
            showDiscardDialog();
        } else {
        	leaving = true;
            finish();
        }
    }
    
    /**
     * 显示放弃的dialog
     */
    private void showDiscardDialog() {
        final ActionSheetDialog dialog = new ActionSheetDialog(this, getString(R.string.quit_edit_message), 2);
        dialog.show();
        Button leftBtn = dialog.getLeftButton();
        Button rightBtn = dialog.getRightButton();
        TextView text = dialog.getContentView();
        text.setText(getString(R.string.give_up_comment));
        leftBtn.setText(getString(R.string.yes));
        rightBtn.setText(getString(R.string.no));
        leftBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                leaving = true;
                finish();
            }
        });
        rightBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }
    /**
     * 验证
     */
    private boolean validateInput() {
    	// Checks run in the order taste, service, environment, comment, and the first missing item
    	// shows its toast. A rating of 0 counts as missing, and a comment of only spaces passes.
    	if(tasteRating.getRating() <= 0){
    		Toast.makeText(activityContext, "请先对口味打分", Toast.LENGTH_SHORT).show();
    		return false;
    	}else if(serviceRating.getRating() <= 0){
    		Toast.makeText(activityContext, "请先对服务打分", Toast.LENGTH_SHORT).show();
    		return false;
    	}else if(environmentRating.getRating() <= 0){
    		Toast.makeText(activityContext, "请先对环境打分", Toast.LENGTH_SHORT).show();
    		return false;
    	}else if(commentInput.getText().toString().length() <= 0){
    		Toast.makeText(activityContext, "餐馆评论不能为空", Toast.LENGTH_SHORT).show();
    		return false;
    	}
        return true;
    }
	
	 /**
     * 是否有未保存的输入
     */
    private boolean hasUnsavedInput() {
    	// Any comment text or any rating above 0 counts as unsaved input.
    	if(commentInput.getText().toString().length() > 0 || tasteRating.getRating() > 0 ||
    			serviceRating.getRating() > 0 || environmentRating.getRating() > 0){
    		return true;
    	}
        return false;
    }
	
	/**
	 * The stop, pause and start hooks record events E3, E2 and E1 for this page, each after the
	 * superclass hook runs.
	 */
	@Override
	protected void onPageStop() {
		super.onPageStop();
		StatisticsUtil.onEvent(StatPage.SHOP_MARK_COMMENT, "E3");
	}

	@Override
	protected void onPagePause() {
		super.onPagePause();
		StatisticsUtil.onEvent(StatPage.SHOP_MARK_COMMENT, "E2");
	}

	@Override
	protected void onPageStart() {
		super.onPageStart();
		StatisticsUtil.onEvent(StatPage.SHOP_MARK_COMMENT, "E1");
	}

	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled = true;
        // A first back press goes to handleBack and returns false without calling super. Every
        // other key, and repeated back events, set leaving and go to super.onKeyDown.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            LogUtil.log("onKeyDown", "按下了back键   onKeyDown()");
            handleBack();
            return false;
        } else {
            leaving = true;
            handled = super.onKeyDown(keyCode, event);
        }
        return handled;
    }


	@Override
    public void onBackPressed() {
        // Routes the framework's back callback through the same confirmation path as the back key.
        handleBack();
    }
	
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		
		// getLocationOnScreen fills only the first two slots, x and y. The target is the counter's
		// bottom edge on screen minus the status bar height: with y 900, height 40 and a status
		// bar of 50 this gives 890. It is recomputed on every focus change, whether focus is
		// gained or lost.
		int[] position = new int[4];
		
		wordCountText.getLocationOnScreen(position);
		
		int height = wordCountText.getHeight();
		int y = position[1];

		int contentTop = y + height;
		
		int statusTop = PhoneInfoUtil.getStatusHeight(this);
		
		int distance = contentTop - statusTop;
		
		scrollInput.setTagetDistance(distance);
	}
}
