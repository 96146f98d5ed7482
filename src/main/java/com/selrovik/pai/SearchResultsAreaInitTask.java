/*
 * Fills the activity's nearby area lists from HotAreaCache for the current city, on a background
 * thread. nearbyItems gets a synthetic first entry followed by the city's top areas.
 * nearbySubAreas is built alongside it, so that when both lists start empty, index i of one
 * matches index i of the other. onPostExecute does nothing.
 */
package com.selrovik.pai;

import android.os.AsyncTask;

import com.selrovik.pai.database.HotAreaCache;
import com.selrovik.pai.data.HotAreaData;

import java.util.ArrayList;

class SearchResultsAreaInitTask extends AsyncTask<Object, Object, Object> {
    final SearchResultsActivity activity;
    SearchResultsAreaInitTask(SearchResultsActivity activity){
        this.activity = activity;
    }
    protected Object doInBackground(Object... params) {
        HotAreaCache hotAreaDao = new HotAreaCache(this.activity);
        HotAreaData nearby = new HotAreaData();
        // Integer.parseInt throws NumberFormatException if cityId is not a decimal integer.
        nearby.setAreaId(Integer.parseInt(this.activity.cityId));
        // The synthetic entry uses the city id as its area id, parent 0 and zero coordinates, and
        // takes its label from a string resource.
        nearby.setAreaName(this.activity.getString(2131165717));
        nearby.setParentId(0);
        nearby.setLongitude(0);
        nearby.setLatitude(0);
        this.activity.nearbyItems.add(0, nearby);
        this.activity.nearbyItems.addAll(hotAreaDao.listTopAreas(Integer.parseInt(this.activity.cityId)));
        ArrayList<Object> data = new ArrayList<Object>();
        data.add(nearby);
        this.activity.nearbySubAreas.add(data);
        int size = this.activity.nearbyItems.size();
        // The loop starts at 1 because index 0 already has a one-element list holding the
        // synthetic entry. Each later area's sub-areas are looked up by that area's parent id.
        for (int i = 1; i < size; i++) {
            int areaId = ((HotAreaData)this.activity.nearbyItems.get(i)).getParentId();
            ArrayList<Object> arr = (ArrayList<Object>) hotAreaDao.listSubAreas(Integer.parseInt(this.activity.cityId), areaId);
            this.activity.nearbySubAreas.add(arr);
        }
        hotAreaDao.close();
        return null;
    }
    protected void onPostExecute(Object result) {

    }
}
