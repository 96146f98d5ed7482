/*
 * Gets a food photo either from the camera or as several picks from an album screen, shrinks them
 * for upload, and then returns the result to the caller or forwards it to PublishShareActivity.
 * Both static starters pack the same extras. On a fresh start, onCreate reads them and launches
 * either the camera (type 1, request 1) or SelectFoodMutiAlbumActivity (request 2).
 * onActivityResult handles the two request codes. For album results, each file over 100 KB is
 * rewritten as a thumbnail. Camera results are rejected when empty or smaller than 450x300, and
 * otherwise thumbnailed. extraBundle carries the original extras on with the result under
 * "selected_photo_path_key".
 */
package com.selrovik.pai;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.widget.Toast;

import com.selrovik.common.log.Logger;
import com.selrovik.common.util.DateUtil;
import com.selrovik.common.util.ImageUtil;
import com.selrovik.common.util.IntentUtil;
import com.selrovik.pai.config.PathConfig;
import com.selrovik.pai.data.FoodPhotoItem;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;

public class SelectFoodPhotoActivity extends BaseActivity {

	int type;

	String photoPath;

	String from;

	/**
	 * Chooses between handing the result back with setResult(10) and redirecting to
	 * PublishShareActivity.
	 */
	boolean returnResult = false;
	boolean isMuti;
	int id;
	String name;
	Bundle extraBundle;
	boolean pending = false;
	PaiApp app;
	int photoNum;
	String foodName;

	/**
	 * check if the photo path is existed
	 * */
	private void ensurePhotoDir() {
		// Creates PathConfig.uploadDir and any missing parents so the camera output and thumbnails
		// written there have a directory. The result of mkdirs is not checked.
		File photodir = new File(PathConfig.uploadDir);
		if (photodir.exists()) {
		} else {
			photodir.mkdirs();
		}
	}

	/**
	 * Starts the screen without waiting for a result. These keys must match those read in onCreate
	 * and written in onSaveInstanceState.
	 */
	public static void startSelectFood(Context context, int type, String from, boolean returnResult, boolean isMuti, int photonum,
			int id, String name, String foodname) {
		Bundle bundle = new Bundle();
		bundle.putInt("type", type);
		bundle.putString("from", from);
		bundle.putInt("id", id);
		bundle.putString("name", name);
		bundle.putBoolean("isMuti", isMuti);
		bundle.putBoolean("return", returnResult);
		bundle.putInt("photonum", photonum);
		bundle.putString("foodname", foodname);
		IntentUtil.redirect(context, SelectFoodPhotoActivity.class, false, bundle);
	}

	/**
	 * Uses the same extras as startSelectFood, but context must be an Activity because it is cast
	 * to start this screen for requestCode.
	 */
	public static void startSelectFoodForResult(Context context, int type, String from, boolean returnResult, boolean isMuti,
			int photonum, int id, String name, String foodname, int requestCode) {
		Bundle bundle = new Bundle();
		bundle.putInt("type", type);
		bundle.putString("from", from);
		bundle.putInt("id", id);
		bundle.putString("name", name);
		bundle.putBoolean("isMuti", isMuti);
		bundle.putBoolean("return", returnResult);
		bundle.putInt("photonum", photonum);
		bundle.putString("foodname", foodname);

		Intent intent = new Intent(context, SelectFoodPhotoActivity.class);
		intent.putExtras(bundle);
		((Activity) context).startActivityForResult(intent, requestCode);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Logger.log("onActivityResult " + photoPath);
		if (resultCode == RESULT_OK) {

			// Request 2 is the album picker from pickFromAlbum. Any other code is treated as the
			// camera capture from takePhoto, which uses code 1.
			if (requestCode == 2) {
				Bundle bundle = data.getExtras();
				int type = bundle.getInt("type");
				// A returned "type" of 1 just closes this screen and passes nothing on.
				if (type == 1) {
					finish();
				} else {

					ArrayList sel = (ArrayList) bundle.getSerializable("selected_photo_path_key");
					boolean pre = true;
					for (int i = 0; i < sel.size(); i++) {
						File file = new File(((FoodPhotoItem) sel.get(i)).path);
						long size = file.length();
						// Only files over 102400 bytes are resized; smaller ones keep their
						// original path.
						if (size > 100 * 1024) {
							Logger.log("photo size > 100K =" + size);
							String filePAth = PathConfig.uploadDir + System.currentTimeMillis() + ".jpg";

							File photodir = new File(PathConfig.uploadDir);
							if (photodir.exists()) {
							} else {
								photodir.mkdirs();
							}
							// The bounds are capped at 600x1000 but never enlarged. For example, a
							// 480x800 image gives x=480 and y=800, while a 3000x4000 one keeps
							// 600x1000. The bounds-only decode reads the dimensions without
							// loading any pixels.
							int x = 600;
							int y = 1000;
							BitmapFactory.Options options = new BitmapFactory.Options();
							options.inJustDecodeBounds = true;
							// 获取这个图片的宽和高
							BitmapFactory.decodeFile(((FoodPhotoItem) sel.get(i)).path, options);

							if (options.outWidth < x) {
								x = options.outWidth;
							}
							if (options.outHeight < y) {
								y = options.outHeight;
							}
							boolean createThumb = ImageUtil.createThumb(((FoodPhotoItem) sel.get(i)).path, filePAth, x, y, false,
									100);
							Logger.log(createThumb + "upload file path = " + filePAth);
							// On success, the item points at the new file. Otherwise it keeps its
							// original path, and a toast appears at most once per batch, guarded
							// by pre.
							if (createThumb) {
								((FoodPhotoItem) sel.get(i)).path = filePAth;
							} else {
								Logger.log("photo size < 100K = " + size);
								if (pre) {
									pre = false;
									Toast.makeText(SelectFoodPhotoActivity.this, this.getString(R.string.PHOTOSIZE_TOOSMALL),
											Toast.LENGTH_SHORT).show();
								}

							}

						}
					}
					// The list read from the album result is stored under the same key in the
					// extras that travel on.
					extraBundle.putSerializable("selected_photo_path_key", bundle.getSerializable("selected_photo_path_key"));

					if (returnResult) {
						Intent mIntent = new Intent();
						mIntent.putExtras(extraBundle);
						// The result code is 10, not RESULT_OK, so callers must test for 10.
						setResult(10, mIntent);
						finish();
					} else {
						IntentUtil.redirect(SelectFoodPhotoActivity.this, PublishShareActivity.class, false, extraBundle);
						finish();
					}

				}
			} else {
				// camera result: reject empty or too small photos
				File temFile = new File(photoPath);
				Logger.log("file size = " + temFile.length());
				Logger.log("mPhotoPath = " + photoPath);
				if (temFile.length() == 0) {
					Toast.makeText(this, com.selrovik.pai.R.string.MIN_CAMERAPHOTO_LIMIT, Toast.LENGTH_LONG).show();
					Logger.log("Camera file length = 0");
					finish();
				} else {
					try {
						FileInputStream fis = new FileInputStream(new File(photoPath));
						BitmapFactory.Options opts = new BitmapFactory.Options();
						opts.inPreferredConfig = Bitmap.Config.RGB_565;
						opts.inJustDecodeBounds = true;
						// Only the dimensions are read, and the stream is closed right after.
						BitmapFactory.decodeStream(fis, null, opts);
						try { fis.close(); } catch (IOException e) { e.printStackTrace(); }
						int width = opts.outWidth;
						int height = opts.outHeight;
						// Either short side rejects the photo; for example, 400x600 fails on width
						// even though its height is fine.
						if (width < 450 || height < 300) {
							Toast.makeText(this, com.selrovik.pai.R.string.MIN_CAMERAPHOTO_LIMIT, Toast.LENGTH_LONG).show();
							Logger.log("Camera file size too small");
							finish();
							return;
						}
						String filePath = PathConfig.uploadDir + System.currentTimeMillis() + ".jpg";
						int x = 600;
						int y = 1000;

						if (width < x) {
							x = width;
						}
						if (height < y) {
							y = height;
						}
						boolean createThumb = ImageUtil.createThumb(photoPath, filePath, x, y, false, 100);

						Logger.log(createThumb + "upload file path = " + filePath);
						// The original camera file is deleted only when a thumbnail was written;
						// otherwise the full-size file is passed on.
						if (createThumb) {
							File file = new File(photoPath);
							file.delete();
							photoPath = filePath;
						}
					} catch (FileNotFoundException e) {
						Logger.log("Camera file not found");
						finish();
						e.printStackTrace();
						return;
					}

					extraBundle.putString("selected_photo_path_key", photoPath);
					Logger.log(" selectFoodPhoto mBundle = " + extraBundle);

					if (returnResult) {
						Logger.log("photo return bundle = " + extraBundle);
						// The result and finish are posted to the current thread's queue, so they
						// run after onActivityResult returns.
						Handler uiHandler = new Handler();
						uiHandler.post(new Runnable() {
							@Override
							public void run() {
								Intent mIntent = new Intent();
								mIntent.putExtras(extraBundle);
								setResult(10, mIntent);
								finish();

							}
						});

					} else {
						Logger.log("photo goto");
						IntentUtil.redirect(SelectFoodPhotoActivity.this, PublishShareActivity.class, false, extraBundle);
						finish();
					}
				}
			}

		} else {
			// A cancelled capture or pick ends the screen without setting any result here.
			finish();
		}
	}

	/**
	 * take photo by explicit intent
	 */
	private void takePhoto() {
		// The name has one-second resolution under uploadDir. The path is kept in a field and
		// saved as "filePath", because the activity may be recreated while the camera is open.
		photoPath = PathConfig.uploadDir + DateUtil.format(new Date(), "yyyyMMddHHmmss") + ".jpg";

		Logger.log("create file path =  " + photoPath);
		File photo = new File(photoPath);
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photo));
		startActivityForResult(intent, 1);
	}

	/**
	 * 相册选择几张图片
	 *
	 */
	private void pickFromAlbum() {
		// All the original extras, including "photonum" and "isMuti", go to the album screen,
		// which must answer on request 2.
		Intent j = new Intent(this, SelectFoodMutiAlbumActivity.class);
		j.putExtras(extraBundle);

		startActivityForResult(j, 2);

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		app = (PaiApp) getApplication();
		app.registerPage(this);
		pending = false;
		Logger.log("SelectFoodPhotoActivity onCreate");

		ensurePhotoDir();

		// On recreation, the saved bundle becomes extraBundle, photoPath is restored, and no
		// picker is launched again, so the pending result can still be handled.
		if (savedInstanceState != null) {
			Logger.log("SelectFoodPhotoActivity onCreate savedInstanceState is not null");
			extraBundle = savedInstanceState;
			type = extraBundle.getInt("type");
			from = extraBundle.getString("from");
			returnResult = extraBundle.getBoolean("return");
			id = extraBundle.getInt("id");
			name = extraBundle.getString("name");
			photoPath = extraBundle.getString("filePath");
			photoNum = extraBundle.getInt("photonum");
			foodName = extraBundle.getString("foodname");
			isMuti = extraBundle.getBoolean("isMuti");
		} else {
			Logger.log("SelectFoodPhotoActivity onCreate savedInstanceState is null");
			extraBundle = this.getIntent().getExtras();
			type = extraBundle.getInt("type");
			from = extraBundle.getString("from");
			returnResult = extraBundle.getBoolean("return");
			id = extraBundle.getInt("id");
			name = extraBundle.getString("name");
			photoNum = extraBundle.getInt("photonum");
			foodName = extraBundle.getString("foodname");
			isMuti = extraBundle.getBoolean("isMuti");

			if (type == 1) {
				takePhoto();
			} else {
				pickFromAlbum();
			}
		}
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
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
	}

	@Override
	protected void onResume() {
		super.onResume();
		Logger.log("SelectFoodPhotoActivity onResume");
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		Logger.log("SelectFoodPhotoActivity onSaveInstanceState");
		outState.putInt("type", type);
		outState.putString("from", from);
		outState.putInt("id", id);
		outState.putString("name", name);
		outState.putBoolean("isMuti", isMuti);
		outState.putBoolean("return", returnResult);
		outState.putInt("photonum", photoNum);
		outState.putString("foodname", foodName);
		outState.putString("filePath", photoPath);
		super.onSaveInstanceState(outState);
	}

}
