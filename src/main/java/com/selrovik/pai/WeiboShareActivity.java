/*
 * Posts a picture and text to Weibo. start passes a picture URL, the text and a page URL. onCreate
 * builds the poster from the saved Weibo token and creates a progress dialog, binds the header and
 * text box, then calls loadShareData to fill them and attach WeiboShareClickListener to the send
 * button. sendShare builds a 200 by 200 thumbnail and hands it to WeiboPoster, and the reply goes
 * to WeiboShareRequestListener.
 */
package com.selrovik.pai;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.selrovik.common.listener.BackClickListener;
import com.selrovik.common.log.Logger;
import com.selrovik.common.util.ImageLoaderUtilV2;
import com.selrovik.common.util.IntentUtil;
import com.selrovik.pai.util.AccountBindHelper;
import com.selrovik.pai.util.SinaAuthUtil;
import com.selrovik.pai.util.WeiboPoster;

public class WeiboShareActivity extends BaseActivity
{
	private ImageView backButton;
	private TextView titleView;
	Button sendButton;
	EditText contentEdit;
	ImageView previewView;
	Bundle extras;
	private String picUrl;
	private Intent intent;
	ProgressDialog progressDialog;
	String  url;
	String  imagePath;
	WeiboPoster weiboPoster;
	com.sina.weibo.sdk.auth.Oauth2AccessToken weiboApi;
	AccountBindHelper weiboHelper;
    PaiApp app;
    
    private View.OnClickListener sendClickListener=new WeiboShareClickListener(this);
	
	private void bindViews()
	{
		this.backButton = ((ImageView)findViewById(R.id.headbar_win_back));
		this.titleView = ((TextView)findViewById(R.id.headbar_win_title));
		this.sendButton = ((Button)findViewById(R.id.headbar_win_right));
		contentEdit = (EditText)findViewById(R.id.contentEdit);
	}

	public static void start(Context context, String picPath, String content,String url) {
		Bundle bundle = new Bundle();
		bundle.putString("pic", picPath);
		bundle.putString("content", content);
		bundle.putString("url", url);
		IntentUtil.redirect(context, WeiboShareActivity.class, false, bundle);
	}
	
	/**
	 * Expects the extras that start puts in; with none, getExtras returns null and the first
	 * getString throws. It must run after bindViews, since it writes to the bound views.
	 */
	private void loadShareData() {
		this.intent=getIntent();
		this.extras = this.intent.getExtras();
		this.url = this.extras.getString("url");
		this.contentEdit.setText(this.extras.getString("content"));
		this.picUrl = this.extras.getString("pic");
		
		Logger.log("mUrl  = " + url);
		Logger.log("content  = " + this.extras.getString("content"));
		Logger.log("mPicUrl  = " + picUrl);
		
		this.titleView.setText(getString(R.string.sina_weibo_share_title));
		this.sendButton.setText(getResources().getString(R.string.destop_shortcut_share));
		this.sendButton.setOnClickListener(this.sendClickListener);
		
		this.backButton.setOnClickListener(new BackClickListener(this));
	}
	/**
	 * Shows the dialog before building the thumbnail. If there is no preview yet but a picture URL
	 * exists, a new ImageView is created and the loader is asked to fill it at 200 px, with the
	 * default picture as placeholder.
	 */
	final void sendShare() {
		int thumb_size = 200;
		progressDialog.show();

		if ((this.previewView == null) && (this.picUrl != null)) {
			this.previewView = new ImageView(this);
			this.previewView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			ImageLoaderUtilV2.instance.setImage(this, this.previewView,
					BitmapFactory.decodeResource(getResources(),
							R.drawable.pic_default), this.picUrl, thumb_size,
					thumb_size, 0, 0, false);
		}
	 
		Bitmap bitmap;
		// The preview's drawable must be a BitmapDrawable. Both axes are scaled to 200
		// independently, so the aspect ratio is not kept: a 400x300 image gives factors 0.5 and
		// about 0.667, and a 200x200 result.
		if (this.previewView != null) {
			Bitmap prevBitmap = ((BitmapDrawable) previewView.getDrawable())
					.getBitmap();
			int w = prevBitmap.getWidth();
			int h = prevBitmap.getHeight();
			Matrix matrix = new Matrix();
			float scaleX = (float) thumb_size / w;
			float scaleY = (float) thumb_size / h;
			matrix.postScale(scaleX, scaleY);
			bitmap = Bitmap.createBitmap(prevBitmap, 0, 0, w, h, matrix, false);
			Logger.log("sina bitmap = --" + bitmap.getWidth() + "--h="
					+ bitmap.getHeight());
		} else {
			// Without a preview, the default picture is sent unscaled.
			bitmap = BitmapFactory.decodeResource(getResources(),
					R.drawable.pic_default);
		}
		this.weiboPoster.post(this.imagePath, bitmap, null, null,
				new WeiboShareRequestListener(this));
	}
	
	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setContentView(R.layout.fragment_share_tabhost);
		this.app = ((PaiApp)super.getApplication());
		this.weiboHelper = new AccountBindHelper(this);
		this.weiboApi = SinaAuthUtil.getSavedSinaToken(this);
		this.weiboPoster = new WeiboPoster(this.weiboApi);
		this.progressDialog = new ProgressDialog(this);
		this.progressDialog.setProgressStyle(0);
		this.progressDialog.setMessage(getString(R.string.sina_weibo_progress_dialog_msg));

		bindViews();
		loadShareData();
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
