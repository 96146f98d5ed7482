/*
 * Loads one page of comments into activity.comments and updates the pull-to-refresh list. A
 * refresh clears the list first; each successful page advances offset by pageSize and enables
 * pull-from-end only while the server's count exceeds what is loaded. Server errors, parse errors
 * and network failures all go to showCommentLoadResult; commentsLoaded is set after any parsed
 * response but not in failed().
 */
package com.selrovik.pai;

import com.selrovik.common.log.Logger;
import com.selrovik.common.http.HttpRequestTask;
import com.selrovik.common.net.JsonResponse;
import com.selrovik.common.widget.pulltorefresh.PullToRefreshBase.Mode;
import com.selrovik.pai.data.CommentBean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class CommentListCallback2 extends HttpRequestTask {
	final PaiDetailPageActivityV3 activity;
	final boolean isRefresh;
	
	CommentListCallback2(PaiDetailPageActivityV3 activity, boolean isRefresh) {
		super();
		this.activity = activity;
		this.isRefresh = isRefresh;
	}

	@Override
	public void failed() {
		super.failed();
		String errMsg = activity.getString(R.string.network_request_failed);
		activity.showCommentLoadResult(errMsg);
	}

	@Override
	public void success(Object content) {
		JsonResponse response = new JsonResponse();
		response.parseResponse(content);
		Logger.log("xiajia", "getPaiCommentInfo response = " + content.toString());
		try {
			int status=response.getStatus();       
			JSONObject jobj = response.getResult();
			if(status == 200)//获取成功
			{
				if(isRefresh)
				{
					// Clearing happens only after a 200 status, so a failed refresh keeps the old
					// comments on screen.
					activity.comments.clear();
				}
				
				int count = jobj.getInt("count");
				
				JSONArray list = jobj.getJSONArray("list");
				if(list != null && list.length() > 0)
				{
					for(int i = 0; i < list.length(); i++)
					{
						JSONObject obj = list.getJSONObject(i);
						
						CommentBean comment = new CommentBean();
						comment.setId(obj.getString("Id"));
						comment.setComment(obj.getString("Comment"));
						comment.setPubTime(obj.getString("PubTime"));
						comment.setAvatar(obj.getString("Avatar"));
						comment.setUserName(obj.getString("UserName"));
						comment.setUserId(obj.getString("UserId"));
						comment.setRoot(obj.getBoolean("IsRoot"));
						activity.comments.add(comment);
					}
				}
				// offset grows by pageSize even when the page came back with fewer items or none.
				activity.offset = activity.offset + activity.pageSize;
				
				activity.refreshList.onRefreshComplete();
				
				// Example: count 25 with 20 loaded keeps pull-up enabled for another page; with 25
				// loaded, pulling is disabled.
				if(count>activity.comments.size())
				{
					activity.refreshList.setMode(Mode.PULL_FROM_END);
				}
				else
				{
					activity.refreshList.setMode(Mode.DISABLED);
				}
				
				activity.listAdapter.notifyDataSetChanged();
				
				activity.refreshEmptyState();
				
			}
			else {
				//处理错误
				String errMsg = jobj.getString("errormsg");
				activity.showCommentLoadResult(errMsg);
			}
		} catch (JSONException e) {
			e.printStackTrace();
			String errMsg = activity.getString(R.string.network_request_failed);
			activity.showCommentLoadResult(errMsg);
		}
		// PaiInfoCallback reads this flag to decide whether it should stop the loading state
		// itself.
		activity.commentsLoaded = true;
	}
}
