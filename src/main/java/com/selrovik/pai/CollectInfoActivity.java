/*
 * Shows an album's introduction page. It reads the album id from the intent, sets a fixed title
 * bar with the right button hidden, finds the title, subtitle, count and cover views, and starts a
 * Gather.getInfo request with the id and current credentials. A LoadingHelper wraps the loading
 * view, and that view gets a click listener built on this activity.
 */
package com.selrovik.pai;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selrovik.common.activity.CommonActivity;
import com.selrovik.common.listener.BackClickListener;
import com.selrovik.common.util.TaskUtil;
import com.selrovik.pai.util.LoadingHelper;

import java.util.HashMap;

public class CollectInfoActivity extends CommonActivity {
    TextView titleView;
    TextView subtitleView;
    TextView countView;
    ImageView coverView;
    /**
     * Album id from the id extra. It is 0 when the extra is missing, and that 0 is still sent.
     */
    private int collectId;
    private LinearLayout contentLayout;
    LoadingHelper loadingHelper;
    Drawable placeholderDrawable;

    private void initViews() {
        this.contentLayout = ((LinearLayout) findViewById(R.id.pull_to_loading_view));
    }

    final void loadInfo()
    {
        String str = PaiApp.buildApiUrl("Gather.getInfo");
        this.loadingHelper.showLoading();

        // A fresh map is built on each call, so a repeated load sends the credentials current at
        // that moment.
        HashMap map = new HashMap();
        map.put("id", Integer.toString(this.collectId));
        map.put("uid", PaiApp.userConfig.getUid());
        map.put("ssid", PaiApp.userConfig.getSsid());

        TaskUtil.startTask(new CollectInfoLoadCallback(this), str, map);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.collect_info);

        this.collectId = getIntent().getIntExtra("id", 0);

        // initViews finds the layout that the LoadingHelper wraps, so it must run before the
        // helper is built.
        initViews();
        this.loadingHelper = new LoadingHelper(this, this.contentLayout, new Handler());
        this.contentLayout.setOnClickListener(new CollectInfoClickListener(this));

        // If decoding the placeholder runs out of memory, the error is caught and the field stays
        // null, so the screen still opens.
        try {
            placeholderDrawable = getResources().getDrawable(R.drawable.placeholder_corner_max);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }
        ((ImageView) findViewById(R.id.back)).setOnClickListener(new BackClickListener(this));
        ((TextView) findViewById(R.id.title)).setText("专辑简介");
        ((Button) findViewById(R.id.right)).setVisibility(View.GONE);

        this.titleView = ((TextView) findViewById(R.id.content_title));
        this.subtitleView = ((TextView) findViewById(R.id.subtitle));
        this.countView = ((TextView) findViewById(R.id.item_count));
        this.coverView = ((ImageView) findViewById(R.id.item_top_image));

        // The result views are looked up above, before the request starts.
        loadInfo();
    }
}
