package com.selrovik.stubserver;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Coupon.*: the coupons of a city or of a shop, one coupon's detail, and taking one.
 * <ul>
 * <li>"coupon" rows {ShopId, CityId, Title, Contents, Area, Cate, PreviewContent, ImgUrl, StartTime,
 * EndTime ("yyyy-MM-dd HH:mm:ss"), TotalNums (0: no stock, shown to the shop), LastNums}; the shop is
 * a "shop" row {Name, Addr}.</li>
 * <li>"coupon_taken" rows {couponid, uid, mobile}: Coupon.getCoupon by a signed-in user takes one
 * from the stock (once per user); the answer's errormsg is what the screen shows.</li>
 * </ul>
 */
final class CouponApi implements StubServer.Module {

    @Override
    public void register(StubServer server) {
        server.api("Coupon.getListByCityId", call -> list(call, call.store().rows("coupon", "CityId", call.need("cid"))));
        server.api("Coupon.getListByShopId", call -> list(call, call.store().rows("coupon", "ShopId", call.need("shopid"))));
        server.api("Coupon.getDetail", this::detail);
        server.api("Coupon.getCoupon", this::take);
    }

    private Object list(Call call, List<JSONObject> coupons) throws Exception {
        JSONArray list = new JSONArray();
        for (JSONObject coupon : call.page(coupons, 20)) {
            list.put(new JSONObject().put("Id", coupon.getInt("id")).put("Title", coupon.optString("Title"))
                    .put("ShopName", shop(call, coupon).optString("Name")).put("Area", coupon.optString("Area"))
                    .put("Cate", coupon.optString("Cate")).put("ImgUrl", coupon.optString("ImgUrl"))
                    .put("PreviewContent", coupon.optString("PreviewContent"))
                    .put("StartTime", coupon.optString("StartTime")).put("EndTime", coupon.optString("EndTime"))
                    .put("TotalNums", coupon.optInt("TotalNums")).put("LastNums", coupon.optInt("LastNums")));
        }
        return new JSONObject().put("count", coupons.size()).put("list", list);
    }

    private Object detail(Call call) throws Exception {
        JSONObject coupon = coupon(call);
        JSONObject shop = shop(call, coupon);
        long left = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(coupon.getString("EndTime")).getTime()
                - new Date().getTime();
        JSONObject info = new JSONObject().put("Title", coupon.optString("Title"))
                .put("Days", Math.max(0, (left + 86399999L) / 86400000L)).put("Contents", coupon.optString("Contents"))
                .put("TotalNums", coupon.optInt("TotalNums")).put("LastNums", coupon.optInt("LastNums"))
                .put("ImgUrl", coupon.optString("ImgUrl"))
                .put("ShopInfo", new JSONObject().put("ShopId", shop.optInt("id")).put("ShopName", shop.optString("Name"))
                        .put("Address", shop.optString("Addr")));
        return new JSONObject().put("info", info);
    }

    private Object take(Call call) throws Exception {
        String uid = AccountApi.checkSession(call);
        JSONObject coupon = coupon(call);
        for (JSONObject taken : call.store().rows("coupon_taken", "couponid", coupon.getInt("id"))) {
            if (uid.equals(taken.optString("uid"))) {
                throw new StubServer.Failure("您已领取过该优惠券");
            }
        }
        synchronized (coupon) {
            if (coupon.optInt("TotalNums") > 0) {
                if (coupon.optInt("LastNums") <= 0) {
                    throw new StubServer.Failure("优惠券已领完");
                }
                coupon.put("LastNums", coupon.optInt("LastNums") - 1);
            }
        }
        call.store().insert("coupon_taken", new JSONObject().put("couponid", coupon.getInt("id")).put("uid", uid)
                .put("mobile", String.valueOf(call.param("mobile"))));
        return new JSONObject().put("errormsg", "领取成功");
    }

    private static JSONObject coupon(Call call) throws StubServer.Failure {
        List<JSONObject> coupons = call.store().rows("coupon", "id", call.need("id"));
        if (coupons.isEmpty()) {
            throw new StubServer.Failure("优惠券不存在");
        }
        return coupons.get(0);
    }

    private static JSONObject shop(Call call, JSONObject coupon) {
        List<JSONObject> shops = call.store().rows("shop", "id", coupon.optInt("ShopId"));
        return shops.isEmpty() ? new JSONObject() : shops.get(0);
    }
}
