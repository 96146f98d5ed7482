package com.selrovik.pai.util;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.selrovik.common.util.ImageLoaderUtilV2;
import com.sina.weibo.sdk.auth.sso.SsoHandler;

/**
 * The AccountBindHelper of the settings and publish screens: binds Sina (type 3) or QQ (type 2),
 * loads the avatar, and takes the activity results, a picture among them.
 */
public class ImagePicker extends AccountBindHelper {

	public interface OnBindListener {
		void onBindResult(boolean bound);
	}

	public interface OnImagePickListener {
		void onSuccess(Bitmap bitmap);

		void onFailure();
	}

	public ImagePicker(Activity activity) {
		super(activity);
	}

	public void loadImage(String url, ImageView view, Bitmap defaultBitmap, boolean forceShow) {
		ImageLoaderUtilV2.instance.setImage(activity, view, defaultBitmap, url, 0, 0, 0, 0, forceShow);
	}

	/** Sina authorization; with isBind true the token is also bound on the server. */
	public SsoHandler authorizeWithListener(BindCallback callback, boolean isBind) {
		return bindSina(callback, isBind);
	}

	/** Sina authorization that only stores the token. */
	public SsoHandler authorize(BindCallback callback) {
		return bindSina(callback, false);
	}

	/** Type 3 binds Sina and tells the listener the outcome; any other type logs in with QQ. */
	public void request(int type, OnBindListener listener) {
		if (type == 3) {
			bindSina(new BindResultCallback(listener), true);
		} else {
			loginQQ();
		}
	}

	/**
	 * A result carrying a picture (the "data" extra) goes to the listener; with forwardLogin the
	 * result also goes to the QQ login.
	 */
	public void handleActivityResult(int requestCode, int resultCode, Intent data, boolean forwardLogin,
			OnImagePickListener listener) {
		if (forwardLogin) {
			onActivityResult(requestCode, resultCode, data);
		}
		if (resultCode == Activity.RESULT_OK && data != null && data.getParcelableExtra("data") != null) {
			listener.onSuccess((Bitmap) data.getParcelableExtra("data"));
		} else if (resultCode == Activity.RESULT_OK) {
			listener.onFailure();
		}
	}
}
