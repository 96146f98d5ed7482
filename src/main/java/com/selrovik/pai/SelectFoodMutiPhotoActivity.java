/*
 * Shows a four-column grid of the photos passed in the starting intent, plus a second grid of the
 * photos chosen from it, with a done button whose label counts the selection against the limit.
 * onCreate must call initData before initViews and the adapter setup, because those read
 * sourcePhotos, maxPhotoNum and albumName from the extras. Clicks, scrolling and removal are
 * handled by listener classes built with this activity. Those classes can therefore reach its
 * package-visible grids, lists, adapters and updateDoneButton.
 */
package com.selrovik.pai;

import android.os.Bundle;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selrovik.common.listener.FinishClickListener;
import com.selrovik.common.log.Logger;
import com.selrovik.common.util.PhoneInfoUtil;

import java.util.ArrayList;

public class SelectFoodMutiPhotoActivity extends BaseActivity {
	private ImageView backButton;
	private TextView albumTitle;

	private Button confirmButton;

	private GridView photoGrid = null;
	GridView selectedGrid = null;
	private Button doneButton = null;
	ArrayList sourcePhotos = null;
	ArrayList selectedPhotos = null;
	SelectedPhotoAdapter photoAdapter = null;
	SelectedPhotoAdapter selectedAdapter = null;
	int maxPhotoNum;
	/**
	 * Default title, overwritten in initData by the "albumName" extra.
	 */
	private String albumName = "相册";
	RelativeLayout photoLayout;

	private int columnWidth;

	/**
	 * getExtras must not be null and "source" must be present, since size() is called on it at
	 * once. selectedPhotos starts empty every time the activity is created.
	 */
	private void initData() {
		Bundle bundle = this.getIntent().getExtras();
		sourcePhotos = (ArrayList) bundle.getSerializable("source");
		maxPhotoNum = bundle.getInt("photonum");
		albumName = bundle.getString("albumName");
		Logger.log("photo initData = " + sourcePhotos.size());
		selectedPhotos = new ArrayList();
	}

	private void initViews() {
		backButton = (ImageView) findViewById(R.id.back_btn);
		confirmButton = (Button) findViewById(R.id.share_btn);
		confirmButton.setText(getString(R.string.SHARE_FINISH));
		confirmButton.setTextColor(getResources().getColor(R.color.share_btn_text));
		albumTitle = (TextView) findViewById(R.id.recommend_title);
		backButton.setOnClickListener(new FinishOnClickListener(this));
		confirmButton.setOnClickListener(new FinishClickListener(this));
		albumTitle.setText(albumName);
		photoLayout = (RelativeLayout) findViewById(R.id.select_photo_layout);
		photoGrid = (GridView) findViewById(R.id.source_photo_grid);
		photoGrid.setOnScrollListener(new PhotoScrollListener(this));
		photoGrid.setOnItemClickListener(new PhotoSelectListener(this));

		selectedGrid = (GridView) findViewById(R.id.selected_photo_grid);
		selectedGrid.setOnItemClickListener(new SelectedPhotoRemoveListener(this));
		doneButton = (Button) findViewById(R.id.done_button);
		doneButton.setOnClickListener(new DoneClickListener(this));
	}

	/**
	 * Expected to run after selectedPhotos changes. For example, 3 selected with a limit of 9
	 * gives the done text, a line break, then "(3/9)". With zero selected, the button shows the
	 * plain text and stops accepting clicks.
	 */
	final void updateDoneButton() {
		int selectedCount = selectedPhotos.size();
		String donetxt = getString(R.string.SHARE_DONE_TEXT);
		if (selectedCount > 0) {
			doneButton.setClickable(true);
			doneButton.setText(donetxt + "\n(" + selectedCount + "/" + maxPhotoNum + ")");
		} else {
			doneButton.setText(donetxt);
			doneButton.setClickable(false);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_photo_select_muti);

		initData();
		initViews();

		/**
		 * photo choose update
		 * */
		photoGrid.setNumColumns(4);

		final int GRID_PADDING = 5; // dip
		int numColumns = 4;
		int columnSpacing = PhoneInfoUtil.dip2px(this, GRID_PADDING);
		// one spacing on each side of every column: 5 spacings for 4 columns
		columnWidth = (PaiApp.userConfig.getScreenWidth() - columnSpacing * (numColumns + 1)) / numColumns;
		photoGrid.setColumnWidth(columnWidth);
		Logger.log("screen width=" + PaiApp.userConfig.getScreenWidth());
		Logger.log("itemlength=" + columnWidth);
		// With an empty source list, neither grid gets an adapter.
		if (sourcePhotos.size() != 0) {

			photoAdapter = new SelectedPhotoAdapter(this, sourcePhotos, columnWidth);

			photoGrid.setAdapter(photoAdapter);
			// Only the source grid is put in selection mode; the selected grid uses fixed 57 dip
			// cells with 17 dip spacing.
			photoAdapter.setSelectionMode(true);

			int cellWidth = PhoneInfoUtil.dip2px(this, 57);
			selectedAdapter = new SelectedPhotoAdapter(this, selectedPhotos, cellWidth);
			int spacing = PhoneInfoUtil.dip2px(this, 17);
			selectedGrid.setHorizontalSpacing(spacing);
			selectedGrid.setAdapter(selectedAdapter);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onDestroy() {
		// Empties the photo list read from the extras before the activity is torn down.
		sourcePhotos.clear();
		super.onDestroy();
	}

}
