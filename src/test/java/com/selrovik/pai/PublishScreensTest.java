/*
 * Drives the publish screens end to end against a stub server whose Store holds users, sessions,
 * shops, shares, diaries and tags as JSON rows. Each test builds activities with Robolectric, acts
 * on their views, then waits with HomeWait until the store or the local draft table shows the
 * outcome. setUp logs in user 41 with session s41 and writes a five-byte photo for the photo-post
 * tests, and drafts() reads the draft table directly so tests can check what the app kept on the
 * device. Screens are not chained by Robolectric, so each test takes the intent a screen started,
 * or the result it set, from its shadow and hands it on with buildActivity or receiveResult.
 */
package com.selrovik.pai;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.selrovik.pai.config.PathConfig;
import com.selrovik.pai.data.CategoryGroup;
import com.selrovik.pai.data.FoodBean;
import com.selrovik.pai.data.FoodPhotoItem;
import com.selrovik.pai.data.DraftBoxData;
import com.selrovik.pai.database.DraftBoxDao;
import com.selrovik.pai.draft.DraftPublisher;
import com.selrovik.stubserver.Store;
import com.selrovik.stubserver.StubServerRule;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * Publishing: a photo post goes to the server and into the user's shares, a failed one stays in
 * the draft box (where drafts are deleted), and a life diary is published, opened and listed. A
 * photo taken from the 拍 tab gets its shop and dish on the publish form, and a draft saved there
 * is finished on the same form.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@LazyApplication(LazyLoad.ON)
public class PublishScreensTest {
    /**
     * JUnit applies the rule around each test; setUp reads its server's store, where every
     * server-side write is asserted.
     */
    @Rule
    public final StubServerRule stub = new StubServerRule();

    private Store store;
    /**
     * Rewritten by setUp for each test, so its five known bytes can be compared with what the
     * server stored.
     */
    private File photo;

    @Before
    public void setUp() throws Exception {
        store = stub.server.store;
        // With lazy application loading on, this call creates the application before
        // PaiApp.userConfig is used below.
        RuntimeEnvironment.getApplication();
        // The user and session rows match the login id and session set on userConfig; the second
        // post in the first test fails by changing that session to one the server has no row for.
        store.insert("user", new JSONObject().put("UserId", "41").put("UserName", "阿花").put("Nick", "阿花"));
        store.insert("session", new JSONObject().put("uid", "41").put("ssid", "s41"));
        PaiApp.userConfig.setLoginUserId("41");
        PaiApp.userConfig.setLoginSession("s41");
        // City 2 is the CityId that shopWithADish gives its shop.
        PaiApp.userConfig.setCityId("2");
        // each test is a new run of the app: the draft publisher makes its uploader with this app
        ReflectionHelpers.setField(DraftPublisher.getInstance(), "publisher", null);
        // uploadDir is joined by plain concatenation, so it is expected to end with a separator.
        photo = new File(PathConfig.uploadDir + "dish.jpg");
        photo.getParentFile().mkdirs();
        Files.write(photo.toPath(), new byte[] {9, 8, 7, 6, 5});
    }

    /**
     * Packs the post into one DraftBoxData passed under data_key: title is the photo path, summary
     * the dish, type the shop id, cover the shop name and width the feel type, as the share
     * assertions show (type 7 becomes ShopId 7, width 3 becomes FeelType 3). setup() runs the
     * activity through create, start and resume.
     */
    private PublishPaiActivity openPublishScreen() {
        DraftBoxData draft = new DraftBoxData();
        draft.setTitle(photo.getPath());
        draft.setSummary("红烧肉");
        draft.setType(7);
        draft.setCover("老街面馆");
        draft.setWidth(3);
        ArrayList<DraftBoxData> drafts = new ArrayList<DraftBoxData>();
        drafts.add(draft);
        Bundle extras = new Bundle();
        extras.putParcelableArrayList("data_key", drafts);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PublishPaiActivity.class).putExtras(extras);
        return Robolectric.buildActivity(PublishPaiActivity.class, intent).setup().get();
    }

    /**
     * A fresh DAO per call, closed after reading, so each poll inside HomeWait.until sees the
     * table as it is at that moment.
     */
    private static List drafts() {
        DraftBoxDao dao = new DraftBoxDao(RuntimeEnvironment.getApplication());
        List list = dao.getUserDraftBoxList(0, 0);
        dao.close();
        return list;
    }

    /** Both publishes in one test: the draft publisher is one per process, as the app has it. */
    @Test
    public void aPublishedPhotoBecomesMyShareAndAFailedOneStaysInTheDraftBox() throws Exception {
        PublishPaiActivity screen = openPublishScreen();
        screen.contentEdit.setText("肥而不腻");
        // Publishing goes through the draft table: the share appearing and the draft table
        // emptying are both awaited, the empty table showing the draft was removed after success.
        screen.rightButton.performClick();

        HomeWait.until(() -> store.rows("share", "uid", "41").size() == 1 && drafts().isEmpty());
        JSONObject share = store.rows("share", "uid", "41").get(0);
        assertEquals("红烧肉", share.getString("Name"));
        assertEquals(7, share.getInt("ShopId"));
        assertEquals("老街面馆", share.getString("ShopName"));
        assertEquals("肥而不腻", share.getString("Content"));
        assertEquals(3, share.getInt("FeelType"));
        assertTrue(share.getString("Cover").startsWith("http://img.pai.example/pai/"));
        // Reading the cover back through its URL proves the uploaded bytes were stored unchanged.
        try (InputStream stored = new URL(share.getString("Cover")).openStream()) {
            assertArrayEquals(new byte[] {9, 8, 7, 6, 5}, stored.readAllBytes());
        }
        // The screen closes itself once the post is handed off, without waiting on the server.
        assertTrue(screen.isFinishing());

        // the server refuses the next post, so it is kept as a draft that the network failed
        PaiApp.userConfig.setLoginSession("expired");
        // Written again so the second post starts from a file with the same known content,
        // whatever the first upload did with it.
        Files.write(photo.toPath(), new byte[] {9, 8, 7, 6, 5});
        openPublishScreen().rightButton.performClick();
        // Both drafts() calls read the table afresh; the wait ends only when the single kept draft
        // carries level 1.
        HomeWait.until(() -> drafts().size() == 1 && ((DraftBoxData) drafts().get(0)).getLevel() == 1);
        // The refused post adds no share: the count stays at the first one.
        assertEquals(1, store.rows("share").size());

        UserDraftActivity box = Robolectric.buildActivity(UserDraftActivity.class).setup().get();
        // the drafts come within the loading line's 30 ms: it ends hidden all the same
        HomeWait.serialTasks();
        // 100 ms of main-looper time runs past the loading line's 30 ms delay, so any delayed show
        // has already fired before its visibility is checked.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        assertEquals(View.GONE, box.findViewById(R.id.loading).getVisibility());
        assertEquals("红烧肉", ((DraftBoxData) box.drafts.get(0)).getSummary());
        // The action button turns on selection, so the item click below marks the draft rather
        // than opening it.
        box.actionButton.performClick();
        ListView list = (ListView) box.refreshList.getRefreshableView();
        // Position 1 is the only draft, which puts a header at position 0 of this list.
        list.performItemClick(null, 1, 1);
        assertEquals("删除(1)", box.deleteButton.getText().toString());
        box.deleteButton.performClick();
        // Deleting removes the draft both from the screen's list and from the database.
        assertTrue(box.drafts.isEmpty());
        assertTrue(drafts().isEmpty());
    }

    @Test
    public void aLifeDiaryIsPublishedOpenedAndListed() throws Exception {
        DraftBoxData picked = new DraftBoxData();
        picked.setTitle(photo.getPath());
        ArrayList<DraftBoxData> photos = new ArrayList<DraftBoxData>();
        photos.add(picked);
        Bundle extras = new Bundle();
        // The diary screen takes its photos as a serializable list under selected_photo_path_key,
        // each DraftBoxData carrying a path in its title.
        extras.putSerializable("selected_photo_path_key", photos);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PublishLifeDiaryActivity.class).putExtras(extras);
        PublishLifeDiaryActivity screen = Robolectric.buildActivity(PublishLifeDiaryActivity.class, intent).setup().get();
        // the photo and the add slot
        assertEquals(2, screen.photoList.size());
        screen.contentEdit.setText("周末的早午餐");
        screen.rightButton.performClick();

        // Waiting on both the row and finishing keeps the detail step from running before the
        // screen is done.
        HomeWait.until(() -> store.rows("diary").size() == 1 && screen.isFinishing());
        JSONObject diary = store.rows("diary").get(0);
        assertEquals("41", diary.getString("uid"));
        assertEquals("周末的早午餐", diary.getString("Content"));
        assertEquals(1, diary.getJSONArray("Images").length());

        // The detail screen takes the store's numeric row id as a string extra named diaryId.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), LifeDiaryDetailActivity.class)
                .putExtra("diaryId", String.valueOf(diary.getInt("id")));
        LifeDiaryDetailActivity detail = Robolectric.buildActivity(LifeDiaryDetailActivity.class, open).setup().get();
        HomeWait.until(() -> detail.diary != null);
        assertEquals("周末的早午餐", detail.diary.content);
        assertEquals(1, detail.diary.images.size());
        // Opening the detail raised the stored diary's ViewCount from its initial value to 1.
        assertEquals(1, store.rows("diary").get(0).getInt("ViewCount"));

        UserLifeActivity life = Robolectric.buildActivity(UserLifeActivity.class).setup().get();
        // The user's life list loads asynchronously; the single published diary must show up in
        // it.
        HomeWait.until(() -> life.items.size() == 1);
    }

    /** The device's media store: each image file given, in the album "相机". */
    public static class MediaStandIn extends ContentProvider {
        static final List<File> images = new ArrayList<File>();

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(projection);
            for (int i = 0; i < images.size(); i++) {
                File image = images.get(i);
                Object[] row = new Object[projection.length];
                for (int c = 0; c < projection.length; c++) {
                    switch (projection[c]) {
                        case "_data": row[c] = image.getPath(); break;
                        case "_id": row[c] = i + 1; break;
                        case "bucket_id": row[c] = "1"; break;
                        case "bucket_display_name": row[c] = "相机"; break;
                        case "_size": row[c] = image.length(); break;
                        default: row[c] = image.lastModified();
                    }
                }
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * Writes a blank ARGB_8888 bitmap of the given size as PNG into the upload directory; only the
     * size matters to the screens, for example 300 by 200 is refused as too small while 600 by 400
     * is accepted. PNG is lossless, so the quality of 100 has no effect.
     */
    private static File image(String name, int width, int height) throws Exception {
        File file = new File(PathConfig.uploadDir + name);
        try (OutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /**
     * getView with no recycled view builds a real cell, so the click listener gets the view it
     * would get on a device; the position doubles as the item id.
     */
    private static void tap(GridView grid, int position) {
        View cell = grid.getAdapter().getView(position, null, grid);
        grid.performItemClick(cell, position, position);
    }

    @Test
    public void albumPhotosArePickedUpToTheLimitAndSmallOnesRefused() throws Exception {
        MediaStandIn.images.clear();
        MediaStandIn.images.add(image("a.png", 600, 400));
        MediaStandIn.images.add(image("b.png", 800, 600));
        MediaStandIn.images.add(image("small.png", 300, 200));
        // Registered under the authority media, which MediaStore content URIs use, so the app's
        // image queries reach MediaStandIn.
        Robolectric.setupContentProvider(MediaStandIn.class, "media");
        // photonum 1 sets how many photos may be picked.
        Intent albums = new Intent(RuntimeEnvironment.getApplication(), SelectFoodMutiAlbumActivity.class).putExtra("photonum", 1);
        SelectFoodMutiAlbumActivity albumScreen = Robolectric.buildActivity(SelectFoodMutiAlbumActivity.class, albums).setup().get();
        // The album adapter is built after a background load, hence the wait before counting it.
        HomeWait.until(() -> albumScreen.albumAdapter != null);
        assertEquals(1, albumScreen.albumAdapter.getCount());
        albumScreen.albumList.performItemClick(null, 0, 0);

        Intent photos = shadowOf(albumScreen).getNextStartedActivity();
        SelectFoodMutiPhotoActivity screen = Robolectric.buildActivity(SelectFoodMutiPhotoActivity.class, photos).setup().get();
        assertEquals("相机", ((TextView) screen.findViewById(R.id.recommend_title)).getText().toString());
        GridView grid = (GridView) screen.findViewById(R.id.source_photo_grid);
        // Index 2 is small.png, 300 by 200, and tapping it selects nothing.
        tap(grid, 2);
        assertTrue(screen.selectedPhotos.isEmpty());
        tap(grid, 0);
        // a.png is taken; b.png is refused because one photo is already picked.
        tap(grid, 1);
        // the limit is one photo
        assertEquals(1, screen.selectedPhotos.size());
        screen.findViewById(R.id.done_button).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // The photo screen's result is handed back to the album screen by hand; the album screen
        // then finishes and passes the picked paths on as its own result.
        shadowOf(albumScreen).receiveResult(photos, Activity.RESULT_OK, shadowOf(screen).getResultIntent());
        assertTrue(albumScreen.isFinishing());
        ArrayList picked = (ArrayList) shadowOf(albumScreen).getResultIntent().getSerializableExtra("selected_photo_path_key");
        assertEquals(1, picked.size());
        // The only path returned is a.png, the first image tapped.
        assertEquals(MediaStandIn.images.get(0).getPath(), ((FoodPhotoItem) picked.get(0)).path);
    }

    @Test
    public void aFilteredAndTurnedPhotoIsSavedForThePublishScreen() throws Exception {
        ArrayList<FoodPhotoItem> photos = new ArrayList<FoodPhotoItem>();
        FoodPhotoItem item = new FoodPhotoItem();
        item.path = image("dish.png", 600, 400).getPath();
        photos.add(item);
        // The editor takes the photo list under photo and the index to edit under position.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FoodPhotoFilterActivityFor360.class)
                .putExtra("photo", photos).putExtra("position", 0);
        FoodPhotoFilterActivityFor360 screen = Robolectric.buildActivity(FoodPhotoFilterActivityFor360.class, intent).setup().get();
        HomeWait.until(() -> screen.filterBitmap != null);

        // an effect, then a quarter turn: the turned picture is what gets saved
        ((LinearLayout) screen.findViewById(R.id.filter_list)).getChildAt(2).performClick();
        HomeWait.until(() -> "Retro".equals(screen.initMarker));
        // After btn_delete the editor is in editMode 2 with editCount at -90, and btn_rote then
        // saves and finishes.
        screen.findViewById(R.id.btn_delete).performClick();
        HomeWait.until(() -> screen.editMode == 2);
        assertEquals(-90, screen.editCount);
        screen.findViewById(R.id.btn_rote).performClick();
        HomeWait.until(screen::isFinishing);

        // The test expects result code 110 from the editor, with the saved file's path replacing
        // the original in the returned list.
        assertEquals(110, shadowOf(screen).getResultCode());
        ArrayList saved = (ArrayList) shadowOf(screen).getResultIntent().getSerializableExtra("photo");
        String path = ((FoodPhotoItem) saved.get(0)).path;
        assertEquals(screen.savePath, path);
        assertTrue(new File(path).length() > 0);
    }

    /**
     * Only an ACTION_DOWN at 0,0 is sent, with no ACTION_UP; the views touched here react to the
     * down event alone.
     */
    private static void touch(View view) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
    }

    /** 拍 tab, 拍照, the camera's photo fed back as the system would, then the publish form. */
    private PublishShareActivity openFormFromPaiTab() throws Exception {
        // the device's storage card
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Tab 2 is the 拍 tab, and loader_first in the dialog it shows is 拍照.
        IndexTabActivity tabs = Robolectric.buildActivity(IndexTabActivity.class).setup().get();
        touch(tabs.getTabWidget().getChildAt(2));
        tabs.loadingDialog.findViewById(R.id.loader_first).performClick();
        // The select screen's intent is recorded on the application's shadow, not the tab
        // activity's, so it is read from there.
        SelectFoodPhotoActivity select = Robolectric.buildActivity(SelectFoodPhotoActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        ShadowActivity.IntentForResult camera = shadowOf(select).getNextStartedActivityForResult();
        // The camera's EXTRA_OUTPUT uri names the file the app expects; image() writes an 800 by
        // 600 picture under that file name in the upload directory, which assumes the uri points
        // into that directory.
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        image(new File(output.getPath()).getName(), 800, 600);
        // RESULT_OK with an empty intent, as a camera given EXTRA_OUTPUT returns, with the picture
        // only in the output file.
        shadowOf(select).receiveResult(camera.intent, Activity.RESULT_OK, new Intent());
        return Robolectric.buildActivity(PublishShareActivity.class, shadowOf(select).getNextStartedActivity()).setup().get();
    }

    /** Touching the shop field opens the shop picker; the shop is picked from the nearby list. */
    private static void pickShop(PublishShareActivity form) throws Exception {
        touch(form.shopNameEdit);
        ShadowActivity.IntentForResult pick = shadowOf(form).getNextStartedActivityForResult();
        ChooseShopActivity chooser = Robolectric.buildActivity(ChooseShopActivity.class, pick.intent).setup().get();
        // the nearby header and the shop
        HomeWait.until(() -> chooser.shops.size() == 2);
        // the search field shows its whole line of text
        EditText search = chooser.searchEdit.getEditText();
        assertTrue(search.getHeight() >= search.getLineHeight() + search.getCompoundPaddingTop() + search.getCompoundPaddingBottom());
        // typed on while the first search runs, the last keyword is the one searched
        search.setText("南京");
        search.setText("南京路2号");
        // pendingSearch clears once no search is waiting, so the count below is for the last
        // keyword typed.
        HomeWait.until(() -> !chooser.pendingSearch);
        assertEquals(1, chooser.searchResults.size());
        // Clearing the search field goes back to the nearby list, where the shop is picked.
        search.setText("");
        // Skipping the list's header views and then the nearby header row reaches the shop itself.
        chooser.shopListView.performItemClick(null, chooser.shopListView.getHeaderViewsCount() + 1, 0);
        // The chooser's result code and intent are delivered to the form as the system would on
        // returning.
        shadowOf(form).receiveResult(pick.intent, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
    }

    /** Touching the dish field opens the shop's dishes; the one listed is picked. */
    private static void pickDish(PublishShareActivity form) throws Exception {
        touch(form.foodNameEdit);
        ShadowActivity.IntentForResult pick = shadowOf(form).getNextStartedActivityForResult();
        FoodSelectActivity dishes = Robolectric.buildActivity(FoodSelectActivity.class, pick.intent).setup().get();
        // The one dish is the share by user 42 that shopWithADish stores for this shop.
        HomeWait.until(() -> dishes.foods.size() == 1);
        ((ListView) dishes.refreshList.getRefreshableView()).performItemClick(null, 1, 1);
        shadowOf(form).receiveResult(pick.intent, shadowOf(dishes).getResultCode(), shadowOf(dishes).getResultIntent());
    }

    /** A shop of the city where another user has shared 红烧肉. */
    private int shopWithADish() throws Exception {
        int shop = store.insert("shop", new JSONObject().put("CityId", "2").put("Name", "老街面馆").put("Addr", "南京路1号")).getInt("id");
        store.insert("share", new JSONObject().put("uid", "42").put("ShopId", shop).put("Name", "红烧肉"));
        return shop;
    }

    @Test
    @Config(shadows = {RealTabShadows.RealTabActivity.class, RealTabShadows.RealTabHost.class,
            RealTabShadows.RealTabSpec.class, RealTabShadows.TabScreens.class})
    public void aPhotoTakenFromThePaiTabIsPublishedWithItsShopAndDish() throws Exception {
        int shop = shopWithADish();
        PublishShareActivity form = openFormFromPaiTab();
        pickShop(form);
        assertEquals("老街面馆", form.shopNameEdit.getText().toString());
        pickDish(form);
        assertEquals("红烧肉", form.foodNameEdit.getText().toString());
        form.commentEdit.setText("肥而不腻");
        form.priceEdit.setText("48");
        // The rating of 4 comes back as FeelType 4 on the stored share.
        form.ratingBar.setRating(4);
        form.uploadButton.performClick();

        // Uploading opens the draft box, which sends the post; its started intent is used to build
        // that screen here.
        ActivityController<UserDraftActivity> box = Robolectric.buildActivity(UserDraftActivity.class,
                shadowOf(form).getNextStartedActivity()).setup();
        HomeWait.until(() -> store.rows("share", "uid", "41").size() == 1 && box.get().drafts.isEmpty());
        // leaving the draft box lets go of its publish listener
        box.destroy();
        JSONObject share = store.rows("share", "uid", "41").get(0);
        assertEquals(shop, share.getInt("ShopId"));
        assertEquals("老街面馆", share.getString("ShopName"));
        assertEquals("红烧肉", share.getString("Name"));
        assertEquals("肥而不腻", share.getString("Content"));
        assertEquals("48", share.getString("Price"));
        assertEquals(4, share.getInt("FeelType"));

        // The user's food list groups shares; the first group's first item describes the shared
        // dish.
        HomeUserFoodActivity mine = Robolectric.buildActivity(HomeUserFoodActivity.class).setup().get();
        HomeWait.until(() -> mine.shareList.size() == 1);
        assertEquals("红烧肉", ((FoodBean) ((CategoryGroup) mine.shareList.get(0)).getItems().get(0)).getDescription());
    }

    @Test
    @Config(shadows = {RealTabShadows.RealTabActivity.class, RealTabShadows.RealTabHost.class,
            RealTabShadows.RealTabSpec.class, RealTabShadows.TabScreens.class})
    public void aDraftWithoutItsDishIsListedEditedOnTheFormAndUploaded() throws Exception {
        int shop = shopWithADish();
        PublishShareActivity form = openFormFromPaiTab();
        pickShop(form);
        form.ratingBar.setRating(3);
        form.priceEdit.setText("36");
        // Saved without a dish, the draft is only written to the local table, not sent.
        form.findViewById(R.id.draft_button_id).performClick();
        HomeWait.until(() -> drafts().size() == 1);

        // the draft box tries it, and keeps it as unfinished
        ActivityController<UserDraftActivity> boxScreen = Robolectric.buildActivity(UserDraftActivity.class).setup();
        UserDraftActivity box = boxScreen.get();
        // The box tries the draft on opening; the existing note covers what level 3 means.
        HomeWait.until(() -> box.drafts.size() == 1 && ((DraftBoxData) box.drafts.get(0)).getLevel() == 3);
        ((ListView) box.refreshList.getRefreshableView()).performItemClick(null, 1, 1);
        // The draft is opened for result, so the edited form reports back to the box instead of
        // posting itself.
        ShadowActivity.IntentForResult open = shadowOf(box).getNextStartedActivityForResult();
        PublishShareActivity draft = Robolectric.buildActivity(PublishShareActivity.class, open.intent).setup().get();
        assertEquals("老街面馆", draft.shopNameEdit.getText().toString());

        // the photo is turned in the editor, then the dish picked
        ((AdapterView) draft.findViewById(R.id.photos_gallery)).performItemClick(null, 0, 0);
        ShadowActivity.IntentForResult edit = shadowOf(draft).getNextStartedActivityForResult();
        FoodPhotoFilterActivityFor360 editor = Robolectric.buildActivity(FoodPhotoFilterActivityFor360.class, edit.intent).setup().get();
        HomeWait.until(() -> editor.filterBitmap != null);
        editor.findViewById(R.id.btn_delete).performClick();
        HomeWait.until(() -> editor.editMode == 2);
        editor.findViewById(R.id.btn_rote).performClick();
        HomeWait.until(editor::isFinishing);
        // The editor's result replaces the draft's photo with the saved, turned file.
        shadowOf(draft).receiveResult(edit.intent, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        pickDish(draft);
        // The price typed before saving the draft comes back on the form.
        assertEquals("36", draft.priceEdit.getText().toString());
        draft.priceEdit.setText("38");
        draft.uploadButton.performClick();

        Intent edited = shadowOf(draft).getResultIntent();
        DraftBoxData record = (DraftBoxData) edited.getParcelableArrayListExtra("source").get(0);
        // The record returned under source carries the editor's saved path as its title, so the
        // turned photo is what gets posted.
        assertEquals(editor.savePath, record.getTitle());
        // Handing the form's result to the box is what starts the upload.
        shadowOf(box).receiveResult(open.intent, shadowOf(draft).getResultCode(), edited);
        HomeWait.until(() -> store.rows("share", "uid", "41").size() == 1 && box.drafts.isEmpty());
        boxScreen.destroy();
        JSONObject share = store.rows("share", "uid", "41").get(0);
        assertEquals(shop, share.getInt("ShopId"));
        assertEquals("红烧肉", share.getString("Name"));
        assertEquals(3, share.getInt("FeelType"));
        assertEquals("38", share.getString("Price"));
    }

    @Test
    public void shopTagsComeFromTheServerAndAtMostThreeArePicked() throws Exception {
        // Four tags are stored; the fourth tap below finds three already picked and is refused.
        for (String name : new String[] {"川菜", "粤菜", "火锅", "烧烤"}) {
            store.insert("cate", new JSONObject().put("Name", name));
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChooseShopTagsActivity.class).putExtra("tags", "");
        ChooseShopTagsActivity screen = Robolectric.buildActivity(ChooseShopTagsActivity.class, intent).setup().get();
        HomeWait.until(() -> screen.tags.size() == 4);
        GridView grid = (GridView) screen.findViewById(R.id.gv_tags);
        for (int i = 0; i < 4; i++) {
            tap(grid, i);
        }
        assertEquals(3, screen.selectedCount);
        screen.findViewById(R.id.btn_right).performClick();
        assertEquals(102, shadowOf(screen).getResultCode());
        // Result code 102 with the picked names joined in tap order, each followed by a space.
        assertEquals("川菜 粤菜 火锅 ", shadowOf(screen).getResultIntent().getStringExtra("tag"));
    }

    @Test
    public void aDraftWithoutAShopShowsNoShopInARecycledRow() throws Exception {
        DraftBoxDao dao = new DraftBoxDao(RuntimeEnvironment.getApplication());
        // One draft with a shop and one with an empty shop, both at level 1.
        for (String shop : new String[] {"老街面馆", ""}) {
            DraftBoxData draft = new DraftBoxData();
            draft.setTitle(photo.getPath());
            draft.setSummary("红烧肉");
            draft.setCover(shop);
            draft.setLevel(1);
            dao.addDraftBox(draft);
        }
        dao.close();
        UserDraftActivity box = Robolectric.buildActivity(UserDraftActivity.class).setup().get();
        HomeWait.until(() -> box.drafts.size() == 2);
        // The order the box loads drafts in is not fixed here, so the row with a shop is located
        // first.
        int withShop = "老街面馆".equals(((DraftBoxData) box.drafts.get(0)).getCover()) ? 0 : 1;
        ListView list = (ListView) box.refreshList.getRefreshableView();
        // A new row shows the shop with an @ in front.
        View row = box.adapter.getView(withShop, null, list);
        assertEquals("@老街面馆", ((TextView) row.findViewById(R.id.douzi_subtitle)).getText().toString());
        // The same row view, recycled for the draft without a shop, must clear the subtitle rather
        // than keep the previous shop.
        View recycled = box.adapter.getView(1 - withShop, row, list);
        assertEquals("", ((TextView) recycled.findViewById(R.id.douzi_subtitle)).getText().toString());
    }

    @Test
    public void theHomeDraftBoxDeletesTheSelectedDrafts() throws Exception {
        DraftBoxDao dao = new DraftBoxDao(RuntimeEnvironment.getApplication());
        for (String dish : new String[] {"红烧肉", "糖醋排骨"}) {
            DraftBoxData draft = new DraftBoxData();
            draft.setTitle(photo.getPath());
            draft.setSummary(dish);
            // Both drafts get level 2.
            draft.setLevel(2);
            dao.addDraftBox(draft);
        }
        dao.close();
        HomeDrfatBoxActivity box = Robolectric.buildActivity(HomeDrfatBoxActivity.class).setup().get();
        // The drafts are loaded by the time setup returns, so no wait is needed here.
        assertEquals(2, box.draftData.size());
        // The right button turns on selection; a click on a row view then marks that draft.
        box.rightButton.performClick();
        ListView list = (ListView) box.draftPanel.pullRefreshListView.getRefreshView().getRefreshableView();
        // Clicking the row built by the adapter selects it directly.
        box.draftAdapter.getView(1, null, list).performClick();
        assertEquals("删除(1)", box.draftPanel.deleteButton.getText().toString());
        box.draftPanel.deleteButton.performClick();

        List left = drafts();
        assertEquals(1, left.size());
        assertEquals(1, box.draftData.size());
        // The one draft left in the table is the same one left on the screen.
        assertEquals(((DraftBoxData) box.draftData.get(0)).getSummary(), ((DraftBoxData) left.get(0)).getSummary());
    }
}
