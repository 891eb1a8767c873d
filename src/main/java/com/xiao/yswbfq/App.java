/*
 * Application subclass that keeps a static reference to itself and, once per process in onCreate,
 * sets up swipe-back tracking, the HTTP helper, the LitePal database and Umeng pre-initialisation.
 * Its path helpers build folder paths under shared external storage, mostly named after the app.
 * Each helper except getAudioPath calls FileUtils.createFolder on the path before returning it.
 */
package com.xiao.yswbfq;

import android.app.Application;
import android.content.Context;
import android.os.Environment;

import androidx.multidex.MultiDex;

import com.qmuiteam.qmui.arch.QMUISwipeBackActivityManager;
import com.quexin.pickmedialib.FileUtils;
import com.umeng.commonsdk.UMConfigure;
import com.xiao.yswbfq.ad.AdConfig;
import com.xiao.yswbfq.util.RxHttpManager;

import org.litepal.LitePal;

public class App extends Application {

    /**
     * Set in onCreate, so getContext returns null until the application object has been created.
     */
    private static App context;
    public static App getContext() {
        return context;
    }

    public boolean isAllowRequestPermission = true;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;

        QMUISwipeBackActivityManager.init(this);
        RxHttpManager.init(this);
        // LitePal must be initialised here before any LitePal model, such as ProductVideoInfo in
        // saveProduct, is saved.
        LitePal.initialize(this);
        UMConfigure.preInit(this, AdConfig.UmengId, getString(R.string.channel));    // 友盟预初始化
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex.install runs in attachBaseContext so the secondary dex files are loaded before
        // onCreate touches classes stored in them.
        MultiDex.install(this);
    }

    /**
     * Returns a path such as .../Pictures/<app name> with no trailing slash; the createFolder
     * result is only printed and does not change the return value.
     */
    public String getImgPath() {
        String mImgDir =
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/" + getText(R.string.app_name);
        System.out.println(FileUtils.createFolder(mImgDir));
        return mImgDir;
    }

    public String getVideoPath() {
        String mDir =
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).getAbsolutePath() + "/" + getText(R.string.app_name);
        System.out.println(FileUtils.createFolder(mDir));
        return mDir;
    }

    public String getDownloadPath() {
        String mDir =
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + "/" + getText(R.string.app_name);
        System.out.println(FileUtils.createFolder(mDir));
        return mDir;
    }

    // type 为 1 时使用 DCIM 目录，否则使用 Pictures 目录
    public String getSystemScreenshotPath(int type){
        // Unlike the other helpers, the folder is the fixed name Screenshots, not the app name.
        String mDir =  Environment.getExternalStoragePublicDirectory(
                type == 1?Environment.DIRECTORY_DCIM:Environment.DIRECTORY_PICTURES
        ).getAbsolutePath()+"/Screenshots";
        System.out.println("getSystemScreenshotPath: "+mDir);
        FileUtils.createFolder(mDir);
        return mDir;
    }

    public String getAudioPath(){
        // App-specific external storage rather than a shared folder, and the path ends with a
        // slash so callers append a bare file name.
        return getExternalFilesDir("ringtones").getPath()+"/";
    }


}
