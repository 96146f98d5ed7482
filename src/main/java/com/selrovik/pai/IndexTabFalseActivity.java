/*
 * Shows nearby dating entries as at most ten avatar balls scattered over the screen, with a wave
 * animation while loading. onCreate converts sizes to pixels and adds the loading view and three
 * wave balls. It then requests ten nearby entries and dispatches a synthetic ACTION_DOWN to start
 * the wave. On success layoutBalls splits the items into three rows: a bottom row of three, a
 * middle row of three and a top row of four. Each row method computes random x,y margins and calls
 * addBall, which builds views into ballViews; these are then shuffled and attached. On the first
 * ACTION_UP the balls fly out of the loading view, or the activity closes when there are none.
 */
package com.selrovik.pai;

import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selrovik.common.log.LogUtil;
import com.selrovik.common.util.ImageLoaderUtilV2;
import com.selrovik.common.util.PhoneInfoUtil;
import com.selrovik.pai.session.UserSession;
import com.selrovik.pai.net.RequestManager;
import com.selrovik.pai.netdata.DatingInfo;
import com.selrovik.pai.util.NotificationUtil;
import com.selrovik.pai.util.PageStateManager;
import com.selrovik.widget.ActionSheetDialog;
import com.selrovik.widget.BallItemView;
import com.selrovik.widget.WaveBallView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Random;

public class IndexTabFalseActivity extends BaseListActivity {
    private Handler handler;

    /**
     * Horizontal span for ball x positions, from 0 to screen width minus minGap; each row divides
     * it into equal slots.
     */
    private int rangeStart;
    private int rangeEnd;
    /**
     * 49 dp in pixels: the smallest x distance the row methods try to keep between neighbouring
     * balls.
     */
    private int minGap;
    /**
     * 75 dp in pixels, used as both a vertical inset and the smallest clamped offset.
     */
    private int margin;
    private int minOffset;
    /**
     * Not the full screen: screen height minus one ball and another 87 dp, the vertical space that
     * ball top margins are drawn from.
     */
    private int screenHeight;
    /**
     * Static and 0 until onCreate sets it to 102 dp in pixels.
     */
    public static int ballSize = 0;

    WaveBallView ballOne;
    private WaveBallView ballTwo;
    private WaveBallView ballThree;
    private RelativeLayout contentLayout;
    private RelativeLayout ballContainer;
    private ActionUpReceiver receiver;

    private int registerId;

    LinearLayout loadingView;
    private ImageView loadingIcon;
    private TextView loadingText;

    ArrayList items = null;
    /**
     * Views built by addBall, in build order until layoutBalls shuffles them.
     */
    ArrayList ballViews = new ArrayList();

    /**
     * Set once the balls have flown out, so later ACTION_UP events do not repeat the flight.
     */
    boolean ballsPlaced = false;
    private Bitmap bitmap;

    String lng;
    String lat;

    int ballIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.index_tab_activity);

        ballSize = PhoneInfoUtil.dip2px(this, 102);

        minGap = PhoneInfoUtil.dip2px(this, 49);
        margin = PhoneInfoUtil.dip2px(this, 75);
        // For example, at density 2 with a stored screen height of 1280: ballSize is 204, 87 dp is
        // 174, and screenHeight becomes 1280 - 378 = 902.
        screenHeight = UserSession.getInstance().getScreenHeight() - (ballSize + PhoneInfoUtil.dip2px(this, 87));
        minOffset = margin;

        // With a width of 720 and minGap 98, rangeEnd is 622, so each three-slot row has xseed
        // 207.
        rangeEnd = UserSession.getInstance().getScreenWidth() - minGap;
        rangeStart = 0;
        // Default image passed to the image loader for every avatar.
        bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.default_dating);
        addLoadingView();
        ballContainer = (RelativeLayout) findViewById(R.id.ball_container);

        ballOne = new WaveBallView(this);
        RelativeLayout.LayoutParams paramsBall = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        paramsBall.addRule(RelativeLayout.CENTER_HORIZONTAL);
        ballOne.setLayoutParams(paramsBall);

        ballTwo = new WaveBallView(this);
        RelativeLayout.LayoutParams paramsBallTwo = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        paramsBallTwo.addRule(RelativeLayout.CENTER_HORIZONTAL);
        ballTwo.setLayoutParams(paramsBallTwo);

        ballThree = new WaveBallView(this);
        RelativeLayout.LayoutParams paramsBallThree = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        paramsBallThree.addRule(RelativeLayout.CENTER_HORIZONTAL);
        ballThree.setLayoutParams(paramsBallThree);

        ballContainer.addView(ballOne);
        ballOne.startWave();
        ballContainer.addView(ballTwo);
        // Ball three is hidden both before and after it is added. Ball two is added visible, but
        // its wave is not started here.
        ballThree.setVisibility(View.INVISIBLE);
        ballContainer.addView(ballThree);
        ballThree.setVisibility(View.INVISIBLE);

        handler = new Handler();
        loadNearby();
        // The synthetic ACTION_DOWN at (100,100) goes through dispatchTouchEvent and reaches
        // onTouchEvent if no view consumes it, which restarts ballOne's wave.
        long time = SystemClock.uptimeMillis();
        MotionEvent downEvent = MotionEvent.obtain(time,
                time, MotionEvent.ACTION_DOWN, 100, 100, 0);
        dispatchTouchEvent(downEvent);

        receiver = new ActionUpReceiver(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("ACTION_UP");
        registerReceiver(receiver, filter);
    }

    /**
     * Sends the stored lat/lng with offset 0 and limit 10, matching the ten places the three rows
     * can fill (3 + 3 + 4).
     */
    private void loadNearby() {
        lat = UserSession.getInstance().getLatitude();
        lng = UserSession.getInstance().getLongitude();
        HashMap<String, Object> jsonParam = new HashMap<String, Object>();

        jsonParam.put("lat", lat);
        jsonParam.put("lng", lng);
        jsonParam.put("offset", 0);
        jsonParam.put("limit", 10);
        RequestManager.getInstance().requestNearbyDating(jsonParam, new com.selrovik.pai.netdata.NearbyDatingData(), new RequestCallback(this) {
            @Override
            public void onSuccess(Response response) {
                super.onSuccess(response);

                com.selrovik.pai.netdata.NearbyDatingData datingInfos = (com.selrovik.pai.netdata.NearbyDatingData) response.getData();

                // Null data shows the no-data text. Non-null data with an empty list still reaches
                // layoutBalls, which shows the radius hint.
                if (datingInfos != null) {
                    items = datingInfos.list;
                    layoutBalls();
                } else {
                    loadingText.setText(R.string.nearby_no_data);
                }
            }

            @Override
            public void onNetError(Response response) {
                super.onNetError(response);
                // A 404 only changes the loading text; any other error opens a message dialog with
                // its buttons hidden.
                if (404 == response.getCode()) {
                    loadingText.setText(R.string.hot_404);
                } else {
                    showMessage(getString(R.string.net_error));
                }
            }
        });
    }


    // Keeps the offset at least min and at most max - min.
    private int clampOffset(int offset, int min, int max) {
        // For example, with min 50 and max 300: 30 becomes 50, 120 stays 120 and 280 becomes 250.
        // When max is below 2 * min, any offset of min or more comes out as max - min.
        if (offset >= min) {
            offset = offset > max - min ? (max - min) : offset;
        } else {
            offset = min;
        }
        return offset;

    }

    /**
     * Places up to three balls in the lowest row, using items 0 to 2 in slots 0, 1 and 2 of width
     * xseed. Each y is first minus a clamped random offset. Example: screenHeight 902 and margin
     * 150 give first 752 and d 250. A draw of 40 clamps to 150, so y = 752 - 150 + 50 = 652.
     */
    private void placeFirstBalls(int num) {
        int minGap = this.minGap;
        int margin = this.margin;

        int centerLine = UserSession.getInstance().getScreenWidth() / 2;

        int first = this.screenHeight - this.margin;
        int gap = this.minGap;

        int d = first / 3;
        int optimumBottom = first - d + (d / 2) - margin;

        Random yrandom = new Random();
        int xseed = (rangeEnd - rangeStart) / 3;

        int y = first - clampOffset(yrandom.nextInt(d), this.minOffset, d) + 50;
        int x = yrandom.nextInt(xseed);

        int y2 = first - clampOffset(yrandom.nextInt(d), this.minOffset, d);
        int x2 = yrandom.nextInt(xseed);
        x2 += xseed;
        // When two neighbours are closer than minGap, the left one moves left by the shortfall.
        // For example, x 300 and x2 340 with minGap 98 move x to 242.
        if ((x2 - x) < this.minGap) x -= (this.minGap - (x2 - x));

        // This offset is clamped against screenHeight instead of d, so any draw of at least
        // minOffset up to d - 1 is kept as is.
        int y3 = first - clampOffset(yrandom.nextInt(d), this.minOffset, this.screenHeight);
        int x3 = yrandom.nextInt(xseed);
        x3 += 2 * xseed;

        if ((x3 - x2) < this.minGap)
            x2 -= (this.minGap - (x3 - x2));

        // num decides how many of the computed positions are used; the item indices stay fixed at
        // 0, 1 and 2.
        if (num >= 1) {
            addBall(x, y, 0);
        } else {
            return;
        }

        if (num >= 2) {
            addBall(x2, y2, 1);
        } else {
            return;
        }

        if (num >= 3) {
            addBall(x3, y3, 2);
        }
    }

    /**
     * Skipped when the activity is finishing. Otherwise it shows the message with the button panel
     * hidden and outside touches not cancelling.
     */
    private void showMessage(final String message) {
        if (!isFinishing()) {
            final ActionSheetDialog dialog = new ActionSheetDialog(this,
                    getString(R.string.alert), 2);
            dialog.show();
            TextView tvMsg = dialog.getMessageView();
            tvMsg.setText(message);
            dialog.setCanceledOnTouchOutside(false);
            dialog.getButtonPanel().setVisibility(View.GONE);
        }
    }


    /**
     * Middle row with items 3 to 5. optimumBottom is screenHeight minus a third of it minus
     * margin. Example: 902 gives d 300 and optimumBottom 902 - 300 - 150 = 452. With margin 150
     * the clamp range collapses to exactly 150, so y is 452 - 150 + 100 = 402.
     */
    private void placeSecondBalls(int num) {
        int minGap = this.minGap;
        int margin = this.margin;

        int centerLine = UserSession.getInstance().getScreenWidth() / 2;

        int d = this.screenHeight;

        int gap = this.minGap;
        int first = d;

        d = this.screenHeight / 3;
        int optimumBottom = this.screenHeight - d - this.margin;

        Random yrandom = new Random();
        int xseed = (rangeEnd - rangeStart) / 3;
        LogUtil.debug("xseed = " + xseed);

        int y = optimumBottom - clampOffset(yrandom.nextInt(d), this.margin, d) + 100;

        int x = yrandom.nextInt(xseed);

        // A ball closer than minGap to its slot's right edge moves left by minGap. For example,
        // xseed 207 and x 150 leave 57, so x becomes 52.
        if ((xseed - x) < minGap) {
            LogUtil.debug("first 1out " + x);
            x -= minGap;
        }

        LogUtil.debug("first 1ball" + x);

        int y2 = optimumBottom - clampOffset(yrandom.nextInt(d), this.margin, d);

        int x2 = yrandom.nextInt(xseed);

        if ((xseed - x2) < minGap) {
            LogUtil.debug("first 2out" + x2);
            x2 -= minGap;
        }

        // The second ball is moved into the middle slot only after the edge check.
        x2 += xseed;

        LogUtil.debug("first 2ball" + x2);

        int y3 = optimumBottom - clampOffset(yrandom.nextInt(d), this.margin, d) + 100;

        int x3 = yrandom.nextInt(xseed);
        x3 += 2 * xseed;

        LogUtil.debug("first 3ball" + x3);

        if (num >= 1) {
            addBall(x, y, 3);
        } else {
            return;
        }

        if (num >= 2) {
            addBall(x2, y2, 4);
        } else {
            return;
        }

        if (num >= 3) {
            addBall(x3, y3, 5);
        }

    }

    /**
     * Builds a ball for items.get(index) with its avatar, nickname and gender icon, and uses x,y
     * as its left and top margins. The view is only collected in ballViews; layoutBalls attaches
     * it. Callers keep index below items.size() through their num checks.
     */
    private void addBall(int x, int y, int index) {
        DatingInfo data = (DatingInfo) items.get(index);
        BallItemView item = new BallItemView(this);
        int length = PhoneInfoUtil.dip2px(this, 49);
        ImageLoaderUtilV2.instance.setImage(this, item.avatarView, bitmap, data.avatarUrl,
                0, 0, 0, 0, true);
        item.nameView.setText(data.nickname);
        switch (data.gender) {
            //0是女，1是男
            case 0:
                // Any gender value other than 0 or 1 hides the icon.
                item.genderView.setVisibility(View.VISIBLE);
                item.genderView.setImageResource(R.drawable.icon_wmreferrer_female);
                break;
            case 1:
                item.genderView.setVisibility(View.VISIBLE);
                item.genderView.setImageResource(R.drawable.icon_wmreferrer_male);
                break;
            default:
                item.genderView.setVisibility(View.GONE);
                break;
        }

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(x, y, 0, 0);
        item.setLayoutParams(params);

        ballViews.add(item);
    }

    /**
     * Top row of up to four balls, items 6 to 9, in four slots of a quarter width each. Example:
     * screenHeight 902 gives d 300 and optimumTop 902 - 600 - 150 = 152. The +100, +70, 0 and +110
     * shifts stagger the four heights.
     */
    private void placeThirdBalls(int num) {
        int minGap = this.minGap;
        int margin = this.margin;

        int centerLine = UserSession.getInstance().getScreenWidth() / 2;

        int gap = this.minGap;
        int first = this.screenHeight;
        int d = first / 3;

        int optimumTop = first - d * 2 - margin;

        Random yrandom = new Random();
        int xseed = (rangeEnd - rangeStart) / 4;

        int y = optimumTop - clampOffset(yrandom.nextInt(d), margin, d) + 100;
        int x = yrandom.nextInt(xseed);

        int y2 = optimumTop - clampOffset(yrandom.nextInt(d), margin, d) + 70;

        int x2 = yrandom.nextInt(xseed);
        x2 += xseed;

        int y3 = optimumTop - clampOffset(yrandom.nextInt(d), margin, d);
        int x3 = yrandom.nextInt(xseed);
        x3 += 2 * xseed;

        int y4 = optimumTop - clampOffset(yrandom.nextInt(d), margin, d) + 110;
        int x4 = yrandom.nextInt(xseed);
        x4 += 3 * xseed;

        // Gap fixes run left to right and move the left ball of each pair. Only the first ball is
        // reset to 10 px when pushed to zero or below.
        if ((x2 - x) < minGap) {
            x -= (minGap - (x2 - x));
            if (x <= 0) {
                x = 10;
            }
            LogUtil.debug("first 31ball out" + x);
        }

        if ((x3 - x2) < minGap) {
            x2 -= (minGap - (x3 - x2));
            LogUtil.debug("first 32ball out" + x2);
        }

        if ((x4 - x3) < minGap) {
            x3 -= (minGap - (x4 - x3));
            LogUtil.debug("first 33ball out" + x3);
        }

        LogUtil.debug("first 31ball" + x);
        LogUtil.debug("first 32ball" + x2);
        LogUtil.debug("first 33ball" + x3);
        LogUtil.debug("first 34ball" + x4);

        if (num >= 1) {
            addBall(x, y, 6);
        } else {
            return;
        }


        if (num >= 2) {
            addBall(x2, y2, 7);
        } else {
            return;
        }

        if (num >= 3) {
            addBall(x3, y3, 8);
        } else {
            return;
        }

        if (num >= 4) {
            addBall(x4, y4, 9);
        }
    }

    /**
     * Fills the rows in order. Up to 3 items use the bottom row only, and 4 to 6 fill the bottom
     * row with the rest in the middle. More than 6 fill both, with the remainder, at most 4, on
     * top. Example: 8 items give rows of 3, 3 and 2. Shuffling randomises the order in which views
     * are attached.
     */
    final void layoutBalls() {
        if (items != null && items.size() > 0) {

            if (items.size() <= 3) {
                placeFirstBalls(items.size());
            } else {
                placeFirstBalls(3);
                if (items.size() <= 6) {
                    placeSecondBalls(items.size() - 3);
                } else {
                    placeSecondBalls(3);
                    placeThirdBalls(items.size() - 6);
                }
            }

            Collections.shuffle(ballViews);
            for (int i = 0; i < ballViews.size(); i++) {
                BallItemView im = (BallItemView) ballViews.get(i);
                im.attachTo(ballContainer, i, i);
            }
        } else {
            // A null or empty list leaves no balls and shows the radius hint.
            loadingText.setText(R.string.set_radius);
        }
    }

    /**
     * Anchors the loading view at the bottom centre of the content layout. Its position later
     * gives the fly-out start point, and its icon positions ballOne's wave.
     */
    private void addLoadingView() {
        contentLayout = (RelativeLayout) findViewById(R.id.content_layout);
        loadingView = (LinearLayout) getLayoutInflater().inflate(R.layout.activity_social_loading, null);

        loadingIcon = (ImageView) loadingView.findViewById(R.id.loading_icon);
        loadingText = (TextView) loadingView.findViewById(R.id.loading_text);

        loadingText.setText(R.string.nearby_start1);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);

        loadingView.setLayoutParams(params);
        contentLayout.addView(loadingView);

    }

    final void closeActivity() {
        finish();
        // A (0, 0) transition right after finish removes the exit animation.
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(receiver);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        boolean intercept = false;

        // Back is handled on key-up: the activity closes without animation and the event is
        // consumed.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            closeActivity();
            intercept = true;
        } else {
            intercept = super.onKeyUp(keyCode, event);
        }
        return intercept;
    }

    @Override
    protected void onPause() {
        super.onPause();

        PageStateManager.getInstance().unregister(registerId);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Registers on every resume, and onPause unregisters the id returned here.
        registerId = PageStateManager.getInstance().register(2, -1);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        LogUtil.debug("index false onTouchEvent " + event.getAction());
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                LogUtil.debug("setAnimationListener", "MotionEvent.ACTION_DOWN");
                ballOne.setVisibility(View.VISIBLE);
                ballOne.resetWave();
                ballOne.startWave();
                break;
            case MotionEvent.ACTION_UP:
                // getX and getY need API 11, so older devices skip the fly-out and open the nearby
                // list screen with the items instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    // The first release with balls sends them flying. A release while ballViews is
                    // still empty, for example before data arrives, closes the activity.
                    if (ballViews.size() > 0 && !ballsPlaced) {
                        for (int i = 0; i < ballViews.size(); i++) {
                            BallItemView ball = (BallItemView) ballViews.get(i);
                            int[] location = new int[2];
                            loadingView.getLocationInWindow(location);
                            LogUtil.debug("getLocationInWindow", "x" + location[0] + "y:" + location[1] + loadingView.getX() + "   " + loadingView.getY());
                            // The start point lies 30 percent into the loading view. For example,
                            // x 200 and width 300 give 200 + 90 = 290. The window location is only
                            // logged.
                            int x = (int) (loadingView.getX() + (int) (loadingView.getWidth() * 0.30));
                            int y = (int) (loadingView.getY() + (int) (loadingView.getHeight() * 0.30));
                            ball.flyFrom(x, y);
                        }
                        ballsPlaced = true;
                    } else if (ballViews.size() == 0) {
                        closeActivity();
                    }
                } else {
                    SocialTogetherEatNearbyActivity.start(this, items, ballIndex, lat, lng);
                }
                // All three wave balls are hidden after any release, whichever branch ran.
                ballOne.setVisibility(View.GONE);
                ballTwo.setVisibility(View.GONE);
                ballThree.setVisibility(View.GONE);
                break;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            ballOne.setVisibility(View.VISIBLE);
            // Gaining focus realigns ballOne's wave with the loading icon. Example: icon top 1000
            // in the window, status bar 50 and height 80 give a wave y of 1000 - 50 + 40 = 990.
            int[] location = new int[4];
            loadingIcon.getLocationInWindow(location);
            ballOne.setWavePosition(location[1] - NotificationUtil.getStatusBarHeight(this) + loadingIcon.getHeight() / 2, loadingIcon.getWidth());
            ballOne.startWave();
        }
    }
}
