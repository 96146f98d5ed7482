package com.selrovik.pai;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.selrovik.common.util.IntentUtil;

/**
 * Opens a share's details page with the extras its list item gives.
 */
public class TopicToDetailsSchemeUtil {
	public static void toDetails(Context context, Bundle bundle, TextView loveCntView) {
		IntentUtil.redirect(context, PaiDetailPageActivityV4.class, false, bundle);
	}
}
