package com.selrovik.stubserver;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The profile screens: my home tab, other users' homes, follows and fans, albums, VIPs, invites.
 * <ul>
 * <li>"user" rows (as AccountLoginApi keeps them) also hold Intro, Gender, Birthday, Job, IndustryId, City, Wealth, Level, Vip,
 * VipType, VipLevel, VipIcoUrl, VipDesc when set.</li>
 * <li>"follow" rows {uid, fid, on}: uid follows fid while on is true.</li>
 * <li>"share" rows {uid, ShopId, ShopName, City, Cover, Name, Content, FeelType, Days, CreateTime}:
 * a photo a user shared; its "id" is the ShareId. "like" rows {uid, ShareId}.</li>
 * <li>"album" rows {uid, CityId, TagId, Title, Desc, Tags}: its "id" is the AlbumId; "album_share"
 * rows {AlbumId, ShareId}; "album_follow" rows {uid, AlbumId, on}; "album_tag" rows {CityId, Name}.</li>
 * <li>"vip_user" rows as HomeApi keeps them; "vip_shop" rows {UserId, ShopId, ShopName}.</li>
 * <li>"avatar" rows {uid, data}: uploaded avatars, served at img.pai.example/avatar/ID.jpg.</li>
 * <li>"invite" rows {uid, siteid, content}: invitations posted to a bound site account.</li>
 * <li>"interest" rows {Name}: the interests a user can pick; its "id" is the Id. A user row's
 * Interests holds the picked ids, comma-joined.</li>
 * </ul>
 * Lists are paged by offset and limit; "count" is the number of entries before paging.
 */
final class ProfileApi implements StubServer.Module {

    @Override
    public void register(StubServer server) {
        server.api("Wo.getMyInfo", this::myInfo);
        server.api("Wo.getOtherInfo", this::otherInfo);
        server.api("Wo.getUserInfo", this::userInfo);
        server.api("Wo.getFeed", this::feed);
        server.api("Wo.getUserShareList", this::userShareList);
        server.api("Wo.getUserLikeShareList", this::userLikeShareList);
        server.api("Wo.getUserFoodList", this::userFoodList);
        server.api("Wo.getUserAlbumList", this::userAlbumList);
        server.api("Wo.getMyFollowAlbumList", this::followAlbumList);
        server.api("Account.setAvatar", call -> setAvatar(call, AccountApi.checkSession(call), "avatar"));
        server.api("Account.uploadAvatar", call -> setAvatar(call, String.valueOf(call.query.get("loguid")), "photo"));
        server.api("Account.changeIntro", this::changeIntro);
        server.api("Account.modifyUserName", this::modifyUserName);
        server.api("Account.updateSex", this::updateSex);
        server.api("Account.getInterestList", this::interestList);
        server.api("Account.saveInterests", this::saveInterests);
        server.api("Account.updateIndustry", call -> update(call, "cid", "IndustryId"));
        server.api("Account.updateJob", call -> update(call, "job", "Job"));
        server.api("Account.updateBirthday", call -> update(call, "date", "Birthday"));
        server.api("Follow.follow", call -> follow(call, true));
        server.api("Follow.unfollow", call -> follow(call, false));
        server.api("Follow.getFollowUserByUid", call -> users(call, following(call, call.param("userid") != null ? call.param("userid") : String.valueOf(call.query.get("loguid")))));
        server.api("PaiUserInfo.getFansByUid", call -> users(call, fans(call, call.need("userid"))));
        server.api("Follow.getUserByName", this::userByName);
        server.api("Follow.getTopUser", this::topUsers);
        server.api("PaiVipUser.vipUserInfo", this::vipUserInfo);
        server.api("PaiVipUser.getCommendList", this::vipCommendList);
        server.api("Gather.getListByCidAndTagid", this::albumsByTag);
        server.api("Gather.getShareList", this::albumShares);
        server.api("Gather.getInfo", this::albumInfo);
        server.api("Gather.follow", call -> followAlbum(call, true));
        server.api("Gather.unfollow", call -> followAlbum(call, false));
        server.api("Invite.inviteWeiboUser", this::inviteWeiboUser);
    }

    /** With uid and ssid the session is checked; RequestManager sends neither, so then the URL's loguid. My info also tells my bound Phone. */
    private Object myInfo(Call call) throws Exception {
        String uid = call.param("ssid") != null ? AccountApi.checkSession(call) : user(call, String.valueOf(call.query.get("loguid"))).getString("UserId");
        JSONObject user = user(call, uid);
        return new JSONObject().put("info", info(call, user, uid).put("Phone", user.optString("phone")));
    }

    private Object otherInfo(Call call) throws Exception {
        return new JSONObject().put("info", info(call, user(call, call.need("userid")), call.param("uid")));
    }

    /**
     * Another user's home as RequestManager asks for it: the user under "uid", seen by the URL's
     * loguid, and whether the viewer follows them.
     */
    private Object userInfo(Call call) throws Exception {
        String viewer = String.valueOf(call.query.get("loguid"));
        JSONObject user = user(call, call.need("uid"));
        JSONObject info = info(call, user, viewer);
        return new JSONObject().put("info", info.put("IsFollow", follows(call, viewer, user.getString("UserId"))));
    }

    /**
     * A user's profile as the home screens read it (UserInfoData's names too: Sign is the intro,
     * Score the coins); CanFollow is whether viewer may follow them.
     */
    private static JSONObject info(Call call, JSONObject user, String viewer) throws Exception {
        String uid = user.getString("UserId");
        return new JSONObject().put("UserId", uid).put("UserName", user.optString("UserName"))
                .put("AvatarUrl", user.optString("Avatar")).put("Intro", user.optString("Intro"))
                .put("City", user.optString("City")).put("Gender", user.optInt("Gender"))
                .put("Wealth", user.optInt("Wealth")).put("Level", user.optInt("Level"))
                .put("Vip", user.optBoolean("Vip")).put("VipType", user.optInt("VipType"))
                .put("VipLevel", user.optInt("VipLevel")).put("VipIcoUrl", user.optString("VipIcoUrl"))
                .put("VipDesc", user.optString("VipDesc"))
                .put("Birthday", user.optString("Birthday")).put("Job", user.optString("Job"))
                .put("FollowCount", following(call, uid).size()).put("FansCount", fans(call, uid).size())
                .put("ShareCnt", call.store().rows("share", "uid", uid).size())
                .put("LikeCnt", call.store().rows("like", "uid", uid).size())
                .put("LikeCount", call.store().rows("like", "uid", uid).size())
                .put("Sign", user.optString("Intro")).put("Score", user.optInt("Wealth"))
                .put("AlbumCnt", call.store().rows("album", "uid", uid).size())
                .put("IsCheck", checkedInToday(call, uid))
                .put("CanFollow", viewer != null && !viewer.isEmpty() && !viewer.equals(uid) && !follows(call, viewer, uid));
    }

    /**
     * The shares of the users someone follows, newest first, one entry per share: with ssid the
     * session's user; else (RequestManager's) the user sent as uid, or the URL's loguid.
     */
    private Object feed(Call call) throws Exception {
        String uid = call.param("ssid") != null ? AccountApi.checkSession(call)
                : user(call, call.param("uid") != null ? call.param("uid") : String.valueOf(call.query.get("loguid"))).getString("UserId");
        List<JSONObject> shares = followedShares(call, uid);
        JSONArray list = new JSONArray();
        for (JSONObject share : call.page(shares)) {
            list.put(feedEntry(call, share));
        }
        return new JSONObject().put("count", shares.size()).put("list", list);
    }

    /** The shares of the users uid follows, newest first. */
    static List<JSONObject> followedShares(Call call, String uid) throws Exception {
        List<JSONObject> shares = new ArrayList<JSONObject>();
        for (JSONObject user : following(call, uid)) {
            shares.addAll(call.store().rows("share", "uid", user.getString("UserId")));
        }
        shares.sort((a, b) -> b.optInt("id") - a.optInt("id"));
        return shares;
    }

    /** A share as one feed entry (FeedItem): its shop visit, its author and the share itself. */
    static JSONObject feedEntry(Call call, JSONObject share) throws Exception {
        JSONObject author = user(call, share.getString("uid"));
        return new JSONObject().put("ShopId", share.optInt("ShopId")).put("ShopName", share.optString("ShopName"))
                .put("ShareCnt", call.store().rows("share", "uid", share.getString("uid")).size())
                .put("CreateTime", share.optString("CreateTime")).put("City", share.optString("City"))
                .put("Avatar", author.optString("Avatar")).put("UserId", author.getInt("UserId"))
                .put("UserName", author.optString("UserName"))
                .put("ShareList", new JSONArray().put(new JSONObject().put("Image", share.optString("Cover"))
                        .put("FeelType", share.optInt("FeelType")).put("ShareId", share.getInt("id"))
                        .put("Name", share.optString("Name")).put("Content", share.optString("Content"))));
    }

    /** The user's shares grouped by their Days, a group per day in the order first shared. */
    private Object userShareList(Call call) throws Exception {
        Map<String, JSONArray> days = new LinkedHashMap<String, JSONArray>();
        for (JSONObject share : call.store().rows("share", "uid", owner(call))) {
            days.computeIfAbsent(share.optString("Days"), d -> new JSONArray()).put(shareItem(share));
        }
        List<JSONObject> groups = new ArrayList<JSONObject>();
        for (Map.Entry<String, JSONArray> day : days.entrySet()) {
            groups.add(new JSONObject().put("Days", day.getKey()).put("ShareList", day.getValue()));
        }
        return new JSONObject().put("count", groups.size()).put("list", new JSONArray(call.page(groups)));
    }

    /** The user's (uid) shares, one entry each. */
    private Object userFoodList(Call call) throws Exception {
        List<JSONObject> foods = new ArrayList<JSONObject>();
        for (JSONObject share : call.store().rows("share", "uid", call.need("uid"))) {
            foods.add(shareItem(share));
        }
        return new JSONObject().put("count", foods.size()).put("list", new JSONArray(call.page(foods)));
    }

    private Object userLikeShareList(Call call) throws Exception {
        List<JSONObject> liked = new ArrayList<JSONObject>();
        for (JSONObject like : call.store().rows("like", "uid", call.need("userid"))) {
            for (JSONObject share : call.store().rows("share", "id", like.get("ShareId"))) {
                liked.add(shareItem(share));
            }
        }
        return new JSONObject().put("count", liked.size()).put("list", new JSONArray(call.page(liked)));
    }

    private static JSONObject shareItem(JSONObject share) throws Exception {
        return new JSONObject().put("ShareId", String.valueOf(share.getInt("id")))
                .put("Cover", share.optString("Cover")).put("Name", share.optString("Name"))
                .put("FeelType", share.optInt("FeelType"));
    }

    private Object userAlbumList(Call call) throws Exception {
        return albumList(call, call.store().rows("album", "uid", owner(call)));
    }

    /** Whose list: userid as the home screens send it, else uid as my shares and my topics send it. */
    private static String owner(Call call) throws StubServer.Failure {
        return call.param("userid") != null ? call.need("userid") : call.need("uid");
    }

    private Object followAlbumList(Call call) throws Exception {
        List<JSONObject> albums = new ArrayList<JSONObject>();
        for (JSONObject follow : call.store().rows("album_follow", "uid", owner(call))) {
            if (follow.optBoolean("on")) {
                albums.addAll(call.store().rows("album", "id", follow.get("AlbumId")));
            }
        }
        return albumList(call, albums);
    }

    private static Object albumList(Call call, List<JSONObject> albums) throws Exception {
        JSONArray list = new JSONArray();
        for (JSONObject album : call.page(albums)) {
            JSONObject owner = user(call, album.getString("uid"));
            JSONArray shares = new JSONArray();
            JSONArray covers = new JSONArray();
            for (JSONObject share : albumShareRows(call, album)) {
                shares.put(shareItem(share));
                covers.put(share.optString("Cover"));
            }
            list.put(new JSONObject().put("Title", album.optString("Title")).put("AlbumId", album.getInt("id"))
                    .put("FCnt", albumFollowers(call, album)).put("ShareList", shares)
                    .put("UserId", owner.getInt("UserId")).put("Avatar", owner.optString("Avatar"))
                    .put("UserName", owner.optString("UserName")).put("Tags", album.optString("Tags"))
                    .put("FollowCount", albumFollowers(call, album)).put("Cover", covers));
        }
        return new JSONObject().put("count", albums.size()).put("list", list);
    }

    /** Stores the file uploaded as field, serves it from its own URL and makes it uid's avatar; answers the URL as field. */
    private Object setAvatar(Call call, String uid, String field) throws Exception {
        byte[] data = call.files.get(field);
        if (data == null || data.length == 0) {
            throw new StubServer.Failure("请选择头像");
        }
        JSONObject row = call.store().insert("avatar", new JSONObject().put("uid", uid));
        String path = "img.pai.example/avatar/" + row.getInt("id") + ".jpg";
        call.server.page(path, page -> data);
        user(call, uid).put("Avatar", "http://" + path);
        return new JSONObject().put(field, "http://" + path);
    }

    private Object changeIntro(Call call) throws Exception {
        String uid = AccountApi.checkSession(call);
        user(call, uid).put("Intro", call.need("content"));
        return new JSONObject().put("errormsg", "简介已保存");
    }

    /** Sent without uid and ssid: the user is the one the URL's loguid names. */
    private Object modifyUserName(Call call) throws Exception {
        JSONObject user = user(call, String.valueOf(call.query.get("loguid")));
        String name = call.need("name").trim();
        if (name.isEmpty()) {
            throw new StubServer.Failure("昵称不能为空");
        }
        for (JSONObject other : call.store().rows("user", "Nick", name)) {
            if (other != user) {
                throw new StubServer.Failure("昵称已被使用");
            }
        }
        user.put("UserName", name).put("Nick", name);
        return new JSONObject().put("message", "昵称已修改");
    }

    private Object updateSex(Call call) throws Exception {
        JSONObject user = user(call, String.valueOf(call.query.get("loguid")));
        String sex = call.need("sex");
        if (!sex.equals("0") && !sex.equals("1")) {
            throw new StubServer.Failure("性别不正确");
        }
        user.put("Gender", Integer.parseInt(sex));
        return new JSONObject();
    }

    private Object interestList(Call call) throws Exception {
        JSONArray list = new JSONArray();
        for (JSONObject interest : call.store().rows("interest")) {
            list.put(new JSONObject().put("Id", interest.getInt("id")).put("Name", interest.optString("Name")));
        }
        return new JSONObject().put("list", list);
    }

    /** An empty selection is sent as "" and clears the user's interests. */
    private Object saveInterests(Call call) throws Exception {
        String interests = call.param("interests");
        user(call, String.valueOf(call.query.get("loguid"))).put("Interests", interests == null ? "" : interests);
        return new JSONObject();
    }

    /** Sent without uid and ssid like updateSex: stores the param as the user's key. */
    private Object update(Call call, String param, String key) throws Exception {
        user(call, String.valueOf(call.query.get("loguid"))).put(key, call.need(param));
        return new JSONObject();
    }

    /**
     * follow=true starts following fid, false stops; answers the user's new fans count. RequestManager
     * sends no ssid and the user to follow as uid: the follower is then the URL's loguid.
     */
    private Object follow(Call call, boolean follow) throws Exception {
        boolean session = call.param("ssid") != null;
        String uid = session ? AccountApi.checkSession(call) : user(call, String.valueOf(call.query.get("loguid"))).getString("UserId");
        String fid = session ? call.need("fid") : call.need("uid");
        user(call, fid);
        if (uid.equals(fid)) {
            throw new StubServer.Failure("不能关注自己");
        }
        if (follows(call, uid, fid) == follow) {
            throw new StubServer.Failure(follow ? "已经关注过了" : "还没有关注");
        }
        JSONObject row = null;
        for (JSONObject f : call.store().rows("follow", "uid", uid)) {
            if (fid.equals(f.optString("fid"))) {
                row = f;
            }
        }
        if (row == null) {
            row = call.store().insert("follow", new JSONObject().put("uid", uid).put("fid", fid));
        }
        row.put("on", follow);
        return new JSONObject().put("errormsg", follow ? "关注成功" : "已取消关注").put("FansCount", fans(call, fid).size());
    }

    /** The users in the list, as the follow, fans and search lists read them; IsFollow is the viewer's. */
    private static Object users(Call call, List<JSONObject> users) throws Exception {
        String viewer = call.param("uid");
        JSONArray list = new JSONArray();
        for (JSONObject user : call.page(users)) {
            String id = user.getString("UserId");
            list.put(new JSONObject().put("UserId", id).put("UserName", user.optString("UserName"))
                    .put("Avatar", user.optString("Avatar")).put("City", user.optString("City"))
                    .put("Gender", user.optInt("Gender")).put("Vip", user.optBoolean("Vip") ? 1 : 0)
                    .put("VipType", user.optInt("VipType")).put("VipLevel", user.optInt("VipLevel"))
                    .put("VipIcoUrl", user.optString("VipIcoUrl")).put("VipDesc", user.optString("VipDesc"))
                    .put("FansCnt", fans(call, id).size()).put("FollowCnt", following(call, id).size())
                    .put("PaiCnt", call.store().rows("share", "uid", id).size())
                    .put("IsFollow", viewer != null && follows(call, viewer, id)));
        }
        return new JSONObject().put("count", users.size()).put("ext", 0).put("list", list);
    }

    private Object userByName(Call call) throws Exception {
        String name = call.need("name");
        List<JSONObject> found = new ArrayList<JSONObject>();
        for (JSONObject user : call.store().rows("user")) {
            if (user.optString("UserName").contains(name)) {
                found.add(user);
            }
        }
        return users(call, found);
    }

    /** The users of the city (their City is the city's name), most fans first. */
    private Object topUsers(Call call) throws Exception {
        String city = cityName(call, call.need("cid"));
        List<JSONObject> top = new ArrayList<JSONObject>();
        for (JSONObject user : call.store().rows("user")) {
            if (city.equals(user.optString("City")) && !user.getString("UserId").equals(call.param("uid"))) {
                top.add(user);
            }
        }
        top.sort((a, b) -> fans(call, b.optString("UserId")).size() - fans(call, a.optString("UserId")).size());
        return users(call, top);
    }

    private Object vipUserInfo(Call call) throws Exception {
        String userId = call.need("userid");
        List<JSONObject> vips = call.store().rows("vip_user", "UserId", userId);
        if (vips.isEmpty()) {
            throw new StubServer.Failure("没有这位达人");
        }
        JSONObject vip = vips.get(0);
        JSONArray shops = new JSONArray();
        for (JSONObject shop : call.store().rows("vip_shop", "UserId", userId)) {
            shops.put(new JSONObject().put("ShopId", shop.optInt("ShopId")).put("ShopName", shop.optString("ShopName")));
        }
        String viewer = call.param("uid");
        JSONArray tags = vip.optJSONArray("Tags") != null ? vip.getJSONArray("Tags") : new JSONArray();
        return new JSONObject().put("info", new JSONObject().put("VipDesc", vip.optString("Desc"))
                .put("VipType", vip.optInt("VipType")).put("VipLevel", vip.optInt("VipLevel"))
                .put("VipIcoUrl", vip.optString("VipIcoUrl")).put("Avatar", vip.optString("Avatar"))
                .put("FansCount", fans(call, userId).size())
                .put("CanFollow", viewer == null || viewer.isEmpty() || !follows(call, viewer, userId))
                .put("Tags", tags).put("ShopList", shops));
    }

    /** The shares of the city's (cid) VIP users, newest first, with author and like count. */
    private Object vipCommendList(Call call) throws Exception {
        List<JSONObject> shares = new ArrayList<JSONObject>();
        for (JSONObject vip : call.store().rows("vip_user", "CityId", call.need("cid"))) {
            for (JSONObject share : call.store().rows("share", "uid", vip.optString("UserId"))) {
                shares.add(shareItem(share).put("UserName", vip.optString("UserName"))
                        .put("LoveCnt", call.store().rows("like", "ShareId", share.getInt("id")).size()));
            }
        }
        shares.sort((a, b) -> b.optInt("ShareId") - a.optInt("ShareId"));
        return new JSONObject().put("count", shares.size()).put("list", new JSONArray(call.page(shares)));
    }

    /** The city's albums with the tag (0 is every tag); sort 0 newest, 1 most shares, 2 most followed. */
    private Object albumsByTag(Call call) throws Exception {
        String cid = call.need("cid");
        String tagId = call.param("tagid");
        List<JSONObject> albums = new ArrayList<JSONObject>();
        for (JSONObject album : call.store().rows("album", "CityId", cid)) {
            if (tagId == null || tagId.equals("0") || tagId.equals(album.optString("TagId"))) {
                albums.add(album);
            }
        }
        String sort = String.valueOf(call.param("sort"));
        albums.sort((a, b) -> sort.equals("2") ? albumFollowers(call, b) - albumFollowers(call, a)
                : sort.equals("1") ? albumShareRows(call, b).size() - albumShareRows(call, a).size()
                : b.optInt("id") - a.optInt("id"));
        JSONArray tags = new JSONArray();
        for (JSONObject tag : call.store().rows("album_tag", "CityId", cid)) {
            tags.put(new JSONObject().put("Id", tag.getInt("id")).put("Name", tag.optString("Name")));
        }
        JSONArray list = new JSONArray();
        for (JSONObject album : call.page(albums)) {
            JSONObject owner = user(call, album.getString("uid"));
            JSONArray covers = new JSONArray();
            for (JSONObject share : albumShareRows(call, album)) {
                covers.put(share.optString("Cover"));
            }
            list.put(new JSONObject().put("Title", album.optString("Title")).put("AlbumId", album.getInt("id"))
                    .put("UserId", owner.getInt("UserId")).put("Avatar", owner.optString("Avatar"))
                    .put("UserName", owner.optString("UserName")).put("Tags", album.optString("Tags"))
                    .put("FollowCount", albumFollowers(call, album)).put("Cover", covers));
        }
        return new JSONObject().put("count", albums.size()).put("taglist", tags).put("list", list);
    }

    /** The album's shares grouped by shop; follow is whether the caller follows the album. */
    private Object albumShares(Call call) throws Exception {
        JSONObject album = album(call, call.need("cid"));
        Map<Integer, JSONObject> shops = new LinkedHashMap<Integer, JSONObject>();
        for (JSONObject share : albumShareRows(call, album)) {
            JSONObject shop = shops.get(share.optInt("ShopId"));
            if (shop == null) {
                shop = new JSONObject().put("ShopId", share.optInt("ShopId")).put("ShopName", share.optString("ShopName"))
                        .put("Address", share.optString("Address")).put("Phone", share.optString("Phone"))
                        .put("ShareList", new JSONArray());
                shops.put(share.optInt("ShopId"), shop);
            }
            shop.getJSONArray("ShareList").put(new JSONObject().put("ShareId", share.getInt("id"))
                    .put("ShareName", share.optString("Name")).put("Content", share.optString("Content"))
                    .put("Cover", share.optString("Cover")).put("CmtCount", share.optInt("CmtCount"))
                    .put("HotCount", call.store().rows("like", "ShareId", share.getInt("id")).size()));
        }
        List<JSONObject> list = new ArrayList<JSONObject>(shops.values());
        return new JSONObject().put("count", list.size()).put("follow", followsAlbum(call, call.param("uid"), album))
                .put("list", new JSONArray(call.page(list)));
    }

    private Object albumInfo(Call call) throws Exception {
        JSONObject album = album(call, call.need("id"));
        JSONObject owner = user(call, album.getString("uid"));
        return new JSONObject().put("Title", album.optString("Title")).put("UserName", owner.optString("UserName"))
                .put("Desc", album.optString("Desc")).put("Avatar", owner.optString("Avatar"));
    }

    private Object followAlbum(Call call, boolean follow) throws Exception {
        String uid = AccountApi.checkSession(call);
        JSONObject album = album(call, call.need("id"));
        if (followsAlbum(call, uid, album) == follow) {
            throw new StubServer.Failure(follow ? "已经关注过了" : "还没有关注");
        }
        JSONObject row = null;
        for (JSONObject f : call.store().rows("album_follow", "uid", uid)) {
            if (f.optInt("AlbumId") == album.getInt("id")) {
                row = f;
            }
        }
        if (row == null) {
            row = call.store().insert("album_follow", new JSONObject().put("uid", uid).put("AlbumId", album.getInt("id")));
        }
        row.put("on", follow);
        return new JSONObject().put("errormsg", follow ? "关注成功" : "取消关注");
    }

    /** Posts the text to each site in siteid ("3,2"); every site must be bound to the user. */
    private Object inviteWeiboUser(Call call) throws Exception {
        String uid = AccountApi.checkSession(call);
        String content = call.need("content");
        String[] sites = call.need("siteid").split(",");
        for (String site : sites) {
            boolean bound = false;
            for (JSONObject connect : call.store().rows("connect", "uid", uid)) {
                bound |= site.trim().equals(connect.optString("siteid")) && connect.optBoolean("bound");
            }
            if (!bound) {
                throw new StubServer.Failure("请先绑定微博帐号");
            }
        }
        for (String site : sites) {
            call.store().insert("invite", new JSONObject().put("uid", uid).put("siteid", site.trim()).put("content", content));
        }
        return new JSONObject().put("errormsg", "邀请已发送");
    }

    private static JSONObject user(Call call, String uid) throws Exception {
        List<JSONObject> users = call.store().rows("user", "UserId", uid);
        if (users.isEmpty()) {
            throw new StubServer.Failure("用户不存在");
        }
        return users.get(0);
    }

    private static JSONObject album(Call call, String id) throws Exception {
        List<JSONObject> albums = call.store().rows("album", "id", id);
        if (albums.isEmpty()) {
            throw new StubServer.Failure("专辑不存在");
        }
        return albums.get(0);
    }

    private static boolean follows(Call call, String uid, String fid) {
        for (JSONObject f : call.store().rows("follow", "uid", uid)) {
            if (fid.equals(f.optString("fid")) && f.optBoolean("on")) {
                return true;
            }
        }
        return false;
    }

    /** The users uid follows. */
    private static List<JSONObject> following(Call call, String uid) {
        List<JSONObject> users = new ArrayList<JSONObject>();
        for (JSONObject f : call.store().rows("follow", "uid", uid)) {
            if (f.optBoolean("on")) {
                users.addAll(call.store().rows("user", "UserId", f.optString("fid")));
            }
        }
        return users;
    }

    /** The users following uid. */
    private static List<JSONObject> fans(Call call, String uid) {
        List<JSONObject> users = new ArrayList<JSONObject>();
        for (JSONObject f : call.store().rows("follow", "fid", uid)) {
            if (f.optBoolean("on")) {
                users.addAll(call.store().rows("user", "UserId", f.optString("uid")));
            }
        }
        return users;
    }

    private static List<JSONObject> albumShareRows(Call call, JSONObject album) {
        List<JSONObject> shares = new ArrayList<JSONObject>();
        for (JSONObject link : call.store().rows("album_share", "AlbumId", album.optInt("id"))) {
            shares.addAll(call.store().rows("share", "id", link.optInt("ShareId")));
        }
        return shares;
    }

    private static int albumFollowers(Call call, JSONObject album) {
        int count = 0;
        for (JSONObject f : call.store().rows("album_follow", "AlbumId", album.optInt("id"))) {
            if (f.optBoolean("on")) {
                count++;
            }
        }
        return count;
    }

    private static boolean followsAlbum(Call call, String uid, JSONObject album) {
        for (JSONObject f : call.store().rows("album_follow", "AlbumId", album.optInt("id"))) {
            if (f.optString("uid").equals(uid) && f.optBoolean("on")) {
                return true;
            }
        }
        return false;
    }

    private static boolean checkedInToday(Call call, String uid) {
        String today = LocalDate.now().toString();
        for (JSONObject row : call.store().rows("checkin", "uid", uid)) {
            if (today.equals(row.optString("date"))) {
                return true;
            }
        }
        return false;
    }

    private static String cityName(Call call, String cid) {
        for (JSONObject city : call.store().rows("city", "CityId", cid)) {
            return city.optString("CityName");
        }
        return "";
    }
}
