/*
 * Offers two corrections for a shop: opening UpdateShopInfoActivity with the same extras, or
 * reporting the shop as closed through Shop.report. Both option rows share one click listener,
 * built on this activity in the constructor. The report shows a cancelable progress dialog kept in
 * a field, so onDestroy can dismiss it.
 */
package com.selrovik.pai;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selrovik.common.log.Logger;
import com.selrovik.common.listener.BackClickListener;
import com.selrovik.common.util.IntentUtil;
import com.selrovik.common.util.TaskUtil;

import java.util.HashMap;

public class CorrectShopInfoActivity extends BaseActivity
{
    RelativeLayout closeLayout;
    RelativeLayout updateLayout;
    private ImageView backButton;
    private Button actionButton;
    TextView titleView;
    private String reportUrl;
    Bundle arguments;
    private View.OnClickListener clickListener;
    ProgressDialog progressDialog;

    public CorrectShopInfoActivity()
    {
        // Created in the constructor so it exists before initViews attaches it to both option
        // rows.
        this.clickListener = new CorrectShopInfoClickListener(this);
    }

    private void initViews()
    {
        this.backButton = ((ImageView)findViewById(R.id.back));
        this.actionButton = ((Button)findViewById(R.id.right));

        this.titleView = ((TextView)findViewById(R.id.title));
        this.closeLayout = ((RelativeLayout)findViewById(R.id.layout_close));
        this.updateLayout = ((RelativeLayout)findViewById(R.id.layout_update));
        this.actionButton.setVisibility(View.GONE);

        this.titleView.setText(R.string.correct_shop_error);
        this.backButton.setOnClickListener(new BackClickListener(this));
        this.closeLayout.setOnClickListener(this.clickListener);
        this.updateLayout.setOnClickListener(this.clickListener);
    }

    final void openUpdate() {
        // The extras bundle this screen received is passed on unchanged.
        IntentUtil.redirect(this, UpdateShopInfoActivity.class, false, this.arguments);
    }

    final void submitReport()
    {
        // The dialog is indeterminate and cancelable. It is kept in the field so onDestroy can
        // close it if the screen ends first.
        this.progressDialog = ProgressDialog.show(this, "", getString(R.string.submitting), true, true);
        HashMap localHashMap = new HashMap();
        localHashMap.put("uid", PaiApp.userConfig.getUid());
        localHashMap.put("ssid", PaiApp.userConfig.getSsid());
        // shopId is read as an int from the extras and sent as a string; getInt gives 0 when the
        // key is absent. The content text and type 3 are fixed values for a closed-shop report.
        localHashMap.put("id", String.valueOf(this.arguments.getInt("shopId")));
        localHashMap.put("content", "餐馆已关闭");
        localHashMap.put("type", "3");

        TaskUtil.startTask(new CorrectShopInfoSubmitCallback(this), this.reportUrl, localHashMap);
    }

    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shop_correction_option);

        this.reportUrl = PaiApp.buildApiUrl("Shop.report");
        // Kept so both openUpdate and submitReport can use it. getExtras returns null when the
        // intent carried no extras.
        this.arguments = getIntent().getExtras();

        Logger.debug("mBundle = " + this.arguments);
        initViews();
    }

    protected void onDestroy()
    {
        super.onDestroy();
        // The dialog is dismissed as the activity goes away so it does not outlive it, and nulling
        // the field prevents a second dismiss.
        if (this.progressDialog != null) {
            this.progressDialog.dismiss();
            this.progressDialog = null;
        }
    }

    protected void onPause()
    {
        super.onPause();
    }

    protected void onResume()
    {
        super.onResume();
    }
}
