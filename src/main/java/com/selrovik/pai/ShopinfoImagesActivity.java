/*
 * Shows a shop's photos in a swipeable pager. onCreate reads the shop id from the intent extras
 * and builds a fixed request for the first 10 photos at offset 0. It then looks up the views and
 * starts loadPhotos. onPhotoListResult parses each returned entry into ShopimagesData and installs
 * a new ShopPhotoPagerAdapter over the list. emptyView shows the empty, error or no-data text and
 * is hidden once the pager is filled. Analytics page hooks follow pause and resume, and the image
 * loader is cleaned for this activity in onDestroy.
 */
package com.selrovik.pai;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import com.selrovik.common.net.JsonResponse;
import com.selrovik.common.util.ImageLoaderUtilV2;
import com.selrovik.common.util.TaskUtil;
import com.selrovik.pai.data.ShopimagesData;
import com.selrovik.pai.util.EmptyViewHelper;
import com.analytics.agent.Analytics;

import java.util.ArrayList;
import java.util.HashMap;

import org.apache.http.HttpStatus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShopinfoImagesActivity extends FragmentActivity{
    
    /**
     * This is static, so it is shared by all instances and reassigned on every onCreate.
     */
    private static String photoListUrl;
	private int shopId;
	private HashMap params;
    private ViewPager photoPager;
    private LinearLayout emptyView;

    /**
     * Created lazily on the first non-empty response and only appended to afterwards.
     */
    ArrayList photos;  
    Bitmap placeholderBitmap;

    void onPhotoListResult(Object rawResult) {
        JsonResponse response = new JsonResponse();
        // JsonResponse splits the raw task result into an HTTP status and a JSON result object.
        response.parseResponse(rawResult);
        int status = response.getStatus();
        JSONObject result = response.getResult();
        try {
            if (HttpStatus.SC_OK == status) {
                int count = result.getInt("count");
                // A count of 0 shows the empty-cake text and leaves the pager without an adapter.
                if(count == 0){
                    String emptyText = getString(R.string.empty_shopinfo_cake);
                    EmptyViewHelper.setEmptyState(0, emptyView, emptyText);
                }else{
                    JSONArray array = result.getJSONArray("list");
                    int length = array.length();
                    // When count is nonzero but the list array is empty, photos is not created
                    // here, and the adapter receives whatever photos already holds.
                    if(length>0){
                        if(photos == null){
                            photos = new ArrayList();
                        }
                        for(int i=0; i<length; i++){
                            JSONObject obj = array.getJSONObject(i);
                            ShopimagesData data = new ShopimagesData();
                            data.setName(obj.getString("Name"));
                            data.setType(obj.getString("Type"));
                            data.setUrl(obj.getString("Url"));
                            photos.add(data);
                        }
                    }
                    // A fresh adapter is built for each response and replaces any previous one on
                    // the pager.
                    ShopPhotoPagerAdapter adapter = new ShopPhotoPagerAdapter(this, getSupportFragmentManager(), this, photos);
                    photoPager.setAdapter(adapter);
                    emptyView.setVisibility(View.GONE);
                }
            } else {
                String errorMessage = result.getString("errormsg");
                EmptyViewHelper.setEmptyState(0, emptyView, errorMessage);
            }
        } catch (JSONException e) {
            String noResultText = getString(R.string.no_data);
            EmptyViewHelper.setEmptyState(0, emptyView, noResultText);
            e.printStackTrace();
        }
    }
    
    
    private void loadPhotos() {
        ShopPhotoTaskCallback callback = new ShopPhotoTaskCallback(this);
        TaskUtil.startTask(callback, photoListUrl, params);
    }
    
    @Override 
	protected void onCreate(Bundle savedInstanceState) { 
		super.onCreate(savedInstanceState);
        setContentView(R.layout.shop_photo);
        Analytics.registerPage(this);
        photoListUrl = PaiApp.buildApiUrl("Shop.getPhotoList");
        // Requires non-null extras. Bundle.getInt returns 0 when "shopid" is absent, so that
        // request would ask for id 0.
        shopId = getIntent().getExtras().getInt("shopid");
        params = new HashMap();
        params.put("id", Integer.toString(shopId));
        params.put("limit", Integer.toString(10));
        params.put("offset", Integer.toString(0));
        
        // Decoded once in onCreate and kept for the activity's lifetime.
        placeholderBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.placeholder);
        photoPager = (ViewPager) findViewById(R.id.photopager); 
        emptyView = (LinearLayout) findViewById(R.id.footer);

        loadPhotos();
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the image loader's work for this activity after the framework teardown.
        ImageLoaderUtilV2.instance.clean(this);
    }	
 
    @Override
	protected void onPause() {
    	super.onPause();
		Analytics.pausePage(this);
	}

	@Override
	protected void onResume() {
    	super.onResume();
		Analytics.resumePage(this);
	}
}
