/*
 * Checks the city picker both when IndexActivity opens it and when it is opened on its own.
 * openPicker builds ChangeCityActivity from an intent and waits until its list has an adapter.
 * click performs an item click at a list position, using a freshly made row view. Picking a city
 * writes its id and name to PaiApp.userConfig and finishes the picker. IndexActivity then reloads
 * its day shop for that city when it resumes.
 */
package com.selrovik.pai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListAdapter;

import com.selrovik.stubserver.StubServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@LazyApplication(LazyLoad.ON)
public class ChangeCityActivityTest {
    @Rule
    public final StubServerRule rule = new StubServerRule();

    private static ChangeCityActivity openPicker(Intent intent) throws Exception {
        ChangeCityActivity picker = Robolectric.buildActivity(ChangeCityActivity.class, intent).setup().get();
        // The list's adapter is set asynchronously, so the picker is not ready until it exists.
        HomeWait.until(() -> picker.cityList.getAdapter() != null);
        return picker;
    }

    private static void click(ChangeCityActivity picker, int position) {
        ListAdapter adapter = picker.cityList.getAdapter();
        // Position and id are both the position, matching what the listener would receive from a
        // real tap.
        picker.cityList.performItemClick(adapter.getView(position, null, picker.cityList), position, position);
    }

    @Test
    public void pickingACityFromTheListReloadsTheIndexForIt() throws Exception {
        // One day shop is stored per city, so the header text shows which city's shop has loaded.
        rule.server.store.insert("day_shop", IndexActivityTest.dayShop("2", "全聚德", "烤鸭皮脆肉嫩"));
        rule.server.store.insert("day_shop", IndexActivityTest.dayShop("1", "小杨生煎", "生煎底脆汁多"));
        ActivityController<IndexActivity> controller = Robolectric.buildActivity(IndexActivity.class).setup();
        IndexActivity index = controller.get();
        HomeWait.until(() -> "烤鸭皮脆肉嫩".equals(index.headerText.getText().toString()));

        index.cityNameButton.performClick();
        ChangeCityActivity picker = openPicker(shadowOf(index).getNextStartedActivity());
        // Each entry of cities is an Object[] holding the id and then the name; entry 1 is 上海.
        assertEquals("上海", ((Object[]) picker.cities.get(1))[1]);
        click(picker, 1);
        assertTrue(picker.isFinishing());
        assertEquals("1", PaiApp.userConfig.getCityId());

        // Pausing and resuming the index makes it pick up the new city and reload its shop, title
        // and city button.
        controller.pause().resume();
        HomeWait.until(() -> "生煎底脆汁多".equals(index.headerText.getText().toString()));
        assertEquals("上海必吃", index.dayShopTitle.getText().toString());
        assertEquals("上海", index.cityNameButton.getText().toString());
    }

    @Test
    public void searchingNarrowsTheListToMatchingCities() throws Exception {
        ChangeCityActivity picker = openPicker(new Intent());
        picker.searchEdit.setText("杭州");

        // Typing 杭州 narrows the adapter to one match, and cities is narrowed with it, so entry 0
        // is the matching city.
        assertEquals(1, picker.cityList.getAdapter().getCount());
        Object[] city = (Object[]) picker.cities.get(0);
        assertTrue(city[1].toString().startsWith("杭州"));
        click(picker, 0);
        assertEquals(city[0].toString(), PaiApp.userConfig.getCityId());
        assertEquals(city[1], PaiApp.userConfig.getCityName());
    }
}
