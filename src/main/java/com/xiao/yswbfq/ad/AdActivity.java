package com.xiao.yswbfq.ad;

import android.widget.FrameLayout;

import com.xiao.yswbfq.base.BaseActivity;

/**
 * Base for screens with ads, on a plain stand-in: the ad network is not rebuilt, so banners and
 * the feed show nothing, and showVideoAd goes straight on to adCloseCallBack as if the ad closed.
 */
public abstract class AdActivity extends BaseActivity {

    public void showFeedAd(FrameLayout container) {
    }

    public void showVideoAd() {
        adCloseCallBack();
    }

    /**
     * Runs once the video ad has closed. Subclasses override it for what follows the ad.
     */
    public void adCloseCallBack() {
    }

    public void showSecondPage_OneBanner(FrameLayout container) {
    }

    public void showSecondPageAd_TwoBanner(FrameLayout container1, FrameLayout container2) {
    }
}
