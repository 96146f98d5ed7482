package com.selrovik.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.selrovik.pai.R;

/**
 * Dialog with a title and a body holding a message. Type 1 adds a list under the message, type
 * 2 a confirm and a cancel button. The callers fill the views and set the listeners; the views
 * exist from construction on. Several getters name the same view, as the callers do.
 */
public class ListDialog extends Dialog {

	private final TextView titleView;
	private final LinearLayout bodyLayout;
	private final TextView messageView;
	private final ListView listView;
	private final Button confirmButton;
	private final Button cancelButton;
	private final LinearLayout buttonPanel;

	public ListDialog(Context context, String title, int type) {
		super(context, R.style.MyDialog);
		setContentView(R.layout.list_dialog);
		titleView = (TextView) findViewById(R.id.dialog_title);
		bodyLayout = (LinearLayout) findViewById(R.id.dialog_body);
		messageView = (TextView) findViewById(R.id.dialog_message);
		listView = (ListView) findViewById(R.id.dialog_list);
		confirmButton = (Button) findViewById(R.id.dialog_confirm);
		cancelButton = (Button) findViewById(R.id.dialog_cancel);
		buttonPanel = (LinearLayout) findViewById(R.id.dialog_buttons);
		titleView.setText(title);
		if (type == 1) {
			buttonPanel.setVisibility(View.GONE);
		} else {
			listView.setVisibility(View.GONE);
		}
	}

	public TextView getTitleView() {
		return titleView;
	}

	public TextView getTitleText() {
		return titleView;
	}

	public TextView getHeaderView() {
		return titleView;
	}

	public LinearLayout getBodyLayout() {
		return bodyLayout;
	}

	public TextView getMessageView() {
		return messageView;
	}

	public TextView getMessageText() {
		return messageView;
	}

	public TextView getContentView() {
		return messageView;
	}

	public ListView getListView() {
		return listView;
	}

	public LinearLayout getButtonPanel() {
		return buttonPanel;
	}

	public Button getConfirmButton() {
		return confirmButton;
	}

	public Button getPositiveButton() {
		return confirmButton;
	}

	public Button getSureButton() {
		return confirmButton;
	}

	public Button getFirstButton() {
		return confirmButton;
	}

	public Button getLeftButton() {
		return confirmButton;
	}

	public Button getCancelButton() {
		return cancelButton;
	}

	public Button getNegativeButton() {
		return cancelButton;
	}

	public Button getSecondButton() {
		return cancelButton;
	}

	public Button getRightButton() {
		return cancelButton;
	}
}
