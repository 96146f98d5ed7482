/*
 * Lets the user choose shop categories in a grid and returns them as one space-separated string.
 * onCreate reads the "tags" extra, counts its entries into selectedCount and hands the string to
 * TagChooseAdapter before requestTags fetches the category list through ChooseShopTagsCallback.
 * returnSelectedTags collects the getMessage text of every ApiResponse in tags whose getSuccess is
 * true and returns it under "tag" with result code 102.
 */
package com.selrovik.pai;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selrovik.common.listener.BackClickListener;
import com.selrovik.common.util.TaskUtil;
import com.selrovik.pai.adapter.TagChooseAdapter;
import com.selrovik.pai.data.ApiResponse;
import com.selrovik.pai.util.LoadingStateView;

import java.util.ArrayList;

public class ChooseShopTagsActivity extends BaseActivity
{
  TagChooseAdapter tagAdapter;
  ArrayList<ApiResponse> tags;
  /**
   * Number of tags passed in on entry: "a b" gives 2, and an empty string gives 0.
   */
  int selectedCount;
  String initialTags;
  TextView titleView;
  Button confirmButton;
  GridView tagGrid;
  LoadingStateView statusHelper;
  LinearLayout bottomLayout;
  private ImageView backView;
  private View.OnClickListener confirmListener;
  private AdapterView.OnItemClickListener itemClickListener;

  public ChooseShopTagsActivity()
  {
    this.tags = new ArrayList();
    this.selectedCount = 0;
    this.initialTags = "";
    this.confirmListener = new ChooseShopTagsButtonListener(this);
    this.itemClickListener = new ChooseShopTagsItemClickListener(this);
  }

  private void initViews()
  {
    this.backView = ((ImageView)findViewById(2131034148));
    this.confirmButton = ((Button)findViewById(2131034150));
    this.titleView = ((TextView)findViewById(2131034149));
    this.tagGrid = ((GridView)findViewById(2131034146));
    this.titleView.setText(2131165527);
    this.backView.setOnClickListener(new BackClickListener(this));
    this.confirmButton.setText(2131165249);
    this.confirmButton.setOnClickListener(this.confirmListener);
    this.tagGrid.setOnItemClickListener(this.itemClickListener);
    this.bottomLayout = ((LinearLayout)findViewById(2131034726));
    this.statusHelper = new LoadingStateView(this, this.bottomLayout, new Handler());
    this.bottomLayout.setOnClickListener(new ChooseShopTagsClickListener(this));
  }

  /**
   * Shows the loading state and requests the category list with no parameters.
   */
  final void requestTags()
  {
    this.statusHelper.showLoading();
    String str = PaiApp.buildApiUrl("Shop.getCateList");
    TaskUtil.startTask(new ChooseShopTagsCallback(this), str);
  }

  final void returnSelectedTags()
  {
    StringBuffer localStringBuffer = new StringBuffer();
    int i = 0;
    // Each selected name is followed by a space, so selecting "A" and "B" returns "A B " with a
    // trailing space.
    while (i < this.tags.size())
    {
      if (((ApiResponse)this.tags.get(i)).getSuccess())
      {
        localStringBuffer.append(((ApiResponse)this.tags.get(i)).getMessage());
        localStringBuffer.append(" ");
      }
      ++i;
    }
    Intent localIntent = new Intent();
    Bundle localBundle = new Bundle();
    localBundle.putString("tag", localStringBuffer.toString());
    localIntent.putExtras(localBundle);
    setResult(102, localIntent);
    finish();
  }

  @Override
  protected void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    setContentView(2130903047);
    this.initialTags = getIntent().getStringExtra("tags");
    // The empty case is handled on its own because "".split(" ") returns one element and would
    // give a count of 1.
    if (this.initialTags.equals(""))
      this.selectedCount = 0;
    else
      this.selectedCount = this.initialTags.split(" ").length;
    initViews();
    this.tagAdapter = new TagChooseAdapter(this.tags, this);
    // The initial tag string reaches the adapter before the grid is bound and before requestTags
    // sends its request.
    this.tagAdapter.addTags(this.initialTags);
    this.tagGrid.setAdapter(this.tagAdapter);
    requestTags();
  }

  @Override
  protected void onDestroy()
  {
    super.onDestroy();
  }

  @Override
  protected void onPause()
  {
    super.onPause();
  }

  @Override
  protected void onResume()
  {
    super.onResume();
  }
}
