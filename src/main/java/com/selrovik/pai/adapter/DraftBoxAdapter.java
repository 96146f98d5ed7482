/*
 * Draws the draft box list and tracks the one draft being uploaded. getView binds each row's
 * views, then sets its status area from the draft's level; level 4 rows show progress, waiting or
 * a missing-field message depending on where they sit relative to publishingPosition. Upload code
 * reports progress through setCurrentPublishing and the outcome through updateCurrentItemState,
 * and both post a notifyDataSetChanged onto the UI thread, so they may be called from another
 * thread. The context passed in must be an Activity, because both methods cast it in order to call
 * runOnUiThread.
 */
package com.selrovik.pai.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selrovik.common.log.Logger;
import com.selrovik.common.util.ImageLoaderUtilV2;
import com.selrovik.pai.R;
import com.selrovik.pai.data.DraftBoxData;
import com.selrovik.pai.util.DateUtil2;

import java.util.ArrayList;

public class DraftBoxAdapter extends InflatingAdapter{

	/**
	 * The same list object the constructor received, so removals in updateCurrentItemState also
	 * change the caller's list.
	 */
	private ArrayList draftList;
	/**
	 * The draft being bound right now. getView sets it before calling bindDraftData, which reads
	 * only this field and not a parameter.
	 */
	private DraftBoxData currentDraft;
	private Bitmap defaultBitmap;
	private BitmapFactory.Options decodeOptions;
	private boolean selectionMode = false;
	/**
	 * Index of the draft being uploaded, or -1 when none is.
	 */
	private int publishingPosition = -1;
	private int uploadProgress;

	public DraftBoxAdapter(Context context,ArrayList items){
		super(context, items);
		draftList = items;

		// An OutOfMemoryError is only logged, leaving the placeholder bitmap null.
		try {
			defaultBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.camera_snap_loading);
		} catch (OutOfMemoryError ex) {
			ex.printStackTrace();
		}
		// These options are never passed to a decode here, so outWidth and outHeight stay 0 and
		// bindDraftData passes 0, 0 as the image size.
		decodeOptions = new BitmapFactory.Options();
		decodeOptions.inSampleSize = 14;
	}

	/**
	 * Looks up every row view by id and stores it in the holder. getView calls it both when a row
	 * is created and on every bind.
	 */
	private void bindDraftViews(DraftViewHolder contentView,View rootView){
		contentView.coverImage = (ImageView) rootView.findViewById(R.id.meals_image);
		contentView.titleText = (TextView) rootView.findViewById(R.id.douzi_title);
		contentView.subtitleText = (TextView) rootView.findViewById(R.id.douzi_subtitle);
		contentView.countText = (TextView) rootView.findViewById(R.id.douzi_count);

		contentView.dateText = (TextView) rootView.findViewById(R.id.meals_address);
		contentView.statusIcon = (ImageView)rootView.findViewById(R.id.warning_icon);
		contentView.statusText = (TextView)rootView.findViewById(R.id.draft_status);
		contentView.statusMarker = (ImageView)rootView.findViewById(R.id.draft_arrow);
		contentView.timeText = (TextView) rootView.findViewById(R.id.douzi_date);
		contentView.statusLayout = (RelativeLayout)rootView.findViewById(R.id.draft_error_layout);
		contentView.progressLayout = (LinearLayout)rootView.findViewById(R.id.draft_processing_layout);
		contentView.progressBar = (ProgressBar)rootView.findViewById(R.id.draft_progress);
		contentView.progressText = (TextView)rootView.findViewById(R.id.processing_text);
	}

	private void bindDraftData(DraftViewHolder contentView){
		// The draft's getTitle value is what gets passed to the image loader as the image source.
		ImageLoaderUtilV2.instance.setImage(context, contentView.coverImage, defaultBitmap, currentDraft.getTitle(), 0,0,decodeOptions.outWidth,decodeOptions.outHeight,false);
		String title = currentDraft.getSummary();
		contentView.titleText.setText(title);
		String shopName = currentDraft.getCover();
		if(!TextUtils.isEmpty(shopName)){
			StringBuilder sb = new StringBuilder();
			// Cover "Cafe" becomes the subtitle "@Cafe". An empty cover empties the subtitle, so a
			// recycled row keeps no other draft's shop.
			sb.append("@").append(shopName);
			String shopNameSubitle = sb.toString();
			contentView.subtitleText.setText(shopNameSubitle);
		}else{
			contentView.subtitleText.setText("");
		}
		String address = currentDraft.getAddress();
		contentView.dateText.setText(address);
		// A positive value is shown as text, so 3 shows "3"; zero or a negative value hides the
		// count view.
		int likeCount = currentDraft.getWidth();
		if(likeCount > 0){
			contentView.countText.setVisibility(View.VISIBLE);
			contentView.countText.setText(""+likeCount);
		}else{
			contentView.countText.setVisibility(View.GONE);
		}
	}

	/**
	 * Returns -1 when no draft is being uploaded.
	 */
	public int getCurrentPosition(){
		return publishingPosition;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final DraftViewHolder contentView;
		if(convertView == null){
			convertView = inflater.inflate(R.layout.list_douzi_grid_item, null, false);
			contentView = new DraftViewHolder(this);
			bindDraftViews(contentView, convertView);
			convertView.setTag(contentView);
		}else{
			contentView = (DraftViewHolder) convertView.getTag();
		}
		// This must come before bindDraftData, which reads currentDraft instead of taking the
		// draft as a parameter.
		currentDraft = (DraftBoxData) draftList.get(position);
		bindDraftViews(contentView, convertView);
		// In selection mode every row except the uploading one shows a checkbox icon, chosen when
		// isPublished() is true; outside selection mode the icon is hidden on all rows.
		if(selectionMode && position != publishingPosition){
			contentView.statusIcon.setVisibility(View.VISIBLE);
			if(currentDraft.isPublished()){
				contentView.statusIcon.setImageResource(R.drawable.chosen_btn);
			}else{
				contentView.statusIcon.setImageResource(R.drawable.unchosen_btn);
			}
		}else{
			contentView.statusIcon.setVisibility(View.GONE);
		}
		bindDraftData(contentView);
		// All three status views are reset to invisible first, so a recycled row keeps no earlier
		// state, and a level outside 1 to 6 leaves them hidden.
		contentView.statusLayout.setVisibility(View.INVISIBLE);
		contentView.progressLayout.setVisibility(View.INVISIBLE);
		contentView.statusMarker.setVisibility(View.INVISIBLE);
		String time = currentDraft.getTag();
		// The tag holds epoch milliseconds as a string; non-numeric text throws
		// NumberFormatException, and an empty tag leaves timeText as the recycled row had it.
		if(!TextUtils.isEmpty(time)){
			String formatedTime = DateUtil2.formatRelativeTime(Long.parseLong(time));
			contentView.timeText.setText(formatedTime);
		}
		// Each case shows fixed status text: 5 shows upload success, 6 shows a no-space message, 2
		// shows save draft, 3 shows a missing-field message and 1 shows a network failure.
		switch(currentDraft.getLevel()){
		case 5:contentView.progressLayout.setVisibility(View.INVISIBLE);
		contentView.statusLayout.setVisibility(View.VISIBLE);
		contentView.statusText.setText("上传成功");
		break;

		case 6:contentView.statusLayout.setVisibility(View.VISIBLE);
		contentView.statusText.setText(context.getString(R.string.no_space_on_device));
		contentView.statusMarker.setVisibility(View.VISIBLE);
		break;

		case 2:contentView.statusLayout.setVisibility(View.VISIBLE);
		contentView.statusText.setText("保存草稿");
		contentView.statusMarker.setVisibility(View.VISIBLE);
		break;

		// Missing fields are checked in order: no restaurant (empty cover), then no dish name
		// (empty summary), and otherwise no taste chosen.
		case 3:contentView.statusLayout.setVisibility(View.VISIBLE);
		if(TextUtils.isEmpty(currentDraft.getCover())){
			contentView.statusText.setText("未选择餐馆");
		}
		else if(TextUtils.isEmpty(currentDraft.getSummary())){
			contentView.statusText.setText("未填写美食名");
		}else{
			contentView.statusText.setText("未选择口味");
		}
		contentView.statusMarker.setVisibility(View.VISIBLE);
		break;

		case 1:contentView.statusLayout.setVisibility(View.VISIBLE);
		contentView.statusText.setText("网络原因，上传失败");
		contentView.statusMarker.setVisibility(View.VISIBLE);
		break;

		// With publishingPosition 3 and uploadProgress 40, row 3 shows "上传中40%", rows 0 to 2 fall
		// back to the missing-field message and rows after 3 show waiting. When publishingPosition
		// is -1 every level-4 row shows waiting.
		case 4:contentView.progressLayout.setVisibility(View.VISIBLE);
		Logger.print("position="+position);
		Logger.debug("paidebug", "currentposition="+publishingPosition);
		if(position == publishingPosition){
			contentView.progressBar.setVisibility(View.VISIBLE);
			contentView.progressBar.setProgress(uploadProgress);
			contentView.progressBar.setIndeterminate(false);
			contentView.progressText.setText("上传中"+uploadProgress+"%");
		}
		else if(position < publishingPosition){
			contentView.progressLayout.setVisibility(View.INVISIBLE);
			contentView.statusLayout.setVisibility(View.VISIBLE);
			if(TextUtils.isEmpty(currentDraft.getCover())){
				contentView.statusText.setText("未选择餐馆");
			}
			else if(TextUtils.isEmpty(currentDraft.getSummary())){
				contentView.statusText.setText("未填写美食名");
			}else{
				contentView.statusText.setText("未选择口味");
			}
		}else{
			contentView.progressBar.setVisibility(View.INVISIBLE);
			contentView.progressText.setText("等待上传");
		}
		break;
		}
		return convertView;
	}

	/**
	 * Stores the uploading index and its progress, then posts a refresh to the UI thread, so this
	 * may be called from a background upload thread.
	 */
	public void setCurrentPublishing(int position,int progress){
		Logger.debug("paidebug", "setCurrentPublishingItem currentPosition1 = "+position);
		publishingPosition = position;
		Logger.debug("paidebug", "setCurrentPublishingItem currentPosition2 = "+publishingPosition);
		setUploadProgress(progress);
		((Activity)context).runOnUiThread(new DraftRefreshRunnable(this));
	}

	/**
	 * Calls notifyDataSetChanged directly rather than through runOnUiThread, so it must be called
	 * on the UI thread.
	 */
	public void setSelectionMode(boolean mode){
		selectionMode = mode;
		notifyDataSetChanged();
	}

	/**
	 * Only stores the value; nothing redraws until the next notifyDataSetChanged.
	 */
	public void setUploadProgress(int progress){
		uploadProgress = progress;
	}

	public void updateCurrentItemState(int status){
		Logger.debug("paidebug", "setCurrentItemState currentPosition = "+publishingPosition);
		// Does nothing when no upload is tracked or the index is past the end of the list.
		if(publishingPosition == -1 || publishingPosition>=draftList.size()){
			return;
		}
		((DraftBoxData)draftList.get(publishingPosition)).setLevel(status);
		// Level 5 removes the draft from the shared list, so every later row shifts down by one;
		// with publishingPosition 2, the old row 3 becomes row 2.
		if(status == 5){
			draftList.remove(publishingPosition);
		}
		// The index is cleared whatever the status, so a later call does nothing until
		// setCurrentPublishing sets a new index.
		publishingPosition = -1;
		((Activity) context).runOnUiThread(new DraftStateRefreshRunnable(this));
	}
}
