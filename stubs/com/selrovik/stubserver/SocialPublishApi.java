package com.selrovik.stubserver;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.Period;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.List;

import org.json.JSONObject;

/**
 * Social.publish: an offer to eat together, made on the publish-invitation screen.
 * <ul>
 * <li>"dating" rows {UserId, UserName, Avatar, Sex, Age, Title, Note, Address, ShopId, CityId, Lat,
 * Lng, Time ("yyyy-MM-dd HH:mm"), RangeStart, RangeEnd, GenderLimit (0 women, 1 men, 2 anyone,
 * 3 women with one friend), PayType (1, 2 or 3), ViewCount, SignupCount, Status (0 open),
 * CoinSort}: its "id" is the DatingId. Name, avatar, sex (Gender) and age (from Birthday) are the
 * author's "user" row's; address and point are the shop's. The screen sends no note or range, so
 * they stay empty.</li>
 * </ul>
 * The screen sends no session: the author is the user the URL's loguid names. A user without a
 * bound phone must send phone and the newest code Common.sendCode made for it; the phone is then
 * bound. Coins offered to rank higher (coinsort) come off the user's Wealth.
 */
final class SocialPublishApi implements StubServer.Module {
    private static final DateTimeFormatter SENT = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    @Override
    public void register(StubServer server) {
        server.api("Social.publish", this::publish);
    }

    private Object publish(Call call) throws Exception {
        List<JSONObject> users = call.store().rows("user", "UserId", call.query.get("loguid"));
        if (users.isEmpty()) {
            throw new StubServer.Failure("请先登录");
        }
        JSONObject user = users.get(0);
        String title = call.need("title");
        LocalDateTime time;
        try {
            time = LocalDateTime.parse(call.need("starttime"), SENT);
        } catch (DateTimeParseException e) {
            throw new StubServer.Failure("时间不正确");
        }
        List<JSONObject> shops = call.store().rows("shop", "id", call.need("shopid"));
        if (shops.isEmpty()) {
            throw new StubServer.Failure("餐厅不存在");
        }
        JSONObject shop = shops.get(0);
        if (user.optString("phone").isEmpty()) {
            String phone = call.need("phone");
            AccountLoginApi.useCode(call, phone);
            user.put("phone", phone);
        }
        int coins = call.param("coinsort") == null ? 0 : Integer.parseInt(call.param("coinsort"));
        if (coins > user.optInt("Wealth")) {
            throw new StubServer.Failure("金币不足");
        }
        user.put("Wealth", user.optInt("Wealth") - coins);
        int gender = Integer.parseInt(call.need("gender"));
        int genderLimit = gender == 0 && "1".equals(call.param("addfriend")) ? 3 : gender;
        String birthday = user.optString("Birthday");
        int age = birthday.isEmpty() ? 0 : Period.between(LocalDate.parse(birthday), LocalDate.now()).getYears();
        JSONObject dating = call.store().insert("dating", new JSONObject().put("UserId", user.getString("UserId"))
                .put("UserName", user.optString("UserName")).put("Avatar", user.optString("Avatar"))
                .put("Sex", user.optInt("Gender")).put("Age", age).put("Title", title).put("Note", "")
                .put("Address", shop.optString("Addr")).put("ShopId", shop.getInt("id")).put("CityId", call.need("cityid"))
                .put("Lat", shop.optDouble("Lat", 0)).put("Lng", shop.optDouble("Lng", 0)).put("Time", time.format(TIME))
                .put("RangeStart", "").put("RangeEnd", "").put("GenderLimit", genderLimit)
                .put("PayType", Integer.parseInt(call.need("costtype"))).put("ViewCount", 0).put("SignupCount", 0)
                .put("Status", 0).put("CoinSort", coins));
        return new JSONObject().put("datingid", dating.getInt("id"));
    }
}
