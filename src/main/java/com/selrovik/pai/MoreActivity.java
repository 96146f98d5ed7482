/*
 * A settings screen marked @Deprecated with rows for logout, city, about, update check, feedback
 * and function intro, each wired in initViews to a listener built in the constructor. onCreate
 * sets the title, shows the version name and runs a silent update check. onPause and onResume
 * report to Analytics, and onResume also shows the current city name.
 */
package com.selrovik.pai;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.analytics.agent.Analytics;
import com.selrovik.common.listener.BackClickListener;
import com.selrovik.common.util.ManifestMetaDataUtil;
import com.selrovik.common.util.TaskUtil;

@Deprecated
public class MoreActivity extends BaseActivity
{
	PaiApp app;
	Bundle updateBundle;
	private ImageView backButton;
    private Button hideButton;
	TextView titleText;
	private TextView versionText;
	ImageView logoImage;
	RelativeLayout layoutC;
	private RelativeLayout layoutD;
	private RelativeLayout layoutE;
	private RelativeLayout layoutF;
	private RelativeLayout layoutG;
	private RelativeLayout layoutH;
	private View.OnClickListener clickN;
	private View.OnClickListener clickO;
	private View.OnClickListener clickP;
	private View.OnClickListener clickQ;
	private View.OnClickListener clickR;
	private View.OnClickListener clickS;
	
	/**
	 * The listeners are created here so initViews can attach them; each one receives this
	 * activity.
	 */
	public MoreActivity()
	{
		clickN = new MoreFunIntroClickListener(this);
		clickO = new MoreChangeCityClickListener(this);
		clickP = new MoreAboutClickListener(this);
		clickQ = new FeedBackClickListener2(this);
		clickR = new LogoutClickListener(this);
		clickS = new MoreUpdateClickListener(this);
	}
	
	private void initViews()
	{
		backButton = (ImageView)findViewById(0x7f050024);
		backButton.setOnClickListener(new BackClickListener(this));
		titleText = (TextView)findViewById(0x7f050025);
		titleText.setText(0x7f070153);
		hideButton = (Button)findViewById(0x7f050026);
		// The title bar's right button is hidden on this screen.
		hideButton.setVisibility(View.GONE);
		layoutF = (RelativeLayout)findViewById(0x7f0500bc);
		layoutF.setOnClickListener(clickR);
		layoutD = (RelativeLayout)findViewById(0x7f0500b4);
		layoutD.setOnClickListener(clickO);
		versionText = (TextView)findViewById(0x7f0500b5);
		layoutE = (RelativeLayout)findViewById(0x7f0500b6);
		layoutE.setOnClickListener(clickP);
		layoutC = (RelativeLayout)findViewById(0x7f0500b8);
		layoutC.setOnClickListener(clickS);
		layoutH = (RelativeLayout)findViewById(0x7f0500ba);
		layoutH.setOnClickListener(clickQ);
		layoutG = (RelativeLayout)findViewById(0x7f0500bb);
		layoutG.setOnClickListener(clickN);
		logoImage = (ImageView)findViewById(0x7f0500b9);
	}

	/**
	 * When flag is true the check is silent: the progress dialog is still created and passed to
	 * the callback but never shown. onCreate uses the silent form.
	 */
	final void checkUpdate(boolean flag)
	{
		String s = PaiApp.buildApiUrl("Update.version");
		long l = System.currentTimeMillis();
		int i = PaiApp.versionCode;
		ProgressDialog progressdialog = new ProgressDialog(this);
		if (!flag)
		{
			progressdialog.setMessage("\u6B63\u5728\u68C0\u67E5\u66F4\u65B0......");
			progressdialog.setProgressStyle(0);
			progressdialog.show();
		}
		MoreVersionCheckCallback mimengversioncheckcallback = new MoreVersionCheckCallback(this, flag, progressdialog, i);
		TaskUtil.startTask(mimengversioncheckcallback, s);
	}

	/**
	 * Puts the manifest version name into a formatted string resource and shows it.
	 */
	private void showVersion()
	{
		String s = ManifestMetaDataUtil.getVersionName(this);
		TextView textview = (TextView)findViewById(0x7f0500b7);
		Object aobj[] = new Object[1];
		aobj[0] = s;
		textview.setText(getString(0x7f0700de, aobj));
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(0x7f030024);
		Analytics.onCreate(this);
        app = (PaiApp)getApplication();
		initViews();
		showVersion();
		checkUpdate(true);
	}

	protected void onDestroy()
	{
		super.onDestroy();
	}
	
	protected void onPause()
	{
		super.onPause();
		Analytics.onPause(this);
	}
	
	protected void onResume()
	{
		super.onResume();
		Analytics.onResume(this);
		// versionText is looked up next to the city row, and it shows the city name again on each
		// resume so a city changed elsewhere appears.
		String s = PaiApp.userConfig.getCityName();
		versionText.setText(s);
	}

}
