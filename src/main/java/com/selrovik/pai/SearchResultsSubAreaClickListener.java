/*
 * Applies a tapped second-level area as the results filter. It records areaIndex and copies
 * categoryIndex into sortIndex, which the first-level listener compares when deciding whether to
 * show icons. It then reloads the results.
 */
package com.selrovik.pai;

import android.view.View;
import android.widget.AdapterView;

import com.selrovik.pai.data.HotAreaData;

class SearchResultsSubAreaClickListener implements AdapterView.OnItemClickListener {
    final SearchResultsActivity activity;
    SearchResultsSubAreaClickListener(SearchResultsActivity activity){
        this.activity = activity;
    }
    
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Object cur = this.activity.hotAreaList.get(position);
        this.activity.emptyLayout.setVisibility(View.INVISIBLE);

        // The indices are updated even when the row is not a HotAreaData; in that case nothing is
        // reloaded.
        this.activity.areaIndex = position;
        this.activity.sortIndex = this.activity.categoryIndex;

        if (cur instanceof HotAreaData) {
            this.activity.emptyLayout.setVisibility(View.INVISIBLE);
            HotAreaData area = (HotAreaData) cur;
            // Parent id -1 resets the filter to area 0 with zero coordinates. Any other value uses
            // the area's parent id and coordinates as the filter.
            if(area.getParentId()==-1){
                this.activity.areaId = 0;
                this.activity.latitude = 0;
                this.activity.longitude = 0; 
            }else{ 
                this.activity.areaId = area.getParentId();
                this.activity.latitude = area.getLongitude();
                this.activity.longitude = area.getLatitude();
            }

            this.activity.areaText.setText(area.getAreaName());
            this.activity.loadList(false, true);
        }
    }
}
