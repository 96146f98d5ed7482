/*
 * Forced-update screen: it takes the tip text and the package URL from the intent extras and locks
 * the screen to portrait. Tapping the update button runs MustUpdateDownloadClickListener, which is
 * given this activity and can reach downloadTask, progressBar and updateUrl. showTips,
 * showErrorDialog and showUpdateDialog are entry points for that collaborating code, and onDestroy
 * stops a download that is still running.
 */
package com.selrovik.pai;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ProgressBar;

import com.selrovik.common.util.DialogUtil;
import com.selrovik.pai.download.DownloadApkTask;

public class MustUpdateActivity extends BaseActivity {
	private Button updateButton;
	String updateUrl;
	/**
	 * Stays null until a download starts; onDestroy checks for null before cancelling.
	 */
	DownloadApkTask downloadTask;
	ProgressBar progressBar;	
	private String tips;
	
	// 点击事件
    private View.OnClickListener updateClickListener = new MustUpdateDownloadClickListener(this);
	
	private void initViews() {
		updateButton = (Button)findViewById(R.id.update);
		updateButton.setOnClickListener(updateClickListener);
		
		progressBar = (ProgressBar)findViewById(R.id.progressbar);
	}
	
	// 展示文字
	final void showTips() {
		// The body comes from a string resource, not from the tips extra read in onCreate.
		DialogUtil.showAlert(this, R.string.tips, getString(R.string.must_update_tips));
	}
	
	final void showErrorDialog() {
		DialogUtil.showAlert(this, R.string.label_error, getString(R.string.no_data));
	}
	
	// 弹出安装确认对话框
	final void showUpdateDialog() {
		// The confirm button runs InstallClickListener, which receives this activity.
		DialogUtil.showAlert(this, R.string.confirm, getString(R.string.install_apk_confirm), 
				getString(R.string.install), new InstallClickListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		// requestWindowFeature must come before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_must_update);
		Bundle extras = getIntent().getExtras();
		tips = extras.getString("tips");
		updateUrl = extras.getString("url");
		initViews();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (downloadTask != null) {
			// cancel(true) also interrupts the worker thread, so a download cannot outlive the
			// screen.
			if (downloadTask.isCancelled() == false) {
				downloadTask.cancel(true);
			}
		}
	} 

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
}
