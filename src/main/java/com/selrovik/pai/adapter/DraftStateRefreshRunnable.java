/*
 * Runnable that redraws a DraftBoxAdapter; updateCurrentItemState posts it to the UI thread after
 * changing a draft's level.
 */
package com.selrovik.pai.adapter;

class DraftStateRefreshRunnable implements Runnable{

	final DraftBoxAdapter adapter;
	DraftStateRefreshRunnable(DraftBoxAdapter adapter){
		this.adapter = adapter;
	}
	@Override
	public void run() {
		adapter.notifyDataSetChanged();
	}

}
