package com.selrovik.pai.cache;

import com.selrovik.common.util.FileUtil;
import com.selrovik.pai.config.AppPaths;
import com.selrovik.pai.netdata.NetData;
import com.selrovik.pai.netdata.FeedListData;
import com.selrovik.pai.netdata.FreeEatListData;
import com.selrovik.pai.session.UserSession;

import org.json.JSONObject;

import java.io.File;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * The answers last shown, per user, so a screen can show them again before its request returns.
 * An entry is keyed by the logged-in user, the data class, a slot and the request parameters, or
 * by a name the caller gives. RequestManager stores every answer it reads in slot 0 and as the last
 * answer of its class. Entries live in memory and, for data read from an answer, in a file under
 * AppPaths.CACHE_DIR, where they outlast the process.
 */
public class CacheManager {
	private static CacheManager instance;
	private final HashMap<String, NetData> memory = new HashMap<String, NetData>();

	public static synchronized CacheManager getInstance() {
		if (instance == null) {
			instance = new CacheManager();
		}
		return instance;
	}

	// Entries keyed by parameters, data class and slot.

	public void saveCache(Map params, NetData data, String className, int slot) {
		store(dataKey(UserSession.getInstance().getUserId(), params, className, slot), data);
	}

	public void saveCache(Map params, NetData data) {
		saveCache(params, data, data.getClass().getName(), 0);
	}

	public NetData getCache(Map params, String className, int slot) {
		return load(dataKey(UserSession.getInstance().getUserId(), params, className, slot));
	}

	public NetData readCache(Map params, String className, int slot) {
		return getCache(params, className, slot);
	}

	/**
	 * The answer stored for another user id; the screens pass the logged-in user's.
	 */
	public NetData readUserCache(Map params, String className, int userId) {
		return load(dataKey(String.valueOf(userId), params, className, 0));
	}

	public NetData getCache(Map params, String className) {
		return getCache(params, className, 0);
	}

	public NetData readCache(Map params, String className) {
		return getCache(params, className, 0);
	}

	public NetData readCacheList(Map params, String className) {
		return getCache(params, className, 0);
	}

	public NetData loadCache(Map params, String className) {
		return getCache(params, className, 0);
	}

	public NetData loadRecommendCache(Map params, String className) {
		return getCache(params, className, 0);
	}

	public NetData readShareCache(Map params, String className) {
		return getCache(params, className, 0);
	}

	public NetData readPhotoCache(Map params, String className) {
		return getCache(params, className, 0);
	}

	public NetData getHomeFoodList(Map params, String className) {
		return getCache(params, className, 0);
	}

	public NetData getFeatureTopicList(Map params, String className) {
		return getCache(params, className, 0);
	}

	// The last answer of a class.

	public void saveLast(NetData data) {
		put("last/" + data.getClass().getName(), data);
	}

	public NetData readFeedCache() {
		return get("last/" + FeedListData.class.getName());
	}

	public NetData getFreeEatList() {
		return get("last/" + FreeEatListData.class.getName());
	}

	// Entries under a name.

	public void saveMainCache(NetData data) {
		put("main", data);
	}

	public NetData getMainCache() {
		return get("main");
	}

	public void saveSocialCache(NetData data) {
		put("social", data);
	}

	public NetData getSocialCache() {
		return get("social");
	}

	public void saveDatingList(NetData data) {
		put("dating", data);
	}

	public NetData getDatingList() {
		return get("dating");
	}

	public void saveHotActiveList(NetData data) {
		put("hotActive", data);
	}

	public NetData getHotActiveList() {
		return get("hotActive");
	}

	/**
	 * key is a name, a number or a parameter map.
	 */
	public void put(Object key, NetData data) {
		store(namedKey(key), data);
	}

	public NetData get(Object key) {
		return load(namedKey(key));
	}

	public void remove(Object key) {
		String k = namedKey(key);
		memory.remove(k);
		FileUtil.delFile(fileOf(k));
	}

	private String namedKey(Object key) {
		String name = key instanceof Map ? paramText((Map) key) : String.valueOf(key);
		return UserSession.getInstance().getUserId() + "|" + name;
	}

	private String dataKey(String userId, Map params, String className, int slot) {
		return userId + "|" + className + "|" + slot + "|" + paramText(params);
	}

	/**
	 * The parameters in key order, values as text, so 0 and "0" give one key.
	 */
	private String paramText(Map params) {
		StringBuilder sb = new StringBuilder();
		for (Object e : new TreeMap(params).entrySet()) {
			Map.Entry entry = (Map.Entry) e;
			sb.append(entry.getKey()).append('=').append(entry.getValue()).append('&');
		}
		return sb.toString();
	}

	private void store(String key, NetData data) {
		memory.put(key, data);
		if (data.getSource() != null) {
			try {
				FileUtil.putFileContent(fileOf(key), data.getClass().getName() + "\n" + data.getSource(), false);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	private NetData load(String key) {
		NetData data = memory.get(key);
		String path = fileOf(key);
		if (data == null && new File(path).exists()) {
			try {
				String text = FileUtil.getFileContent(path);
				int split = text.indexOf('\n');
				data = (NetData) Class.forName(text.substring(0, split)).newInstance();
				data.parse(new JSONObject(text.substring(split + 1)));
				memory.put(key, data);
			} catch (Exception e) {
				e.printStackTrace();
				data = null;
			}
		}
		return data;
	}

	private String fileOf(String key) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(key.getBytes("UTF-8"));
			return AppPaths.CACHE_DIR + String.format("%032x", new BigInteger(1, digest));
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
