/*
 * Binds OrderInfo items into eventlistitem2 rows using a view holder. getView inflates a row and
 * caches its views in an EventViewHolder2 stored as the view's tag, or takes that holder from a
 * recycled row. bindView then writes the order's fields into those views. Each row loads two
 * images, one from remark and one from orderSn, both using the default bitmap decoded in the
 * constructor.
 */
package com.selrovik.pai.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.selrovik.common.util.ImageLoaderUtilV2;
import com.selrovik.pai.R;
import com.selrovik.pai.data.OrderInfo;

import java.util.List;

public class EventListAdapter2 extends InflatingAdapter {
    private Bitmap defaultBitmap;

    public EventListAdapter2(Context context, List list) {
        super(context, list);

        // On OutOfMemoryError, the trace is printed and construction continues with defaultBitmap
        // left null.
        try {
            defaultBitmap = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.default_double_error);
        } catch (OutOfMemoryError outOfMemoryError) {
            outOfMemoryError.printStackTrace();
        }

    }

    private void bindView(int i, EventViewHolder2 eventViewHolder2) {
    	// Cast from the inherited list, so every element must be an OrderInfo.
    	OrderInfo orderinfo = (OrderInfo) items.get(i);
 
        eventViewHolder2.titleView.setText(orderinfo.getCouponCode());
        eventViewHolder2.timeView.setText(orderinfo.getCreateTime());
        eventViewHolder2.nameView.setText(orderinfo.getConsignee());
        // Appending "" makes the status value a String before display; for example, 3 becomes "3".
        eventViewHolder2.countView.setText(orderinfo.getOrderStatus() + "");

        ImageLoaderUtilV2.instance.setImage(context, eventViewHolder2.avatarView, defaultBitmap, orderinfo.getRemark(), 0, 0, 0, 0, false);
        // Both images are reloaded on every bind, so a recycled row gets the current order's
        // pictures in both slots.
        ImageLoaderUtilV2.instance.setImage(context, eventViewHolder2.imageView, defaultBitmap, orderinfo.getOrderSn(), 0, 0, 0, 0, false);
        eventViewHolder2.summaryView.setText(orderinfo.getOrderId());
    }

    @Override
    public View getView(int i, View view, ViewGroup viewgroup) {
        EventViewHolder2 eventviewholder2;
        if (view == null) {
            view = inflater.inflate(R.layout.eventlistitem2, null);
            eventviewholder2 = new EventViewHolder2(this);
            eventviewholder2.nameView = (TextView) view.findViewById(R.id.txtname);
            eventviewholder2.avatarView = (ImageView) view.findViewById(R.id.imgAvatar);
            eventviewholder2.timeView = (TextView) view.findViewById(R.id.txttime);
            eventviewholder2.titleView = (TextView) view.findViewById(R.id.txttitle);
            eventviewholder2.countView = (TextView) view.findViewById(R.id.txtjoincount);
            eventviewholder2.imageView = (ImageView) view.findViewById(R.id.img);
            eventviewholder2.summaryView = (TextView) view.findViewById(R.id.txtsummary);

        } else {
            eventviewholder2 = (EventViewHolder2) view.getTag();
        }
        // On the reuse path this stores the holder that was just read back from the same tag.
        view.setTag(eventviewholder2);
        bindView(i, eventviewholder2);
       
        return view;
    }
}
