/*
 * Every public request method funnels into send, either directly with a fixed API method name or
 * through request, which takes the name from the NetData. send either hands the URL and form to a
 * caller-supplied HttpRequestTask or wraps the call in an ApiTask; start builds that task's
 * argument array and launches it through TaskUtil. When the answer arrives, ApiTask.success or
 * failed parses it and picks one callback kind by instanceof, in a fixed order. A callback that
 * implements several kinds therefore hears only through the first one that matches.
 */
package com.selrovik.pai.net;

import com.selrovik.common.http.HttpRequestTask;
import com.selrovik.common.net.JsonResponse;
import com.selrovik.common.util.TaskUtil;
import com.selrovik.pai.BaseCallback1;
import com.selrovik.pai.HttpCallback;
import com.selrovik.pai.INetWorkCallBack;
import com.selrovik.pai.PaiApp;
import com.selrovik.pai.RequestCallback;
import com.selrovik.pai.Response;
import com.selrovik.pai.api.ApiCallback;
import com.selrovik.pai.cache.CacheManager;
import com.selrovik.pai.netdata.FollowResultData;
import com.selrovik.pai.netdata.JsonResult;
import com.selrovik.pai.netdata.NetData;
import com.selrovik.pai.netdata.UserNameModifyData;
import com.selrovik.pai.netdata.UserInfoResponse;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Sends the app's API requests. Each request posts its parameters to PaiApp.buildApiUrl(method)
 * through an HttpRequestTask, reads the answer's "result" into the NetData given (a JsonResult
 * where none is given) when "status" is 200, stores given data in the CacheManager, and answers
 * the callback. The callback is any of the kinds the screens use: Callback, RequestListener,
 * OnApiListener, ApiCallback, INetWorkCallBack, RequestCallback (pai or net), BaseCallback1 and its
 * subclasses, HttpCallback; an HttpRequestTask given as the callback is run on the request itself and reads the
 * answer on its own.
 */
public class RequestManager {
	private static RequestManager instance;

	/**
	 * Callback receives the error status as a decimal string, for example 500 becomes "500", and
	 * "0" when no answer came.
	 */
	public interface Callback {
		void onSuccess(NetData data);

		void onError(String errorCode, String errorMsg);
	}

	public interface RequestListener<T> {
		void onRequestSuccess(NetData data);

		void onRequestFailed(int failureCode, String failureMessage);
	}

	public interface OnApiListener<T> {
		void onSuccess(T result);

		void onError(int errorCode, String errMessage);

		void onCancel();
	}

	/**
	 * The instance is created on the first call; the method is synchronized so two threads cannot
	 * create two instances.
	 */
	public static synchronized RequestManager getInstance() {
		if (instance == null) {
			instance = new RequestManager();
		}
		return instance;
	}

	/**
	 * Asks for data with the API method the data names.
	 */
	public void request(Map params, NetData data, Object callback) {
		// data must not be null here, since its getApiMethod supplies the API method; a null data
		// throws NullPointerException before any request is sent.
		send(data.getApiMethod(), params, data, callback);
	}

	public void request(NetData data, Object callback) {
		// An empty map means no form fields are posted; the URL alone names the method.
		send(data.getApiMethod(), new HashMap(), data, callback);
	}

	public void requestWithoutParams(NetData data, Object callback) {
		request(data, callback);
	}

	public void getUserInfo(NetData request, Object callback) {
		request(request, callback);
	}

	public void requestHomeConfig(NetData request, Object callback) {
		request(request, callback);
	}

	public void requestInterestList(NetData data, Object callback) {
		request(data, callback);
	}

	public void requestUserInfo(Map params, NetData data, Object callback) {
		request(params, data, callback);
	}

	public void requestFeatureTopicList(Map params, NetData data, Object callback) {
		request(params, data, callback);
	}

	public void requestFreeEatList(Map params, NetData data, Object callback) {
		request(params, data, callback);
	}

	public void requestHomeFoodList(Map params, NetData data, Object callback) {
		request(params, data, callback);
	}

	public void requestHotActiveList(Map params, NetData data, Object callback) {
		request(params, data, callback);
	}

	public void requestNearbyDating(Map params, NetData data, Object callback) {
		request(params, data, callback);
	}

	public void requestTimeline(Map params, NetData data, Object callback) {
		request(params, data, callback);
	}

	public void requestFriends(Map params, NetData data, Object callback) {
		request(params, data, callback);
	}

	public void requestFeed(Map params, NetData data, Object callback) {
		request(params, data, callback);
	}

	public void getSameNameList(Map params, NetData data, Object callback) {
		request(params, data, callback);
	}

	public void getDiaryDetail(Map params, NetData data, Object callback) {
		request(params, data, callback);
	}

	public void getPaiDetail(Map params, NetData data, Object callback) {
		// From here on, methods name their API method directly, so the data's own getApiMethod is
		// not consulted.
		send("Pai.getInfoV3", params, data, callback);
	}

	public void getCommentList(Map params, NetData data, Object callback) {
		send("Comment.getList", params, data, callback);
	}

	public void addComment(Map params, NetData data, Object callback) {
		send("Comment.addComment", params, data, callback);
	}

	public void postComment(Map params, NetData data, Object callback) {
		send("Comment.addComment", params, data, callback);
	}

	public void requestSocialList(Map params, NetData data, Object callback) {
		send("Social.getList", params, data, callback);
	}

	public void requestMainList(Map params, NetData data, Object callback) {
		send("Social.getMainList", params, data, callback);
	}

	public void requestOwnTopics(Map params, NetData data, Object callback) {
		send("Wo.getUserAlbumList", params, data, callback);
	}

	public void requestOtherTopics(Map params, NetData data, Object callback) {
		send("Wo.getMyFollowAlbumList", params, data, callback);
	}

	public void getShopList(Map params, NetData data, Object callback) {
		send("Shop.getShopListByPoint", params, data, callback);
	}

	public void requestNearbyShops(Map params, NetData data, Object callback) {
		send("Shop.getShopListByPoint", params, data, callback);
	}

	public void searchShopList(Map params, NetData data, Object callback) {
		send("Shop.getShopListByKeywordV2", params, data, callback);
	}

	public void searchShops(Map params, NetData data, Object callback) {
		send("Shop.getShopListByKeywordV2", params, data, callback);
	}

	public void getRegVerifyCode(Map params, NetData data, Object callback) {
		send("Common.sendCode", params, data, callback);
	}

	public void registerByPhone(Map params, NetData data, Object callback) {
		send("Account.registerByPhone", params, data, callback);
	}

	public void getPublishVerifyCode(Map params, Object callback) {
		// Passing null data makes ApiTask parse into a fresh JsonResult and skip the cache.
		send("Common.sendCode", params, null, callback);
	}

	public void publishSocial(Map params, Object callback) {
		send("Social.publish", params, null, callback);
	}

	public void addLike(Map params, Object callback) {
		send("Like.addLike", params, null, callback);
	}

	public void removeLike(Map params, Object callback) {
		send("Like.cancelLike", params, null, callback);
	}

	public void cancelLike(Map params, Object callback) {
		send("Like.cancelLike", params, null, callback);
	}

	public void follow(Map params, Object callback) {
		send("Follow.follow", params, null, callback);
	}

	public void followUser(Map params, Object callback) {
		// Uses the same API method as follow, but the answer is parsed into a FollowResultData
		// and, because data is given, cached.
		send("Follow.follow", params, new FollowResultData(), callback);
	}

	public void unfollow(Map params, Object callback) {
		send("Follow.unfollow", params, null, callback);
	}

	public void unfollowUser(Map params, Object callback) {
		send("Follow.unfollow", params, new UserInfoResponse(), callback);
	}

	public void correctShopInfo(Map params, Object callback) {
		send("Shop.report", params, null, callback);
	}

	public void saveInterests(Map params, Object callback) {
		send("Account.saveInterests", params, null, callback);
	}

	public void modifyUserName(Map params, Object callback) {
		send("Account.modifyUserName", params, new UserNameModifyData(), callback);
	}

	public void updateSex(Map params, Object callback) {
		send("Account.updateSex", params, null, callback);
	}

	public void updateIndustry(Map params, Object callback) {
		send("Account.updateIndustry", params, null, callback);
	}

	public void updateJob(Map params, Object callback) {
		send("Account.updateJob", params, null, callback);
	}

	public void updateBirthday(Map params, Object callback) {
		send("Account.updateBirthday", params, null, callback);
	}

	public void updateSyncType(Map params, Object callback) {
		send("Account.updateSyncType", params, null, callback);
	}

	/**
	 * Posts the file at fileName as the multipart field "photo".
	 */
	public void uploadAvatar(Map params, String fileName, NetData data, Object callback) {
		ArrayList files = new ArrayList();
		files.add(fileName);
		// start receives "photo" and the one-element file list as extra arguments, so the task
		// gets four: URL, form, "photo" and files.
		start(new ApiTask(params, data, callback), "Account.uploadAvatar", params, "photo", files);
	}

	void send(String method, Map params, NetData data, Object callback) {
		// A caller's HttpRequestTask runs with only the URL and form. data is not used in this
		// branch, nothing is cached and no callback kind is chosen.
		if (callback instanceof HttpRequestTask) {
			TaskUtil.startTask((HttpRequestTask) callback, PaiApp.buildApiUrl(method), form(params));
		} else {
			start(new ApiTask(params, data, callback), method, params);
		}
	}

	private void start(ApiTask task, String method, Map params, Object... upload) {
		// For example, a plain send has upload length 0 and gives a two-element array, while
		// uploadAvatar has length 2 and gives four elements.
		Object[] args = new Object[2 + upload.length];
		args[0] = PaiApp.buildApiUrl(method);
		args[1] = form(params);
		System.arraycopy(upload, 0, args, 2, upload.length);
		TaskUtil.startTask(task, args);
	}

	/**
	 * The parameters as the text form fields HttpRequest posts; screens also pass numbers.
	 */
	private static HashMap form(Map params) {
		HashMap form = new HashMap();
		for (Object e : params.entrySet()) {
			Map.Entry entry = (Map.Entry) e;
			// String.valueOf turns each value into text: 5 becomes "5", true becomes "true", and a
			// null value becomes the four letters "null".
			form.put(entry.getKey(), String.valueOf(entry.getValue()));
		}
		return form;
	}

	/**
	 * One request: reads the answer into data and answers the callback.
	 */
	private static class ApiTask extends HttpRequestTask {
		private final Map params;
		private final NetData data;
		private final Object callback;
		/**
		 * keep records whether the caller gave data; the parsed result is cached only then, so the
		 * JsonResult made for a null data is never stored.
		 */
		private final boolean keep;

		ApiTask(Map params, NetData data, Object callback) {
			this.params = params;
			this.data = data != null ? data : new JsonResult();
			this.callback = callback;
			keep = data != null;
		}

		@Override
		public void success(Object result) {
			JsonResponse response = new JsonResponse();
			// Only status 200 counts as success. Any other status goes to deliverError with the
			// result's errormsg, or an empty string when that key is absent, since optString
			// defaults to "".
			response.parseResponse(result);
			int status = response.getStatus();
			if (status == 200) {
				try {
					data.parse(response.getResult());
				} catch (JSONException e) {
					e.printStackTrace();
					// A parse failure is reported as status 201 with a fixed message and returns
					// early, so a half-parsed data is neither cached nor delivered as a success.
					deliverError(201, "json数据解析失败");
					return;
				}
				if (keep) {
					// Both cache calls finish before the callback hears of the success.
					CacheManager.getInstance().saveCache(params, data);
					CacheManager.getInstance().saveLast(data);
				}
				// The digest passed on is the parsed response as text; only BaseCallback1 receives
				// it.
				deliverSuccess(response.toString());
			} else {
				deliverError(status, response.getResult().optString("errormsg"));
			}
		}

		@Override
		public void failed() {
			// When no answer comes at all, the failure is reported as status 0 with a null
			// message, which the callback kinds below tell apart from server errors.
			deliverError(0, null);
		}

		private void deliverSuccess(String digest) {
			// Order matters: the first matching instanceof wins, so exactly one kind is answered
			// even when the callback implements several.
			if (callback instanceof Callback) {
				((Callback) callback).onSuccess(data);
			} else if (callback instanceof RequestListener) {
				((RequestListener) callback).onRequestSuccess(data);
			} else if (callback instanceof OnApiListener) {
				((OnApiListener) callback).onSuccess(data);
			} else if (callback instanceof ApiCallback) {
				((ApiCallback) callback).onSuccess(data);
			} else if (callback instanceof INetWorkCallBack) {
				((INetWorkCallBack) callback).onSuccess(data);
			} else if (callback instanceof RequestCallback) {
				((RequestCallback) callback).onSuccess(new Response(200, null, data));
			} else if (callback instanceof com.selrovik.pai.net.RequestCallback) {
				// The unqualified RequestCallback above is the imported com.selrovik.pai type,
				// which shadows this package's RequestCallback; this branch handles the package's
				// own type by its full name.
				com.selrovik.pai.net.RequestCallback cb = (com.selrovik.pai.net.RequestCallback) callback;
				// When wakeup returns false, the answer is dropped and nothing is called.
				if (cb.wakeup()) {
					cb.onSuccess(200, null, data);
				}
			} else if (callback instanceof BaseCallback1) {
				((BaseCallback1) callback).onReceived(data, params, digest);
			} else if (callback instanceof HttpCallback) {
				((HttpCallback) callback).onResult(0, null, data);
			}
		}

		/**
		 * status is the answer's status, or 0 when no answer came.
		 */
		private void deliverError(int status, String message) {
			// The status is stored on data before any callback runs, so a callback handed data can
			// read the failing status from it, for example 201 after a parse failure.
			data.setEid(status);
			// Uses the same kind order as deliverSuccess. BaseCallback1 gets data for a status
			// from the server and null when no answer came; HttpCallback gets code 2 for no answer
			// and 1 for any answered error, against 0 on success.
			if (callback instanceof Callback) {
				((Callback) callback).onError(String.valueOf(status), message);
			} else if (callback instanceof RequestListener) {
				((RequestListener) callback).onRequestFailed(status, message);
			} else if (callback instanceof OnApiListener) {
				((OnApiListener) callback).onError(status, message);
			} else if (callback instanceof ApiCallback) {
				((ApiCallback) callback).onError(status, message);
			} else if (callback instanceof INetWorkCallBack) {
				((INetWorkCallBack) callback).onFail(message);
			} else if (callback instanceof RequestCallback) {
				((RequestCallback) callback).onNetError(new Response(status, message, null));
			} else if (callback instanceof com.selrovik.pai.net.RequestCallback) {
				com.selrovik.pai.net.RequestCallback cb = (com.selrovik.pai.net.RequestCallback) callback;
				if (cb.wakeup()) {
					// The error argument is always null here; only the message carries the cause.
					cb.onFailure(null, message);
				}
			} else if (callback instanceof BaseCallback1) {
				((BaseCallback1) callback).onReceived(status == 0 ? null : data, params, null);
			} else if (callback instanceof HttpCallback) {
				((HttpCallback) callback).onResult(status == 0 ? 2 : 1, message, null);
			}
		}
	}
}
