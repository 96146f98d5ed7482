/*
 * Opens CollectDetailActivity for a tapped created album, passing the album's id, its title and
 * its owner id in a Bundle built from the matching RecipeFormData.
 */
package com.selrovik.pai;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.selrovik.common.util.IntentUtil;
import com.selrovik.pai.data.RecipeFormData;

class CreatedAlbumItemClickListener
    implements android.widget.AdapterView.OnItemClickListener
{

    CreatedAlbumItemClickListener(HomeUserAlbumActivity homeuseralbumactivity)
    {
        super();
        activity = homeuseralbumactivity;
    }

    public void onItemClick(AdapterView adapterview, View view, int i, long l)
    {
        // List position i maps to albumData index i - 1, so position 1 opens the first album and a
        // click at position 0 would ask for index -1.
        RecipeFormData recipeformdata = (RecipeFormData)activity.albumData.get(i - 1);
        Bundle bundle = new Bundle();
        // specialId takes getTotal, which CreatedAlbumListCallback fills from the AlbumId key.
        bundle.putInt("specialId", recipeformdata.getTotal());
        bundle.putString("specialName", recipeformdata.getTitle());
        bundle.putString("uid", (new StringBuilder()).append("").append(recipeformdata.getPage()).toString());
        IntentUtil.redirect(activity, CollectDetailActivity.class, false, bundle);
    }

    final HomeUserAlbumActivity activity;
}
