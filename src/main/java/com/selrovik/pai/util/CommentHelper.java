package com.selrovik.pai.util;

import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;

/**
 * ShareUtil under the names the detail screens use; the share type is the bundle's "type".
 */
public class CommentHelper extends ShareUtil {

	public void setShareImage(ImageView imageView) {
		setImageView(imageView);
	}

	public void share(Context context, Bundle extra) {
		show2(context, extra, extra.getInt("type"));
	}
}
