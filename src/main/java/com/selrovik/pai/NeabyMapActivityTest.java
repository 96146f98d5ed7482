/*
 * Shows a nearby map from a parcelable list passed in the extras; loadExtras finishes the activity
 * when there are no extras, and onCreate then stops before using the list.
 */
package com.selrovik.pai;

import android.os.Bundle;

import com.selrovik.common.log.Logger;

import java.util.ArrayList;

public class NeabyMapActivityTest extends BaseActivity {
	
	private ArrayList items;
	private void loadExtras(){
		Bundle bundle = this.getIntent().getExtras();
		// Without extras there is nothing to plot, so the screen closes at once.
		if(bundle == null){
			this.finish();
			return;
		}
		Logger.debug("bundle = "+bundle.getString("keyword"));
		this.items = bundle.getParcelableArrayList("list");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		NearbyMapLayout mapLayout = new NearbyMapLayout(this,true);
		setContentView(mapLayout.getView());
		loadExtras();
		// finish() does not stop onCreate, so this check keeps items.size() from running on a null
		// list.
		if(isFinishing()){
			return;
		}
		mapLayout.setData(this.items, true,false,this.items.size());
	}
}
