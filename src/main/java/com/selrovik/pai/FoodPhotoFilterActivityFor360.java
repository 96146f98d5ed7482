package com.selrovik.pai;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selrovik.pai.config.PathConfig;
import com.selrovik.pai.data.FoodPhotoItem;
import com.selrovik.widget.ConfirmDialog;

import java.util.ArrayList;

import us.pinguo.androidsdk.PGImageSDK;

/**
 * Edits one photo of the list being published: filter effects (through the image SDK), quarter
 * turns, save or delete. It returns the whole list with result code 110 under "photo", with the
 * edited "position" and "isDelete".
 */
public class FoodPhotoFilterActivityFor360 extends BaseActivity {

	/** Effect keys handed to the image SDK, in the order of the effect strip. */
	String[] effectNames = { "Normal", "LightColor", "Retro", "BlackWhite" };
	private static final String[] EFFECT_TITLES = { "原图", "清新", "复古", "黑白" };

	ImageView previewView;
	View selectedView;
	ProgressDialog progressDialog;
	final Handler handler = new FoodFilterHandler(this);
	final PGImageSDK.PGSDKRenderAction renderAction = new FoodFilterRenderAction(this);

	ArrayList photos;
	int position;
	String savePath;

	/** The photo as loaded. */
	Bitmap currentBitmap;
	/** The last filter result. */
	Bitmap filterBitmap;
	/** The last rotation result. */
	Bitmap originalBitmap;
	int[] pixels;
	int bitmapWidth;
	int bitmapHeight;
	String label;
	String initMarker;
	/** Degrees turned so far: 0, -90, -180 or -270. */
	int editCount;
	/** What the last edit produced: 0 nothing, 1 filterBitmap, 2 originalBitmap. */
	int editMode;

	public static void start2(Activity activity, ArrayList photos, int position, int requestCode) {
		Intent intent = new Intent(activity, FoodPhotoFilterActivityFor360.class);
		intent.putExtra("photo", photos);
		intent.putExtra("position", position);
		activity.startActivityForResult(intent, requestCode);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.food_photo_filter);
		photos = (ArrayList) getIntent().getSerializableExtra("photo");
		position = getIntent().getIntExtra("position", 0);
		savePath = PathConfig.uploadDir + System.currentTimeMillis() + ".jpg";
		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage(getString(R.string.filter_working));
		previewView = (ImageView) findViewById(R.id.filter_preview);
		View.OnClickListener toolbar = new FoodFilterToolbarClickListener(this);
		findViewById(R.id.btn_pre).setOnClickListener(toolbar);
		findViewById(R.id.btn_delete).setOnClickListener(toolbar);
		findViewById(R.id.btn_rote).setOnClickListener(toolbar);
		findViewById(R.id.btn_next).setOnClickListener(toolbar);
		LinearLayout strip = (LinearLayout) findViewById(R.id.filter_list);
		LayoutInflater inflater = LayoutInflater.from(this);
		for (int i = 0; i < effectNames.length; i++) {
			View item = inflater.inflate(R.layout.food_filter_item, strip, false);
			((TextView) item.findViewById(R.id.filter_name)).setText(EFFECT_TITLES[i]);
			ImageView marker = (ImageView) item.findViewById(R.id.filter_marker);
			item.setOnClickListener(new FoodFilterItemClickListener(this, i, marker));
			if (i == 0) {
				marker.setVisibility(View.VISIBLE);
				selectedView = marker;
			}
			strip.addView(item);
		}
		label = effectNames[0];
		currentBitmap = loadBitmap(((FoodPhotoItem) photos.get(position)).path);
		new FoodPhotoFilterTask(this).execute("initImage");
	}

	/** The photo at most 1000 px on its longer side; null when it can't be read. */
	Bitmap loadBitmap(String path) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		int sample = 1;
		while (Math.max(options.outWidth, options.outHeight) / sample > 1000) {
			sample *= 2;
		}
		options.inJustDecodeBounds = false;
		options.inSampleSize = sample;
		return BitmapFactory.decodeFile(path, options);
	}

	/** Copies the bitmap's ARGB pixels and size for the SDK. */
	void readPixels(Bitmap bitmap) {
		bitmapWidth = bitmap.getWidth();
		bitmapHeight = bitmap.getHeight();
		pixels = new int[bitmapWidth * bitmapHeight];
		bitmap.getPixels(pixels, 0, bitmapWidth, 0, 0, bitmapWidth, bitmapHeight);
	}

	final void applyEffect(String effect) {
		new FoodPhotoFilterTask(this).execute(effect);
	}

	final void startRotateTask() {
		new FoodPhotoRotateTask(this).execute();
	}

	/** Writes the last edit's bitmap to savePath off the UI thread; the runnable then finishes. */
	final void save() {
		progressDialog.show();
		if (editMode == 2) {
			new Thread(new FoodSaveRunnable(this)).start();
		} else {
			new Thread(new FoodFilterSaveRunnable(this)).start();
		}
	}

	final void saveAndFinish() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				progressDialog.dismiss();
				exitWithResult();
			}
		});
	}

	final void exitWithResult() {
		finishWithResult(false);
	}

	final void showOptionsDialog() {
		ConfirmDialog dialog = new ConfirmDialog(this, getString(R.string.tip), getString(R.string.filter_delete_confirm));
		dialog.setConfirmListener(new FoodFilterDialogListener(this, dialog));
		dialog.show();
	}

	final void deletePhoto() {
		photos.remove(position);
		position = 0;
		finishWithResult(true);
	}

	private void finishWithResult(boolean deleted) {
		Intent intent = new Intent();
		intent.putExtra("photo", photos);
		intent.putExtra("position", position);
		intent.putExtra("isDelete", deleted);
		setResult(110, intent);
		finish();
	}
}
