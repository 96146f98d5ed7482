/*
 * Counts named UI events in memory, keyed by tag, with a separate map for each event kind. It also
 * keeps a persisted app counter in the user config. Each map counts only while its tracking flag
 * is on. A shared instance comes from getInstance, though the constructor is public.
 */
package com.selrovik.pai.util;

import com.selrovik.pai.PaiApp;

import java.util.HashMap;

public class StatCounter {

    private static StatCounter instance = null;

    private boolean trackClicks = false;
    private boolean trackViews = false;
    private boolean trackExposures = false;
    private boolean trackLaunches = false;

    private HashMap viewCounts;
    private HashMap clickCounts;
    private HashMap clickDetailCounts;
    private HashMap exposureCounts;
    private HashMap exposureDetailCounts;
    private HashMap launchCounts;

    public StatCounter() {
        viewCounts = new HashMap();
        clickCounts = new HashMap();
        clickDetailCounts = new HashMap();
        exposureCounts = new HashMap();
        exposureDetailCounts = new HashMap();
        launchCounts = new HashMap();

    }

    /**
     * Created on the first call and reused afterwards.
     */
    public static StatCounter getInstance() {
        if (StatCounter.instance == null) {
            StatCounter.instance = new StatCounter();
        }
        return StatCounter.instance;
    }

    /**
     * One tag can raise up to three counters (views, clicks and exposures), each only when its
     * flag is on. A tag's first count stores 1 and each later call adds 1, so three calls with
     * clicks on leave clickCounts at 3 for that tag.
     */
    public void countEvent(String viewTag) {

        if (this.trackViews) {
            int current = viewCounts.get(viewTag) != null ? ((Integer) viewCounts
                    .get(viewTag)).intValue() + 1 : 1;
            viewCounts.put(viewTag, current);
        }

        if (this.trackClicks) {
            int current = clickCounts.get(viewTag) != null ? ((Integer) clickCounts
                    .get(viewTag)).intValue() + 1 : 1;
            clickCounts.put(viewTag, current);
        }

        if(this.trackExposures){
            int current = exposureCounts.get(viewTag) != null ? ((Integer) exposureCounts
                    .get(viewTag)).intValue() + 1 : 1;
            exposureCounts.put(viewTag, current);

        }

    }

    /**
     * Read-modify-write of the stored app count. It runs regardless of the tracking flags, and
     * decrementAppCounter undoes one call.
     */
    public void incrementAppCounter() {
        int current = PaiApp.userConfig.getAppCount();
        current++;
        PaiApp.userConfig.setAppCount(current);
    }


    /**
     * Detail tags go to maps separate from those of countEvent, and launches are counted only
     * here.
     */
    public void countDetailEvent(String detailTag){
        if(this.trackClicks){
            int current = clickDetailCounts.get(detailTag) != null ? ((Integer)clickDetailCounts
                    .get(detailTag)).intValue() + 1:1;
            clickDetailCounts.put(detailTag, current);
        }

        if(this.trackExposures){
            int current = exposureDetailCounts.get(detailTag) != null ? ((Integer)exposureDetailCounts
                    .get(detailTag)).intValue() + 1:1;
            exposureDetailCounts.put(detailTag, current);

        }

        if(this.trackLaunches) {
            int current = launchCounts.get(detailTag) != null ? ((Integer)launchCounts.get(detailTag)).intValue() + 1 : 1;
            launchCounts.put(detailTag, current);
        }
    }

    public void decrementAppCounter() {
        int current = PaiApp.userConfig.getAppCount();
        current--;
        PaiApp.userConfig.setAppCount(current);
    }


}
