/*
 * Opens DayShopActivity for one stored day shop by its id, then follows its detail button into
 * DayShopFoodActivity, whose pager shows one food per page. page finds a pager child by its
 * food-name text, because the order of a ViewPager's child views need not follow adapter
 * positions. It fails the test when no page matches. The assertions expect
 * IndexActivityTest.dayShop to yield two foods, one with a price and one without.
 */
package com.selrovik.pai;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.selrovik.stubserver.StubServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@LazyApplication(LazyLoad.ON)
public class DayShopActivityTest {
    @Rule
    public final StubServerRule rule = new StubServerRule();

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The pager's page that shows the food with this name. */
    private static View page(ViewPager pager, String name) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (name.equals(text(pager.getChildAt(i), R.id.day_shop_food_name))) {
                return pager.getChildAt(i);
            }
        }
        // Failing here names the missing food, instead of a null view causing an error later.
        throw new AssertionError("no page for " + name);
    }

    @Test
    public void loadsTheDayShopByIdAndShowsItsFoodsOnePerPage() throws Exception {
        int id = rule.server.store.insert("day_shop", IndexActivityTest.dayShop("2", "全聚德", "烤鸭皮脆肉嫩")).getInt("id");
        // The dayShopId extra is passed as a String, so the generated int id is converted.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DayShopActivity.class)
                .putExtra("dayShopId", String.valueOf(id));
        DayShopActivity shop = Robolectric.buildActivity(DayShopActivity.class, intent).setup().get();
        // The shop loads asynchronously into contentFrame, and its name appearing marks the load
        // as done.
        HomeWait.until(() -> "全聚德".equals(text(shop.contentFrame, R.id.day_shop_name)));
        assertEquals("标签 : 老字号", text(shop.contentFrame, R.id.day_shop_tag));

        shop.findViewById(R.id.day_shop_detail_button).performClick();
        Intent foods = shadowOf(shop).getNextStartedActivity();
        DayShopFoodActivity food = Robolectric.buildActivity(DayShopFoodActivity.class, foods).setup().get();
        // Idling the main looper lets the pager create its pages before the test looks at its
        // children.
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = (ViewPager) food.findViewById(R.id.day_shop_food_pager);
        assertEquals(2, pager.getAdapter().getCount());
        View first = page(pager, "招牌菜");
        // A food with a price shows it as " (98 元)" and shows its day_shop_food_win view.
        assertEquals(" (98 元)", text(first, R.id.day_shop_food_price));
        assertEquals(View.VISIBLE, first.findViewById(R.id.day_shop_food_win).getVisibility());
        View second = page(pager, "小菜");
        assertEquals("", text(second, R.id.day_shop_food_price));
        // A food without a price shows an empty string and removes the win view from layout with
        // GONE rather than INVISIBLE.
        assertEquals(View.GONE, second.findViewById(R.id.day_shop_food_win).getVisibility());
    }
}
