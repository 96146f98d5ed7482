/*
 * Fills one contactlistitem row per AreaPoint. getView either inflates a row with a new
 * ContactViewHolder or takes the holder from a recycled row's tag, then bindView copies the
 * point's fields into the cached views. The tag string serves as the phone number: it is shown in
 * phoneView and handed to a DialClickListener that dials it on tap. The avatar is loaded from the
 * district field with a default bitmap decoded once in the constructor.
 */
package com.selrovik.pai.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.selrovik.common.util.ImageLoaderUtilV2;
import com.selrovik.pai.R;
import com.selrovik.pai.data.AreaPoint;

import java.util.List;

public class ContactListAdapter extends InflatingAdapter {
    private Bitmap defaultBitmap;

    public ContactListAdapter(Context context, List list) {
        super(context, list);
 
        // If decoding runs out of memory, the error is printed and defaultBitmap stays null;
        // bindView then passes that null to every image load.
        try {
            defaultBitmap = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.default_double_error);
        } catch (OutOfMemoryError outOfMemoryError) {
            outOfMemoryError.printStackTrace();
        }

    }

    private void bindView(int i, ContactViewHolder contactViewHolder) {
    	AreaPoint areapoint = (AreaPoint) items.get(i);

        // The tag, not a dedicated phone field, is the value that is shown and dialled.
        String s = areapoint.getTag();
        contactViewHolder.nameView.setText(areapoint.getName());
        contactViewHolder.countView.setText(areapoint.getRadius() + "");
        contactViewHolder.timeView.setText(areapoint.getAddress());
 
        // A null or empty tag hides phoneView with GONE, which also removes its space from the
        // row.
        if (TextUtils.isEmpty(s)) {
        	contactViewHolder.phoneView.setVisibility(View.GONE);
        } else {
        	contactViewHolder.phoneView.setVisibility(View.VISIBLE);
        	contactViewHolder.phoneView.setText(s);
        }

        // For example, category "Food" is shown as "理由:Food".
        contactViewHolder.reasonView.setText("理由:" + areapoint.getCategory());
        ImageLoaderUtilV2.instance.setImage(context, contactViewHolder.avatarView, this.defaultBitmap, areapoint.getDistrict(), 0, 0, 0, 0, false);

        // A new listener is set on every bind, so a recycled row dials the number of the item it
        // now shows rather than the one it showed before.
        contactViewHolder.phoneView.setOnClickListener(new DialClickListener(this, s));
    }

    @Override
    public View getView(int i, View view, ViewGroup viewgroup) {
        ContactViewHolder contactviewholder;
        if (view == null) {
            view = inflater.inflate(R.layout.contactlistitem, null);
            contactviewholder = new ContactViewHolder(this);

            contactviewholder.nameView = (TextView) view.findViewById(R.id.contactName);
            contactviewholder.avatarView = (ImageView) view.findViewById(R.id.contactAvatar);
            contactviewholder.countView = (TextView) view.findViewById(R.id.contactbeanCount);
            contactviewholder.timeView = (TextView) view.findViewById(R.id.contactTime);
            contactviewholder.phoneView = (TextView) view.findViewById(R.id.phone);
            contactviewholder.reasonView = (TextView) view.findViewById(R.id.contactReason);

        } else {
            contactviewholder = (ContactViewHolder) view.getTag();
        }

        // Set on both paths; on reuse it stores the same holder again.
        view.setTag(contactviewholder);
        bindView(i, contactviewholder);
        
        return view;
    }
}
