/*
 * Shows the diary's chosen photos in a swipeable gallery, starting at a given index, and lets the
 * user delete them before leaving. The photo list and current position are shared with helper
 * listener and adapter classes that receive this activity, and updateCounter writes the current
 * position and the total into the title. The back button and the hardware back key both end
 * through finishWithSelection, so either route returns the list as it then stands.
 */
package com.selrovik.pai;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selrovik.common.util.IntentUtil;
import com.selrovik.widget.SingleFlingGallery;

import java.util.ArrayList;

public class LifeDiaryShowImageActivity extends BaseActivity {

	LinearLayout bottomBar;
    private SingleFlingGallery gallery;
    private TextView cancelButton;
	private TextView confirmButton;

    LifeDiaryImageAdapter galleryAdapter;
    Bitmap placeholderBitmap;
    /**
     * Photo list shared with the adapter and listener helpers; it is what the caller gets back.
     */
    ArrayList photos;
    /**
     * Zero-based index of the photo shown.
     */
    int position;
    
    /**
     * The list travels as a Parcelable list, so its items must be Parcelable.
     */
    public static void start(Context context, ArrayList list, int position ,int requestCode) {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("list", list);
        bundle.putInt("position", position);
        IntentUtil.redirectForResult(context, LifeDiaryShowImageActivity.class, bundle, requestCode);
    }
    
    private void readArguments() {
        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            finish();
        }

        photos = extras.getParcelableArrayList("list");
        position = extras.getInt("position");
    }

	private void initViews() {
        backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finishWithSelection();
			}
		});
        // Runs after readArguments, since the title reads position and the photo count.
        updateCounter();
        rightText.setVisibility(View.GONE);
        rightButton.setVisibility(View.VISIBLE);
        rightButton.setBackgroundResource(R.drawable.diary_delete);
        rightButton.setOnClickListener(new LifeDiaryImageRightButtonListener(this));
        
		gallery = (SingleFlingGallery) findViewById(R.id.diary_gallery);
		gallery.setSensitivity(0.4f);
		gallery.setUnselectedAlpha(1.1f);
		gallery.setSpacing(1);
		
		bottomBar = (LinearLayout)findViewById(R.id.diary_delete_bar);
		cancelButton = (TextView) findViewById(R.id.diary_delete_cancel);
		confirmButton = (TextView) findViewById(R.id.diary_delete_confirm);

		galleryAdapter = new LifeDiaryImageAdapter(this, this, photos);
		gallery.setAdapter(galleryAdapter);
		gallery.setSelection(position);
		
		bindListeners();
	}

	/**
	 * Returns the photo list under "selected_photo_path_key" with RESULT_OK.
	 */
	final void finishWithSelection() {
		Bundle bundle = new Bundle();
		bundle.putSerializable("selected_photo_path_key", photos);
		Intent intent = new Intent();
		intent.putExtras(bundle);
		setResult(RESULT_OK, intent);
		finish();
	}

	/**
	 * Shows a one-based counter; for example position 0 of 3 photos gives "1/3".
	 */
	final void updateCounter() {
		titleText.setText((position + 1) + "/" + photos.size());
	}

    private void bindListeners() {
    	gallery.setOnItemSelectedListener(new LifeDiaryImageSelectedListener(this));
    	cancelButton.setOnClickListener(new LifeDiaryImageCancelListener(this));
    	confirmButton.setOnClickListener(new LifeDiaryImageConfirmListener(this));
    }
	
	@Override
	protected void onInit(Bundle savedInstanceState) {
		super.onInit(savedInstanceState);
		setContentLayout(R.layout.life_diary_show_image);
		readArguments();
		initViews();
		placeholderBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.diary_image_default);
    }
	
	@Override
    public boolean onKeyDown(int i, KeyEvent keyevent) {
        boolean temp;
        if (i == 4) {
            finishWithSelection();
            temp = true;
        } else {
            temp = super.onKeyDown(i, keyevent);
        }
        return temp;
    }
	
}
