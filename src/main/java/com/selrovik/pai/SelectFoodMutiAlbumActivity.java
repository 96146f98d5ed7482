/*
 * Album picker: LoadAlbumsTask fills albumList, and item taps go to
 * SelectFoodAlbumItemClickListener. When a child activity started with request code 101 returns
 * with result code -1, its extras are copied into a new Intent and set as this activity's result
 * with the same code, then the activity finishes. Any other result leaves the picker open.
 */
package com.selrovik.pai;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.selrovik.pai.util.LoadingHelper;

import java.util.ArrayList;

public class SelectFoodMutiAlbumActivity extends BaseActivity {
	ListView albumList;
	SelectFoodAlbumAdapter albumAdapter;
	Bundle extras;
	/**
	 * Starts empty in initData, on every onCreate.
	 */
	ArrayList selectedPhotos;
	private Button confirmButton;
	private ImageView backButton;
	private TextView titleText;
	LoadingHelper loadingHelper;
	LinearLayout loadingLayout;

	private void initViews() {
		this.backButton = ((ImageView) findViewById(R.id.backButton));
		this.backButton.setOnClickListener(new AlbumBackListener(this));

		this.confirmButton = ((Button) findViewById(R.id.titleRightButton));
		this.confirmButton.setText(getString(2131165186));

		this.confirmButton.setOnClickListener(new ConfirmClickListener2(this));

		this.titleText = ((TextView) findViewById(R.id.titleText));
		this.titleText.setText(getString(2131165801));

		this.albumList = ((ListView) findViewById(R.id.album_list));
		this.loadingLayout = ((LinearLayout) findViewById(R.id.hd_layout_loading));

		this.loadingHelper = new LoadingHelper(this, this.loadingLayout,
				new Handler());
	}

	private void initData() {
		this.selectedPhotos = new ArrayList();
		this.extras = getIntent().getExtras();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Other request codes and result codes fall through, and the screen stays open.
		if ((requestCode == 101) && (resultCode == -1)) {
			Intent intent = new Intent();
			Bundle bundle = data.getExtras();
			intent.putExtras(bundle);
			setResult(-1, intent);
			finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.process_album_layout);
		initData();
		initViews();
		// The item listener can only be set here, after initViews has assigned albumList.
		this.albumList.setOnItemClickListener(new SelectFoodAlbumItemClickListener(
				this));
		// The album load starts last, once the list and loadingHelper both exist.
		new LoadAlbumsTask(this).execute(new Void[0]);
	}
}
