/*
 * Click listener that opens CollectDetailActivity for the RecipeFormData captured when it was
 * made.
 */
package com.selrovik.pai.adapter;

import android.os.Bundle;
import android.view.View;

import com.selrovik.common.util.IntentUtil;
import com.selrovik.pai.CollectDetailActivity;
import com.selrovik.pai.data.RecipeFormData;

class SpecialClickListener implements android.view.View.OnClickListener {
    final SpecialAdapter adapter;
    final RecipeFormData special;

    SpecialClickListener(SpecialAdapter adapter, RecipeFormData recipeformdata) {
        this.adapter = adapter;
        this.special = recipeformdata;
    }

    @Override
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        // The id comes from getTotal, and the uid comes from getPage converted to its string form
        // by StringBuilder.
        bundle.putInt("specialId", special.getTotal());
        bundle.putString("specialName", special.getTitle());
        bundle.putString("uid", (new StringBuilder()).append(special.getPage()).toString());
        IntentUtil.redirect(adapter.context, CollectDetailActivity.class, false, bundle);
    }
}
