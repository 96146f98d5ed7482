/*
 * Toggles a photo's selection when a grid cell in SelectFoodMutiPhotoActivity is tapped.
 * Deselecting removes the item from selectedPhotos and hides its marker. Selecting first checks
 * the decoded image bounds and then adds the item if fewer than maxPhotoNum are chosen. After
 * either change the selected strip is resized, its adapter refreshed and the done button updated,
 * while rejected taps return early and change nothing.
 */
package com.selrovik.pai;

import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Toast;

import com.selrovik.common.log.Logger;
import com.selrovik.common.util.PhoneInfoUtil;
import com.selrovik.pai.data.FoodPhotoItem;
import com.selrovik.pai.util.ImageDecodeUtil;

class PhotoSelectListener implements AdapterView.OnItemClickListener {
    final SelectFoodMutiPhotoActivity activity;

    PhotoSelectListener(SelectFoodMutiPhotoActivity activity) {
        this.activity = activity;
    }

    public void onItemClick(AdapterView adapterview, View view, int id, long longid) {
        Logger.debug((new StringBuilder()).append("selected position = ")
                .append(id).toString());
        // The position indexes sourcePhotos directly, with no header offset.
        FoodPhotoItem photoItem = ((FoodPhotoItem) activity.sourcePhotos.get(id));

        // The item's selected flag and its membership in selectedPhotos change together; child 1
        // of the cell is the view shown for selected items.
        if (photoItem.selected) {
            // 取消选择
            activity.selectedPhotos.remove(photoItem);
            photoItem.selected = false;
            ((ViewGroup) view).getChildAt(1).setVisibility(View.GONE);

            if (activity.selectedPhotos.size() == 0) {
                activity.photoLayout.setVisibility(View.GONE);
            }
        } else {
            // 选择图片
            BitmapFactory.Options options = ImageDecodeUtil.getBitmapOptions(photoItem.path);
            // Both limits must hold: an image 500 wide by 280 high fails on height, one 400 wide
            // by 600 high fails on width, and each shows a toast instead.
            if (options.outHeight < 300 || options.outWidth < 450) {
                Toast.makeText(activity, "\u56FE\u7247\u5C3A\u5BF8\u4E0D\u53EF\u5C0F\u4E8E450*300\u50CF\u7D20", Toast.LENGTH_SHORT)
                        .show();

                return;
            }
            // The cap is checked before adding, so with maxPhotoNum 3 the third photo is accepted
            // and the fourth is refused.
            if (activity.selectedPhotos.size() < activity.maxPhotoNum) {
                // 可以继续添加
                photoItem.selected = true;
                activity.selectedPhotos.add(photoItem);
                ((ViewGroup) view).getChildAt(1).setVisibility(View.VISIBLE);
                activity.photoLayout.setVisibility(View.VISIBLE);
            } else {
                // 不能继续添加
                Toast.makeText(
                        activity,
                        (new StringBuilder("\u60A8\u5DF2\u7ECF\u9009\u62E9\u4E86"))
                                .append(activity.maxPhotoNum).append("\u5F20\u7167\u7247")
                                .toString(), Toast.LENGTH_SHORT).show();
                return;
            }
        }

        int thumbnailWidth = PhoneInfoUtil
                .dip2px(activity, 57F);
        int thumbnailSpace = PhoneInfoUtil
                .dip2px(activity, 17F);

        // The strip is n thumbnails plus n-1 gaps. If 57dp maps to 114px and 17dp to 34px, 3
        // photos give 3*114 + 2*34 = 410.
        int totalWidth = thumbnailWidth * activity.selectedPhotos.size()
                + thumbnailSpace * (activity.selectedPhotos.size() - 1);

        android.view.ViewGroup.LayoutParams layoutparams = new android.view.ViewGroup.LayoutParams(
                totalWidth, ViewGroup.LayoutParams.FILL_PARENT);

        android.view.ViewGroup.LayoutParams params = activity.selectedGrid.getLayoutParams();
        // Existing layout params are reused so their other attributes are kept; only the width
        // changes.
        if (params != null) {
            Logger.debug("xiajia", (new StringBuilder("photo is not null width = "))
                    .append(totalWidth).toString());
            params.width = totalWidth;
        } else {
            Logger.debug("xiajia", (new StringBuilder("photo is null width = "))
                    .append(totalWidth).toString());
            params = new android.view.ViewGroup.LayoutParams(totalWidth,
                    ViewGroup.LayoutParams.FILL_PARENT);
        }

        activity.selectedGrid.setLayoutParams(params);
        activity.selectedAdapter.notifyDataSetChanged();
        activity.updateDoneButton();
    }
}
