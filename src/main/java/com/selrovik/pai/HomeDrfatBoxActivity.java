/*
 * Shows a two-tab draft box in which tab 0 lists drafts and tab 1 lists products. Each tab is an
 * EditListPanel in a ViewPager under a TabHeaderView. The header's right button toggles the
 * current tab's edit mode: onRightButtonClick flips the adapter and the DraftManager edit flag,
 * then updateBottomBar shows or hides that panel's edit bar and relabels the button. Both load
 * methods take their list from DraftManager, build a fresh adapter, and attach one state listener
 * to the adapter and to every item. onInit loads only the drafts.
 */
package com.selrovik.pai;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;

import com.selrovik.common.log.LogUtil;
import com.selrovik.common.widget.pulltorefresh.PullToRefreshBase;
import com.selrovik.pai.adapter.DraftAdapter;
import com.selrovik.pai.adapter.ProductAdapter;
import com.selrovik.pai.adapter.TopicPagerAdapter;
import com.selrovik.pai.data.DraftBoxData;
import com.selrovik.pai.draft.DraftManager;
import com.selrovik.pai.draft.DraftStateListener;
import com.selrovik.pai.draft.ProductItem;
import com.selrovik.pai.util.LoadingHelper;
import com.selrovik.widget.EditListPanel;
import com.selrovik.widget.PullRefreshListView;
import com.selrovik.widget.TabHeaderView;

import java.util.ArrayList;

public class HomeDrfatBoxActivity extends BaseActivity {
	TabHeaderView tabHeader;
	ViewPager viewPager;
	private TopicPagerAdapter pagerAdapter;
	private PullRefreshListView draftListView;
	private PullRefreshListView productListView;
	
	private ListView draftList;
	private ListView productList;
	
	LoadingHelper draftLoading;
	LoadingHelper productLoading;
	
	EditListPanel draftPanel;
	EditListPanel productPanel;
	
	ProductAdapter productAdapter;
	DraftAdapter draftAdapter;
	
	/**
	 * The load methods replace these with DraftManager's lists, so they start as empty
	 * placeholders.
	 */
	ArrayList productData=new ArrayList();
	ArrayList draftData=new ArrayList();
	
	/**
	 * Selections made in edit mode; each list is cleared when its tab leaves edit mode.
	 */
	ArrayList selectedProducts=new ArrayList();
	ArrayList selectedDrafts=new ArrayList();
	private boolean draftsSelectable=false;
	private boolean productsSelectable=false;
	
	/**
	 * One listener per list, shared by that list's adapter and every one of its items.
	 */
	private DraftStateListener draftCallback = null;
	private DraftStateListener productCallback = null;
	
	/**
	 * The right button is hidden when the current tab's list is empty and shown otherwise. With
	 * reverse true the edit bar is toggled: a visible bar is hidden and the button reads
	 * delete_all, a hidden bar is shown and the button reads select_all. With reverse false only
	 * the label is set from the bar's current state.
	 */
	void updateBottomBar(boolean reverse){
		EditListPanel currentPanel;
		if(viewPager.getCurrentItem()==0){
			currentPanel= draftPanel;
			if(draftData.size()==0){
				rightButton.setVisibility(View.GONE);
			}else{
				rightButton.setVisibility(View.VISIBLE);
			}
		}else{
			currentPanel=productPanel;
			if(productData.size()==0){
				rightButton.setVisibility(View.GONE);
			}else{
				rightButton.setVisibility(View.VISIBLE);
			}
		}
		
		if(reverse){
			if(currentPanel.editBar.getVisibility()==View.VISIBLE){
				rightButton.setText(R.string.delete_all);
				setAllSelected(false);
			}else{
				rightButton.setText(R.string.select_all);
				setAllSelected(true);
			}
		}else{
			if(currentPanel.editBar.getVisibility()==View.VISIBLE){
				rightButton.setText(R.string.select_all);
			}else{
				rightButton.setText(R.string.delete_all);
			}
		}
	}
	
	/**
	 * Changes only the current tab's panel. True shows its edit bar with the delete label; false
	 * resets its select-all label and hides the bar.
	 */
	private void setAllSelected(boolean isSelected){
		if(isSelected){
			if(viewPager.getCurrentItem()==0){
				draftPanel.editBar.setVisibility(View.VISIBLE);
				draftPanel.deleteButton.setText(R.string.action_delete);
			}else{
				productPanel.editBar.setVisibility(View.VISIBLE);
				productPanel.deleteButton.setText(R.string.action_delete);
			}
		}else{
			if(viewPager.getCurrentItem()==0){
				draftPanel.selectAllButton.setText("全选");
				draftPanel.editBar.setVisibility(View.GONE);
			}else{
				productPanel.selectAllButton.setText("全选");
				productPanel.editBar.setVisibility(View.GONE);
			}
		}
	}
	
	private void loadDrafts(){
    	draftLoading.showLoading();
		// draftData is reassigned, so the earlier list object is dropped. A null or empty result
		// shows the no-data view.
		draftData = DraftManager.getInstance().getDrafts();
		if(draftData == null || draftData.size() == 0) {
			draftLoading.showNoResult(getString(R.string.err_has_no_data),R.drawable.ic_error);
        	hideEmptyState();
		}else{
			rightButton.setVisibility(View.VISIBLE);
			draftLoading.showContent();	
			draftAdapter = new DraftAdapter(this, draftData);
			draftCallback = new DraftItemStateListener(this);
			draftAdapter.setStateListener(draftCallback);
			// Items get the same listener as the adapter, so both report through one object.
			for (int i = 0; i < draftData.size(); i ++)
			{
				final DraftBoxData content = (DraftBoxData)draftData.get(i);
				content.setStateListener(draftCallback);
			}
			
			draftAdapter.setItemActionListener(new DraftItemActionListener(this));
			draftList.setAdapter(draftAdapter);
		}
	}
	
	/**
	 * Same flow as loadDrafts for tab 1, except that it does not make the right button visible;
	 * onInit does not call it.
	 */
	final void loadProducts(){
    	productLoading.showLoading();
		
		productData = DraftManager.getInstance().getProducts();
		if(productData==null||productData.size()==0){
			productLoading.showNoResult(getString(R.string.err_has_no_products),R.drawable.ic_error);
        	hideEmptyState();
		}else{
			productLoading.showContent();	
			productAdapter=new ProductAdapter(this,productData);
			
			productCallback = new ProductItemStateListener(this);
			productAdapter.setStateListener(productCallback);
			for (int i = 0; i < productData.size(); i ++)
			{
				final ProductItem content = (ProductItem)productData.get(i);
				content.setStateListener(productCallback);
			}
			
			productAdapter.setItemActionListener(new ProductItemActionListener(this));
			productList.setAdapter(productAdapter);
		}
	}
	
	private void initTabs(){
		tabHeader=(TabHeaderView)findViewById(R.id.panal);
		viewPager=(ViewPager)findViewById(R.id.tab_page);
		
		tabHeader.setLeftText(getString(R.string.drafts));
		tabHeader.setRightText(getString(R.string.products));
		tabHeader.selectLeft();
		
		initPanels();
	}

	private void initPanels(){
		draftPanel=new EditListPanel(this);
		productPanel=new EditListPanel(this);
		
		draftListView=draftPanel.pullRefreshListView;
		productListView=productPanel.pullRefreshListView;
		
		draftList = (ListView) draftListView.getRefreshView().getRefreshableView();
		productList = (ListView) productListView.getRefreshView().getRefreshableView();
		
		// Pulling is disabled on both panels, so neither list refreshes by gesture.
		draftListView.getRefreshView().setMode(PullToRefreshBase.Mode.DISABLED);
		productListView.getRefreshView().setMode(PullToRefreshBase.Mode.DISABLED);
		
		// Each tab gets its own LoadingHelper over its panel's loading layout.
		draftLoading=new LoadingHelper(this,draftListView.getLoadingLayout(),new Handler());
        
		productLoading=new LoadingHelper(this,productListView.getLoadingLayout(),new Handler());

        ArrayList pages=new ArrayList();
        pages.add(draftPanel);
		pages.add(productPanel);
		
		titleView.setText(R.string.draft_box_title);
		pagerAdapter=new TopicPagerAdapter(this,pages);
		viewPager.setAdapter(pagerAdapter);

		// Runs while draftData is still empty, so the right button starts hidden until loadDrafts
		// finds drafts.
		updateBottomBar(false);
		
		viewPager.setOnPageChangeListener(new DraftPageChangeListener(this));
		
		tabHeader.setLeftOnclickLinster(new DraftTabLeftClickListener(this));
		tabHeader.setRightOnclickLinster(new DraftTabRightClickListener(this));
		
		rightButton.setOnClickListener(new DraftEditClickListener(this));
		draftPanel.selectAllButton.setOnClickListener(new DraftSelectAllClickListener(this));
		draftPanel.deleteButton.setOnClickListener(new DraftDeleteClickListener(this));
		
		productPanel.selectAllButton.setOnClickListener(new ProductSelectAllClickListener(this));
		productPanel.deleteButton.setOnClickListener(new ProductDeleteClickListener(this));
	}
	
	/**
	 * Reads the edit bar before updateBottomBar(true) toggles it. A visible bar means leaving edit
	 * mode: every item's flag is reset, the adapter and DraftManager leave edit mode, and the
	 * selection list is cleared. A hidden bar means entering edit mode.
	 */
	final void onRightButtonClick() {
		LogUtil.log("draft", "actionRightBtn start");
		if(viewPager.getCurrentItem()==0){
			if(draftPanel.editBar.getVisibility()==View.VISIBLE){
				for(int i = 0; i < draftData.size(); i++){
					DraftBoxData content=(DraftBoxData)draftData.get(i);
					content.setPublished(false);
				}
				draftAdapter.setEditMode(false);
				DraftManager.getInstance().setEditMode(false);
				selectedDrafts.clear();
			}else{
				draftAdapter.setEditMode(true);
				DraftManager.getInstance().setEditMode(true);
			}
			draftAdapter.notifyDataSetChanged();
		}else{
			if(productPanel.editBar.getVisibility()==View.VISIBLE){
				for(int i = 0; i < productData.size(); i++){
					ProductItem content=(ProductItem)productData.get(i);
					content.selected=false;
				}
				productAdapter.setEditMode(false);
				DraftManager.getInstance().setEditMode(false);
				selectedProducts.clear();
			}else{
				DraftManager.getInstance().setEditMode(true);
				productAdapter.setEditMode(true);
			}
			productAdapter.notifyDataSetChanged();
		}
		updateBottomBar(true);
		LogUtil.log("draft", "actionRightBtn end");
	}
	
	/**
	 * Acts on whichever tab is current, hiding the right button and that tab's edit bar.
	 */
	final void hideEmptyState() {
		EditListPanel currentPanel;
		if(viewPager.getCurrentItem()==0){
			currentPanel= draftPanel;
		}else{
			currentPanel=productPanel;
		}
		rightButton.setVisibility(View.GONE);
		currentPanel.editBar.setVisibility(View.GONE);
	}
	
	// 继承父类的生命周期
	@Override
    protected void onInit(Bundle savedInstanceState) {
        super.onInit(savedInstanceState);
        setLayout(R.layout.home_draft_box);
        // initTabs creates draftLoading and draftList, which loadDrafts needs, so it must run
        // first.
        initTabs();
        loadDrafts();
	}
}
