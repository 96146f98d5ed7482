package com.selrovik.pai;

import android.os.Bundle;
import android.widget.Toast;

import com.selrovik.pai.net.ApiClient;
import com.selrovik.pai.netdata.TogetherEatDetailResponse;

import java.util.HashMap;

/**
 * Shows an item by its type (extras "type" and "typeid"): type 3 the content screen of the offer
 * to eat together typeid, type 4 the map of that offer's address. It opens that screen and
 * closes.
 */
public class DetailsActivity extends BaseActivity {

	@Override
	protected void onInit(Bundle savedInstanceState) {
		super.onInit(savedInstanceState);
		int type = getIntent().getIntExtra("type", 0);
		String typeId = getIntent().getStringExtra("typeid");
		if (type == 3) {
			SocialTogetherEatContentActivity.start(this, Integer.parseInt(typeId));
			finish();
		} else if (type == 4) {
			HashMap<String, String> map = new HashMap<String, String>();
			map.put("datingid", typeId);
			ApiClient.getInstance().getDatingDetail(map, new TogetherEatDetailResponse(), new HttpCallback<TogetherEatDetailResponse>() {

				@Override
				public void onResult(int code, String msg, TogetherEatDetailResponse t) {
					if (code == 0) {
						ShopAddrMapActivity.start(DetailsActivity.this, (int) (t.lat * 1e6), (int) (t.lng * 1e6), t.info.address);
					} else {
						Toast.makeText(DetailsActivity.this, msg, Toast.LENGTH_SHORT).show();
					}
					finish();
				}
			});
		} else {
			finish();
		}
	}
}
