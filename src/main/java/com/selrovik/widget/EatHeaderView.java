package com.selrovik.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.selrovik.pai.R;
import com.selrovik.pai.netdata.DatingInfo;
import com.selrovik.pai.util.UserHelper;

/**
 * The dating card at the top of a dating's page. Under it the poster gets the buttons to manage
 * the applications and to close the dating; anyone else gets the button to apply.
 */
public class EatHeaderView extends HDSocialTogetherEatView {

	private final View applyButton;
	private final View managerButton;
	private final View closeButton;

	public EatHeaderView(Context context) {
		super(context);
		LinearLayout actions = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.eat_header_actions, null);
		applyButton = actions.findViewById(R.id.eat_apply);
		managerButton = actions.findViewById(R.id.eat_manage);
		closeButton = actions.findViewById(R.id.eat_close);
		addContent(actions);
	}

	public void setData(DatingInfo info, Bitmap defaultBitmap) {
		bindData(info, defaultBitmap, "", true);
		setButtonVisible(false);
		boolean own = UserHelper.isCurrentUser(info.userId + "");
		applyButton.setVisibility(own ? View.GONE : View.VISIBLE);
		managerButton.setVisibility(own ? View.VISIBLE : View.GONE);
		closeButton.setVisibility(own ? View.VISIBLE : View.GONE);
	}

	public void setApplyClickLinstner(OnClickListener listener) {
		applyButton.setOnClickListener(listener);
	}

	public void setManagerClickLinstner(OnClickListener listener) {
		managerButton.setOnClickListener(listener);
	}

	public void setCloseClickLinstner(OnClickListener listener) {
		closeButton.setOnClickListener(listener);
	}
}
