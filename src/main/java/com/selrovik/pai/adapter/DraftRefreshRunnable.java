/*
 * Runnable that redraws a DraftBoxAdapter; setCurrentPublishing posts it to the UI thread after
 * storing a new upload position.
 */
package com.selrovik.pai.adapter;

class DraftRefreshRunnable implements Runnable{

	final DraftBoxAdapter adapter;
	DraftRefreshRunnable(DraftBoxAdapter adapter){
		this.adapter = adapter;
	}
	@Override
	public void run() {
		adapter.notifyDataSetChanged();
	}

}
