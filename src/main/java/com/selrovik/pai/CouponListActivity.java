/*
 * Shows one shop's coupons in a list. onCreateActivity reads the shop id from the intent extras,
 * sets up the list and a loading layout, and then calls loadCoupons. loadCoupons shows the loading
 * state and requests the first 50 coupons, and CouponCallback handles the response. Tapping the
 * loading layout is handled by CouponRetryClick.
 */
package com.selrovik.pai;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.selrovik.pai.adapter.CouponAdapter;
import com.selrovik.pai.net.RequestManager;
import com.selrovik.pai.netdata.CouponListData;
import com.selrovik.pai.util.LoadingHelper;

import java.util.ArrayList;
import java.util.HashMap;

public class CouponListActivity extends BaseActivity
{
    ArrayList coupons;
    ListView listView;
    Context context;
    private LinearLayout loadingLayout;
    LoadingHelper loadingHelper;
    CouponAdapter couponView;
    private int shopId;

    /**
     * Each call requests offset 0 and limit 50, so it always asks for the same first page. The
     * shop id is sent as a string.
     */
    final void loadCoupons()
    {
        HashMap localHashMap = new HashMap();
        localHashMap.put("shopid", "" + this.shopId);
        localHashMap.put("offset", "0");
        localHashMap.put("limit", "50");
        this.loadingHelper.show();
        RequestManager.getInstance().request(localHashMap, new CouponListData(), new CouponCallback(this));
    }

    @Override
    protected void onCreateActivity(Bundle paramBundle)
    {
        super.onCreateActivity(paramBundle);
        setContentLayout(2130903272);
        this.context = this;
        this.listView = ((ListView)findViewById(R.id.couponListView));
        this.listView.setBackgroundColor(getResources().getColor(R.color.hopbg));
        this.listView.setOnItemClickListener(new CouponItemClick(this));
        setTitle(getString(R.string.coupon_tab_coupon));
        this.loadingLayout = ((LinearLayout)findViewById(R.id.loading_layout));
        this.loadingHelper = new LoadingHelper(this, this.loadingLayout, new Handler());
        this.loadingLayout.setOnClickListener(new CouponRetryClick(this));
        this.coupons = new ArrayList();
        // The launching intent must carry extras, since getExtras() is dereferenced directly;
        // Bundle.getInt gives 0 when "shopid" is absent.
        this.shopId = getIntent().getExtras().getInt("shopid");
        loadCoupons();
    }
}
