/*
 * Presents an available app update. onCreate reads versionCode, a feature description and a
 * download url from the intent extras, shows the description, and wires the update button and the
 * back image to listeners created with the activity. showUpdateDialog asks for confirmation
 * through UpdateConfirmCallback, and showErrorDialog shows a no-data alert. If downloadTask has
 * been set and is still active, it is cancelled with interruption in onDestroy. Analytics page
 * hooks follow the resume and pause callbacks.
 */
package com.selrovik.pai;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.selrovik.common.util.DialogUtil;
import com.selrovik.pai.config.PathConfig;
import com.selrovik.pai.download.DownloadApkTask;
import com.analytics.agent.Analytics;

public class UpdateActivity extends BaseActivity {

	static final String apkUrlKey = PathConfig.appDir;

	private TextView featureView;
	private TextView titleView;
	private Button updateButton;
	private Button cancelButton;
	private ImageView closeButton;
	
	Integer versionCode;
	
    String url;
	
	ProgressBar progressBar;
	
	DownloadApkTask downloadTask;
	
    private View.OnClickListener updateListener = new UpdateClickListener2(this);
    /**
     * The back image uses this listener, since the right-hand cancel button is hidden.
     */
    private View.OnClickListener cancelListener = new UpdateCancelListener(this);
	
	final void showErrorDialog() {
		DialogUtil.showAlert(this, 
			R.string.label_error,
			getString(R.string.no_data));
	}
	
	final void showUpdateDialog() {
		UpdateConfirmCallback callback = new UpdateConfirmCallback(this);
		DialogUtil.showAlert(this, 
			R.string.title_confirm_update,  
			getString(R.string.msg_update), 
			getString(R.string.label_ok), 
			callback);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.update_layout);
		Analytics.registerPage(this);
		featureView = (TextView) findViewById(R.id.tv_feature);
		updateButton = (Button) findViewById(R.id.btn_update);
		progressBar = (ProgressBar) findViewById(R.id.pb_progress);
		closeButton = (ImageView) findViewById(R.id.btn_left);
		cancelButton = (Button) findViewById(R.id.btn_right);
		// The right-hand cancel button is hidden, so the back image is the only way to dismiss.
		cancelButton.setVisibility(View.GONE);
		titleView = (TextView) findViewById(R.id.tv_title);
		titleView.setText(R.string.new_message);
		
		Bundle b = getIntent().getExtras();
		// Requires non-null extras. A missing versionCode reads as 0.
		versionCode = b.getInt("versionCode");
		// The key "feture" must match the spelling the sender uses, or the text is null.
		String feature = b.getString("feture");
		url = b.getString("url");
		featureView.setText(feature);
		updateButton.setOnClickListener(updateListener);
		closeButton.setOnClickListener(cancelListener);
	}
	
	@Override
    protected void onDestroy() {
        super.onDestroy();
        // Skips a task that was never started or is already cancelled, and cancels a running one
        // with interruption allowed.
        if (downloadTask != null && !downloadTask.isCancelled()) {
        	downloadTask.cancel(true);
        }
    }

    @Override
	public void onPause() {
		super.onPause();
		Analytics.pausePage(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		Analytics.resumePage(this);
	}
}
