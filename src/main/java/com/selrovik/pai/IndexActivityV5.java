/*
 * Home page that shows the current city, lets the user change it, and offers to switch when the
 * located city differs from the chosen one. onCreate builds the views, creates the city-change
 * dialog and registers a receiver for the "com.selrovik.pai.Location" broadcast. It then parses
 * the stored location cache and refreshes, and it runs checkCityChange only when the location
 * status is 2. City state lives in UserSession and PaiApp.userConfig. currentCity mirrors the city
 * id on the label, so onResume can update the label after another screen changes the session city.
 * The receiver registered in onCreate is unregistered in onDestroy.
 */
package com.selrovik.pai;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Animatable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selrovik.common.log.LogUtil;
import com.selrovik.common.util.ImageLoaderUtilV2;
import com.selrovik.common.util.IntentUtil;
import com.selrovik.common.util.PhoneInfoUtil;
import com.selrovik.pai.session.UserSession;
import com.selrovik.pai.stat.StatPage;
import com.selrovik.pai.stat.StatisticsUtil;
import com.selrovik.pai.util.NotificationUtil;
import com.selrovik.widget.ActionSheetDialog;

public class IndexActivityV5 extends BasePageActivity {

    private Context context;
    ImageView locationButton;
    TextView cityText;
    private TextView cityButton;
    private ImageView cityIcon;

    /**
     * Created once in onCreate and reused for every prompt; checkCityChange calls isShowing on it
     * with no null check, so it must exist before that call.
     */
    ActionSheetDialog cityChangeDialog;

    /**
     * City id currently shown in cityText; onResume compares it with the session city id to detect
     * a change made elsewhere.
     */
    private String currentCity;

    /**
     * Created lazily by showLocationFailDialog and null until the first call.
     */
    ActionSheetDialog locationFailDialog;

    /**
     * Runs on each "com.selrovik.pai.Location" broadcast. On first start with location status 2, the
     * city label shows the session city name. The location cache is then parsed again, which may
     * offer a city.
     */
    private BroadcastReceiver locationReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent arg1) {
            LogUtil.debug("index onRecive");

            if (UserSession.getInstance().getFirstStartApp() && UserSession.getInstance().getLocationStatus() == 2) {
                TextView button = (TextView) findViewById(R.id.citybtn);
                button.setText(UserSession.getInstance().getCityName());
            }

            parseLocationCache();
        }
    };

    /**
     * The action string must match the one the sender broadcasts; onDestroy calls the matching
     * unregisterReceiver.
     */
    private void registerLocationReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.selrovik.pai.Location");
        registerReceiver(locationReceiver, filter);
    }


    /**
     * Builds a new two-button dialog on each call. The left button dismisses the dialog and stores
     * city and cityId in the session. The right button cancels and changes nothing.
     */
    private void showCityConfirmDialog(final String city, final int cityId, String cityName, String cityNamezh_cn) {
        final ActionSheetDialog dialog = new ActionSheetDialog(IndexActivityV5.this, getString(R.string.recommend_city), 2);
        dialog.show();
        Button localCityBtn = dialog.getLeftButton();
        Button pointCityBtn = dialog.getRightButton();
        TextView textTitle = dialog.getMessageView();

        localCityBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                dialog.dismiss();
                // A null city leaves the session untouched, but the dialog still closes.
                if (null != city) {
                    UserSession.getInstance().setCityName(city);
                    UserSession.getInstance().setCityId(cityId);
                }
            }

        });

        pointCityBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                dialog.cancel();
            }
        });

        // The message shows the third argument, which parseLocationCache fills with the first
        // cache field.
        textTitle.setText(cityName);
        localCityBtn.setText(getString(R.string.money));
        pointCityBtn.setText(getString(R.string.type_choost_cancal));
    }


    // The cache holds "message@@cityId@@city@@flag"; a flag result of 1 asks to offer the city.
    private void parseLocationCache() {
        // These defaults hold when the cache is empty, so _city stays 0 and no dialog appears.
        String location = "";
        String cityName = "";
        String _cityName = "";
        int _cityId = 0;
        int _city = 0;
        try {
            String locationCache = UserSession.getInstance().getLocationCache();

            if (!TextUtils.isEmpty(locationCache)) {
                // For example, a cache of "a@@12@@b@@c" gives location "a", cityId 12, _cityName
                // "b", and "c" as the value passed to getPromptFlag.
                String[] locationArray = locationCache.split("@@");
                location = locationArray[0];
                _cityId = Integer.parseInt(locationArray[1]);
                _cityName = locationArray[2];
                cityName = locationArray[3];
                _city = NotificationUtil.getPromptFlag(cityName);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (_city == 1) {
            showCityConfirmDialog(_cityName, _cityId, location, cityName);
        }
    }

    /**
     * A new dialog is built only when none exists or the previous one has closed, so repeated
     * calls never stack dialogs. The left button just closes it, and the right button opens the
     * city picker and then closes it.
     */
    final void showLocationFailDialog() {
        if (locationFailDialog == null || !locationFailDialog.isShowing()) {
            locationFailDialog = new ActionSheetDialog(this, getString(R.string.alert), 2);
            locationFailDialog.show();

            Button localCityBtn = locationFailDialog.getLeftButton();
            Button pointCityBtn = locationFailDialog.getRightButton();
            TextView textTitle = locationFailDialog.getMessageView();

            String str = "无法获取您当前的定位城市,为您默认显示北京的数据";
            textTitle.setText(str);

            localCityBtn.setText(getString(R.string.qd));
            localCityBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    locationFailDialog.dismiss();
                }
            });

            pointCityBtn.setText("切换");
            pointCityBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openChangeCity();
                    locationFailDialog.dismiss();
                }
            });
        }
    }


    /**
     * The located and chosen city ids are compared as strings. When they differ and the prompt
     * flag is not yet set, the dialog is shown and the located city is recorded as the prompt
     * city. Confirm switches the session city and refreshes. Cancel restores the chosen city as
     * the prompt city. When the ids match, the label shows the located city.
     */
    final void checkCityChange() {
        if (!PaiApp.userConfig.getLocationCityId().equals(PaiApp.userConfig.getCityId())) {
            // Skips everything while the dialog is already open, so a second call cannot rebind
            // its buttons mid-prompt.
            if (!cityChangeDialog.isShowing()) {
                // The flag is set before the dialog is shown, so later calls skip the prompt for
                // as long as it stays true.
                if (!PaiApp.userConfig.isCityPromptShown()) {
                    PaiApp.userConfig.setCityPromptShown(true);
                    cityChangeDialog.setCanceledOnTouchOutside(true);
                    cityChangeDialog.show();
                    // While the dialog is up the prompt city is the located one; the cancel button
                    // sets it back to the chosen city.
                    UserSession.getInstance().setPromptCityId(PaiApp.userConfig.getLocationCityId());
                    UserSession.getInstance().setPromptCityName(PaiApp.userConfig.getLocationCityName());

                    Button localCityBtn = cityChangeDialog.getLeftButton();
                    Button pointCityBtn = cityChangeDialog.getRightButton();
                    TextView textTitle = cityChangeDialog.getMessageView();

                    textTitle.setText(getString(R.string.home_changeCity, PaiApp.userConfig.getLocationCityName()));

                    localCityBtn.setText(getString(R.string.qd));
                    pointCityBtn.setText(getString(R.string.qx));
                    localCityBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            cityChangeDialog.dismiss();
                            // The located id is held as a string and parsed with Integer.valueOf,
                            // so a non-numeric value throws NumberFormatException here.
                            UserSession.getInstance().setCityId(Integer.valueOf(PaiApp.userConfig.getLocationCityId()));
                            UserSession.getInstance().setCityName(PaiApp.userConfig.getLocationCityName());
                            // The page is refreshed only after the session city has been switched.
                            refresh(false);
                        }
                    });
                    pointCityBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            cityChangeDialog.dismiss();
                            UserSession.getInstance().setPromptCityId(PaiApp.userConfig.getCityId());
                            UserSession.getInstance().setPromptCityName(PaiApp.userConfig.getCityName());
                        }
                    });
                }
            }
        } else {
            // When the cities match, the label and currentCity both follow the located city.
            cityText.setText(UserSession.getInstance().getLocationCityName());
            currentCity = UserSession.getInstance().getLocationCityId();
        }
    }

    /**
     * Adds the animated location button at bottom centre and finds the city label and icon. It
     * then picks which city to show and wires the city and search click handlers.
     */
    private void initViews() {
        RelativeLayout lv = (RelativeLayout)findViewById(R.id.frame_root);
        locationButton = new ImageView(this);
        locationButton.setImageResource(R.drawable.circle_default);

        // Converts 14 dp to pixels for this screen's density, giving the button's gap above the
        // bottom edge.
        int bottom = PhoneInfoUtil.dip2px(this, 14);
        LogUtil.debug("bottom = " +bottom);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, 0, bottom);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);

        locationButton.setLayoutParams(params);
        lv.addView(locationButton);
        // Returning true consumes the long press, so it only logs.
        locationButton.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                LogUtil.debug("locationButton long clicked!");
                return true;
            }
        });

        locationButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Action 0 is ACTION_DOWN, and each press restarts the drawable's animation.
                // Returning false still lets the click and long-click handlers run. The drawable
                // resource must implement Animatable, or the cast throws.
                if (event.getAction() == 0) {
                    ImageView l = (ImageView) v;
                    ((Animatable) l.getDrawable()).start();
                }
                return false;
            }
        });

        cityText = (TextView) findViewById(R.id.citytv);
        cityIcon = (ImageView) findViewById(R.id.cityimg);

        // The listener removes itself on first layout, so the animation starts once and only after
        // the button is laid out. Before Jelly Bean only the older removeGlobalOnLayoutListener
        // name exists.
        locationButton.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @SuppressLint("NewApi")
            @Override
            public void onGlobalLayout() {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                    locationButton.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                } else {
                    locationButton.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
                Animatable b = (Animatable) locationButton.getDrawable();
                b.start();
            }
        });

        // On first start with status 2 the located city is shown, otherwise the chosen session
        // city is shown. currentCity is taken from the same source as the label so onResume
        // comparisons line up.
        if (UserSession.getInstance().getFirstStartApp() && UserSession.getInstance().getLocationStatus() == 2) {
            LogUtil.debug("index onRecive first");
            cityText.setText(UserSession.getInstance().getLocationCityName());
            currentCity = UserSession.getInstance().getLocationCityId();
        } else {
            LogUtil.debug("index onRecive not first");
            currentCity = UserSession.getInstance().getCityId();
            cityText.setText(UserSession.getInstance().getCityName());
        }

        cityText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openChangeCity();
            }
        });

        cityIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openChangeCity();
            }
        });

        // This control opens keyword search and logs event E4.
        cityButton = (TextView) findViewById(R.id.cityBtnId);
        cityButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatisticsUtil.onEvent(StatPage.INDEX_PAGE, "E4");
                openSearch();
            }
        });
    }

    final void openSearch() {
        IntentUtil.redirect(this, SearchForKeywordActivity.class, false, null);
    }

    final void openChangeCity() {
        ChangeCityActivity.start(this, -1);
    }

    /**
     * Page statistics events: E1 on enter, E2 on leave, E3 on refresh.
     */
    @Override
    protected void onPageLeave() {
        super.onPageLeave();
        StatisticsUtil.onEvent(StatPage.INDEX_PAGE, "E2");
    }

    @Override
    protected void onPageRefresh() {
        super.onPageRefresh();
        StatisticsUtil.onEvent(StatPage.INDEX_PAGE, "E3");
    }

    @Override
    protected void onPageEnter() {
        super.onPageEnter();
        StatisticsUtil.onEvent(StatPage.INDEX_PAGE, "E1");
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        LogUtil.debug("WelcomeActivity","onAttachedToWindow  IndexActivityV4");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.index_activity_vfive);

        context = this;

        initViews();

        // Must be created before checkCityChange below, which uses it without a null check.
        cityChangeDialog = new ActionSheetDialog(this, getString(R.string.alert), 2);

        registerLocationReceiver();
        LogUtil.debug("WelcomeActivity","IndexActivityV4onCreate");
        parseLocationCache();
        refresh(false);

        // The inner status check decides. A status of 2 always passes the outer test, so
        // checkCityChange runs exactly when the status is 2.
        if (UserSession.getInstance().hasLocation() || UserSession.getInstance().getLocationStatus() != 0) {
            if (UserSession.getInstance().getLocationStatus() == 2)
                checkCityChange();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registerLocationReceiver in onCreate.
        unregisterReceiver(locationReceiver);
        // cityChangeDialog always exists after onCreate, while locationFailDialog exists only
        // after it has been shown, hence the null check.
        cityChangeDialog.dismiss();
        if (locationFailDialog != null)
            locationFailDialog.dismiss();
        ImageLoaderUtilV2.instance.clean(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();

        LogUtil.debug("PfConfig.getInstance().getFirstStartApp() = "+UserSession.getInstance().getFirstStartApp());
        LogUtil.debug("PfConfig.getInstance().getLocationStatus() = "+UserSession.getInstance().getLocationStatus());
        // For example, if the user picked another city on the change-city screen and came back,
        // the ids differ and the label is updated to the session city.
        if (!currentCity.equals(UserSession.getInstance().getCityId())) {
            currentCity = UserSession.getInstance().getCityId();
            cityText.setText(UserSession.getInstance().getCityName());
        }
        LogUtil.debug("WelcomeActivity","IndexActivityV4onResume");
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        LogUtil.debug("createTabPublish","onWindowFocusChanged");
        LogUtil.debug("WelcomeActivity","onWindowFocusChanged  IndexActivityV4 "+hasFocus);
    }
}
