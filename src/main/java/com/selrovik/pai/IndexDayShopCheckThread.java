package com.selrovik.pai;

class IndexDayShopCheckThread extends Thread {
    final IndexActivity activity;

    IndexDayShopCheckThread(IndexActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void run() {
        long lastSyncTime = PaiApp.userConfig.getLastSyncTime();
        // Both values are epoch milliseconds. 0x5265c00L is 86,400,000 ms, which is 24 hours. This
        // runs off the main thread, so checkUpdate is called from here.
        long currentTime = System.currentTimeMillis();
        // Only check again once more than a day has passed
        if (currentTime - 0x5265c00L > lastSyncTime)
            activity.checkUpdate();
    }
}
