package com.xiao.yswbfq.ad;

import android.app.Activity;

/**
 * Stand-in for the ad manager: the ad network is not rebuilt, so no ad is ever loaded or shown.
 */
public class AdManager {
    private static final AdManager instance = new AdManager();
    private Activity activity;

    public static AdManager getInstance() {
        return instance;
    }

    public AdManager setActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    public void loadFullVideoAd(boolean showNow) {
        // No ad network: nothing to load.
    }
}
