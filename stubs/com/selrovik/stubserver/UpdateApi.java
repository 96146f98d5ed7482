package com.selrovik.stubserver;

import java.net.URI;
import java.util.List;

import org.json.JSONObject;

/**
 * Update.*: answers from the releases stored in table "release", rows {version, feture, url} and,
 * for a release that must be installed once its deadline ("yyyy-MM-dd HH:mm:ss") has passed,
 * deadline. A GET of a release's url gets the bytes stored with it as file (a byte[]).
 */
final class UpdateApi implements StubServer.Module {

    @Override
    public void register(StubServer server) {
        server.api("Update.version", this::version);
        server.api("Update.forceUpdate", this::forceUpdate);
        server.file(this::releaseFile);
    }

    /** The newest release; with none stored, the version the app sent is the newest. */
    private Object version(Call call) throws Exception {
        JSONObject newest = newest(call.store().rows("release"));
        if (newest == null) {
            return new JSONObject().put("version", Integer.parseInt(call.need("vc"))).put("feture", "").put("url", "");
        }
        return new JSONObject().put("version", newest.getInt("version"))
                .put("feture", newest.getString("feture")).put("url", newest.getString("url"));
    }

    /** The newest release that has a deadline, as info {Tips, VersionCode, Url, ShowTime}. */
    private Object forceUpdate(Call call) throws Exception {
        List<JSONObject> forced = call.store().rows("release");
        forced.removeIf(row -> !row.has("deadline"));
        JSONObject newest = newest(forced);
        if (newest == null) {
            throw new StubServer.Failure("没有强制更新");
        }
        return new JSONObject().put("info", new JSONObject()
                .put("Tips", newest.getString("feture"))
                .put("VersionCode", String.valueOf(newest.getInt("version")))
                .put("Url", newest.getString("url"))
                .put("ShowTime", newest.getString("deadline")));
    }

    /** The file of the release whose url is the one asked; null for any other URL. */
    private Object releaseFile(Call call) throws Exception {
        for (JSONObject row : call.store().rows("release")) {
            URI url = URI.create(row.getString("url"));
            if ((url.getHost() + url.getRawPath()).equals(call.host + call.path)) {
                return row.opt("file");
            }
        }
        return null;
    }

    private static JSONObject newest(List<JSONObject> releases) {
        JSONObject newest = null;
        for (JSONObject row : releases) {
            if (newest == null || row.optInt("version") >= newest.optInt("version")) {
                newest = row;
            }
        }
        return newest;
    }
}
