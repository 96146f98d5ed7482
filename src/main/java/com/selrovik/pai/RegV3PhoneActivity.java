/*
 * Registers an account by phone for a user arriving with third-party login data. start writes
 * openId, token and userId into UserSession and passes siteid, token, secret and openid as extras;
 * registerAccount reads those extras back into the registration request. The user requests an SMS
 * code through requestSmsCode, and showCodeInput swaps the phone section for the code section.
 * checkRegisterInput then validates the phone, a five-character code, the nickname and the
 * password before registerAccount sends everything through RequestManager. It also logs E1, E2 and
 * E3 statistics events under the REG_PHONE page.
 */
package com.selrovik.pai;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.selrovik.common.util.FormValidationUtil;
import com.selrovik.common.util.FormValidationUtil.ValidateMsg;
import com.selrovik.common.util.IntentUtil;
import com.selrovik.pai.data.SmsCodeRequest;
import com.selrovik.pai.net.RequestManager;
import com.selrovik.pai.netdata.RegisterRequest;
import com.selrovik.pai.session.UserSession;
import com.selrovik.pai.stat.StatPage;
import com.selrovik.pai.stat.StatisticsUtil;

import java.util.HashMap;

public class RegV3PhoneActivity extends BaseListActivity implements
        View.OnClickListener
{
    private TextView tipText;
    private EditText phoneEdit;
    private EditText codeEdit;
    private EditText nickEdit;
    private EditText pwdEdit;

    private LinearLayout phoneLayout;
    private LinearLayout codeLayout;

    private Button nextButton;
    private Button sendCodeButton;
    private TextView sendCodeText;
    Button submitButton;

    private TextView hintText;
    /**
     * Cached in onCreate so registerAccount can read the launch extras.
     */
    private Intent intent;
    Context context;

    /**
     * Shared by requestSmsCode and registerAccount; each assignment replaces the previous
     * reference.
     */
    ProgressDialog progressDialog;

    private void initViews()
    {
        hintText = (TextView) findViewById(R.id.hintText);
        hintText.setText(R.string.reg_v3_phone_hint);
        // The hint text and the send-code text get their own listeners; the submit and next
        // buttons both go to onClick.
        hintText.setOnClickListener(new SendCodeTextClickListener(this));

        tipText = (TextView) findViewById(R.id.tipText);
        tipText.setText(R.string.fast_reg_tip);

        phoneLayout = (LinearLayout) findViewById(R.id.phoneLayout);
        codeLayout = (LinearLayout) findViewById(R.id.reg_code_layout);

        nextButton = (Button) findViewById(R.id.nextButton);

        sendCodeButton = (Button) findViewById(R.id.sendCodeButton);
        // Field initializers run during construction, before onCreate, so buttonClickListener is
        // already non-null here.
        sendCodeButton.setOnClickListener(this.buttonClickListener);
        sendCodeText = (TextView) findViewById(R.id.sendCodeText);
        sendCodeText.setOnClickListener(this.textClickListener);

        phoneEdit = (EditText) findViewById(R.id.regPhoneEdit);
        codeEdit = (EditText) findViewById(R.id.regCodeEdit);

        nickEdit = (EditText) findViewById(R.id.nickEdit);
        pwdEdit = (EditText) findViewById(R.id.pwdEdit);
        submitButton = (Button) findViewById(R.id.btnRegister);
        submitButton.setOnClickListener(this);

        nextButton.setOnClickListener(this);
    }

    public static void start(Context context, int siteId, String openId,
            String token, String secret, long userId)
    {
        // The session is updated before redirecting. userId goes only into the session, as a
        // string, while siteId, token, secret and openid travel in the bundle.
        UserSession.getInstance().setOpenId(openId);
        UserSession.getInstance().setToken(token);
        UserSession.getInstance().setUserId(String.valueOf(userId));

        Bundle bundle = new Bundle();
        bundle.putString("siteid", Integer.toString(siteId));
        bundle.putString("token", token);
        bundle.putString("secret", secret);
        bundle.putString("openid", openId);
        IntentUtil.redirect(context, RegV3PhoneActivity.class, false, bundle);
    }

    /**
     * Each of the three hooks calls the superclass first and then logs its event code under
     * REG_PHONE.
     */
    @Override
    protected void onStatEventE2()
    {
        super.onStatEventE2();
        StatisticsUtil.onEvent(StatPage.REG_PHONE, "E2");
    }

    @Override
    protected void onStatEventE3()
    {
        super.onStatEventE3();
        StatisticsUtil.onEvent(StatPage.REG_PHONE, "E3");
    }

    @Override
    protected void onStatEventE1()
    {
        super.onStatEventE1();
        StatisticsUtil.onEvent(StatPage.REG_PHONE, "E1");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // requestWindowFeature must come before any content is set; here it also precedes
        // super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        context = this;
        setRequestedOrientation(Configuration.ORIENTATION_PORTRAIT);

        setContentView(R.layout.reg_v3_phone);

        // Assigned before initViews so the launch extras are available from the first click.
        intent = getIntent();
        initViews();

    }

    /**
     * 注册
     */
    private void register(HashMap<String, Object> params)
    {
        // A fresh RegisterRequest is passed with each call; the outcome is handled by the callback
        // built with this activity.
        RequestManager.getInstance().registerByPhone(params, new RegisterRequest(),
                new RegisterResponseCallback(this));
    }

    /**
     * Input is read without trimming. Checks stop at the first failure in the order phone, phone
     * format, code, nickname, password.
     */
    final void checkRegisterInput()
    {
        // check phone number
        String mobile = phoneEdit.getText().toString();
        if (mobile.equals(""))
        {
            Toast.makeText(this, R.string.reg_empty_mobile_number,
                    Toast.LENGTH_SHORT).show();
            return;
        }
        if (FormValidationUtil.vPhone(mobile) == ValidateMsg.PHONE_NUM_ERROR)
        {
            Toast.makeText(this, R.string.reg_error_mobile_number,
                    Toast.LENGTH_SHORT).show();
            return;
        }

        // check verification code
        String code = codeEdit.getText().toString();
        // The code must be exactly five characters of any kind, e.g. "1234" and "123456" are both
        // rejected.
        if (code.length() != 5)
        {
            Toast.makeText(this, R.string.error_verification_code,
                    Toast.LENGTH_SHORT).show();
            return;
        }

        // check nick name
        String nick = nickEdit.getText().toString();
        String pwd = pwdEdit.getText().toString();
        
        // Only when both nickname and password are non-empty does registration start; otherwise
        // one toast is shown.
        if (nick.equals(""))
        {
            Toast.makeText(this, R.string.err_empty_nickname, Toast.LENGTH_SHORT)
                    .show();
        }
        else if (pwd.equals(""))
        {
            Toast.makeText(this, R.string.err_empty_pwd, Toast.LENGTH_SHORT)
            .show();
        }
        else
        {
            registerAccount(mobile, code, nick, pwd);
        }
    }

    // 获取短信验证码
    void requestSmsCode()
    {
        String mobile = phoneEdit.getText().toString();
        if (mobile.equals(""))
        {
            Toast.makeText(this, R.string.empty_mobile_number,
                    Toast.LENGTH_SHORT).show();
            return;
        }
        if (FormValidationUtil.vPhone(mobile) == ValidateMsg.PHONE_NUM_ERROR)
        {
            Toast.makeText(this, R.string.error_mobile_number,
                    Toast.LENGTH_SHORT).show();
            return;
        }
        
        // Cancelable dialog stored in the shared field; the runnable below is posted 2000 ms later
        // on the current thread's looper.
        progressDialog = ProgressDialog.show(this, "",
                getString(R.string.valid_progress_message), true, true);
        new Handler().postDelayed(new RegDelayedRunnable(this), 2 * 1000);

        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("phone", mobile);
        // Only the phone number is sent; the reply goes to SmsRequestCallback.
        RequestManager.getInstance().getRegVerifyCode(params, new SmsCodeRequest(),
                new SmsRequestCallback(this));
    }

    final void showCodeInput()
    {
        // Hides the whole phone section and reveals the code section.
        phoneLayout.setVisibility(View.GONE);
        codeLayout.setVisibility(View.VISIBLE);
    }

    // 注册操作
    public void registerAccount(String mobile, String code, String nick,
            String pwd)
    {
        // The progress dialog is shown before the request is sent.
        progressDialog = ProgressDialog.show(this, "",
                context.getString(R.string.reg_ing), true, true);

        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("phone", mobile);
        params.put("code", code);
        params.put("nick", nick);
        params.put("pwd", pwd);
        // The four launch extras from start are copied back; getStringExtra yields null for any
        // that were not supplied.
        params.put("siteid", intent
                .getStringExtra("siteid"));
        params.put("token",
                intent.getStringExtra("token"));
        params.put("secret",
                intent.getStringExtra("secret"));
        params.put("openid",
                intent.getStringExtra("openid"));
        register(params);
    }

    @Override
    public void onClick(View v)
    {
        // Both button ids lead to requestSmsCode; any other id is ignored.
        switch (v.getId())
        {
        case R.id.btnRegister:
        case R.id.nextButton:
            requestSmsCode();
            break;
        }
    }

    /**
     * Created during construction so initViews can attach them immediately.
     */
    private View.OnClickListener textClickListener = new TextClickListener(this);

    private View.OnClickListener buttonClickListener = new ButtonClickListener(this);
    Handler handler = new RegHandler(this, null);
}
