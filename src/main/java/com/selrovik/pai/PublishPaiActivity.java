/*
 * Edits and queues a photo post built from a single draft record. The draft arrives as the first
 * element of a parcelable list in the launch extras. onInit reads it and fills the title, body,
 * rating and photo views from it, while two share-site icons track whether sites 2 and 3 are
 * selected. Publishing copies the edited fields, the user and city ids and the selected site ids
 * back into the draft, adds it to PublishQueue and closes; pressing back instead returns the
 * edited draft as the activity result. On the first window focus a one-time guide overlay may be
 * added through WindowManager, and onDestroy removes it.
 */
package com.selrovik.pai;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.selrovik.common.log.LogUtil;
import com.selrovik.common.util.FileUtil;
import com.selrovik.common.util.ImageLoaderUtilV2;
import com.selrovik.common.util.PhoneInfoUtil;
import com.selrovik.common.util.SoftInputUtil;
import com.selrovik.common.widget.HDImageView;
import com.selrovik.pai.session.UserSession;
import com.selrovik.pai.data.DraftBoxData;
import com.selrovik.pai.publish.PublishQueue;
import com.selrovik.pai.stat.StatPage;
import com.selrovik.pai.stat.StatisticsUtil;
import com.selrovik.pai.util.ImagePicker;
import com.selrovik.pai.util.NotificationUtil;
import com.selrovik.widget.ActionSheetDialog;
import com.selrovik.widget.HDHandRatingBar;
import com.sina.weibo.sdk.auth.sso.SsoHandler;

import java.util.ArrayList;

public class PublishPaiActivity extends PaiTitleBarActivity {

    /**
     * Selection flags for sites 2 and 3; they start true, but onResume resets them from whether a
     * token exists for each site, and buildPublishTypes turns them into the shared-site list.
     */
    private boolean site2Selected = true;
    private boolean site3Selected = true;
    private boolean isReturn;
    private String fromKey;

    private Bundle extras;
    private HDImageView photoView;
    private TextView titleView;
    private TextView descView;
    EditText contentEdit;
    private EditText titleEdit;
    private HDHandRatingBar ratingBar;
    TextView tipView;
    private ImageView weiboIcon;
    private ImageView qqIcon;
    /**
     * The draft being edited: set by readExtras, read by initViews and loadPhoto, and written back
     * by saveResult and publish.
     */
    private DraftBoxData draft;
    private String publishTypes;
    private boolean focusHandled;
    private Handler handler;
    /**
     * Set only by a site 3 authorization so onActivityResult can hand the authorization result
     * back to it; stays null otherwise.
     */
    private SsoHandler ssoHandler=null;

    PaiApp app;

    /**
     * A positive isReturn doubles as the request code and needs context to be an Activity for the
     * cast; zero or less starts the editor without expecting a result.
     */
    public static void start(Context context, ArrayList<DraftBoxData> list, String fromKey, int isReturn) {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("data_key", list);
        bundle.putString("from_key", fromKey);
        Intent intent = new Intent(context, PublishPaiActivity.class);
        intent.putExtras(bundle);
        if (isReturn > 0) {
            intent.putExtra("isReturn_key", true);
            ((Activity) context).startActivityForResult(intent, isReturn);
        } else {
            intent.putExtra("isReturn_key", false);
            context.startActivity(intent);
        }
    }

    /**
     * An empty token means the site is not bound, so the tap starts authorization instead of
     * toggling; with a token the tap flips the selection flag and swaps the icon between its
     * normal and selected backgrounds.
     */
    final void toggleSite(int siteId) {
        String token = UserSession.getInstance().getSiteToken(Integer.valueOf(siteId));
        if (token.equals("")) {
            // site not bound yet: start its authorization
            Bundle bundle = new Bundle();
            bundle.putInt("siteid", siteId);
            if(siteId==2){
                ImagePicker weiboAllinOneShare = new ImagePicker(this);
                weiboAllinOneShare.authorize(null);
            }else if(siteId==3){
                ImagePicker weixinAllinOneShare = new ImagePicker(this);
                // The returned handler is kept so onActivityResult can forward the authorization
                // result to it.
                ssoHandler =weixinAllinOneShare.authorizeWithListener(new PublishPaiAuthListener(this), true);
            }

        } else {
            if (siteId == 2) {
                if (site2Selected) {
                    weiboIcon.setBackgroundResource(R.drawable.selector_site_sina_normal);
                    site2Selected = false;
                } else {
                    weiboIcon.setBackgroundResource(R.drawable.selector_site_sina);
                    site2Selected = true;
                }
            } else if (siteId == 3) {
                if (site3Selected) {
                    qqIcon.setBackgroundResource(R.drawable.selector_site_wpy_normal);
                    site3Selected = false;
                } else {
                    qqIcon.setBackgroundResource(R.drawable.selector_site_wpy);
                    site3Selected = true;
                }
            }
        }
    }

    private void initViews() {
        this.titleText.setText(R.string.publish);
        this.leftButton.setOnClickListener(new PublishPaiBackClickListener(this));
        this.rightButton.setVisibility(View.VISIBLE);
        this.rightButton.setText(R.string.publish_publish);
        this.rightButton.setOnClickListener(new PublishPaiPublishClickListener(this));
        this.leftButton.setOnLongClickListener(new PublishPaiBackLongClickListener(this));
        this.photoView = (HDImageView) findViewById(R.id.img_cook);
        this.titleView = (TextView) findViewById(R.id.txt_cook);
        this.descView = (TextView) findViewById(R.id.txt_base_info);
        this.contentEdit = (EditText) findViewById(R.id.edit_post_content);
        // The draft's address field carries the post body text; an empty or null value leaves the
        // edit box as laid out.
        if (!TextUtils.isEmpty(draft.getAddress())) {
            contentEdit.setText(draft.getAddress() + "");
        }
        this.titleEdit = (EditText) findViewById(R.id.edit_post_title);
        this.titleEdit.setText(draft.getSummary());
        this.ratingBar = (HDHandRatingBar) findViewById(R.id.rating_post);
        // The draft's width field stores the rating and is passed one lower here, so a saved
        // rating of 3 gives setInitNum(2).
        ratingBar.setInitNum(draft.getWidth() - 1);
        this.weiboIcon = (ImageView) findViewById(R.id.img_sina);
        this.qqIcon = (ImageView) findViewById(R.id.img_qq);
        tipView = (TextView) findViewById(R.id.txt_tip);
        // The tip string is parsed as HTML so its markup renders in the text view.
        tipView.setText(Html.fromHtml(getString(R.string.tip_at_here)));
        this.titleEdit.setOnEditorActionListener(new PublishPaiTitleEditorActionListener(this));
        this.weiboIcon.setOnClickListener(new PublishPaiWeiboIconClickListener(this));
        this.qqIcon.setOnClickListener(new PublishPaiQqIconClickListener(this));
        this.contentEdit.addTextChangedListener(new PublishPaiContentTextWatcher(this));
    }

    /**
     * Adds two windows: a full-screen half-transparent mask that is not focusable but does receive
     * touches, and an arrow image anchored at the back button. The arrow window is also not
     * touchable, so touches over it reach the mask, whose listener is the overlay's only touch
     * handler. The WindowManager and both views stay in fields so onDestroy can remove them.
     */
    final void showGuideOverlay(){
        windowManager = (WindowManager) this.getSystemService(WINDOW_SERVICE);
        final int tabHeight= NotificationUtil.getStatusBarHeight(this);
        final WindowManager.LayoutParams params = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.TYPE_APPLICATION, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        maskView=new View(this);
        maskView.setBackgroundColor(getResources().getColor(R.color.half_transparent));
        params.gravity = Gravity.LEFT | Gravity.TOP;
        params.x = 0;
        params.y =0;
        // The screen size in pixels overrides the WRAP_CONTENT given to the constructor, so the
        // mask covers the whole screen.
        params.width=PhoneInfoUtil.getScreenPix(PublishPaiActivity.this).widthPixels;
        params.height=PhoneInfoUtil.getScreenPix(PublishPaiActivity.this).heightPixels;
        windowManager.addView(maskView, params);
        int[] p = new int[2];
        // The back button must already be laid out for its on-screen position to be meaningful;
        // the guide is shown from the focus callback after a delay.
        leftButton.getLocationOnScreen(p);
        final int left=p[0];
        final int top=p[1];
        final int buttonWidth=leftButton.getWidth();
        final int buttonHeight=leftButton.getHeight();

        WindowManager.LayoutParams params2 = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.TYPE_APPLICATION, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, PixelFormat.TRANSLUCENT);
        // The bitmap is decoded only to read the guide image's pixel size, which becomes the arrow
        // window's width and height.
        Bitmap bmp=BitmapFactory.decodeResource(getResources(), R.drawable.img_guide_share);
        final int resourceWidth=bmp.getWidth();
        final int resourceHeight=bmp.getHeight();
        arrowView = new View(this);
        arrowView.setBackgroundResource(R.drawable.img_guide_share);
        params2.gravity = Gravity.LEFT | Gravity.TOP;
        // The arrow sits 5 px right of the back button and is moved up by the status-bar height; a
        // button at screen (0, 50) with a 50 px status bar places it at (5, 0).
        params2.x = left+5;
        params2.y = top-tabHeight;
        params2.width=resourceWidth;
        params2.height=resourceHeight;
        windowManager.addView(arrowView, params2);
        maskView.setOnTouchListener(new PublishPaiGuideTouchListener(this));
    }

    /**
     * Copies the current body, trimmed title and rating into the draft and sets it, wrapped in a
     * one-element list, as an OK result. The body is stored untrimmed here but trimmed in publish.
     */
    final void saveResult() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        ArrayList<DraftBoxData> paths = new ArrayList<DraftBoxData>();
        draft.setAddress(contentEdit.getText().toString());
        draft.setSummary(titleEdit.getText().toString().trim());
        draft.setWidth(ratingBar.getRating());
        paths.add(draft);
        bundle.putParcelableArrayList("selected_photo_path_key", paths);
        intent.putExtras(bundle);
        setResult(Activity.RESULT_OK, intent);
    }

    /**
     * Despite their variable names, the two buttons are the action sheet's confirm and cancel
     * buttons; each listener receives the dialog so it can act on it.
     */
    final void showConfirmDialog() {
        ActionSheetDialog actionSheetDialog = new ActionSheetDialog(this, getString(R.string.prompt), 2);
        actionSheetDialog.setCanceledOnTouchOutside(true);
        actionSheetDialog.show();
        Button btn_from_camera = actionSheetDialog.getConfirmButton();
        Button btn_from_gallery = actionSheetDialog.getCancelButton();
        actionSheetDialog.getMessageView().setText(getString(R.string.cki_quit_send_post));
        btn_from_camera.setText(getString(R.string.confirm));
        btn_from_gallery.setText(getString(R.string.cancel));
        btn_from_camera.setOnClickListener(new PublishPaiConfirmQuitClickListener(this, actionSheetDialog));
        btn_from_gallery.setOnClickListener(new PublishPaiCancelQuitClickListener(this, actionSheetDialog));
    }

    /**
     * The draft's title field holds the photo file path, the same value loadPhoto passes to the
     * image loader.
     */
    final void deleteTempFile() {
        FileUtil.delFile(draft.getTitle());
    }

    private void loadPhoto() {
        Bitmap defaultSizeBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.defaultphoto);
        // The default photo is shown until the draft photo has loaded.
        ImageLoaderUtilV2.instance.setImage(this, photoView, defaultSizeBitmap, draft.getTitle(), 0, 0, 0, 0, false);
        // descView shows the draft's cover text and titleView its summary, the same summary that
        // initViews puts into titleEdit.
        this.descView.setText(draft.getCover());
        this.titleView.setText(draft.getSummary());
    }

    /**
     * Only the first draft in the list is used, so the data_key list must be non-empty.
     */
    private void readExtras() {
        extras = getIntent().getExtras();
        if (extras != null) {
            this.isReturn = extras.getBoolean("isReturn_key");
            this.fromKey = extras.getString("from_key");
            ArrayList<DraftBoxData> list = extras.getParcelableArrayList("data_key");
            draft = list.get(0);
        }
    }

    /**
     * A rating of zero or less shows a tip and keeps the user on the screen; otherwise the draft
     * is stamped, queued and the activity finishes without setting a result.
     */
    final void publish() {
        int maxCount = ratingBar.getRating();
        if (maxCount <= 0) {
            Toast.makeText(this, R.string.tip_foot_hand_loss, Toast.LENGTH_SHORT).show();
            return;
        }
        published = true;
        draft.setWidth(maxCount);
        // User id and city id go through Integer.parseInt, so each must be a decimal integer
        // string or a NumberFormatException is thrown.
        draft.setMode(Integer.parseInt(UserSession.getInstance().getUserId()));
        draft.setState(3);
        draft.setTime(System.currentTimeMillis());
        draft.setHeight(Integer.parseInt(UserSession.getInstance().getCityId()));
        draft.setSummary(titleEdit.getText().toString().trim());
        draft.setAddress(contentEdit.getText().toString().trim());
        buildPublishTypes();
        // The comma-separated site list, for example "2,3", is stored in the draft's cityId field.
        draft.setCityId(publishTypes);
        PublishQueue.getInstance().add(draft, (PaiApp) getApplication());
        app.showToast(getString(R.string.pai_update_start_publish_label));
        SoftInputUtil.closeSoftInput(this);
        finish();
    }

    /**
     * Derives both selection flags from token presence, selecting each bound site and deselecting
     * each unbound one. Because onResume calls it, a site the user deselected becomes selected
     * again after the activity resumes, and a site bound during authorization shows as selected.
     */
    final void updateSiteIcons() {
        String token = UserSession.getInstance().getSiteToken(Integer.valueOf(3));
        if (token.equals("")) {
            qqIcon.setBackgroundResource(R.drawable.selector_site_wpy_normal);
            site3Selected = false;
        } else {
            qqIcon.setBackgroundResource(R.drawable.selector_site_wpy);
            site3Selected = true;
        }
        token = UserSession.getInstance().getSiteToken(Integer.valueOf(2));
        if (token.equals("")) {
            weiboIcon.setBackgroundResource(R.drawable.selector_site_sina_normal);
            site2Selected = false;
        } else {
            weiboIcon.setBackgroundResource(R.drawable.selector_site_sina);
            site2Selected = true;
        }
    }

    // comma-separated ids of the sites the post is shared to
    private void buildPublishTypes() {
        publishTypes = "";
        if (site2Selected) {
            publishTypes = "2";
        }
        // Both selected gives "2,3"; only site 3 gives "3"; only site 2 gives "2"; neither gives
        // an empty string.
        if (site3Selected) {
            if (site2Selected) {
                publishTypes += ",";
            }
            publishTypes += "3";
        }
    }

    /**
     * Set by showGuideOverlay and cleared in onDestroy once both overlay views are removed.
     */
    WindowManager windowManager;
    View maskView;
    View arrowView;

    @Override
    protected void onInit(Bundle savedInstanceState) {
        super.onInit(savedInstanceState);
        // readExtras must run before initViews and loadPhoto, which both read draft.
        setContentLayout(R.layout.activity_publish_pai);
        app = (PaiApp) getApplication();
        readExtras();
        initViews();
        loadPhoto();
    }

    @Override
    protected void onPageStart() {
        super.onPageStart();
        // Page start, pause and stop each record their own statistics event under the publish
        // page.
        StatisticsUtil.onEvent(StatPage.PUBLISH_PAI, "E2");
    }

    @Override
    protected void onPagePause() {
        super.onPagePause();
        StatisticsUtil.onEvent(StatPage.PUBLISH_PAI, "E3");
    }

    @Override
    protected void onPageStop() {
        super.onPageStop();
        StatisticsUtil.onEvent(StatPage.PUBLISH_PAI, "E1");
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a site 3 authorization leaves a handler to forward the result to.
        if(ssoHandler!=null){
            ssoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The overlay views exist only if the guide was shown; removeViewImmediate detaches them
        // synchronously while the activity is being destroyed.
        if(windowManager!=null&&maskView!=null&&arrowView!=null){
            windowManager.removeViewImmediate(maskView);
            windowManager.removeViewImmediate(arrowView);
            maskView=null;
            arrowView=null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean success;
        // Back saves the edits as the result before finishing, so a caller that started this
        // screen for a result gets the draft even without publishing; other keys get the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            saveResult();
            finish();
            success = true;
        } else {
            success = super.onKeyDown(keyCode, event);
        }
        return success;
    }

    @Override
    protected void onResume() {
        super.onResume();
        updateSiteIcons();
    }
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        LogUtil.d("createTabPublish","onWindowFocusChanged");
        LogUtil.d("WelcomeActivity", "onWindowFocusChanged  IndexActivityV4 "+hasFocus);
        // Only the first focus change of each activity instance is handled.
        if(focusHandled)
            return;
        focusHandled=true;
        // The guide flag is set as soon as the guide is scheduled, so it shows at most once while
        // the flag persists; showGuideOverlay runs 400 ms after focus arrives.
        if (!UserSession.getInstance().isPublishGuideShown()) {
            if (handler == null) {
                handler = new Handler();
            }
            handler.postDelayed(new PublishPaiShowGuideRunnable(this), 400);
            UserSession.getInstance().setPublishGuideShown(true);
        }
    }
}
