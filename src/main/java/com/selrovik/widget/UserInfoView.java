/*
 * Compound view showing a user's avatar, badge, name, secondary text and time. It inflates its
 * layout into itself and exposes the inner views as public fields, which callers fill in directly.
 */
package com.selrovik.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selrovik.common.widget.HDImageView;
import com.selrovik.pai.R;

public class UserInfoView extends LinearLayout {
	
	public HDImageView avatarImage;
	public HDImageView badgeImage;
	public TextView nameText;
	public TextView subText;
	public TextView timeText;
		
	public UserInfoView(Context context) {
		super(context);
		this.init(context);
	}
		
	public UserInfoView(Context context,AttributeSet attrs) {
		super(context,attrs);
		this.init(context);
    }
	
    /**
     * Both constructors run this, so the fields are set before any caller can reach them.
     */
    private void init(Context context){
    	((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.user_info_view, this);
    	
    	avatarImage = (HDImageView) this.findViewById(R.id.user_info_view_avatarImage);
    	badgeImage = (HDImageView) this.findViewById(R.id.user_info_view_badgeImage);
    	nameText = (TextView) this.findViewById(R.id.user_info_view_nameText);
    	subText = (TextView) this.findViewById(R.id.user_info_view_subText);
    	timeText = (TextView) this.findViewById(R.id.user_info_view_timeText);
    }
}
