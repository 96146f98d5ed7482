/*
 * Bottom sheet that shows the share targets from ShareUtil.show2 as an icon grid. Tapping a cell
 * hands the chosen ShareSite back to the owning ShareUtil, and the cancel button only closes the
 * sheet.
 */
package com.selrovik.pai.util;

import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.GridView;

import com.selrovik.pai.adapter.IconTextAdapter;

import java.util.ArrayList;

class ShareDialog extends BottomSlideDialog {

    final ShareUtil owner;
    /**
     * The grid adapter is built from this same list, so a cell's position indexes it directly in
     * ShareItemClickListener.
     */
    final ArrayList sites;

    ShareDialog(ShareUtil shareutil, Context context, ArrayList arraylist)
    {
        super(context);
        owner = shareutil;
        sites = arraylist;
    }

    protected void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        setContentView(0x7f030073);
        GridView gridview = (GridView)findViewById(0x7f0501bf);
        gridview.setAdapter(new IconTextAdapter(owner.context, sites));
        gridview.setOnItemClickListener(new ShareItemClickListener(this));
        Button button = (Button)findViewById(0x7f0501c0);
        button.setOnClickListener(new ShareCancelClickListener(this));
    }
}
