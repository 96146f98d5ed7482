/*
 * Collects one or more food photos together with a shop, dish, rating, comment and price, then
 * either stores them as draft rows through DraftBoxDao or hands DraftBoxData records back to the
 * caller. onCreate runs readIntent, bindViews, setupViews and setListeners in that order, so the
 * photos list and form values exist before any view shows them. The photos list and
 * currentPosition are the shared state: gallery selection loads an item into the form, and
 * submitPublish or saveToDrafts write the form back into the item at currentPosition before
 * building records. Shop, dish, photo and editor pickers answer through onActivityResult under
 * request codes 100, 101, 10 and 110, and results go back to the caller under code 150.
 */
package com.selrovik.pai;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.selrovik.common.log.Logger;
import com.selrovik.common.util.IntentUtil;
import com.selrovik.common.util.PhoneInfoUtil;
import com.selrovik.common.util.SDcardUtil;
import com.selrovik.common.util.SoftInputUtil;
import com.selrovik.pai.adapter.PhotoPagerAdapter;
import com.selrovik.pai.data.DraftBoxData;
import com.selrovik.pai.data.FoodPhotoItem;
import com.selrovik.pai.database.DraftBoxDao;
import com.selrovik.pai.util.AccountBindHelper;
import com.selrovik.pai.util.BindCallback;
import com.selrovik.pai.util.ThumbnailLoader;
import com.selrovik.widget.DataLoader;
import com.selrovik.widget.ListDialog;
import com.selrovik.widget.SingleFlingGallery;
import com.sina.weibo.sdk.auth.sso.SsoHandler;

import java.util.ArrayList;
import java.util.HashMap;

public class PublishShareActivity extends BaseActivity implements View.OnClickListener{
    /**
     * Launch timestamp from the "currenttime" extra; toDraftBox copies it into every record it
     * builds.
     */
    private long currentTime;
	private Button saveButton=null;
	private SingleFlingGallery gallery=null;
	LinearLayout photoContainer;
	EditText shopNameEdit,foodNameEdit,commentEdit,priceEdit;
	RatingBar ratingBar=null;
	TextView titleView;
	ImageView closeButton;
	PaiApp app;
    /**
     * Holds FoodPhotoItem objects, and a gallery position is an index into it; a result from the
     * photo editor replaces the whole list.
     */
    ArrayList photos = new ArrayList();
    /**
     * Decoded thumbnails keyed by photo path, filled by loadImage and emptied only in onDestroy.
     */
    private HashMap bitmapCache=new HashMap();
    private PhotoPagerAdapter foodAdapter = null;
    private GalleryAdapter galleryAdapter=null;
	/**
	 * Index of the item whose values the form shows; -1 after the editor reports a deletion, which
	 * makes submitPublish and saveToDrafts skip copying the form into an item.
	 */
	int currentPosition=0;
	boolean awaitingEdit = false;
    private boolean isMulti = true;
	
	/**
	 * Shop and dish values that the pickers and launch extras set; syncFieldsToItem pushes them
	 * into items, which is separate from what is typed in the EditTexts.
	 */
	int shopId;
	String fromSource;
	String shopName;
    String foodName;
	private int rating=0;
	private String comment="";
    private String price="";
	private boolean forResult=false;
	/**
	 * Caller's position, echoed back unchanged in the result extras; stays -1 when the launch
	 * extras carry none.
	 */
	private int resultPosition=-1;
	Bundle extras;
	int unusedCounter;
	
	/**
	 * Whether each share site is chosen; refreshSiteButtons resets both from stored tokens on
	 * every resume.
	 */
	boolean site3Selected = true;
	boolean site2Selected = true;
	Button site3Button,site2Button;
	Button uploadButton;
	/**
	 * Comma-joined chosen site ids built by updateSiteIds, for example "2,3", and written into
	 * every record.
	 */
	String siteIds;
	DataLoader progressDialog;
	String shopAddress;
	FoodPhotoItem currentItem;
	String photoPath;

    /**
     * Kept so onActivityResult can hand results to the Sina single sign-on flow started in
     * onSiteClicked.
     */
    private SsoHandler ssoHandler = null;
    /**
	 * 将缩略图加载到内在中
	 * */
	private Bitmap decodeThumbnail(String imgPath, int width, int height) {  
		// Takes the smaller of the two size ratios so the decoded image stays at least as large as
		// the target on both sides. Example: a 2000x3000 file with a 1000x500 target gives beWidth
		// 2 and beHeight 6, so be is 2.
		int be = 1;
		BitmapFactory.Options opts = null;  
		opts = new BitmapFactory.Options();  
		// First pass reads only the file's dimensions into outWidth and outHeight and builds no
		// pixels.
		opts.inJustDecodeBounds = true;  
		BitmapFactory.decodeFile(imgPath, opts);  
		opts.inJustDecodeBounds = false;  
		int beWidth = opts.outWidth / width;
		int beHeight = opts.outHeight / height;  
		if(beWidth >= beHeight){  
			be = beHeight;  
		}else{  
			be = beWidth;  
		}  
		// An image smaller than the target gives a ratio of 0, which is raised to 1 so the file is
		// decoded at full size.
		if (be <= 0) {  
			be = 1;  
		} 
		opts.inSampleSize = be;	
		Bitmap bm = BitmapFactory.decodeFile(imgPath, opts);
		Bitmap thumb = null;
		// Center-crops and scales to exactly width by height; OPTIONS_RECYCLE_INPUT recycles the
		// intermediate bitmap.
		thumb = ThumbnailUtils.extractThumbnail(bm, width, height,
				ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
		return thumb;
	}
	
	/**
	 * Builds the record passed back to the caller, in the fields DraftBoxDao stores. An id of -1
	 * means the item was not stored, and no id is set. userId must parse as an int or this throws.
	 */
	private DraftBoxData toDraftBox(FoodPhotoItem item,long id){
		DraftBoxData data=new DraftBoxData();
		// 相片地址
		data.setTitle(item.path);
		// 作者id
		data.setMode(Integer.parseInt(PaiApp.userConfig.getUserId()));
		// ssid
		data.setCityId(PaiApp.userConfig.getSsid());
		// 店铺id
		data.setType(item.shopId);
		// 店铺名字
		data.setCover(item.shopName);
        data.setNote(item.shopAddress);
		// 食物名字
		data.setSummary(item.foodName);
		// 分享站点
		data.setCityId(siteIds);
		// 食物评论
		data.setAddress(item.comment);
		// 口味
		Logger.log("createDraftBoxData kouwei = " + item.rating);
		data.setWidth(item.rating);
		// 草稿状态
		data.setState(4);
        // 时间戳
        data.setTime(currentTime);
        // 价格
        data.setKey(item.price);
		// The row id from DraftBoxDao is a long and is narrowed to int here.
		if(id!=-1)data.setSortOrder((int)id);
		return data;
	}
	/**
	 * Fills the header and form from the values readIntent set, which defaults missing shop name,
	 * dish, comment and price to empty strings.
	 */
	private void setupViews(){
	
		//设置标题内容
		titleView.setText("分享美食");
	    uploadButton.setText("上传");
		Logger.log("xiajia", "publish comment = " + comment);
		shopNameEdit.setText(""+shopName);
		foodNameEdit.setText(""+foodName);
		ratingBar.setRating(rating);
		commentEdit.setText(""+comment);
        priceEdit.setText(""+price);
        galleryAdapter = new GalleryAdapter(this, this);
        // Spacing of 10 is multiplied by the stored display scale so the gap looks the same on
        // every density.
        gallery.setSpacing((int) (10 * PaiApp.userConfig.getScale()));
        gallery.setAdapter(galleryAdapter);
        // Turning off callbacks during a fling means onItemSelected, and so the form reload, fires
        // only once the gallery settles.
        gallery.setCallbackDuringFling(false);
	}
	
	/**
	 * Opens the filter editor on one photo under request 110, passing the whole list, so the
	 * editor can change or delete any item and return the list.
	 */
	private void  openPhotoEditor(int position){
		//将当前的店铺和食物信息写入该图片项
		FoodPhotoItem data=(FoodPhotoItem) photos.get(position);
		// Copies the activity's shop, dish, comment, rating and price fields, not the text in the
		// EditTexts; typed comment, rating and price reach an item only in submitPublish or
		// saveToDrafts.
		syncFieldsToItem(data);
		//进入FoodPhotoFilterActivity中对该图片进行编辑和保存			
		awaitingEdit = true;
		FoodPhotoFilterActivityFor360.start2(this, photos, position, 110);
		Logger.log("xiajia", "onitemclick currentPosition" + currentPosition);
	}
	
	private View.OnTouchListener shopTouchListener=new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				// The shop is picked, not typed: a touch opens the picker, which answers request 100.
				if (event.getAction() == MotionEvent.ACTION_DOWN)
					IntentUtil.redirectForResult(PublishShareActivity.this, ChooseShopActivity.class, extras, 100);
				// Returning true consumes every touch, so the keyboard never opens for the shop
				// field.
				return true;
			}		
	};
	private View.OnTouchListener foodTouchListener=new View.OnTouchListener() {
		public boolean onTouch(View v, MotionEvent event) {
			// The dish picker lists the chosen shop's dishes and answers request 101.
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				Bundle shop = new Bundle();
				shop.putInt("id", shopId);
				IntentUtil.redirectForResult(PublishShareActivity.this, FoodSelectActivity.class, shop, 101);
			}
		    // Returning true consumes every touch; the dish text changes only through the picker
		    // result.
		    return true;
		}
	};
	/**
	 * 点击加号按钮，弹出对话框
	 * @param id
	 */
	private void showDeleteDialog(int index, final int id) {
		// The dialog's pick callback passes the chosen number as the photo source and id as the
		// maximum photo count to getPhoto.
		progressDialog = new DataLoader(this, 2131230771);
		progressDialog.setCancelable(true);
		progressDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
			public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
				// Consumes the back-key press (key code 4, action down), so back does not close
				// the dialog even though it is cancelable.
				if (i == 4 && keyEvent.getAction() == 0) {
					return true;
				} else {
					return false;
				}
			}
		});
		progressDialog.setNumberPickerCallBack(new DataLoader.NumberPickerCallBack() {
			public void callback(int numPick) {
				getPhoto(numPick, id);
			}
		});
		progressDialog.show();
    }

    // maxCount为-1时最多还可选择6减去已有图片数量
    final void getPhoto(int source, int maxCount) {
        Logger.log("getPhoto ------------------------");
        // Without external storage the user sees a toast and no picker opens.
        if(!SDcardUtil.sdcardExists()){
            Toast.makeText(this, 2131165540, Toast.LENGTH_SHORT).show();
        }else{
            SelectFoodPhotoActivity.startSelectFoodForResult(this,
                    source, "1", true, true, maxCount == -1 ? 6-photos.size() : maxCount, 0,"","",10);
        }
    }

    /**
     * Builds the launch extras only when the photo path is non-empty, and otherwise does nothing.
     * context must be an Activity because of the cast.
     */
    public static void launch(Context context, boolean isMuti,String selected_photo_path_key, int id, String name,
                              String foodname, int kouwei, String comment, boolean isForResult, int position, String from, long currentTime, String shopAddress,
                              String price){
    	if ( !TextUtils.isEmpty(selected_photo_path_key) )
    	{
	    	 Bundle extras = new Bundle();
             extras.putBoolean("isMuti", isMuti);
             extras.putString("selected_photo_path_key", selected_photo_path_key);
             extras.putInt("id", id);
             extras.putString("name", name);
             extras.putString("foodname", foodname);
             extras.putString("comment", comment);
             extras.putInt("kouwei", kouwei);
             extras.putBoolean("isForResult", isForResult);
             extras.putInt("position", position);
             extras.putString("from", from);
             extras.putLong("currenttime", currentTime);
             extras.putString("shopAddress",shopAddress);
             extras.putString("price",price);
		     Intent intent = new Intent(context, PublishShareActivity.class);
			 intent.putExtras(extras);
			// Request code 150 matches the result code that submitPublish and saveToDrafts set.
			if (isForResult)
			{
				((Activity)context).startActivityForResult(intent, 150);
			}
			else
			{
				((Activity)context).startActivity(intent);
			}
    	}
    }

    /**
     * Decodes each path once at screen width by 260 dp and then serves the cached bitmap; whatever
     * the decode returns is cached.
     */
    void loadImage(ImageView imageView, String photoPath, int position)
    {
       Logger.log("publish share setImage");
       Bitmap bitmap = (Bitmap)bitmapCache.get(photoPath);
       if(bitmap != null) {
            Logger.log("publish share setImage from cache");
            imageView.setImageBitmap(bitmap);
       }else {
            Logger.log("publish share setImage from local");
            bitmap = decodeThumbnail(photoPath, PaiApp.userConfig.getScreenWidth(), (int)PhoneInfoUtil.dip2px(this,260));
            bitmapCache.put(photoPath, bitmap);
            imageView.setImageBitmap(bitmap);
       }
    }

    private void syncFieldsToItem(FoodPhotoItem item)
    {
        item.shopId = shopId;
        item.shopName = shopName;
        item.foodName = foodName;
        item.comment = comment;
        item.rating = rating;
        item.shopAddress = shopAddress;
        item.price = price;
    }

	private void setListeners(){
		// A tap makes that photo current and opens the editor for it.
		gallery.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView parent, View v, int position, long id) {
                currentPosition = position;
                openPhotoEditor(position);
            }
        });

        // Selection only reads the item's values into the form; nothing typed for the previously
        // shown item is written back here.
        gallery.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView adapterview, View view, int i, long l) {
                shopNameEdit.setText(((FoodPhotoItem)photos.get(i)).shopName);
                foodNameEdit.setText(((FoodPhotoItem)photos.get(i)).foodName);
                commentEdit.setText(((FoodPhotoItem)photos.get(i)).comment);
                ratingBar.setRating(((FoodPhotoItem)photos.get(i)).rating);
                priceEdit.setText(((FoodPhotoItem)photos.get(i)).price);
                currentPosition = i;
            }

            public void onNothingSelected(AdapterView adapterview) {
            }
        });
	}

	/**
	 * An unbound site (empty stored token) starts the bind flow and returns without toggling. Site
	 * 2 opens the Tencent OAuth page and site 3 starts Sina single sign-on. A bound site only
	 * flips its selection and button background.
	 */
	private void onSiteClicked(int siteid) {
		Bundle b;
		String sitename = getString(2131165538);
		String str = "";
		str = PaiApp.userConfig.getSiteToken(siteid);
		if (str.equals("")) {
			b = new Bundle();
			b.putInt("siteid", siteid);
			if (siteid == 2) {
                //tencent qq weibo bind
				new AccountBindHelper(this).openOauthPage();
		    } else if ( siteid == 3 ) {
                //sina weibo bind
                BindCallback onRequestTokenListener = new BindCallback() {
                    @Override
                    public void onBindSuccess(boolean isBind, int siteid) {
                        // After a Sina bind succeeds, the buttons are redrawn from the stored
                        // tokens, which now include site 3.
                        refreshSiteButtons();
                    }

                    @Override
                    public void onBindFailure(boolean isBind, int siteid) {
                    }
                };
                AccountBindHelper accountBindHelper = new AccountBindHelper(this);
                // The returned handler is kept for onActivityResult, which forwards every result
                // to it.
                ssoHandler = accountBindHelper.bindSina(onRequestTokenListener, true);
            }
			return;
		}
		if (siteid == 2 ) {
			if (site2Selected) {
				site2Button.setBackgroundResource(2130837597);
				site2Selected = false;
			}
			else {
				site2Button.setBackgroundResource(2130837596);
				site2Selected = true;
			}
		}
		else if (siteid == 3 ) {
			if (site3Selected) {
				site3Button.setBackgroundResource(2130837600);
				site3Selected = false;
			}
			else {
				site3Button.setBackgroundResource(2130837599);
				site3Selected = true;
			}
		}
	}

    /**
     * Builds the photos list in one of three ways. A draft source gets one item from a path
     * string. type 1 also gets one item. Any other type, including an absent extra read as 0,
     * means a serialized list of FoodPhotoItem, and each item in it is overwritten with the launch
     * values.
     */
    private void readIntent(){
        extras = getIntent().getExtras();
        isMulti = extras.getBoolean("isMuti", true);
        int type = extras.getInt("type");
        shopId = extras.getInt("id");
        // Missing strings become empty; fromSource becomes "from_other" and shopAddress may stay
        // null.
        shopName = extras.getString("name")!=null?extras.getString("name"):"";
        shopAddress = extras.getString("shopAddress");
        foodName = extras.getString("foodname")!=null?extras.getString("foodname"):"";
        rating = extras.getInt("kouwei");
        comment = extras.getString("comment")!=null?extras.getString("comment"):"";
        forResult = extras.getBoolean("isForResult");
        resultPosition = extras.getInt("position", -1);
        fromSource = extras.getString("from")!=null?extras.getString("from"):"from_other";
        currentTime = extras.getLong("currenttime");
        price = extras.getString("price")!=null?extras.getString("price"):"";
        if (fromSource.equals("from_draft"))
        {
            photoPath = extras.getString("selected_photo_path_key");
            FoodPhotoItem item = new FoodPhotoItem(shopId, photoPath, shopName, foodName, comment, rating, price);
            photos.add(item);
            currentItem = item;
        }else {
            if (type == 1) {
                photoPath = extras.getString("selected_photo_path_key");
                FoodPhotoItem item = new FoodPhotoItem(shopId, photoPath, shopName, foodName, comment, rating, price);
                photos.add(item);
                currentItem = item;

            } else {
                ArrayList accessorys = (ArrayList) extras.getSerializable("selected_photo_path_key");
                for (int i = 0; i < accessorys.size(); i++) {
                    // Every incoming item takes the launch shop, dish, comment, rating and price,
                    // discarding the values it carried.
                    syncFieldsToItem((FoodPhotoItem) accessorys.get(i));
                }
                Logger.log("xiajia", "shopId = " + shopId);
                Logger.log("xiajia", "mShopName = " + shopName);
                Logger.log("xiajia", "mFoodComment = " + comment);
                Logger.log("xiajia", "mFoodRB = " + rating);
                Logger.log("xiajia", "mFoodName = " + foodName);
                photos.addAll(accessorys);
                // An empty list makes get(0) throw here.
                currentItem = (FoodPhotoItem) accessorys.get(0);
            }
        }

        Logger.log("xiajia", "publish shopname = " + shopName);
    }

    /**
     * Must run after readIntent, since it writes foodName and price into their fields. The shop
     * and dish fields route touches to pickers, and every button goes to onClick.
     */
    private void bindViews(){
        closeButton = (ImageView) findViewById(R.id.back_before_page_button);
        titleView = (TextView) findViewById(R.id.topic_one_text_id);
        uploadButton = (Button) findViewById(R.id.topic_four_text_id);
        site3Button = (Button) findViewById(R.id.publish_site_sina_btn);
        site2Button = (Button) findViewById(R.id.publish_site_tencent_btn);
        gallery = (SingleFlingGallery) findViewById(R.id.photos_gallery);
        saveButton = (Button) findViewById(R.id.draft_button_id);
        photoContainer = (LinearLayout) findViewById(R.id.photo_container_layout);
        shopNameEdit = (EditText) findViewById(R.id.shop_name_editText);
        shopNameEdit.setOnTouchListener(shopTouchListener);
        foodNameEdit = (EditText) findViewById(R.id.food_name_editText);
        foodNameEdit.setOnTouchListener(foodTouchListener);
        foodNameEdit.setText("" + foodName);
        commentEdit = (EditText) findViewById(R.id.food_comment_editText);
        ratingBar = (RatingBar) findViewById(R.id.touch_shop_ratingBar);
        priceEdit = (EditText) findViewById(R.id.shop_price_editText);
        priceEdit.setText(""+price);
        uploadButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        site3Button.setOnClickListener(this);
        site2Button.setOnClickListener(this);
        saveButton.setOnClickListener(this);
    }

    /**
     * The first button leaves without saving; the second stores the photos through saveToDrafts.
     */
    private void showExitDialog()
    {
        ListDialog listDialog = new ListDialog(this, getResources().getString(2131165184), 2);
        listDialog.show();
        Button mDialogButton1 = listDialog.getFirstButton();
        Button mDialogButton2 = listDialog.getSecondButton();
        TextView mView = listDialog.getMessageView();
        mDialogButton1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                finish();
            }
        });
        mDialogButton2.setOnClickListener(new View.OnClickListener(){
            public void onClick(View view) {
               saveToDrafts();
            }
        });
        mView.setText(2131165448);
        mDialogButton1.setText(getResources().getString(2131165528));
        mDialogButton2.setText(getResources().getString(2131165529));
    }

    //save the edited photos to draft
    private void saveToDrafts()
    {
        // count is taken before the worker starts, and the worker iterates a copy of the list.
        final int count = photos.size();
        // Writes the form into the shown item; with -1, after a deletion in the editor, the form
        // is not stored in any item.
        if ( currentPosition != -1 )
        {
            FoodPhotoItem item = (FoodPhotoItem)photos.get(currentPosition);
            item.shopName = shopNameEdit.getText().toString().trim();
            item.shopId = shopId;
            item.foodName = foodNameEdit.getText().toString().trim();
            item.rating = (int)ratingBar.getRating();
            item.comment = commentEdit.getText().toString().trim();
            item.shopAddress = shopAddress;
            item.price = priceEdit.getText().toString().trim();
        }
        // A caller waiting for a result gets only the first item's record, built with id -1 and so
        // not stored, tagged with "from" 2.
        if(forResult){
            ArrayList<DraftBoxData> drafts = new ArrayList<DraftBoxData>();

            drafts.add(toDraftBox((FoodPhotoItem) photos.get(0), -1));
            Intent intent = new Intent();
            Bundle extras = new Bundle();
            extras.putParcelableArrayList("source", drafts);
            extras.putInt("position", resultPosition);
            extras.putInt("from", 2);
            intent.putExtras(extras);
            setResult(150, intent);
            finish();
        }else{
            final ArrayList<DraftBoxData> drafts = new ArrayList<DraftBoxData>();
            final ArrayList items = new ArrayList(photos);
            updateSiteIds();
            // Draft rows are written off the UI thread. The result intent is set only once every
            // item is stored. siteIds is recomputed from the current selection before the worker
            // starts.
            new Thread(new Runnable() {
                public void run() {
                    for(int i = 0;i < count;i++){
                        int id = (int)saveDraftRecord((FoodPhotoItem) items.get(i), 4);
                        DraftBoxData data=toDraftBox((FoodPhotoItem) items.get(i), id);
                        drafts.add(data);
                    }
                    Intent intent = new Intent();
                    Bundle extras = new Bundle();
                    extras.putParcelableArrayList("source", drafts);
                    extras.putInt("position", resultPosition);
                    intent.putExtras(extras);
                    PublishShareActivity.this.setResult(150,intent);

                }
            }).start();
            Toast.makeText(this, "共"+count+"道美食，已保存到豆窝草稿中", Toast.LENGTH_LONG).show();
            app.resumeStats();
        }
    }

    /**
     * A site counts as chosen exactly when a token is stored, so this drops manual toggles;
     * onResume calls it each time.
     */
    final void refreshSiteButtons(){
		if (PaiApp.userConfig.getSiteToken(3).equals("")) {
			site3Button.setBackgroundResource(2130837600);
			site3Selected = false;
		}
		else {
			site3Button.setBackgroundResource(2130837599);
			site3Selected = true;
		}
		if (PaiApp.userConfig.getSiteToken(2).equals("")) {
			site2Button.setBackgroundResource(2130837597);
			site2Selected = false;
		}
		else {
			site2Button.setBackgroundResource(2130837596);
			site2Selected = true;
		}
	}

    /**
     * Examples: both chosen gives "2,3", only site 3 gives "3", and neither gives "".
     */
    private void updateSiteIds() {
        siteIds = "";
        if ( site2Selected ) {
            siteIds = "2";
        }
        if ( site3Selected )
        {
            if ( site2Selected )
                siteIds += ",";
            siteIds += "3";
        }
    }

    /**
     * Copies the form into the current item, rebuilds siteIds, then turns every item into a
     * DraftBoxData record. Items with no shop name or shop id 0 take the form's shop first.
     */
    private void submitPublish()
    {
        int count = photos.size();
        if ( currentPosition != -1 )
        {
            FoodPhotoItem item = (FoodPhotoItem)photos.get(currentPosition);
            item.shopName = shopNameEdit.getText().toString().trim();
            item.foodName = foodNameEdit.getText().toString().trim();
            item.rating = (int)ratingBar.getRating();
            item.comment = commentEdit.getText().toString().trim();
            item.shopId = shopId;
            item.shopAddress = shopAddress;
            item.price = priceEdit.getText().toString().trim();
        }

        updateSiteIds();
        ArrayList<DraftBoxData> drafts = new ArrayList<DraftBoxData>();
        for ( int i = 0; i < count; ++i )
        {
            FoodPhotoItem item = (FoodPhotoItem)photos.get(i);
            if ( TextUtils.isEmpty(item.shopName) || item.shopId == 0 ) {
                item.shopId = shopId;
                item.shopName = shopNameEdit.getText().toString().trim();
            }
            Logger.log("xiajia","shopaddress = "+item.shopAddress);
            long id = -1;//不保存到草稿中
            // Only a direct publish stores rows, with state 4, so the record gets the real row id;
            // a caller waiting for a result gets records with id -1.
            if (!forResult){ //如果不是forResult,则是直接发布的,需要保存到草稿中
                id = saveDraftRecord(item, 4);
            }

            DraftBoxData data=toDraftBox(item, id);
            drafts.add(data);
        }
        // Returns every item's record with "from" 3 and closes, while a direct publish opens
        // UserDraftActivity.
        if ( forResult ) {
            //如果来源于发布，那么仅将编辑好的数据返回给上级页面

            Intent intent = new Intent();
            Bundle extras = new Bundle();
            extras.putParcelableArrayList("source", drafts);
            extras.putInt("position", resultPosition);
            extras.putInt("from", 3);
            intent.putExtras(extras);
            setResult(150, intent);
            finish();
        }else{
            IntentUtil.redirect(this, UserDraftActivity.class, true, null);
        }
    }

    /**
     * Opens and closes a DAO for each record, in the fields DraftBoxDao stores. Returns the row id
     * from addDraftBox.
     */
    public long saveDraftRecord(FoodPhotoItem item, int draftState){
        DraftBoxDao db = new DraftBoxDao(this);
        DraftBoxData data=new DraftBoxData();
        // 店铺id
        data.setType(item.shopId);
        // 店铺名字
        data.setCover(item.shopName);
        // 店铺地址
        data.setNote(item.shopAddress);
        // 分享用户id
        data.setMode(Integer.parseInt(PaiApp.userConfig.getShareUserId()));
        // 图片地址
        data.setTitle(item.path);
        // 食物名字
        data.setSummary(item.foodName);
        // 食物评论
        data.setAddress(item.comment);
        // 分享站点
        data.setCityId(siteIds);
        // 口味
        data.setWidth(item.rating);
        // 草稿状态
        data.setLevel(draftState);
        //价格
        data.setKey(item.price);
        // A fresh DAO is opened and closed for each record, so saving N photos opens the database
        // N times.
        long result = db.addDraftBox(data);
        db.close();
        return result;
    }

    @Override
	protected void onActivityResult(int requestCode,int arg1,Intent data){
		super.onActivityResult(requestCode, arg1,data);
		Logger.log("onActivityResult requestCode ="+requestCode);
		Logger.log("onActivityResult resultCode ="+arg1);
		Logger.log("onActivityResult data ="+data);
        // Every result goes to the Sina handler first, whatever its request code, because the
        // sign-on flow answers through this callback.
        if (null != ssoHandler) {
            ssoHandler.authorizeCallBack(requestCode, arg1, data);
        }
		// Each branch needs matching request and result codes; for example, the shop picker must
		// answer 100 with 100.
		if(requestCode==100&&arg1==100){
			Bundle extras=data.getExtras();
			shopName = extras.getString("name");
			shopId = extras.getInt("id");
            shopAddress = extras.getString("address");
			shopNameEdit.setText(""+shopName);
			// Moving focus to the dish field and closing the keyboard leads the user to the next
			// pick.
			foodNameEdit.requestFocus();
			SoftInputUtil.closeSoftInput(this);
		}
		else if(requestCode == 101&&arg1==101){
			foodName = data.getExtras().getString("foodname");
			foodNameEdit.setText(""+foodName);
            priceEdit.requestFocus();
			SoftInputUtil.closeSoftInput(this);
		}
		else if(requestCode==10&&arg1==10){
			Bundle extra = data.getExtras();
			// type 1 carries one path string; any other type carries a list of FoodPhotoItem.
			if(extra.getInt("type")==1){
				String filePath = extra.getString("selected_photo_path_key");
				// A draft edits only one photo, so a new pick replaces the path of item 0 instead
				// of adding an item.
				if(fromSource.equals("from_draft")){
					Logger.log("from draft camera");
					FoodPhotoItem tmp = (FoodPhotoItem) photos.get(0);
					tmp.path = filePath;
				}else{
					Logger.log("from camera");
					FoodPhotoItem item=new FoodPhotoItem(shopId,filePath,shopName,"","",0,"");
					int prevCount = photos.size();
					photos.add(item);
					currentItem = item;
					// prevCount is the index of the first added item, so the gallery jumps to it;
					// for example, with 3 photos held the new one sits at index 3.
					gallery.setSelection(prevCount, true);
				}
			}else{
	            ArrayList<FoodPhotoItem> accessorys = (ArrayList<FoodPhotoItem>) extra.getSerializable("selected_photo_path_key");
				if(fromSource.equals("from_draft")){
					
					String filePath = accessorys.get(0).path;
					((FoodPhotoItem)photos.get(0)).path = filePath;
				}else{
					for(int i = 0;i < accessorys.size();i++){
						FoodPhotoItem tmp = (FoodPhotoItem) accessorys.get(i);
						// Added photos take the current shop but start with empty dish, comment
						// and price.
						tmp.shopId = shopId;
						tmp.shopName = shopName;
						tmp.foodName = "";
						tmp.comment = "";
						tmp.price = "";
					}
					int prevCount = photos.size();
					photos.addAll(accessorys);
					currentItem = accessorys.get(0);
					gallery.setSelection(prevCount, true);
				}
			}
			photoContainer.setVisibility(View.VISIBLE);
		}
		else if ( requestCode == 110 && arg1 == 110 )
		{
			//再次从二级编辑页返回，返回的数据重新更新photo数据
            photos = (ArrayList<FoodPhotoItem>)data.getSerializableExtra("photo");
            int position = data.getIntExtra("position", 0);
            boolean isDelete = data.getBooleanExtra("isDelete", false);
            // A deletion makes currentPosition -1, so the form is not written into any item until
            // the gallery selects one again.
            if ( isDelete )
                currentPosition = -1;
            currentItem = (FoodPhotoItem)photos.get(position);
            gallery.setSelection(position);
            awaitingEdit = false;
			Logger.log("xiajia", "onactivity currentPosition" + currentPosition);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			// A draft source only resumes stats; other sources ask whether to save before leaving.
			case R.id.back_before_page_button:
				if(fromSource.equals("from_draft")){
					app.resumeStats();
				}else{
					showExitDialog();
				}
				break;
			case R.id.topic_four_text_id:
				// The upload button is disabled before submitting so a second tap cannot store the
				// rows twice.
				uploadButton.setClickable(false);
				submitPublish();
				break;
			case R.id.publish_site_sina_btn:
				onSiteClicked(3);
				break;
			case R.id.publish_site_tencent_btn:
				onSiteClicked(2);
				break;
            case R.id.draft_button_id:
                saveToDrafts();
                break;
			default:
				break;
			}
	}

    @Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(2130903089);
        app = (PaiApp)getApplication();
        // Registers this page with the application.
        app.registerPage(this);
        readIntent();
        bindViews();
        setupViews();
        setListeners();
    }

    @Override
    protected void onDestroy(){
        super.onDestroy();
        // Shuts down the shared ThumbnailLoader instance and drops the cached bitmaps and the
        // photo list.
        ThumbnailLoader.getInstance().shutdown();
        bitmapCache.clear();
        photos.clear();
   }
    @Override
    public boolean onKeyDown(int keyCode,KeyEvent event){
	if (keyCode == KeyEvent.KEYCODE_BACK) {
		// The event goes on to super only when the dialog is not shown.
		if(!fromSource.equals("from_draft")){
			 showExitDialog();
			 return true;
		}
	}
	return super.onKeyDown(keyCode, event);
    }
    
    @Override
    protected void onPause(){
	    super.onPause();
    }
    
    @Override
    protected void onResume(){
        super.onResume();
        // Site buttons are refreshed because a bind page may have stored a token while this page
        // was hidden.
        refreshSiteButtons();
        awaitingEdit = false;
        Logger.log("xiajia", "onResume add null" + photos.size());
        Logger.log("xiajia", "onResume currentPosition" + currentPosition);
        // Redraws the gallery, since pickers and the editor may have changed the list while this
        // page was paused.
        galleryAdapter.notifyDataSetChanged();
    }

}
