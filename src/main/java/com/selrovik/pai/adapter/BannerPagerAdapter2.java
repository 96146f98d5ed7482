/*
 * Feeds a ViewPager banner. Each page is an inflated banner_pager_item whose image is loaded from
 * the item's subtitle, with a BannerClickListener attached to open that item. The open* methods
 * are that listener's targets, and each turns an ItemInfo into an activity start. They read count
 * as the id, title as the heading, and url or subtitle where needed. No adapter state is saved or
 * restored.
 */
package com.selrovik.pai.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.selrovik.common.log.Logger;
import com.selrovik.common.util.ImageLoaderUtilV2;
import com.selrovik.common.util.IntentUtil;
import com.selrovik.pai.PaiDetailPageActivityV3;
import com.selrovik.pai.PartyDetailActivity;
import com.selrovik.pai.R;
import com.selrovik.pai.ShopInfosActivity;
import com.selrovik.pai.TopInfoListActivity;
import com.selrovik.pai.WebViewActivity;
import com.selrovik.pai.data.ItemInfo;

import java.util.ArrayList;

public class BannerPagerAdapter2 extends android.support.v4.view.PagerAdapter {
    /**
     * Raw list of ItemInfo objects that instantiateItem casts element by element, so any other
     * element type fails when its page is built. The list is kept as passed in, and getCount reads
     * its size on each call.
     */
    private ArrayList items;
    private Context context;
    private Bitmap defaultBitmap;
    private LayoutInflater inflater;
   
    public BannerPagerAdapter2(Context context, ArrayList list) {
    	items = list;
    	this.context = context;
     
        // Decoded once here and passed to every image load in instantiateItem, instead of being
        // decoded per page.
        defaultBitmap = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.home_top_default);
        inflater=LayoutInflater.from(context);
    }
      
    /**
     * 打开首页列表
     */
    void openTopInfoList(ItemInfo item) {
        // The int count is turned into a String for the id argument; for example, count 12 becomes
        // "12".
        TopInfoListActivity.start(context, item.getCount() + "", item.getTitle(), item.getSubtitle());
    }

    /**
     * 打开网页
     */
    void openWebPage(ItemInfo item) {
        // Uses the same string id as openTopInfoList; the url is the address handed to the web
        // screen.
        WebViewActivity.start(context, item.getCount() + "", item.getUrl(), item.getTitle(), null, null, -1, true);
    }
    
    /**
     * 打开活动页
     */
    void openPaiDetail(ItemInfo item) {
        Logger.log("PaiDetailPageActivityV3 title = " + item.getTitle() + "-- id = " + item.getCount());
        PaiDetailPageActivityV3.start(context, item.getCount(), item.getTitle());
    }
    
    /**
     * 打开趴体详情
     */
    final void openPartyDetail(ItemInfo iteminfo) {
        Bundle params = new Bundle();
        // Here the id goes into the Bundle as an int under "id", unlike openWebPage, where the
        // count is passed as a String.
        params.putInt("id", iteminfo.getCount());
        params.putString("title", iteminfo.getTitle());
        Logger.log((new StringBuilder()).append("paiDetaile title = ").append(iteminfo.getTitle()).toString());
        IntentUtil.redirect(context, PartyDetailActivity.class, false, params);
    }

    /**
     * 打开商户详情
     */
    final void openShop(ItemInfo iteminfo) {
        Bundle params = new Bundle();
        // For a shop, the same count is passed under the key "shopId".
        params.putInt("shopId", iteminfo.getCount());
        Logger.log((new StringBuilder()).append("shop id = ").append(iteminfo.getCount()).toString());
        IntentUtil.redirect(context, ShopInfosActivity.class, false, params);
    }
    
    /**
     * 打开url
     */
    final void openUrl(ItemInfo iteminfo) {
        // Unlike openWebPage, this passes no id and reads the fields directly. The subtitle, which
        // instantiateItem also uses as the banner image source, is passed as the last argument.
        WebViewActivity.startWithCover(context, null, iteminfo.url, iteminfo.title, null, null, -1, true, iteminfo.subtitle);
    }

    /**
     * Removes exactly the view that instantiateItem returned as the key for that position.
     */
    @Override
    public void destroyItem(View view, int position, Object object) {
        ((ViewPager) view).removeView((View) object);
    }

    @Override
    public void finishUpdate(View view) {
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object instantiateItem(View container, int position) {
        // The position indexes items directly, so it must be below getCount().
        ItemInfo itemInfo = (ItemInfo) items.get(position);
        // Inflated with no parent; the addView call below makes the pager its parent.
        View view = inflater.inflate(R.layout.banner_pager_item, null);
        ImageView ivIcon = (ImageView) view.findViewById(R.id.iv_icon);
        ImageLoaderUtilV2.instance.setImage(context, ivIcon, defaultBitmap, itemInfo.getSubtitle(), 0, 0, 0, 0, false);
        // Each page gets its own listener bound to its own item, so a tap opens the item of the
        // page that was tapped.
        view.setOnClickListener(new BannerClickListener(this,itemInfo));

        ((ViewPager) container).addView(view, 0);
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Pages are their own keys because instantiateItem returns the view itself, so a reference
        // comparison is enough.
        return view == (View) object;
    }

    @Override
    public void restoreState(Parcelable parcelable, ClassLoader classLoader) {
    }

    @Override
    public Parcelable saveState() {
        // Returning null gives the pager no adapter state, so restoreState receives nothing from
        // this adapter.
        return null;
    }

    @Override
    public void startUpdate(View view) {
    }
}
