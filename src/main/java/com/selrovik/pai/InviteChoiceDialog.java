/*
 * Keeps the InviteAndFollowActivity in a field so the choice listeners can reach it; the context
 * given to the superclass is passed separately and may be a different object.
 */
package com.selrovik.pai;

import android.content.Context;
import android.os.Bundle;
import android.widget.Button;

import com.selrovik.pai.util.BottomSlideDialog;

/**
 * Bottom sheet with two share choices and a cancel button; choices 1 and 2 go to the activity's
 * shareToWeixin.
 */
class InviteChoiceDialog extends BottomSlideDialog {
    final InviteAndFollowActivity activity;
    InviteChoiceDialog(InviteAndFollowActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before the findViewById lookups below, or they would find no
        // buttons.
        setContentView(R.layout.bottom_slide_dialog_layout_invite);
        Button button1 = (Button)findViewById(R.id.choice_1);
        Button button2 = (Button)findViewById(R.id.choice_2);
        Button button3 = (Button)findViewById(R.id.choice_cancel);
        // Each listener gets this dialog, both to dismiss it and to reach its activity field.
        button1.setOnClickListener(new InviteFirstChoiceListener(this));
        button2.setOnClickListener(new InviteSecondChoiceListener(this));
        button3.setOnClickListener(new InviteCancelListener(this));
    }
}
