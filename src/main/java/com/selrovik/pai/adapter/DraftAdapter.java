package com.selrovik.pai.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.selrovik.common.util.ImageLoaderUtilV2;
import com.selrovik.pai.R;
import com.selrovik.pai.data.DraftBoxData;
import com.selrovik.pai.draft.DraftStateListener;

import java.util.List;

/**
 * The draft box's drafts: photo, dish @ shop and comment; in edit mode each row shows whether it
 * is selected. A row's tag is its position for the item action listener.
 */
public class DraftAdapter extends InflatingAdapter {
	private boolean editMode;
	private View.OnClickListener itemActionListener;

	public DraftAdapter(Context context, List list) {
		super(context, list);
	}

	/** The one listener of the adapter and of every draft it shows. */
	public void setStateListener(DraftStateListener listener) {
		for (Object item : items) {
			((DraftBoxData) item).setStateListener(listener);
		}
	}

	public void setItemActionListener(View.OnClickListener listener) {
		itemActionListener = listener;
	}

	public void setEditMode(boolean editMode) {
		this.editMode = editMode;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.draft_box_item, null);
		}
		DraftBoxData draft = (DraftBoxData) items.get(position);
		ImageLoaderUtilV2.instance.setImage(context, (ImageView) convertView.findViewById(R.id.draft_item_photo), null, draft.getTitle(), 0, 0, 0, 0, false);
		String title = TextUtils.isEmpty(draft.getCover()) ? draft.getSummary() : draft.getSummary() + "@" + draft.getCover();
		((TextView) convertView.findViewById(R.id.draft_item_title)).setText(title);
		((TextView) convertView.findViewById(R.id.draft_item_text)).setText(draft.getAddress());
		ImageView check = (ImageView) convertView.findViewById(R.id.draft_item_check);
		check.setVisibility(editMode ? View.VISIBLE : View.GONE);
		check.setImageResource(draft.isPublished() ? R.drawable.chosen_btn : R.drawable.unchosen_btn);
		convertView.setTag(Integer.valueOf(position));
		convertView.setOnClickListener(itemActionListener);
		return convertView;
	}
}
