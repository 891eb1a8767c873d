package com.xiao.yswbfq.ad;

/**
 * Ad settings. The ad network is not rebuilt here: AdManager and AdActivity are plain stand-ins.
 */
public class AdConfig {
    // The maker's Umeng app key is not ours: set your own key here.
    public static final String UmengId = "your_umeng_app_key";
    // true hides every ad, including the home page's full video ad and banner.
    public static boolean adDisable = false;
    // 2 loads the full video ad on the home page.
    public static int vacation = 0;
}
