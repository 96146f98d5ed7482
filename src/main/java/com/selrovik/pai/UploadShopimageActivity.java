/*
 * Previews a photo whose file path comes from the intent, lets the user pick one of three category
 * tabs, and uploads a downscaled copy with an optional description. loadBitmap reads the image
 * size once, then decodes a small preview and sets sampleSize for the later upload decode. upload
 * checks that a tab is chosen and the network is on, re-decodes at sampleSize, applies rotation,
 * writes a JPEG to savePath and hands that file to submitPhoto for a multipart post. tabIndex,
 * sampleSize and rotation are the state that carries over from the user's actions into the upload.
 */
package com.selrovik.pai;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.selrovik.common.log.Logger;
import com.selrovik.common.listener.BackClickListener;
import com.selrovik.common.util.DateUtil;
import com.selrovik.common.util.FileUtil;
import com.selrovik.common.util.NetUtil;
import com.selrovik.common.util.TaskUtil;
import com.selrovik.pai.config.PathConfig;
import com.selrovik.pai.util.LoadingHelper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public class UploadShopimageActivity extends BaseActivity{
	String photoPath;
	String description;
	/**
	 * Set once in onCreate from the upload directory plus a timestamp down to the second, so
	 * repeated uploads from one screen overwrite the same file.
	 */
	String savePath;
	/**
	 * Left at 0 when the shorter side is 450 pixels or less, and BitmapFactory treats 0 as no
	 * subsampling.
	 */
	int sampleSize;
	Bitmap bitmap;
	/**
	 * Degrees applied in upload when non-zero. Nothing in this class changes it from 0.
	 */
	int rotation = 0;
	/**
	 * -1 means no category has been picked yet, and upload refuses to continue while it stays -1.
	 */
	int tabIndex = -1;
	Bundle extras;
	PaiApp app;

	TextView userNameView;
	ImageView previewView;
	Button tabAll;
	Button tabOne;
	Button tabTwo;
	Button tabThree;
	EditText descriptionInput;
	
	private View.OnClickListener tabClickListener = new UploadShopimageClickListener(this);
	private View.OnClickListener uploadClickListener = new UploadShopimageSubmitListener(this);

	/** 标题栏 **/
	ImageView backButton;
	Button uploadButton;
	TextView titleView;
	LinearLayout rootLayout;
	LoadingHelper layoutAnimator;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_upload_shopimage);
		app = (PaiApp) getApplication();
		app.registerPage(this);
		extras = getIntent().getExtras();
		photoPath = extras.getString("photo");
		savePath = PathConfig.uploadDir + DateUtil.format(new Date(), "yyyyMMddHHmmss") + ".jpg";
		initViews();
		showUserName();
		bindListeners();
	}
	
	private void initViews() {
		previewView = (ImageView) findViewById(R.id.shop_preview);
		tabAll = (Button) findViewById(R.id.shop_tab_all_text);
		userNameView = (TextView) findViewById(R.id.shop_preview_username_text);
		tabOne = (Button) findViewById(R.id.shop_tab_1_text);
		tabTwo = (Button) findViewById(R.id.shop_tab_2_text);
		tabThree = (Button) findViewById(R.id.shop_tab_3_text);
		descriptionInput = (EditText) findViewById(R.id.shop_photo_desc_text);
		
		backButton = (ImageView) findViewById(R.id.back);
		titleView = (TextView) findViewById(R.id.title);
		uploadButton = (Button) findViewById(R.id.right);
		uploadButton.setText(R.string.string_upload);
		titleView.setText(R.string.text_hint_add_shop_photo);
		
		rootLayout = (LinearLayout) findViewById(R.id.root);
		layoutAnimator = new LoadingHelper(this, rootLayout, new Handler());
		// Offsets the loading indicator that upload shows, drawn inside rootLayout.
		layoutAnimator.setLoadingPaddingTop(700);
	}
	
	/**
	 * Restyles only when the index changes. 1 and 2 highlight the first and second tabs, and any
	 * other value highlights the third. The index is stored as given and later sent as "type".
	 * tabAll is never restyled here.
	 */
	final void selectTab(int index) {
		if(tabIndex != index){
			Resources res = getResources();
			if(index == 1){
				tabOne.setBackgroundResource(R.drawable.btn_backgroud_current);
				tabTwo.setBackgroundResource(R.drawable.btn_backgroud_normal);
				tabThree.setBackgroundResource(R.drawable.btn_backgroud_normal);
				tabOne.setTextColor(res.getColor(R.color.lightorange));
				tabTwo.setTextColor(res.getColor(R.color.gray9));
				tabThree.setTextColor(res.getColor(R.color.gray9));
			} else if(index == 2){
				tabOne.setBackgroundResource(R.drawable.btn_backgroud_normal);
				tabTwo.setBackgroundResource(R.drawable.btn_backgroud_current);
				tabThree.setBackgroundResource(R.drawable.btn_backgroud_normal);
				tabOne.setTextColor(res.getColor(R.color.gray9));
				tabTwo.setTextColor(res.getColor(R.color.lightorange));
				tabThree.setTextColor(res.getColor(R.color.gray9));
			} else {
				tabOne.setBackgroundResource(R.drawable.btn_backgroud_normal);
				tabTwo.setBackgroundResource(R.drawable.btn_backgroud_normal);
				tabThree.setBackgroundResource(R.drawable.btn_backgroud_current);
				tabOne.setTextColor(res.getColor(R.color.gray9));
				tabTwo.setTextColor(res.getColor(R.color.gray9));
				tabThree.setTextColor(res.getColor(R.color.lightorange));
			}
			tabIndex = index;
		}
	}
	
	private void bindListeners() {
		tabAll.setOnClickListener(tabClickListener);
		tabOne.setOnClickListener(tabClickListener);
		tabTwo.setOnClickListener(tabClickListener);
		tabThree.setOnClickListener(tabClickListener);
		uploadButton.setOnClickListener(uploadClickListener);
		backButton.setOnClickListener(new BackClickListener(this));
	}
	
	/**
	 * Also triggers the bitmap load, so the preview is decoded during onCreate.
	 */
	private void showUserName() {
		userNameView.setText("@" + extras.getString("name"));
		loadBitmap();
	}

	/**
	 * Decodes the file twice: first for its bounds only, then for the pixels. The second pass
	 * needs a new stream because the first one was read and closed. For example, a 1200x900 photo
	 * has a shorter side of 900, which gives sampleSize = floor(900/450) = 2 and a preview sample
	 * size of floor(900/120) = 7.
	 */
	private void loadBitmap() {
		int previewSampleSize = 1;
		try {
			FileInputStream fis = new FileInputStream(new File(photoPath));
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inPreferredConfig = Bitmap.Config.ARGB_8888;

			options.inJustDecodeBounds = true;
			BitmapFactory.decodeStream(fis, null, options);
			closeQuietly(fis);

			int width = options.outWidth;
			int height = options.outHeight;

			int min = Math.min(width, height);

			Logger.debug("width = " + width + " height = " + height);

			// 上传用较小的缩放倍数，预览用较大的缩放倍数
			if (min > 450) {
				sampleSize = (int) Math.floor(min / 450.0);
				previewSampleSize = (int) Math.floor(min / 120.0);
			}
			Logger.debug("sampleSize = " + previewSampleSize);

			FileInputStream fis2 = new FileInputStream(new File(photoPath));

			options.inJustDecodeBounds = false;
			options.inSampleSize = previewSampleSize;
			bitmap = BitmapFactory.decodeStream(fis2, null, options);
			closeQuietly(fis2);

		} catch (FileNotFoundException e) {
			// A missing photo file closes the screen.
			finish();
			e.printStackTrace();
		}
		previewView.setImageBitmap(bitmap);
	}

	/**
	 * A null stream is ignored. A close failure is printed and not rethrown.
	 */
	private static void closeQuietly(FileInputStream in) {
		if (in == null) {
			return;
		}
		try {
			in.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	final void detectRotation() {
		new RotateImageTask(this).execute();
	}
	
	final void upload() {
		// Disabled so that repeated taps can't start a second upload. Only the early-return paths
		// below turn it back on.
		uploadButton.setClickable(false);
		
		if(tabIndex == -1){
			Toast.makeText(getBaseContext(), R.string.text_hint_select_photo_category, Toast.LENGTH_SHORT).show();
			uploadButton.setClickable(true);
			return;
		}

		description = descriptionInput.getText().toString().trim();
		if(!NetUtil.enable(this)){
			Toast.makeText(this, getString(R.string.net_connect_failure), Toast.LENGTH_SHORT).show();
			uploadButton.setClickable(true);
			return;
		}
		layoutAnimator.showLoading();

		if (TextUtils.isEmpty(description)) {
			description = "";
		}

		/** 压缩图片后保存到本地缓存文件 **/
		try {
			FileInputStream fis = new FileInputStream(new File(photoPath));
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = false;
			options.inPreferredConfig = Bitmap.Config.ARGB_8888;
			options.inSampleSize = sampleSize;
			Bitmap scaledBitmap = BitmapFactory.decodeStream(fis, null, options);
			closeQuietly(fis);
			//旋转图片
			if(rotation != 0){
				// Rotates about the origin. Bitmap.createBitmap sizes the output to fit the
				// rotated image, so a 90-degree turn of a 600x450 bitmap gives 450x600.
				Matrix matrix = new Matrix();  
				matrix.preRotate(rotation, 0f, 0f);
				Bitmap rotateBitmap = Bitmap.createBitmap(scaledBitmap, 0, 0, scaledBitmap.getWidth(), scaledBitmap.getHeight(), matrix, false);
				scaledBitmap = rotateBitmap;
			}
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			// Quality 100 is the highest JPEG quality, so the size comes down only through
			// sampleSize.
			scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
			byte[] bufferBytes = baos.toByteArray();
			FileUtil.saveFile2SDcard(savePath, bufferBytes);
			scaledBitmap.recycle();
			
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		submitPhoto();
	}

	/**
	 * Posts the user id, the session id, the shop "id" extra, the description and the tab index as
	 * form fields, and attaches the saved JPEG under the field name "pic".
	 */
	private void submitPhoto() {
		String photoUrl = PaiApp.buildApiUrl("Shop.addPhoto");
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("uid", PaiApp.userConfig.getUid());
		params.put("ssid", PaiApp.userConfig.getSsid());
		
		params.put("id", extras.getInt("id") + "");
		params.put("name", description + "");
		params.put("type", tabIndex + "");

		ArrayList files = new ArrayList();
		files.add(savePath);
		TaskUtil.startTask(new UploadShopimageSubmitCallback(this), photoUrl, params, "pic",files);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Frees only the preview bitmap. The upload copy is already recycled in upload.
		if(bitmap != null && !bitmap.isRecycled()){
			bitmap.recycle();
		}
	}
}
