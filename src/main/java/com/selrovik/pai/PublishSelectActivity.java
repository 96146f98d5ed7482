/*
 * Shows a dialog-style screen for choosing where a post's photo comes from and routes that choice.
 * onCreate reads the launch flags, finds the views and hides a button panel; click listeners then
 * call showButtons or onSourceChosen. A choice either opens SelectFoodPhotoActivity or launches
 * the system camera or a content picker with request codes 1 and 2. onActivityResult turns the
 * returned image into a file path, returns it when the screen was opened for a result, and
 * finishes on every result.
 */
package com.selrovik.pai;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.selrovik.common.log.LogUtil;
import com.selrovik.common.util.IntentUtil;
import com.selrovik.common.util.SDcardUtil;
import com.selrovik.pai.config.AppPaths;

import java.io.File;

public class PublishSelectActivity extends PaiBaseActivity {

    LinearLayout topPanel;
    LinearLayout bottomPanel;
    private TextView takePhotoText;
    private TextView choosePhotoText;
    private TextView cancelText;
    private TextView fromFileText;
    private TextView fromAlbumText;
    private ImageView closeIcon;
    ImageView backgroundIcon;
    View dimView;

    /**
     * True when the screen was started for a result; results are then passed back to the caller.
     */
    private boolean isReturn;
    /**
     * Either the fixed temp path set by openCamera or the path resolved from the picker's Uri in
     * onActivityResult.
     */
    private String photoPath;
    int publishType;
    private Bundle extras;
    /**
     * Decides which panel hideButtons hides.
     */
    private boolean openTwoType = true;

    /**
     * Missing keys fall back to defaults: open_two_type true, publishType 1, isReturn false.
     */
    private void readExtras() {
        extras = getIntent().getExtras();
        if (extras != null) {
            openTwoType = extras.getBoolean("open_two_type", true);
            publishType = extras.getInt("publishType", 1);
            isReturn = extras.getBoolean("isReturn");
        }
    }

    /**
     * Source 2 opens the content picker and 1 the camera; any other value does nothing.
     */
    private void dispatchType(int source) {
        if (source == 2) {
            openGallery();
        } else if (source == 1) {
            openCamera();
        }
    }

    /**
     * Without an SD card only a toast is shown. Source 2 hands off to SelectFoodPhotoActivity, for
     * a result with request code 100 when opened for a result, otherwise finishing at once. Source
     * 1 reuses the launch extras with type, from and photonum 1 added. Source 3 lets i choose
     * camera or picker through dispatchType.
     */
    final void onSourceChosen(int source, int i) {
        if (!SDcardUtil.sdcardExists()) {
            Toast.makeText(this, R.string.nosdcard, Toast.LENGTH_SHORT).show();
        } else {
            if (source == 2) {
                if (isReturn) {
                    SelectFoodPhotoActivity.startSelectFoodForResult(this, source, String.valueOf(i), true, true, extras.getInt("maxnum"), 0, "", "", 100);
                } else {
                    SelectFoodPhotoActivity.startSelectFood(this, source, String.valueOf(i), false, true, extras.getInt("maxnum"), 0, "", "");
                    finish();
                }
            } else if (source == 1) {
                extras.putInt("type", source);
                extras.putString("from", String.valueOf(i));
                extras.putInt("photonum", 1);
                IntentUtil.redirect(this, SelectFoodPhotoActivity.class, false, extras);
                finish();
            } else if (source == 3) {
                dispatchType(i);
            }
        }
    }

    /**
     * A positive isReturn is used as the request code; zero or less starts without a result. Both
     * starters write the keys readExtras reads.
     */
    public static void startSelect(Context context, boolean openTwoType, int publishType, int maxNum, int isReturn) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("open_two_type", openTwoType);
        bundle.putInt("publishType", publishType);
        bundle.putInt("maxnum", maxNum);
        if (isReturn > 0) {
            bundle.putBoolean("isReturn", true);
            IntentUtil.redirectForResult(context, PublishSelectActivity.class, bundle, isReturn);
        } else {
            bundle.putBoolean("isReturn", false);
            IntentUtil.redirect(context, PublishSelectActivity.class, false, bundle);
        }
    }

    public static void startSelectWithExtras(Context context, boolean openTwoType, int publishType, int maxNum, int isReturn, Bundle extra) {
        // A null bundle is replaced; a given bundle is written into directly, so the caller's
        // Bundle gains these keys.
        if (extra == null) {
            extra = new Bundle();
        }
        extra.putBoolean("open_two_type", openTwoType);
        extra.putInt("publishType", publishType);
        extra.putInt("maxnum", maxNum);
        if (isReturn > 0) {
            extra.putBoolean("isReturn", true);
            IntentUtil.redirectForResult(context, PublishSelectActivity.class, extra, isReturn);
        } else {
            extra.putBoolean("isReturn", false);
            IntentUtil.redirect(context, PublishSelectActivity.class, false, extra);
        }
    }

    private void openCamera() {
        // The same temp file name is reused for every capture, so each photo overwrites the last.
        // The camera writes to it through EXTRA_OUTPUT, and onActivityResult uses photoPath as-is
        // for request code 1.
        photoPath = AppPaths.TEMP_DIR + "avatar_tmp.jpg";
        LogUtil.debug("create file path =  " + photoPath);
        File file = new File(photoPath);
        Intent openCameraIntent = new Intent(
                MediaStore.ACTION_IMAGE_CAPTURE);
        openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                Uri.fromFile(file));
        startActivityForResult(openCameraIntent, 1);
    }

    /**
     * Request code 2 identifies the picker result; CATEGORY_OPENABLE limits choices to content
     * that can be opened as a stream.
     */
    private void openGallery() {
        Intent getAlbum = new Intent(Intent.ACTION_GET_CONTENT);
        getAlbum.setType("image/*");
        getAlbum.addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(getAlbum, 2);
    }

    private void bindClickListeners() {
        this.fromFileText.setOnClickListener(new PublishSelectFileClickListener(this));
        this.fromAlbumText.setOnClickListener(new PublishSelectAlbumClickListener(this));
        this.backgroundIcon.setOnClickListener(new PublishSelectBackgroundClickListener(this));
        this.closeIcon.setOnClickListener(new PublishSelectCloseClickListener(this));
        this.takePhotoText.setOnClickListener(new PublishSelectCameraClickListener(this));
        this.choosePhotoText.setOnClickListener(new PublishSelectGalleryClickListener(this));
        this.cancelText.setOnClickListener(new PublishSelectCancelClickListener(this));

    }

    /**
     * Swaps to the bottom panel and shows the background and dim views, sliding the panel in from
     * the bottom.
     */
    final void showButtons() {
        topPanel.setVisibility(View.INVISIBLE);
        bottomPanel.setVisibility(View.VISIBLE);
        backgroundIcon.setVisibility(View.VISIBLE);
        dimView.setVisibility(View.VISIBLE);
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.in_from_bottom);
        bottomPanel.startAnimation(animation);
    }

    /**
     * With openTwoType the bottom panel is hidden and the top one stays; otherwise the top panel
     * is hidden. Both cases hide the background and dim views.
     */
    private void hideButtons() {
        if (openTwoType) {
            backgroundIcon.setVisibility(View.GONE);
            dimView.setVisibility(View.GONE);
            bottomPanel.setVisibility(View.INVISIBLE);
        } else {
            topPanel.setVisibility(View.INVISIBLE);
            backgroundIcon.setVisibility(View.GONE);
            dimView.setVisibility(View.GONE);
        }
    }

    private void findViews() {
        topPanel = (LinearLayout) findViewById(R.id.linear_top);
        bottomPanel = (LinearLayout) findViewById(R.id.linear_bottom);
        takePhotoText = (TextView) findViewById(R.id.txt_btn_from_camera_publish_dialog);
        choosePhotoText = (TextView) findViewById(R.id.txt_btn_from_gallery_publish_dialog);
        cancelText = (TextView) findViewById(R.id.txt_btn_cancel_publish_dialog);
        fromFileText = (TextView) findViewById(R.id.txt_btn_select_photo);
        fromAlbumText = (TextView) findViewById(R.id.txt_btn_taking_photo);
        closeIcon = (ImageView) findViewById(R.id.img_btn_close);
        backgroundIcon = (ImageView) findViewById(R.id.img_dialog_background);
        dimView = findViewById(R.id.view_darken);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.debug("PublishSelect = " + resultCode);
        // Any non-OK result, including a cancelled camera or picker, closes the screen without
        // setting a result.
        if (resultCode != RESULT_OK) {
            finish();
        } else {
            if (requestCode == 2 || requestCode == 1) {
                if (requestCode == 2) {
                    Uri selectedImage = null;
                    try {
                        // A null data intent is caught here and closes the screen; a null Uri
                        // below does the same.
                        selectedImage = data.getData();
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                        finish();
                        return;
                    }
                    if (selectedImage == null) {
                        finish();
                        return;
                    }
                    photoPath = SDcardUtil.getAbsoluteFilePath(this, selectedImage);
                }
                // For the camera case photoPath still holds the temp path set in openCamera.
                if (this.isReturn) {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putString("file_path", photoPath);
                    intent.putExtras(bundle);
                    setResult(RESULT_OK, intent);
                    LogUtil.debug("PublishSelect return");
                }
            } else if (requestCode == 100 && this.isReturn) {
                Intent intent = new Intent();
                intent.putExtras(data.getExtras());
                setResult(RESULT_OK, intent);
                LogUtil.debug("PublishSelect return");
            }
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.slide_in_top, R.anim.slide_out_top);
        setContentView(R.layout.activity_publish_dialog);
        readExtras();
        findViews();
        // hideButtons needs both the flags from readExtras and the views from findViews, so it
        // must follow both.
        hideButtons();
        bindClickListeners();
    }
}
