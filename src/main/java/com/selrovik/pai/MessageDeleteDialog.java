/*
 * Shows a bottom sheet asking to delete everything on the current tab of MessageActivity. Its
 * confirm and cancel buttons are wired to MessageDeleteConfirmListener and
 * MessageDeleteCancelListener. The activity is reached through the owner listener's activity
 * field.
 */
package com.selrovik.pai;

import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.selrovik.pai.util.BottomSlideDialog;

class MessageDeleteDialog extends BottomSlideDialog {
    final MessageDeleteClickListener owner;
    MessageDeleteDialog(MessageDeleteClickListener owner, Context context) {
        super(context);
        this.owner = owner;
    }

    @Override
    protected void onCreate(Bundle  savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before the findViewById lookups below, or they would find no
        // views.
        setContentView(R.layout.bottom_slide_dialog_layout_delete);
        TextView message = (TextView)findViewById(R.id.message);
        // tabIndex 0 picks the wording for notices; any other value picks the wording for private
        // messages.
        if(owner.activity.tabIndex == 0){
            message.setText("确定要删除所有通知吗?");
        }else{
            message.setText("确定要删除所有私信吗?");
        }
        Button button1 = (Button)findViewById(R.id.choice_confirm);
        Button button2 = (Button)findViewById(R.id.choice_cancel);
        button1.setOnClickListener(new MessageDeleteConfirmListener(this));
        button2.setOnClickListener(new MessageDeleteCancelListener(this));
    }
}
