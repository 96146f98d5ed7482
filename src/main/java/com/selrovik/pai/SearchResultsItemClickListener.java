/*
 * Handles taps in the first-level filter list, whose rows come from areaItems and may be cook
 * styles or hot areas. The tapped row is marked selected first. A cook style then sets the
 * category filter and reloads results. A hot area loads its sub-areas and rebinds areaList with a
 * new adapter.
 */
package com.selrovik.pai;

import android.view.View;
import android.widget.AdapterView;

import com.selrovik.pai.adapter.CookStyleAdapter;
import com.selrovik.pai.data.CookStyleBean;
import com.selrovik.pai.data.HotAreaData;

class SearchResultsItemClickListener implements AdapterView.OnItemClickListener {
    final SearchResultsActivity activity;
    SearchResultsItemClickListener(SearchResultsActivity activity){
        this.activity = activity;
    }
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        this.activity.categoryList.getAdapter();
        this.activity.categoryAdapter.setSelectedPosition(position);
        this.activity.categoryAdapter.notifyDataSetChanged();
        Object curItem = this.activity.areaItems.get(position);
        PaiApp.userConfig.getCityId();
        if (curItem instanceof CookStyleBean) {
            // The chosen category position is kept in pageSize. The tab listener later uses it as
            // the selected row when it rebuilds the category adapter.
            this.activity.pageSize = position;
            this.activity.cateId = ((CookStyleBean)curItem).getStyleId();
            this.activity.categoryText.setText("　" + ((CookStyleBean)curItem).getStyleName());
            this.activity.emptyLayout.setVisibility(View.INVISIBLE);
            this.activity.loadList(false, true);
        } else if (curItem instanceof HotAreaData) {
            // Position 0 is the leading entry, so it loads the default hot areas instead of one
            // area's children.
            if (position == 0) {
                this.activity.loadHotAreas();
            } else {
                this.activity.onHotAreaLoaded(curItem);
            }
            this.activity.areaAdapter = new CookStyleAdapter(this.activity, this.activity.hotAreaList);
            this.activity.areaAdapter.setShowSelected(false);
            // The second-level list shows icons only when this row is the one that sortIndex
            // recorded at the last sub-area pick.
            if(this.activity.sortIndex==position ){
                this.activity.areaAdapter.setShowIcon(true); 
            }else{
                this.activity.areaAdapter.setShowIcon(false); 
            } 
            this.activity.areaAdapter.setHighlighted(true);
            this.activity.areaAdapter.setSelectedPosition(this.activity.areaIndex);
            this.activity.areaList.setAdapter(this.activity.areaAdapter);
            // categoryIndex is updated only after the sub-area list has been bound for this row.
            this.activity.categoryIndex = position;
        }
    }
}
