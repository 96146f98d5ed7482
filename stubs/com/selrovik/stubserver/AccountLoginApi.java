package com.selrovik.stubserver;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.List;
import java.util.UUID;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Registering, signing in and binding other sites' accounts.
 * <ul>
 * <li>"user" rows {UserId, UserName, Nick, name (the email or mobile number signed in with), pwd,
 * Avatar, Sign, CheckIn, phone}; a sign-in adds a "session" row {uid, ssid} and answers the user
 * as UserHelper.saveLoginInfo reads it (with the Sina/QQWeibo/QQ bound flags).</li>
 * <li>"smscode" rows {phone, code, used}: Common.sendCode makes a 5-digit code for a number; a
 * registration or phone binding with that number must bring the newest unused code.</li>
 * <li>"connect" rows {uid, siteid, openid, token, secret, bound}: a site account (2 Tencent
 * Weibo, 3 Sina Weibo, 6 QQ) bound to a user; unbinding clears bound.</li>
 * <li>"oauth" rows {siteid, oauth_token, oauth_token_secret, callback, verifier}: the OAuth 1.0
 * round of a bind page. Weibo.getrequesttokenurl makes the request token and names the site's
 * authorization page; that page (served here) authorizes it and links back to the callback with
 * the verifier; Account.setAccessToken trades token, secret and verifier for an access token.</li>
 * </ul>
 */
final class AccountLoginApi implements StubServer.Module {
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");
    private static final Pattern PHONE = Pattern.compile("^1\\d{10}$");
    private static final String[] SITE_NAMES = {"", "", "腾讯微博", "新浪微博", "", "", "QQ"};
    private final SecureRandom random = new SecureRandom();

    @Override
    public void register(StubServer server) {
        server.api("Account.login", this::login);
        server.api("Account.reg", this::registerByEmail);
        server.api("Account.regbyphone", this::registerByPhone);
        server.api("Account.registerByPhone", this::registerByPhone);
        server.api("Common.sendCode", this::sendCode);
        server.api("Account.bindconnectstatus", this::connectStatus);
        server.api("Account.connectBindReg", this::connectRegister);
        server.api("Account.connectbindreg", this::connectRegister);
        server.api("Account.addConnect", this::addConnect);
        server.api("Account.deleteUserSyncInfo", this::deleteConnect);
        server.api("Account.getUserSyncInfo", this::syncInfo);
        server.api("Account.changePwd", this::changePassword);
        server.api("Account.bindPhone", this::bindPhone);
        server.api("Account.updateSyncType", this::updateSyncType);
        server.api("Weibo.getrequesttokenurl", this::requestToken);
        server.api("Account.setAccessToken", this::accessToken);
        server.page("open.t.qq.example/cgi-bin/authorize", this::authorizePage);
        server.page("api.t.sina.example/oauth/authorize", this::authorizePage);
        server.page("graph.qq.example/oauth2.0/authorize", this::authorizePage);
    }

    private Object login(Call call) throws Exception {
        String name = call.need("name");
        String pwd = call.need("pwd");
        for (JSONObject user : call.store().rows("user", "name", name)) {
            if (pwd.equals(user.optString("pwd"))) {
                return signIn(call, user);
            }
        }
        throw new StubServer.Failure("帐号或密码错误");
    }

    private Object registerByEmail(Call call) throws Exception {
        String email = call.need("name");
        if (!EMAIL.matcher(email).matches()) {
            throw new StubServer.Failure("邮箱格式不正确");
        }
        checkPasswords(call);
        return signIn(call, newUser(call, email, call.need("nick"), call.need("pwd")));
    }

    /** Account.regbyphone sends the number as name; Account.registerByPhone as phone, with the site account to bind. */
    private Object registerByPhone(Call call) throws Exception {
        String phone = call.param("phone") != null ? call.need("phone") : call.need("name");
        if (call.param("pwd2") != null) {
            checkPasswords(call);
        }
        useCode(call, phone);
        JSONObject user = newUser(call, phone, call.need("nick"), call.need("pwd"));
        user.put("phone", phone);
        if (call.param("openid") != null && !call.param("openid").isEmpty()) {
            connect(call, user, Integer.parseInt(call.need("siteid")), call.need("openid"), call.need("token"), call.param("secret"));
        }
        return signIn(call, user);
    }

    private Object sendCode(Call call) throws Exception {
        String phone = call.need("phone");
        if (!PHONE.matcher(phone).matches()) {
            throw new StubServer.Failure("手机号码无效");
        }
        String code = String.format("%05d", random.nextInt(100000));
        call.store().insert("smscode", new JSONObject().put("phone", phone).put("code", code).put("used", false));
        return new JSONObject().put("phone", phone);
    }

    /** A site account already bound signs its user in; any other is handed back to register with. */
    private Object connectStatus(Call call) throws Exception {
        return connectStatus(call, Integer.parseInt(call.need("siteid")), call.need("openid"), call.need("token"), call.param("secret"));
    }

    private JSONObject connectStatus(Call call, int siteId, String openId, String token, String secret) throws Exception {
        JSONObject connect = boundConnect(call, siteId, openId);
        if (connect != null) {
            JSONObject user = call.store().rows("user", "UserId", connect.getString("uid")).get(0);
            return signIn(call, user).put("bind_status", true);
        }
        return new JSONObject().put("bind_status", false).put("info", new JSONObject()
                .put("Nick", SITE_NAMES[siteId] + openId.replaceAll("[^0-9A-Za-z]", "").substring(0, 4))
                .put("openid", openId).put("token", token).put("secret", secret));
    }

    /** A new user for a site account: nickname from the app, email and password made by the app. */
    private Object connectRegister(Call call) throws Exception {
        int siteId = Integer.parseInt(call.need("siteid"));
        if (boundConnect(call, siteId, call.need("openid")) != null) {
            throw new StubServer.Failure("该帐号已经注册");
        }
        JSONObject user = newUser(call, call.need("email"), call.need("nick"), call.need("pwd"));
        connect(call, user, siteId, call.need("openid"), call.need("token"), call.param("secret"));
        return signIn(call, user);
    }

    private Object addConnect(Call call) throws Exception {
        addConnect(call, Integer.parseInt(call.need("siteid")), call.need("openid"), call.need("token"), call.param("secret"));
        return new JSONObject().put("errormsg", "绑定成功");
    }

    /** Binds the site account to the signed-in user, unless another user has it. */
    private void addConnect(Call call, int siteId, String openId, String token, String secret) throws Exception {
        JSONObject user = sessionUser(call);
        JSONObject bound = boundConnect(call, siteId, openId);
        if (bound != null && !bound.getString("uid").equals(user.getString("UserId"))) {
            throw new StubServer.Failure("该帐号已绑定其他用户");
        }
        connect(call, user, siteId, openId, token, secret);
    }

    private Object deleteConnect(Call call) throws Exception {
        JSONObject user = sessionUser(call);
        String siteId = call.need("siteid");
        boolean found = false;
        for (JSONObject connect : call.store().rows("connect", "uid", user.getString("UserId"))) {
            if (siteId.equals(connect.optString("siteid")) && connect.optBoolean("bound")) {
                connect.put("bound", false);
                found = true;
            }
        }
        if (!found) {
            throw new StubServer.Failure("没有绑定这个帐号");
        }
        return new JSONObject();
    }

    private Object syncInfo(Call call) throws Exception {
        JSONObject user = sessionUser(call);
        JSONArray list = new JSONArray();
        for (JSONObject connect : call.store().rows("connect", "uid", user.getString("UserId"))) {
            if (connect.optBoolean("bound")) {
                list.put(new JSONObject().put("siteid", connect.getInt("siteid")).put("openid", connect.getString("openid")));
            }
        }
        return new JSONObject().put("list", list);
    }

    private Object changePassword(Call call) throws Exception {
        JSONObject user = sessionUser(call);
        if (!call.need("oldpwd").equals(user.optString("pwd"))) {
            throw new StubServer.Failure("当前密码不正确");
        }
        user.put("pwd", call.need("pwd"));
        return new JSONObject();
    }

    private Object bindPhone(Call call) throws Exception {
        JSONObject user = sessionUser(call);
        String phone = call.need("phone");
        useCode(call, phone);
        user.put("phone", phone);
        return new JSONObject().put("phone", phone);
    }

    /** Sent without a session: the signed-in user is the one the URL's loguid names. */
    private Object updateSyncType(Call call) throws Exception {
        List<JSONObject> users = call.store().rows("user", "UserId", call.query.get("loguid"));
        if (users.isEmpty()) {
            throw new StubServer.Failure("请先登录");
        }
        users.get(0).put("SyncType", Integer.parseInt(call.need("type")));
        return new JSONObject();
    }

    private Object requestToken(Call call) throws Exception {
        int siteId = Integer.parseInt(call.need("siteid"));
        String page;
        if (siteId == 3) {
            page = "http://api.t.sina.example/oauth/authorize";
        } else if (siteId == 6) {
            page = "http://graph.qq.example/oauth2.0/authorize";
        } else {
            page = "http://open.t.qq.example/cgi-bin/authorize";
        }
        JSONObject row = call.store().insert("oauth", new JSONObject().put("siteid", siteId)
                .put("oauth_token", token()).put("oauth_token_secret", token()).put("callback", call.need("callback")));
        return new JSONObject().put("url", page + "?oauth_token=" + row.getString("oauth_token"))
                .put("token", new JSONObject().put("oauth_token", row.getString("oauth_token"))
                        .put("oauth_token_secret", row.getString("oauth_token_secret")));
    }

    /**
     * The site's authorization page: the site's user on this device (the same one each time)
     * authorizes the request token, and the page links back to the app's callback with the
     * verifier ("code" for QQ, "oauth_verifier" for the others).
     */
    private Object authorizePage(Call call) throws Exception {
        List<JSONObject> rows = call.store().rows("oauth", "oauth_token", call.query.get("oauth_token"));
        if (rows.isEmpty()) {
            return "<html><body>授权已失效</body></html>";
        }
        JSONObject row = rows.get(0);
        row.put("verifier", token().substring(0, 12));
        String back = row.getString("callback") + "?oauth_token=" + row.getString("oauth_token")
                + (row.getInt("siteid") == 6 ? "&code=" : "&oauth_verifier=") + row.getString("verifier");
        return "<html><head><meta http-equiv=\"refresh\" content=\"0;url=" + back + "\"></head>"
                + "<body><a id=\"back\" href=\"" + back + "\">返回应用</a></body></html>";
    }

    /**
     * With a session the site account is bound to its user; without one it signs in as
     * Account.bindconnectstatus does. Either way the answer carries the access token.
     */
    private Object accessToken(Call call) throws Exception {
        JSONObject request = null;
        for (JSONObject row : call.store().rows("oauth", "oauth_token", call.need("token"))) {
            if (row.optString("oauth_token_secret").equals(call.param("secret"))
                    && row.optString("verifier").equals(call.param("verifier")) && !row.optBoolean("used")) {
                request = row;
            }
        }
        if (request == null) {
            throw new StubServer.Failure("授权失败，请重试");
        }
        request.put("used", true);
        int siteId = request.getInt("siteid");
        String openId = UUID.nameUUIDFromBytes(("site/" + siteId).getBytes(StandardCharsets.UTF_8)).toString().replace("-", "");
        String accessToken = token();
        String secret = request.getString("oauth_token_secret");
        JSONObject answer;
        if (call.param("uid") != null && !call.param("uid").isEmpty()) {
            addConnect(call, siteId, openId, accessToken, secret);
            answer = new JSONObject();
        } else {
            answer = connectStatus(call, siteId, openId, accessToken, secret);
        }
        return answer.put("access_token", accessToken).put("openid", openId);
    }

    private void checkPasswords(Call call) throws StubServer.Failure {
        String pwd = call.need("pwd");
        if (pwd.length() < 6 || pwd.length() > 32) {
            throw new StubServer.Failure("密码长度为6到32个字符");
        }
        if (!pwd.equals(call.need("pwd2"))) {
            throw new StubServer.Failure("两次输入的密码不一样");
        }
    }

    /** The newest code sent to phone must be the one the call brings; it is used up. */
    static void useCode(Call call, String phone) throws Exception {
        List<JSONObject> codes = call.store().rows("smscode", "phone", phone);
        JSONObject newest = codes.isEmpty() ? null : codes.get(codes.size() - 1);
        if (newest == null || newest.optBoolean("used") || !newest.getString("code").equals(call.need("code"))) {
            throw new StubServer.Failure("验证码不正确");
        }
        newest.put("used", true);
    }

    private JSONObject newUser(Call call, String name, String nick, String pwd) throws Exception {
        if (!call.store().rows("user", "name", name).isEmpty()) {
            throw new StubServer.Failure("该帐号已经注册");
        }
        if (!call.store().rows("user", "Nick", nick).isEmpty()) {
            throw new StubServer.Failure("昵称已被使用");
        }
        int userId = 1000 + call.store().rows("user").size() + 1;
        return call.store().insert("user", new JSONObject().put("UserId", Integer.toString(userId))
                .put("UserName", nick).put("Nick", nick).put("name", name).put("pwd", pwd)
                .put("Avatar", "").put("Sign", "").put("CheckIn", false));
    }

    /** Binds the site account to user, in place of the one user had bound there. */
    private static void connect(Call call, JSONObject user, int siteId, String openId, String token, String secret)
            throws Exception {
        String uid = user.getString("UserId");
        for (JSONObject connect : call.store().rows("connect", "uid", uid)) {
            if (connect.optInt("siteid") == siteId) {
                connect.put("openid", openId).put("token", token).put("secret", secret).put("bound", true);
                return;
            }
        }
        call.store().insert("connect", new JSONObject().put("uid", uid).put("siteid", siteId)
                .put("openid", openId).put("token", token).put("secret", secret).put("bound", true));
    }

    private static JSONObject boundConnect(Call call, int siteId, String openId) {
        for (JSONObject connect : call.store().rows("connect", "openid", openId)) {
            if (connect.optInt("siteid") == siteId && connect.optBoolean("bound")) {
                return connect;
            }
        }
        return null;
    }

    private static JSONObject sessionUser(Call call) throws Exception {
        return call.store().rows("user", "UserId", AccountApi.checkSession(call)).get(0);
    }

    /** A new session for user, answered as the app stores a signed-in user. */
    private JSONObject signIn(Call call, JSONObject user) throws Exception {
        String uid = user.getString("UserId");
        String ssid = token();
        call.store().insert("session", new JSONObject().put("uid", uid).put("ssid", ssid));
        return new JSONObject().put("UserId", uid).put("Ssid", ssid).put("Nick", user.getString("Nick"))
                .put("Avatar", user.optString("Avatar")).put("Sign", user.optString("Sign"))
                .put("Sina", bound(call, uid, 3)).put("QQWeibo", bound(call, uid, 2)).put("QQ", bound(call, uid, 6))
                .put("CheckIn", user.optBoolean("CheckIn"));
    }

    private static String bound(Call call, String uid, int siteId) {
        for (JSONObject connect : call.store().rows("connect", "uid", uid)) {
            if (connect.optInt("siteid") == siteId && connect.optBoolean("bound")) {
                return "1";
            }
        }
        return "0";
    }

    private String token() {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        StringBuilder hex = new StringBuilder();
        for (byte b : bytes) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }
}
