/*
 * Builds a life-diary post from text, up to nine grid photos, an optional shop and a list of
 * mentioned users. Photos arrive in the launching extras. Pickers return through onActivityResult
 * with request codes 100 to 103, and each code is dispatched to one update method. While fewer
 * than nine entries exist, onResume keeps a DraftBoxData with a null title at the end of photoList
 * as an add-photo item. Back opens a leave/stay dialog, and saveDraft runs SaveDraftTask on a new
 * thread.
 */
package com.selrovik.pai;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.selrovik.common.log.LogUtil;
import com.selrovik.common.listener.BackClickListener;
import com.selrovik.common.util.IntentUtil;
import com.selrovik.pai.data.DraftBoxData;
import com.selrovik.pai.netdata.AtUser;
import com.selrovik.pai.netdata.ShopInfo;
import com.selrovik.pai.stat.StatPage;
import com.selrovik.pai.stat.StatisticsUtil;
import com.selrovik.widget.ActionSheetDialog;

import java.util.ArrayList;

public class PublishLifeDiaryActivity extends BaseActivity 
{
	/********************************* views ****************************************/
	EditText contentEdit;
	private GridView photoGrid;	
	private TextView shopText;
	private TextView atUserText;
	
	private DiaryPhotoAdapter photoAdapter;
	
	/********************************* data ****************************************/
	ArrayList photoList;
	
	String shopId;
	String shopName;
	/**
	 * Null when no user is mentioned; openContactPicker passes it to the contact picker.
	 */
	ArrayList atUserList;
	
	/**
	 * Set in onResume; it is true once photoList holds nine entries, with the placeholder counted.
	 */
	boolean photoFull = false;
	/**
	 * Starts true to match the initial no-address text; updateShop overwrites it and
	 * openShopPicker passes it on.
	 */
	private boolean noAddress = true;
	
	public static void start(Context context, Bundle bundle)
	{
		IntentUtil.redirect(context, PublishLifeDiaryActivity.class, true, bundle);
	}
	
	private void replacePhotos(Intent data)
	{
		Bundle bundle = data.getExtras();
		if (bundle != null)
		{
			ArrayList selectedPhotos = (ArrayList) bundle.getSerializable("selected_photo_path_key");
			// A replacement selection clears the list first, placeholder included, and onResume
			// adds a new placeholder if room remains.
			photoList.clear();
			if (selectedPhotos != null && selectedPhotos.size() > 0) 
			{
				photoList.addAll(selectedPhotos);
			}
		}
	}
	
	private void appendPhotos(Intent data)
	{
		Bundle bundle = data.getExtras();
		if (bundle != null)
		{
			ArrayList selectedPhotos = (ArrayList) bundle.getSerializable("selected_photo_path_key");
			if (selectedPhotos != null && selectedPhotos.size() > 0) 
			{
				// A trailing placeholder (null title) is removed before appending so it doesn't
				// land between photos: [p1, p2, add] plus [p3] gives [p1, p2, p3], and onResume
				// then appends a fresh placeholder.
				int last = photoList.size() - 1;
				if (last >= 0 && ((DraftBoxData) photoList.get(last)).getTitle() == null)
				{
					photoList.remove(last);
				}
				photoList.addAll(selectedPhotos);
			}
		}
	}
	
	private void updateAtUsers(Intent data)
	{
		Bundle bundle = data.getExtras();
		ArrayList users = (ArrayList) bundle.getSerializable("atUserList");
		if (users != null && users.size() > 0)
		{
			atUserList = users;
			// Each name is followed by a space. An empty or missing list clears atUserList and
			// restores the no-contact text.
			StringBuffer names = new StringBuffer();
			for (int i = 0; i < users.size(); i++)
			{
				names.append(((AtUser) users.get(i)).name + " ");
			}
			atUserText.setText(names.toString());
		}
		else
		{
			atUserList = null;
			atUserText.setText(R.string.nocontact);
		}
	}
	
	private void updateShop(Intent data)
	{
		Bundle bundle = data.getExtras();
		noAddress = bundle.getBoolean("noaddress");
		if (noAddress) 
		{
			shopText.setText(R.string.noaddress);
			// With no address the id becomes empty, while shopName keeps whatever value it held
			// before.
			shopId = "";
		}
		else
		{
			ShopInfo shop = (ShopInfo) bundle.getSerializable("shopinfo");
			shopText.setText(shop.name);
			shopId = "" + shop.id;
			shopName = shop.name;
		}
	}
	
	private void loadDraftPhotos()
	{
		Bundle bundle = getIntent().getExtras();
		if (bundle != null)
		{
			// Reads the photo list from the launching extras under the same key the photo pickers
			// return.
			photoList = (ArrayList) bundle.getSerializable("selected_photo_path_key");
		}
	}
	
	final void showExitDialog()
	{
		ActionSheetDialog dialog = new ActionSheetDialog(this, getString(R.string.tip), 2);
		// Touching outside closes the dialog. The left button is labelled leave and the right one
		// stay, and each listener receives the dialog.
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();
		Button btnLeft = dialog.getLeftButton();
		Button btnRight = dialog.getRightButton();
		dialog.getMessageView().setText(getString(R.string.publishpai_outdialog));
		btnLeft.setText(getString(R.string.leave));
		btnRight.setText(getString(R.string.stay));
		
		btnLeft.setOnClickListener(new ExitConfirmListener(this, dialog));
		btnRight.setOnClickListener(new ExitCancelListener(this, dialog));
	}
	
	final void saveDraft()
	{
		// Draft saving runs in SaveDraftTask on its own thread, and nothing here waits for it.
		new Thread(new SaveDraftTask(this)).start();
	}
	
	private void initViews()
	{
		contentEdit = (EditText) findViewById(R.id.etContent);
		photoGrid = (GridView) findViewById(R.id.gvPaiImangeList);
		
		shopText = (TextView) findViewById(R.id.tvShopName);
		atUserText = (TextView) findViewById(R.id.tvContactName);
		
		backButton.setOnClickListener(new BackClickListener(this));
		titleText.setText(R.string.title_publish_life_diary_activity);
		rightButton.setVisibility(View.VISIBLE);
		rightButton.setText(R.string.send);
		rightButton.setTextColor(getResources().getColor(R.color.deep_orange));
		shopText.setText(R.string.noaddress);
		atUserText.setText(R.string.nocontact);
		
		rightButton.setOnClickListener(new NextClickListener(this));
		photoGrid.setOnItemClickListener(new PhotoItemClickListener(this));
		shopText.setOnClickListener(new ShopPickClickListener(this));
		atUserText.setOnClickListener(new AtUserClickListener(this));
		contentEdit.addTextChangedListener(new ContentWatcher(this));
	}
	
	final void openContactPicker()
	{
		ContactActivity.start2(this, atUserList, 102);
	}
	
	final void openShopPicker()
	{
		LifeDiaryChooseShopActivity.start(this, noAddress, 101);
	}
	
	@Override
	protected void onPageCreate(Bundle savedInstanceState) 
	{
		super.onPageCreate(savedInstanceState);
		setLayout(R.layout.layout_publish_life_diary);
		
		loadDraftPhotos();
		initViews();
		
		photoAdapter = new DiaryPhotoAdapter(this, this, photoList);
		photoGrid.setAdapter(photoAdapter);
	}
	
	@Override
	protected void onPageResume() 
	{
		super.onPageResume();
		StatisticsUtil.onPageEvent(StatPage.PUBLISH_LIFE_DIARY, "E2");
	}
	
	@Override
	protected void onPagePause()
	{
		super.onPagePause();
		StatisticsUtil.onPageEvent(StatPage.PUBLISH_LIFE_DIARY, "E3");
	}
	
	@Override
	protected void onPageStart()
	{
		super.onPageStart();
		StatisticsUtil.onPageEvent(StatPage.PUBLISH_LIFE_DIARY, "E1");
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		
		LogUtil.log("resultCode = " + resultCode + "  requestCode = " + requestCode);
		
		// -1 is Activity.RESULT_OK, so a cancelled or failed picker leaves the form unchanged.
		if (resultCode != -1)
		{
			return;
		}
		
		// 100 appends photos, 101 sets the shop, 102 sets the mentioned users and 103 replaces the
		// photo set; other codes are ignored.
		switch (requestCode)
		{
		case 100:
			appendPhotos(data);
			break;
		case 101:
			updateShop(data);
			break;
		case 102:
			updateAtUsers(data);
			break;
		case 103:
			replacePhotos(data);
			break;
		default:
			break;
		}
	}
	
	@Override
	protected void onDestroy()
	{
		super.onDestroy();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) 
	{ 
		// Back never leaves the screen directly; the exit dialog decides.
		if (keyCode == KeyEvent.KEYCODE_BACK) 
		{
			showExitDialog();
			return true;
		}

		return super.onKeyDown(keyCode, event); 
	}
	
	@Override
	protected void onResume() 
	{
		super.onResume();
		
		// 未满9张时在末尾保留一个添加图片的占位项
		if (photoList.size() < 9)
		{
			if (photoList.size() == 0)
			{
				DraftBoxData addPhoto = new DraftBoxData();
				photoList.add(addPhoto);
			}
			else if (((DraftBoxData) photoList.get(photoList.size() - 1)).getTitle() != null)
			{
				DraftBoxData addPhoto = new DraftBoxData();
				photoList.add(addPhoto);
			}
			
			photoFull = false;
		}
		else
		{
			photoFull = true;
		}
		photoAdapter.notifyDataSetChanged();
	}
}
