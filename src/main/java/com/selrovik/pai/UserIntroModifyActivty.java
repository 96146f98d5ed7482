/*
 * Lets the signed-in user edit their intro and save it on the server. onCreateContent fills the
 * input from the "intro" extra that startForResult put there and wires the confirm button to
 * submitIntro. submitIntro makes the button unclickable while the request runs and clickable again
 * on any failure, so repeated taps don't send a second request meanwhile. Only a 200 status
 * returns the typed text with RESULT_OK and closes the screen.
 */
package com.selrovik.pai;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.selrovik.common.http.HttpRequestTask;
import com.selrovik.common.net.JsonResponse;
import com.selrovik.common.util.IntentUtil;
import com.selrovik.common.util.TaskUtil;

import java.util.HashMap;

/**
 * Edits my intro, the way UserNameModifyActivty edits my name: the text goes to
 * Account.changeIntro and, once saved, back to the caller in the "intro" extra.
 */
public class UserIntroModifyActivty extends BaseActivity {

    EditText introInput;

    public static void startForResult(Context context, String intro, int code) {
        Bundle bundle = new Bundle();
        bundle.putString("intro", intro);
        IntentUtil.redirectForResult(context, UserIntroModifyActivty.class, bundle, code);
    }

    /**
     * The text is read once, before the request, so the value handed back to the caller is exactly
     * what was sent, even if the field is edited while waiting.
     */
    final void submitIntro() {
        rightButton.setClickable(false);
        final String intro = introInput.getText().toString();
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("uid", PaiApp.userConfig.getUid());
        params.put("ssid", PaiApp.userConfig.getSsid());
        params.put("content", intro);
        TaskUtil.startTask(new HttpRequestTask() {
            @Override
            public void success(Object result) {
                JsonResponse response = new JsonResponse();
                response.parseResponse(result);
                // The server's errormsg is toasted for every parsed response, success included;
                // any status other than 200 leaves the screen open and frees the button for
                // another try.
                Toast.makeText(UserIntroModifyActivty.this, response.getResult().optString("errormsg"), Toast.LENGTH_SHORT).show();
                if (response.getStatus() == 200) {
                    Intent intent = new Intent();
                    intent.putExtra("intro", intro);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                } else {
                    rightButton.setClickable(true);
                }
            }

            @Override
            public void failed() {
                // When the request itself fails there is no server message, so the generic
                // modify_fail text is shown instead.
                Toast.makeText(UserIntroModifyActivty.this, R.string.modify_fail, Toast.LENGTH_SHORT).show();
                rightButton.setClickable(true);
            }
        }, PaiApp.buildApiUrl("Account.changeIntro"), params);
    }

    @Override
    protected void onCreateContent(Bundle bundle) {
        super.onCreateContent(bundle);
        setContentLayout(R.layout.user_intro_modify);
        titleText.setText(R.string.userinfo_intro_title);
        rightButton.setVisibility(View.VISIBLE);
        rightButton.setText(R.string.confirm);
        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submitIntro();
            }
        });
        introInput = (EditText) findViewById(R.id.intro_editer);
        // With no "intro" extra this is null and the field starts empty.
        introInput.setText(getIntent().getStringExtra("intro"));
    }
}
