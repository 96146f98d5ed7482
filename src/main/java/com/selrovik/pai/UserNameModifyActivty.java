/*
 * Lets the user change their display name and sends the change to the server. The starting name
 * comes from the launching intent's userName extra and is then replaced by the name the server
 * returns for the signed-in user. The confirm button checks the trimmed text and asks for
 * confirmation in an action sheet. Only after the user accepts is the name submitted. On success
 * the name is stored in the user session and handed back to the caller as a userName extra with
 * RESULT_OK. The screen should therefore be started for a result, as start does.
 */
package com.selrovik.pai;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.selrovik.common.util.IntentUtil;
import com.selrovik.pai.netdata.NetData;
import com.selrovik.pai.netdata.UserInfoData;
import com.selrovik.pai.netdata.UserInfoResponse;
import com.selrovik.pai.netdata.UserNameModifyData;
import com.selrovik.pai.net.RequestManager;
import com.selrovik.pai.session.UserSession;
import com.selrovik.widget.ActionSheetDialog;

import java.util.HashMap;

public class UserNameModifyActivty extends BaseActivity {

    EditText nameInput;
    TextView tipView;
    //初始用户名
    String oldName;
    boolean saving = false;
    String pendingName;
    String savedName;
    private ImageView clearButton;

    //静态启动页
    public static void start(Context context, String name, int code) {
        Bundle bundle = new Bundle();
        bundle.putString("userName", name);
        IntentUtil.redirectForResult(context, UserNameModifyActivty.class, bundle, code);
    }

    //检测用户名正确性
    private boolean checkNameValid(String name) {
        // Only emptiness is checked. The caller passes trimmed text, so a name made only of spaces
        // is rejected.
        if (TextUtils.isEmpty(name)) {
            Toast.makeText(UserNameModifyActivty.this, R.string.pai_user_name_modify_err1, Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    //确认修改对话框
    final void showConfirmDialog(String title) {
        final ActionSheetDialog actionSheet = new ActionSheetDialog(UserNameModifyActivty.this, getResources().getString(R.string.refresh_tips), 2);
        actionSheet.setCanceledOnTouchOutside(true);
        actionSheet.show();
        Button button1 = actionSheet.getConfirmButton();
        Button button2 = actionSheet.getCancelButton();
        TextView textView = actionSheet.getMessageView();
        // The header row is hidden; the title passed in is shown through the message view below.
        actionSheet.getHeaderView().setVisibility(View.GONE);
        button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionSheet.dismiss();
            }

        });
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet closes before the request starts. submitName reads the input again
                // instead of receiving the text that was checked.
                actionSheet.dismiss();
                submitName();
            }

        });
        textView.setText(title);
        button2.setText(getResources().getString(R.string.cancel));
        button1.setText(getResources().getString(R.string.button_confirm));
    }

    //载入用户信息
    private void loadUserInfo() {
        RequestManager.getInstance().requestWithoutParams(new UserInfoResponse(), new RequestManager.RequestListener<UserInfoResponse>() {
            @Override
            public void onRequestSuccess(NetData data) {
                UserInfoData userInfo = ((UserInfoResponse) data).user;
                // A response with no user closes the screen. Otherwise the server's name replaces
                // the one from the intent, and null is shown as empty text.
                if (userInfo == null) {
                    UserNameModifyActivty.this.finish();
                } else {
                    oldName = userInfo.userName;
                    nameInput.setText(oldName == null ? "" : oldName);
                }
            }

            @Override
            public void onRequestFailed(int failureCode, String failureMessage) {

            }
        });
    }

    //读取初始用户名
    private void readIntentExtras() {
        // Missing extras leave oldName null, which initView shows as empty text.
        Bundle bunlde = getIntent().getExtras();
        if (bunlde != null) {
            oldName = bunlde.getString("userName");
        }
    }

    //页面相应初始化
    private void initView() {
        titleText.setText(R.string.pai_user_name_modify);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rightButton.setVisibility(View.VISIBLE);
        rightButton.setText(R.string.confirm);
        rightButton.setTextColor(getResources().getColor(R.color.red));
        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String name = nameInput.getText().toString().trim();
                if (checkNameValid(name)) {
                    UserNameModifyActivty.this.showConfirmDialog(getResources().getString(R.string.user_name_modify));

                }
            }
        });
        // The confirm listener above reads nameInput only when clicked, so finding the view after
        // setting the listener works.
        nameInput = (EditText) findViewById(R.id.nameInput);
        nameInput.setText(oldName == null ? "" : oldName);

        clearButton = (ImageView) findViewById(R.id.clearBtn);
        clearButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                nameInput.setText("");
            }
        });
        tipView = (TextView) findViewById(R.id.nameTip);
    }

    //提交用户名
    final void submitName() {
        // Turning off the confirm button blocks a second submit while the request runs. Only the
        // failure path turns it back on, because success closes the screen.
        rightButton.setClickable(false);
        final String name = nameInput.getText().toString().trim();
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("name", name);
        RequestManager.getInstance().modifyUserName(map, new RequestManager.RequestListener<UserNameModifyData>() {
            @Override
            public void onRequestSuccess(NetData data) {
                UserNameModifyData userInfo = (UserNameModifyData) data;

                // The session gets the name that was sent, not a value read from the response.
                UserSession.getInstance().setUserName(name);
                // A message from the server takes priority over the built-in success text.
                if (!TextUtils.isEmpty(userInfo.message)) {
                    Toast.makeText(UserNameModifyActivty.this, userInfo.message, Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(UserNameModifyActivty.this, R.string.pai_user_name_modify_success, Toast.LENGTH_SHORT).show();
                }
                Bundle bunlde = new Bundle();
                bunlde.putString("userName", name);
                Intent intent = new Intent();
                intent.putExtras(bunlde);
                // The result has to be set before finish so the caller receives the new name.
                setResult(Activity.RESULT_OK, intent);
                UserNameModifyActivty.this.finish();
            }

            @Override
            public void onRequestFailed(int failureCode, String failureMessage) {
                UserNameModifyActivty.this.rightButton.setClickable(true);
            }
        });
    }

    @Override
    protected void onCreateContent(Bundle bundle) {
        super.onCreateContent(bundle);
        setContentLayout(R.layout.user_name_modify);
        // readIntentExtras runs before initView so the input starts with the intent's name.
        // loadUserInfo runs last because its callback writes into nameInput.
        readIntentExtras();
        initView();
        loadUserInfo();
    }
}
