/*
 * Keeps an ordered list of activities with no duplicates and the newest last. Callers push
 * activities as they start, read the most recent one, finish a single one, or finish and forget
 * them all.
 */
package com.selrovik.pai.data;

import android.app.Activity;

import java.util.ArrayList;

public class ActivityStack {
    private ArrayList activities;

    public ActivityStack() {
        this.activities = new ArrayList();
    }

    public void finishAll() {
        int len = this.activities.size();

        for (int i = 0; i < len; ++i) {
            Activity activity = (Activity) this.activities.get(i);
            // Activities already finishing are skipped, so finish() is not called on them a second
            // time.
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        // The list is cleared after the loop, so the stack is empty even for activities that were
        // already finishing.
        this.activities.clear();
    }

    public void finishActivity(Activity activity) {
        int index = this.activities.indexOf(activity);
        if (index != -1) {
            activity = (Activity) this.activities.get(index);
            if (!activity.isFinishing()) {
                activity.finish();
            }
            // The entry is removed whether or not it was already finishing.
            this.activities.remove(index);
        }
    }

    public Activity getTopActivity() {
        Activity activity = null;

        int len = this.activities.size();
        if (len > 0) {
            activity = (Activity) this.activities.get(len - 1);
        }
        return activity;
    }

    /**
     * Pushing an activity that is already listed leaves its position unchanged, so it does not
     * move to the top.
     */
    public void pushActivity(Activity activity) {
        if (this.activities.indexOf(activity) == -1) {
            this.activities.add(activity);
        }
    }
}
