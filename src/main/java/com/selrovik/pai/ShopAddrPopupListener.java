/*
 * Popup click listener for the shop address map; it only writes a verbose log entry under the tag
 * click and does nothing else.
 */
package com.selrovik.pai;

import android.util.Log;

import com.baidu.mapapi.map.PopupClickListener;

class ShopAddrPopupListener implements PopupClickListener
{
    final ShopAddrMapActivity activity;

    ShopAddrPopupListener(ShopAddrMapActivity activity)
    {
        this.activity = activity;
    }

    public void onClickedPopup(int id) // 点击弹出框
    {
        Log.v("click", "clickapoapo"); 
    }
}
