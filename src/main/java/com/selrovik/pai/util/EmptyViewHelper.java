/*
 * Sets up an empty-state layout. The first child is hidden when state is 0 and shown otherwise.
 * The second child shows a picture when the text is the drafts-empty text, and shows the given
 * text in every other case.
 */
package com.selrovik.pai.util;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class EmptyViewHelper {

	public static void setEmptyState(int state,LinearLayout emptyView,String text){
		if(state == 0){
			// INVISIBLE hides the view but keeps its space in the layout.
			emptyView.getChildAt(0).setVisibility(View.INVISIBLE);
		}else{
			emptyView.getChildAt(0).setVisibility(View.VISIBLE);
		}
		
	    if ("草稿箱为空".equals(text)) {
	        // Here the second child must be a FrameLayout holding a TextView and then an
	        // ImageView; any other layout throws ClassCastException.
	        FrameLayout frameLayout = (FrameLayout)emptyView.getChildAt(1);
	        TextView cTextView = (TextView)frameLayout.getChildAt(0);
	        ImageView img = (ImageView)frameLayout.getChildAt(1);
	        cTextView.setVisibility(View.INVISIBLE);
	        img.setVisibility(View.VISIBLE);
	    } else {
    		View view = emptyView.getChildAt(1);
    		if(view instanceof FrameLayout){
    			FrameLayout frameLayout = (FrameLayout)view;
    			TextView cTextView = (TextView)frameLayout.getChildAt(0);
    			cTextView.setVisibility(View.VISIBLE);
    			cTextView.setText(text);
    			ImageView img = (ImageView)frameLayout.getChildAt(1);
    			img.setVisibility(View.INVISIBLE);
    		}else if (view instanceof TextView){
    			((TextView) view).setText(text);
    		}
	    }
	}
}
