/*
 * Receives Baidu map search results for ShopAddrMapActivity and draws any driving, transit or
 * walking route that comes back. Each route handler replaces every overlay on mapView with one
 * overlay for the first plan, zooms to its span, centres on the start point and shows the step
 * buttons. It records routeType 0, 1 or 2 for driving, transit or walking, and writes currentRoute
 * and currentStepIndex for the activity. The address, bus line, POI, share and suggestion
 * callbacks are left empty.
 */
package com.selrovik.pai;

import android.widget.Toast;
import android.view.View;

import com.baidu.mapapi.map.RouteOverlay;
import com.baidu.mapapi.map.TransitOverlay;
import com.baidu.mapapi.search.MKAddrInfo;
import com.baidu.mapapi.search.MKBusLineResult;
import com.baidu.mapapi.search.MKDrivingRouteResult;
import com.baidu.mapapi.search.MKPoiResult;
import com.baidu.mapapi.search.MKSearchListener;
import com.baidu.mapapi.search.MKShareUrlResult;
import com.baidu.mapapi.search.MKSuggestionResult;
import com.baidu.mapapi.search.MKTransitRouteResult;
import com.baidu.mapapi.search.MKWalkingRouteResult;

class ShopAddrMapSearchListener implements MKSearchListener { // 地图查询监听器

    final ShopAddrMapActivity activity;
    ShopAddrMapSearchListener(ShopAddrMapActivity activity) {
        this.activity    = activity;
    }

    public void onGetAddrResult(MKAddrInfo mkaddrinfo, int i) {
    }

    public void onGetBusDetailResult(MKBusLineResult mkbuslineresult, int i)
    {
    }

    public void onGetDrivingRouteResult(MKDrivingRouteResult mkdrivingrouteresult, int i) // 驾车
    {
        // Code 4 returns with no message. Code 0 with a non-null result draws the route, and any
        // other code, or a null result, shows the not-found toast.
        if (i != 4)
        {
            if (i == 0 && mkdrivingrouteresult != null)
            {
                activity.routeType = 0;
                activity. routeOverlay = new RouteOverlay(activity, activity.mapView);
                // Only route 0 of plan 0 is drawn.
                activity. routeOverlay.setData(mkdrivingrouteresult.getPlan(0).getRoute(0));
                // Clearing before adding means a new search replaces the previous route and any
                // other overlay on the map.
                activity. mapView.getOverlays().clear();
                activity. mapView.getOverlays().add(activity.routeOverlay);
                activity. mapView.refresh();
                // The zoom fits the route's latitude and longitude spans, given in E6
                // microdegrees, before the camera moves to the start point.
                activity. mapView.getController().zoomToSpan(activity.routeOverlay.getLatSpanE6(), activity.routeOverlay.getLonSpanE6());
                activity. mapView.getController().animateTo(mkdrivingrouteresult.getStart().pt);
                // currentRoute keeps the drawn route, and the step index starts at -1, one before
                // step 0.
                activity. currentRoute = mkdrivingrouteresult.getPlan(0).getRoute(0);
                activity. currentStepIndex = -1;
                activity.prevStepButton.setVisibility(View.VISIBLE);
                activity.nextStepButton.setVisibility(View.VISIBLE);
                // The step button images are reset each time a route is shown.
                activity.prevStepButton.setImageResource(0x7f02014d);
                activity.nextStepButton.setImageResource(0x7f020151);
            } else
            {
                Toast.makeText(activity, "\u62B1\u6B49\uFF0C\u672A\u627E\u5230\u7ED3\u679C", Toast.LENGTH_SHORT).show(); //抱歉，未找到结果
            }
        }
    }



    public void onGetPoiDetailSearchResult(int i, int j)
    {
    }

    public void onGetPoiResult(MKPoiResult mkpoiresult, int i, int j)
    {
    }

    public void onGetShareUrlResult(MKShareUrlResult mksharelocationresult, int i, int j)
    {
    }

    public void onGetSuggestionResult(MKSuggestionResult mksuggestionresult, int i)
    {
    }

    public void onGetTransitRouteResult(MKTransitRouteResult mktransitrouteresult, int i) // 公交
    {
        if (i != 4)
        {
            if (i == 0 && mktransitrouteresult != null) 
            {
                // Transit uses routeType 1 and draws the whole of plan 0 through a TransitOverlay.
                activity.routeType = 1;
                activity. transitOverlay = new TransitOverlay(activity, activity.mapView);
                activity. transitOverlay.setData(mktransitrouteresult.getPlan(0));
                activity. mapView.getOverlays().clear();
                activity. mapView.getOverlays().add(activity.transitOverlay);
                activity. mapView.refresh();
                activity. mapView.getController().zoomToSpan(activity.transitOverlay.getLatSpanE6(), activity.transitOverlay.getLonSpanE6());
                activity. mapView.getController().animateTo(mktransitrouteresult.getStart().pt);
                // Unlike the driving and walking handlers, this one leaves currentRoute untouched
                // and starts the step index at 0.
                activity. currentStepIndex = 0;
                activity.prevStepButton.setVisibility(View.VISIBLE);
                activity.nextStepButton.setVisibility(View.VISIBLE);
                activity.prevStepButton.setImageResource(0x7f02014d);
                activity.nextStepButton.setImageResource(0x7f020151);
            } else
            {
                Toast.makeText(activity, "\u62B1\u6B49\uFF0C\u672A\u627E\u5230\u7ED3\u679C", Toast.LENGTH_SHORT).show(); 
            }
        }
    }

    public void onGetWalkingRouteResult(MKWalkingRouteResult mkwalkingrouteresult, int i) //步行
    {
        // Codes are handled as for driving: 4 is silent, 0 with a result draws, and anything else
        // shows a toast.
        if (i != 4)
        {
            if (i == 0 && mkwalkingrouteresult != null)
            {
                // Walking mirrors the driving handler step for step, except for routeType 2.
                activity. routeType = 2;
                activity. routeOverlay = new RouteOverlay(activity, activity.mapView);
                activity. routeOverlay.setData(mkwalkingrouteresult.getPlan(0).getRoute(0));
                activity. mapView.getOverlays().clear();
                activity. mapView.getOverlays().add(activity.routeOverlay);
                activity. mapView.refresh();
                activity. mapView.getController().zoomToSpan(activity.routeOverlay.getLatSpanE6(), activity.routeOverlay.getLonSpanE6());
                activity. mapView.getController().animateTo(mkwalkingrouteresult.getStart().pt);
                activity. currentRoute = mkwalkingrouteresult.getPlan(0).getRoute(0);
                activity. currentStepIndex = -1;
                activity.prevStepButton.setVisibility(View.VISIBLE);
                activity.nextStepButton.setVisibility(View.VISIBLE);
                activity.prevStepButton.setImageResource(0x7f02014d);
                activity.nextStepButton.setImageResource(0x7f020151);
            } else
            {
                Toast.makeText(activity, "\u62B1\u6B49\uFF0C\u672A\u627E\u5230\u7ED3\u679C", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
