/*
 * Opens the photo picker for a tapped album. The album's child photos and subtitle are put into
 * the activity's extras bundle under source and albumName. SelectFoodMutiPhotoActivity is then
 * started for a result with request code 101.
 */
package com.selrovik.pai;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.selrovik.common.log.Logger;
import com.selrovik.pai.data.SectionData;

class SelectFoodAlbumItemClickListener implements AdapterView.OnItemClickListener {
	final SelectFoodMutiAlbumActivity activity;
	SelectFoodAlbumItemClickListener(SelectFoodMutiAlbumActivity activity){
        this.activity = activity;
    }	
	@SuppressWarnings("unchecked")
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        
        // extras is the activity's shared bundle, so each tap overwrites the values left by the
        // previous album before the intent copies them.
        this.activity.extras.putSerializable("source", ((SectionData) this.activity.selectedPhotos.get(position)).getChildren());
        this.activity.extras.putString("albumName", ((SectionData) this.activity.selectedPhotos.get(position)).getSubtitle());
        Logger.log("album select" + ((SectionData) this.activity.selectedPhotos.get(position)).getChildren());
        Intent intent = new Intent(this.activity,SelectFoodMutiPhotoActivity.class);
        intent.putExtras(this.activity.extras);
        this.activity.startActivityForResult(intent,101);
    }
}
