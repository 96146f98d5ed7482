package com.selrovik.pai;

import android.app.Activity;
import android.app.LocalActivityManager;
import android.app.TabActivity;
import android.content.Intent;
import android.view.Window;
import android.widget.TabHost;

import java.util.HashMap;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * The host's part for tab screens. Robolectric's own shadows of TabActivity, TabHost and TabSpec
 * keep tabs in a detached TabHost and start no tab screens; the empty shadows here take their
 * place (through @Config(shadows)), so the framework's TabHost puts the tabs into the layout's
 * TabWidget. What a device's ActivityThread does for a LocalActivityManager, starting a tab's
 * screen and handing back its window, pausing the tab left and resuming the tab chosen, is done
 * here with Robolectric's ActivityController.
 */
public final class RealTabShadows {
    private RealTabShadows() {
    }

    @Implements(TabActivity.class)
    public static class RealTabActivity extends ShadowActivity {
    }

    @Implements(TabHost.class)
    public static class RealTabHost extends ShadowViewGroup {
    }

    @Implements(TabHost.TabSpec.class)
    public static class RealTabSpec {
    }

    @Implements(LocalActivityManager.class)
    public static class TabScreens {
        private final Map<String, ActivityController<? extends Activity>> screens =
                new HashMap<String, ActivityController<? extends Activity>>();
        private String resumed;

        /**
         * Builds the tab's screen once (created and resumed; its window stays in the tab); the
         * screen of the tab left is paused, and a screen shown again is resumed.
         */
        @Implementation
        protected Window startActivity(String id, Intent intent) throws ClassNotFoundException {
            if (resumed != null && !resumed.equals(id)) {
                screens.get(resumed).pause();
                resumed = null;
            }
            ActivityController<? extends Activity> screen = screens.get(id);
            if (screen == null) {
                Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
                        .asSubclass(Activity.class);
                screen = Robolectric.buildActivity(type, intent).create().start().postCreate(null).resume();
                screens.put(id, screen);
            } else if (resumed == null) {
                screen.resume();
            }
            resumed = id;
            return screen.get().getWindow();
        }

        @Implementation
        protected Activity getActivity(String id) {
            ActivityController<? extends Activity> screen = screens.get(id);
            return screen == null ? null : screen.get();
        }
    }
}
