/*
 * Extends the dating card with an extra row showing a view count, a signup count and a distance,
 * plus three dividers that are shown or hidden together. The row is inflated once at construction
 * and appended through the parent's addContent, so it sits after the parent's own content.
 * bindData fills the parent's fields first and then this row, and a background color change
 * reaches both layouts.
 */
package com.selrovik.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selrovik.pai.R;
import com.selrovik.pai.netdata.DatingInfo;

public class HDSocialTogetherEatItemView extends HDSocialTogetherEatView {


    private TextView viewCountText;
    private TextView signupCountText;
    private TextView distanceText;
    private View firstDivider;
    private View secondDivider;
    private View thirdDivider;
    private RelativeLayout rootLayout2;
    public HDSocialTogetherEatItemView(Context context) {
        super(context);
        initViews();
    }

    public HDSocialTogetherEatItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }
    
  
	
	private void initViews(){
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
	    
         // Inflated without a parent and attached only by addContent below, which relies on the
         // root layout the superclass constructor has already built.
         rootLayout2 = (RelativeLayout) inflater.inflate(R.layout.hd_social_togethereat_junior, null);
       
        viewCountText = (TextView) rootLayout2.findViewById(R.id.viewCountText);
        signupCountText = (TextView) rootLayout2.findViewById(R.id.signupCountText);
        distanceText = (TextView) rootLayout2.findViewById(R.id.distanceText);
        firstDivider = rootLayout2.findViewById(R.id.firstDivider);
        secondDivider = rootLayout2.findViewById(R.id.secondDivider);
        thirdDivider = rootLayout2.findViewById(R.id.thirdDivider);
        addContent(rootLayout2);
	}
	
	 @Override
	 public void bindData(DatingInfo datingInfo, Bitmap defaultBitmap, String buttonText, boolean showNote) {
			
			 super.bindData(datingInfo, defaultBitmap, buttonText, showNote);
			 // Counts are joined to a fixed suffix, so a viewCount of 12 shows "12" followed by
			 // that suffix; the distance is shown after one leading space.
			 viewCountText.setText(datingInfo.viewCount+"次浏览");
		        signupCountText.setText(datingInfo.signupCount+"人报名");
		        distanceText.setText(" " + datingInfo.distance);
	
		}
	 /**
	  * Toggles all three dividers at once; GONE also removes the space they take in the layout.
	  */
	 public void setDividersVisible(boolean visible) {
			if (visible) {
				firstDivider.setVisibility(View.VISIBLE);
				thirdDivider.setVisibility(View.VISIBLE);
				secondDivider.setVisibility(View.VISIBLE);
				
			} else {
				firstDivider.setVisibility(View.GONE);
				thirdDivider.setVisibility(View.GONE);
				secondDivider.setVisibility(View.GONE);
				
				
			}
		}
     
   
    public TextView getButton() {
		return button;
	}
    
    @Override
    public void setRootViewBgColor(int color) {
    	super.setRootViewBgColor(color);
    	rootLayout2.setBackgroundColor(color);
    }

	

}
