/*
 * Gets one shop photo from the camera or the system content picker, checks its file size and pixel
 * dimensions, and forwards the accepted path to UploadShopimageActivity with the shop id and name.
 * Unless the activity is being recreated, onCreate launches the source picked by "type": 1 opens
 * the camera on request 1, and anything else opens the gallery on request 2. onActivityResult then
 * resolves the path, applies EXIF rotation to camera shots, and validates the file. The first
 * onResume sets hasResumed, which is kept across recreation; any later resume finishes the
 * activity.
 */
package com.selrovik.pai;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.Toast;

import com.selrovik.common.log.Logger;
import com.selrovik.common.util.DateUtil;
import com.selrovik.common.util.ImageUtil;
import com.selrovik.common.util.IntentUtil;
import com.selrovik.common.util.SDcardUtil;
import com.selrovik.pai.config.PathConfig;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.Date;

public class SelectShopPhotoActivity extends BaseActivity {

	int type;

	String photoPath;

	int shopId;
	PaiApp app;

	String shopName;

	boolean hasResumed = false;
	/**
	 * check if the photo path is existed
	 * */
	private void ensurePhotoDir() {
		File photodir = new File(PathConfig.uploadDir);
		if (photodir.exists()) {
		} else {
			photodir.mkdirs();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		Uri originalUri = null;
		super.onActivityResult(requestCode, resultCode, data);

		if (resultCode == RESULT_OK) {

			// The gallery result may carry no data. A content URI is resolved to a file path
			// through SDcardUtil, and a null at either step closes the screen.
			if (requestCode == 2) {
				try {
					originalUri = data.getData();
				} catch (java.lang.NullPointerException e) {
					e.printStackTrace();
					finish();
					return;
				}
				if (originalUri == null) {
					finish();
					return;
				}
				photoPath = SDcardUtil.getAbsoluteFilePath(this, originalUri);
				if (photoPath == null) {
					finish();
					return;
				}
			} else if (requestCode == 1) {
				// takePhoto mode
				int orientation = ImageUtil.getExifOrientation(photoPath);
				if (orientation != 0) {
					ImageUtil.rotatePhoto(photoPath, orientation, PaiApp.userConfig.getScreenWidth(),
							PaiApp.userConfig.getScreenHeight());
				}
			}

			File temFile = new File(photoPath);
			Logger.log("file size = " + temFile.length());
			Logger.log("mPhotoPath = " + photoPath);
			// Files over 4000 * 1024 = 4,096,000 bytes are rejected.
			if (temFile.length() > 4000 * 1024) {
				Toast.makeText(this, com.selrovik.pai.R.string.MAX_PHOTO_LIMIT, Toast.LENGTH_LONG).show();
				finish();
			} else {
				try {
					FileInputStream fis = new FileInputStream(new File(photoPath));
					BitmapFactory.Options opts = new BitmapFactory.Options();
					opts.inPreferredConfig = Bitmap.Config.RGB_565;
					opts.inJustDecodeBounds = true;
					BitmapFactory.decodeStream(fis, null, opts);
					try {
						fis.close();
					} catch (java.io.IOException e) {
						e.printStackTrace();
					}
					int width = opts.outWidth;
					int height = opts.outHeight;
					// This is the same 450x300 minimum as the food screen; either side below its
					// limit rejects the photo.
					if (width < 450 || height < 300) {
						Toast.makeText(this, com.selrovik.pai.R.string.MIN_CAMERAPHOTO_LIMIT, Toast.LENGTH_LONG).show();
						finish();
						return;
					}
				} catch (FileNotFoundException e) {
					Toast.makeText(this, com.selrovik.pai.R.string.MIN_CAMERAPHOTO_LIMIT, Toast.LENGTH_LONG).show();
					finish();
					e.printStackTrace();
					return;
				}

				// This screen does not finish here; when the user comes back, onResume finishes it
				// because hasResumed is already set.
				Bundle bundle = new Bundle();
				bundle.putInt("type", type);
				bundle.putString("photo", photoPath);
				bundle.putInt("id", shopId);
				bundle.putString("name", shopName);
				IntentUtil.redirect(this, UploadShopimageActivity.class, false, bundle);
			}

		} else {
			finish();
		}
	}

	/**
	 * take photo by explicit intent
	 */
	private void takePhoto() {
		// The capture goes to a timestamped file under PathConfig.haopaiDir, and the path is saved
		// in onSaveInstanceState so a recreated activity still knows it.
		photoPath = PathConfig.haopaiDir + DateUtil.format(new Date(), "yyyyMMddHHmmss") + ".jpg";

		File photo = new File(photoPath);
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photo));
		startActivityForResult(intent, 1);
	}

	/**
	 * pick from gallery
	 *
	 */
	private void pickFromGallery() {
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.setType("image/*");
		intent.addCategory(Intent.CATEGORY_OPENABLE);
		startActivityForResult(intent, 2);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		app = (PaiApp) getApplication();
		app.registerPage(this);
		hasResumed = false;
		ensurePhotoDir();
		
		// The extras are read on every creation, so the intent must always carry "type", "id" and
		// "name".
		Bundle bundle = this.getIntent().getExtras();
		type = bundle.getInt("type");
		shopId = bundle.getInt("id");
		shopName = bundle.getString("name");
		// On recreation, only the path and the resume flag are restored, and no picker is launched
		// again.
		if (savedInstanceState != null) {
			photoPath = savedInstanceState.getString("photoPath");
			hasResumed = savedInstanceState.getBoolean("hasResumed");
		} else if (type == 1) {
			takePhoto();
		} else {
			pickFromGallery();
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString("photoPath", photoPath);
		outState.putBoolean("hasResumed", hasResumed);
	}
	
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The first resume follows the picker launch in onCreate. The next one comes after the
		// picker returns, so this finishes the screen.
		if (hasResumed) {
			finish();
		} else {
			hasResumed = true;
		}
	}

}
