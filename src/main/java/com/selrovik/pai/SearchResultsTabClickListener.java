/*
 * Handles the two filter tabs above the results. Each tab toggles the shared emptyLayout panel:
 * tapping the tab that is already open hides the panel, and otherwise the panel opens for that
 * tab, with selectedIndex recording which one. The sort tab shows both lists side by side and
 * fills them through loadLocalData. The category tab hides areaList, stretches categoryList and
 * fills it with the city's cached categories.
 */
package com.selrovik.pai;

import android.view.View;
import android.widget.LinearLayout;

import com.selrovik.pai.adapter.CookStyleAdapter;
import com.selrovik.pai.database.CateClassCache;
import com.selrovik.pai.data.CookStyleBean;

import java.util.ArrayList;

class SearchResultsTabClickListener implements View.OnClickListener {
	final SearchResultsActivity activity;
	SearchResultsTabClickListener(SearchResultsActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        LinearLayout.LayoutParams lp;
        switch (v.getId()) {
            case R.id.hd_layout_sort:
                // Taps are ignored while loading is false; the results callback sets it back to
                // true when a request finishes.
                if (!this.activity.loading)
                    return;
                // The panel closes only when it is visible and already showing this tab; any other
                // state opens it for this tab.
                if(this.activity.emptyLayout.getVisibility() == View.VISIBLE && this.activity.selectedIndex == 0){
                    this.activity.emptyLayout.setVisibility(View.GONE);
                }else{
                    this.activity.emptyLayout.setVisibility(View.VISIBLE);
                    this.activity.selectedIndex = 0;
                    this.activity.areaList.setVisibility(View.VISIBLE);
                    // Width 0 with weight 1 lets categoryList share the row with the now visible
                    // areaList.
                    lp = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
                    this.activity.categoryList.setLayoutParams(lp);
    
                    this.activity.loadLocalData();
                }
                break;
            case R.id.hd_layout_category:
                if (!this.activity.loading)
                    return;
                if(this.activity.emptyLayout.getVisibility() == View.VISIBLE && this.activity.selectedIndex == 1){
                    this.activity.emptyLayout.setVisibility(View.GONE);
                }else{
                    this.activity.emptyLayout.setVisibility(View.VISIBLE);
                    this.activity.selectedIndex = 1;
                    this.activity.areaList.setVisibility(View.GONE);
                    // Full width with weight 0 lets categoryList fill the row while areaList is
                    // gone.
                    lp = new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT, 0f);
                    this.activity.categoryList.setLayoutParams(lp);
    
                    CateClassCache cache = new CateClassCache(this.activity);
                    // The cached categories for the user's city replace areaItems.
                    // SearchResultsItemClickListener, which reads areaItems, now finds
                    // CookStyleBean rows.
                    this.activity.areaItems = (ArrayList<Object>) cache.findByCity(PaiApp.userConfig.getCityId());
                    cache.close();
    
                    // A style id 0 entry named from the all string resource is placed at index 0,
                    // ahead of the cached categories.
                    CookStyleBean cate = new CookStyleBean();
                    cate.setStyleId(0);
                    cate.setStyleName(this.activity.getResources().getString(R.string.all));
                    cate.setSortOrder(0);
    
                    this.activity.areaItems.add(0, cate);
                    this.activity.categoryAdapter = new CookStyleAdapter(this.activity, this.activity.areaItems);
                    this.activity.categoryAdapter.setShowSelected(true);
                    this.activity.categoryAdapter.setShowIcon(true);
                    // pageSize holds the last category position picked, so the previous choice
                    // stays selected when the tab is reopened.
                    this.activity.categoryAdapter.setSelectedPosition(this.activity.pageSize);
                    this.activity.categoryList.setAdapter(this.activity.categoryAdapter);
                }
                break;
            default:
            break;    
        }
    }
}
