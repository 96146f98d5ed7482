package com.selrovik.pai;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.OverlayItem;
import com.baidu.mapapi.map.PopupOverlay;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.selrovik.pai.data.SearchResultBean;

import java.util.ArrayList;

/**
 * Map of a shop list, one page of PAGE_SIZE markers from pageStart. ShopMapOverlay shows a tapped
 * shop in popupView. "Next" past the rows held asks the listener for the next page, which comes
 * back through setData.
 */
public class NearbyMapLayout {
	/**
	 * Same page size as NearbyLayout's list requests.
	 */
	static final int PAGE_SIZE = 20;

	final Context context;
	ArrayList<SearchResultBean> dataList = new ArrayList<SearchResultBean>();
	int pageStart = 0;
	private int total = 0;

	View popupView;
	PopupOverlay popupOverlay;
	Drawable markerDrawable;
	Drawable selectedMarkerDrawable;
	ShopMapOverlay dataOverlay;

	private final View rootView;
	private final MapView mapView;
	private final Button prevButton;
	private final Button nextButton;
	private final TextView pageText;
	private PaiActionListener listener;

	/**
	 * showPaging shows the page bar under the map.
	 */
	public NearbyMapLayout(Context context, boolean showPaging) {
		this.context = context;
		LayoutInflater inflater = LayoutInflater.from(context);
		rootView = inflater.inflate(R.layout.near_map_layout, null);
		mapView = (MapView) rootView.findViewById(R.id.bmapsView);
		popupView = inflater.inflate(R.layout.near_map_popup, null);
		popupOverlay = new PopupOverlay(mapView, null);
		markerDrawable = context.getResources().getDrawable(R.drawable.map_marker_home);
		selectedMarkerDrawable = context.getResources().getDrawable(R.drawable.map_marker_selected_home);

		prevButton = (Button) rootView.findViewById(R.id.near_map_prev_home);
		nextButton = (Button) rootView.findViewById(R.id.near_map_next_home);
		pageText = (TextView) rootView.findViewById(R.id.near_map_page_home);
		rootView.findViewById(R.id.near_map_paging_home).setVisibility(showPaging ? View.VISIBLE : View.GONE);
		prevButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				pageStart -= PAGE_SIZE;
				showPage();
			}
		});
		nextButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (pageStart + PAGE_SIZE < dataList.size()) {
					pageStart += PAGE_SIZE;
					showPage();
				} else if (listener != null) {
					listener.onComplete();
				}
			}
		});
	}

	public View getView() {
		return rootView;
	}

	public void setListener(PaiActionListener listener) {
		this.listener = listener;
	}

	/**
	 * list holds SearchResultBean rows and total is the server's count. A refresh goes back to the
	 * first page, a next page moves one page on; otherwise the current page is redrawn.
	 */
	public void setData(ArrayList list, boolean refresh, boolean nextPage, int total) {
		this.dataList = list;
		this.total = total;
		if (refresh)
			pageStart = 0;
		else if (nextPage)
			pageStart += PAGE_SIZE;
		showPage();
	}

	/**
	 * A fresh overlay per page, so ShopMapOverlay's last tapped position never points past the new
	 * page's items.
	 */
	private void showPage() {
		popupView.setVisibility(View.GONE);
		mapView.getOverlays().remove(dataOverlay);
		dataOverlay = new ShopMapOverlay(this, markerDrawable, mapView);
		int end = Math.min(pageStart + PAGE_SIZE, dataList.size());
		for (int i = pageStart; i < end; i++) {
			SearchResultBean shop = dataList.get(i);
			GeoPoint point = new GeoPoint((int) (shop.getLatitude() * 1E6), (int) (shop.getLongitude() * 1E6));
			dataOverlay.addItem(new OverlayItem(point, shop.getKeyword(), shop.getAddress()));
		}
		mapView.getOverlays().add(dataOverlay);
		if (end > pageStart)
			mapView.getController().setCenter(dataOverlay.getItem(0).getPoint());
		prevButton.setEnabled(pageStart > 0);
		nextButton.setEnabled(end < total);
		int pages = Math.max(1, (total + PAGE_SIZE - 1) / PAGE_SIZE);
		pageText.setText((pageStart / PAGE_SIZE + 1) + "/" + pages);
		mapView.refresh();
	}

	public void onResume() {
		mapView.onResume();
	}

	public void onPause() {
		mapView.onPause();
	}

	public void onDestroy() {
		mapView.getOverlays().clear();
		mapView.destroy();
	}
}
