/*
 * Bottom sliding dialog that asks whether to clear the chat and wires its two buttons to the
 * confirm and cancel listeners.
 */
package com.selrovik.pai;

import android.content.Context;
import android.os.Bundle;
import android.widget.Button;

import com.selrovik.pai.util.BottomSlideDialog;

class ClearChatDialog extends BottomSlideDialog {
	
	final MsgMenuClickListener owner;

	ClearChatDialog(MsgMenuClickListener owner, Context context) {
		super(context);
		this.owner = owner;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.menu_pic_dialog);
		Button confirm = (Button)findViewById(R.id.dialog_pic_confirm);
		// The button with id dialog_pic_camera acts as cancel here; both lookups come after
		// setContentView inflates the layout.
		Button cancel	= (Button)findViewById(R.id.dialog_pic_camera);
		confirm.setOnClickListener(new ClearChatConfirmListener(this));
		cancel.setOnClickListener(new ClearChatCancelListener(this));
	}

}
