/*
 * Map overlay for one page of search results on NearbyMapLayout. Tapping a marker fills and shows
 * the shared popup view for the matching dataList entry, makes the popup open that shop, and puts
 * the selected marker drawable on the tapped item while restoring the normal one on the previously
 * tapped item. Tapping empty map only hides the popup.
 */
package com.selrovik.pai;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mapapi.map.ItemizedOverlay;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.OverlayItem;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.selrovik.common.log.Logger;
import com.selrovik.pai.data.SearchResultBean;

public class ShopMapOverlay extends ItemizedOverlay {
	final NearbyMapLayout activity;
	

	public ShopMapOverlay(NearbyMapLayout act,Drawable defaultMarker, MapView mapView) {
		super(defaultMarker, mapView);
		activity = act;
	}

	
	/**
	 * Holds an overlay item position, not a dataList index, so it can be passed straight back to
	 * getItem.
	 */
	private int lastPosition = -1;//记录上一帖位置 ,-1代表没有

	@Override
	public boolean onTap(int position){
		OverlayItem item = this.getItem(position);  
		Logger.log("overLay onTap = "+position);
		Logger.log("overLay onTap lastPostion= "+lastPosition);
		// Overlay positions start at 0 for each page, so pageStart maps them into dataList:
		// pageStart 10 and position 2 give index 12.
		int index = activity.pageStart + position;
		
		if(index < activity.dataList.size())
		{
			activity.popupView.setVisibility(View.VISIBLE);
			TextView title = (TextView)activity.popupView.findViewById(R.id.text_shopinfo_title);
			activity.popupView.setOnClickListener(new SearchResultShopClickListener(this ,index));
			TextView shopReview = (TextView)activity.popupView.findViewById(R.id.text_shopinfo_reviews);
			TextView shopFave = (TextView)activity.popupView.findViewById(R.id.text_shopinfo_fav);
			LinearLayout scoreBar = (LinearLayout)activity.popupView.findViewById(R.id.ll_shop_item_score);
			title.setText(activity.dataList.get(index).getKeyword());
			shopReview.setText(activity.dataList.get(index).getAddress());
			
			activity.popupOverlay.showPopup(activity.popupView,item.getPoint(), 0);
			if(lastPosition != -1){
				OverlayItem lastitem = this.getItem(lastPosition);
				if(lastitem!=null){
					lastitem.setMarker(activity.markerDrawable);
					activity.dataOverlay.updateItem(lastitem);
				}
			}
			lastPosition = position;
			item.setMarker(activity.selectedMarkerDrawable);
			activity.dataOverlay.updateItem(item);
			mMapView.refresh();
		}
		return true;
	}
	
	@Override
	public boolean onTap(GeoPoint pt , MapView mMapView){
		 Logger.log("overLay onTap(GeoPoint pt , MapView mMapView) ");
		 activity.popupView.setVisibility(View.GONE);
		// Returning false reports the map tap as not handled by this overlay.
		return false;
	}

}
