package com.selrovik.stubserver;

import org.json.JSONObject;

/**
 * AppScreen.*: getImage answers the newest stored splash image ("screen" rows {screen, StartTime,
 * EndTime, Url}) for the screen size code the app sent.
 */
final class AppScreenApi implements StubServer.Module {

    @Override
    public void register(StubServer server) {
        server.api("AppScreen.getImage", this::image);
    }

    private Object image(Call call) throws Exception {
        JSONObject newest = null;
        for (JSONObject row : call.store().rows("screen", "screen", call.need("screen"))) {
            newest = row;
        }
        if (newest == null) {
            throw new StubServer.Failure("没有启动图");
        }
        return new JSONObject().put("StartTime", newest.getString("StartTime"))
                .put("EndTime", newest.getString("EndTime")).put("Url", newest.getString("Url"));
    }
}
