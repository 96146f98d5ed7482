/*
 * Saves the coupon picture shown in picView to the path CouponPicActivity derives from picUrl,
 * then toasts that path.
 */
package com.selrovik.pai;

import android.view.View;
import android.widget.Toast;

import com.selrovik.common.util.ImageUtil;

class CouponPicSaveClickListener implements View.OnClickListener {
    final CouponPicActivity activity;

    CouponPicSaveClickListener(CouponPicActivity activity) {
        super();
        
        this.activity = activity;
    }

    public void onClick(View view) {
        String fileName = CouponPicActivity.cachePathFor(activity.picUrl);
        // Enabling the drawing cache lets getDrawingCache build a bitmap of the view's current
        // content; without it, that call does not build one.
        this.activity.picView.setDrawingCacheEnabled(true);
        ImageUtil.saveImage2SDcard(fileName, this.activity.picView.getDrawingCache(), "jpg");
        Toast.makeText(activity, "图片已经保存到" + fileName, Toast.LENGTH_SHORT).show();
    }
}
