/*
 * Sends a tap on one banner page to the adapter opener that matches the item's code, with each of
 * the codes 1 to 6 calling one opener. Any other code matches no case, so the tap does nothing.
 * The listener holds no logic beyond this switch.
 */
package com.selrovik.pai.adapter;

import android.view.View;

import com.selrovik.common.log.Logger;
import com.selrovik.pai.data.ItemInfo;

final class BannerClickListener implements android.view.View.OnClickListener {
	
    /**
     * Held so that every opener runs with the adapter's Context; instantiateItem makes one
     * listener per page.
     */
    final BannerPagerAdapter2 adapter;
    final ItemInfo item;
 
    BannerClickListener(BannerPagerAdapter2 bannerpageradapter1, ItemInfo itemInfo) {
        adapter = bannerpageradapter1;
        item = itemInfo;
    }

    @Override
    public void onClick(View view) {
        switch (item.getCode()) {
        case 1: 
        	//活动页
            adapter.openPaiDetail(item);
            break;
        case 2:
        	//趴体
           adapter.openPartyDetail(item);
            break;
        case 3:
        	//商户
           adapter.openShop(item);
            break;
        case 4:
        	//网页
           adapter.openWebPage(item);
            break;
        case 5:
        	//地址
        	Logger.log((new StringBuilder()).append("url = ").append(item.getUrl()).toString());
            adapter.openUrl(item);
            break;
        case 6:   
        	//首页列表
            adapter.openTopInfoList(item);
            break;
        }
    }
}
