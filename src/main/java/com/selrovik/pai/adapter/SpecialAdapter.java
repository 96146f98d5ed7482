/*
 * Adapter for RecipeFormData rows, each showing a title, a follower count and a horizontal strip
 * of square thumbnails for its FoodBean items. The thumbnail width is shared through
 * PaiApp.userConfig: the first adapter that finds no stored width computes and stores it, and
 * later adapters reuse it. getView clears the strip and refills it with one image per item, or
 * with a single failure image when there are none. It then attaches a click listener holding the
 * row's data.
 */
package com.selrovik.pai.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selrovik.common.log.Logger;
import com.selrovik.common.util.ImageLoaderUtilV2;
import com.selrovik.pai.PaiApp;
import com.selrovik.pai.R;
import com.selrovik.pai.data.FoodBean;
import com.selrovik.pai.data.RecipeFormData;

import java.util.ArrayList;

public class SpecialAdapter extends InflatingAdapter {
    public static final int itemSpacing = (int) (2 * PaiApp.userConfig.getDensity());
    
    public static final int sideMargin = (int)(30* PaiApp.userConfig.getDensity());
    /**
     * Read when the adapter is created, before the constructor body runs.
     */
    int itemWidth = PaiApp.userConfig.getImageItemWidth();
    Bitmap placeholderBitmap;
    public SpecialAdapter(Context context, ArrayList items)
    {
        super(context, items);
        // Only a stored width of zero or less triggers the calculation. Example: a 1080 px screen
        // at density 3 gives sideMargin 90, itemSpacing 6 and (1080 - 90 - 18) / 4 = 243.
        if(itemWidth <= 0)
        {
            itemWidth = (PaiApp.userConfig.getScreenWidth() - sideMargin  - itemSpacing*3) / 4;
            PaiApp.userConfig.setImageItemWidth(itemWidth);
            
        }
        try
        {
            placeholderBitmap = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.head_man_photo_icon_all);
        }
        catch(OutOfMemoryError error)
        {
            error.printStackTrace();
        }
        Logger.debug((new StringBuilder()).append("SearchResultsAdapter  imageItemWidth = ").append(itemWidth).toString());
    }

    /**
     * Adds one itemWidth square showing the failure drawable; used when a row has no items.
     */
    private void addPlaceholder(LinearLayout linearlayout)
    {
        ImageView iv_pl=null;
        
        iv_pl = new ImageView(context);
        android.widget.LinearLayout.LayoutParams layout = (android.widget.LinearLayout.LayoutParams) iv_pl.getLayoutParams();
        if(layout == null)
            layout = new android.widget.LinearLayout.LayoutParams(itemWidth, itemWidth);
        else
            layout.height = (layout.width = itemWidth);
        
        iv_pl.setLayoutParams(layout);
        iv_pl.setImageResource(R.drawable.image_loading_failed);
        linearlayout.addView(iv_pl);
        
    }

    /**
     * Adds an itemWidth square for every item in order, each loaded by the item's name with the
     * placeholder bitmap.
     */
    private void addImages(ArrayList arraylist, LinearLayout linearlayout)
    {
        int i;
        ImageView imageview;
        FoodBean fb;
        i = 0;
        String image_url=null;
        LinearLayout.LayoutParams lip;
        while(i < arraylist.size())
        {
            imageview = new ImageView(context);
            lip = (LinearLayout.LayoutParams) imageview.getLayoutParams();
            if(lip == null)
            {
                lip = new LinearLayout.LayoutParams(itemWidth, itemWidth);
            } else
            {
                lip.height = itemWidth;
                lip.width = itemWidth; 
            }
            imageview.setLayoutParams(lip);
            fb = (FoodBean)arraylist.get(i);
            
            image_url= fb.getName();
            ImageLoaderUtilV2.instance.setImage(context, imageview, placeholderBitmap, image_url,0,0,0,0,false);

            // The left padding sits inside the square, so the image itself is drawn itemSpacing
            // narrower.
            imageview.setPadding(itemSpacing, 0, 0, 0);
            linearlayout.addView(imageview);
            i++;
        }
       
        
    }

    @Override
    public View getView(int position, View view, ViewGroup viewgroup)
    {
        final RecipeFormData item_data = (RecipeFormData) items.get(position);
        
        if(view == null)
        {
            view = inflater.inflate(R.layout.cook_special_layout_item, null);
        }
        TextView tv_attent=null,tv_title=null;
        LinearLayout ll1=null;

        tv_attent = (TextView)view.findViewById(R.id.attent);
        tv_title =  (TextView)view.findViewById(R.id.title);
        ll1 = (LinearLayout)view.findViewById(R.id.ll1);

        tv_title.setText(item_data.getTitle());
        // The status is followed by the suffix, e.g. 12 gives 12人关注.
        tv_attent.setText((new StringBuilder()).append(item_data.getStatus()).append("人关注").toString());
        ll1.setVisibility(View.VISIBLE);
        // Clearing first stops a recycled row from keeping the previous row's images.
        ll1.removeAllViews();
        
        if(item_data.getItems() != null && item_data.getItems().size() > 0)
        {
            addImages(item_data.getItems(), ll1);
        } else
        {
            addPlaceholder(ll1);
        }
        view.setOnClickListener(new SpecialClickListener(this,item_data));
        return view;
    }
}
