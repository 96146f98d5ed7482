/*
 * Loads the area filter for the search results screen. doInBackground replaces areaItems with the
 * city's top areas from HotAreaCache, puts a leading entry at index 0, and then loads second-level
 * areas for the current categoryIndex. onPostExecute runs on the UI thread and binds new
 * CookStyleAdapters to both categoryList and areaList.
 */
package com.selrovik.pai;

import android.os.AsyncTask;

import com.selrovik.pai.adapter.CookStyleAdapter;
import com.selrovik.pai.database.HotAreaCache;
import com.selrovik.pai.data.HotAreaData;

import java.util.ArrayList;

class SearchResultsAreaLoadTask extends AsyncTask<Object, Object, Object> {
	final SearchResultsActivity activity;
	SearchResultsAreaLoadTask(SearchResultsActivity activity){
        this.activity = activity;
    }
    protected Object doInBackground(Object... params) {
        int cityid = Integer.parseInt(this.activity.cityId);
        HotAreaCache hotAreaDao = new HotAreaCache(this.activity);
        this.activity.areaItems = (ArrayList<Object>) hotAreaDao.listTopAreas(cityid);
        hotAreaDao.close();
        
        // The leading entry gets parent id -2 and a name from a string resource. It sits at index
        // 0, ahead of every cached area.
        HotAreaData all = new HotAreaData();
        all.setAreaName(this.activity.getResources().getString(2131165394));
        all.setParentId(-2);
        this.activity.areaItems.add(0, all);
        // Index 0 is the leading entry, so it goes through loadHotAreas. Any other index passes
        // the matching cached area to onHotAreaLoaded.
        if(this.activity.categoryIndex==0)
            this.activity.loadHotAreas();
        else{
            this.activity.onHotAreaLoaded(this.activity.areaItems.get(this.activity.categoryIndex));
        }
        return null;
    }

    protected void onPostExecute(Object result) {
        // categoryAdapter marks the row at categoryIndex as selected and shows no icons.
        // areaAdapter, over hotAreaList, shows icons and highlighting, with areaIndex selected.
        this.activity.categoryAdapter = new CookStyleAdapter(this.activity, this.activity.areaItems);
        this.activity.categoryAdapter.setShowSelected(true);
        this.activity.categoryAdapter.setShowIcon(false);
        this.activity.categoryAdapter.setSelectedPosition(this.activity.categoryIndex);
        this.activity.categoryList.setAdapter(this.activity.categoryAdapter);
        
        this.activity.areaAdapter = new CookStyleAdapter(this.activity, this.activity.hotAreaList);
        this.activity.areaAdapter.setShowSelected(false);
        this.activity.areaAdapter.setShowIcon(true);
        this.activity.areaAdapter.setHighlighted(true);
        this.activity.areaAdapter.setSelectedPosition(this.activity.areaIndex);
        this.activity.areaList.setAdapter(this.activity.areaAdapter);
       
    }
}
