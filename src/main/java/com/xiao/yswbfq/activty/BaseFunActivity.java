/*
 * Abstract base for video editing screens. Subclasses read one path or a list of paths from the
 * launching intent, preview a video in a loop, and implement doSave, which the top bar's save
 * button reaches through save. The two OnEditorListener factories build callbacks for an editing
 * job. On success they refresh the media store, store the output as a ProductVideoInfo row and
 * close the screen. On failure they delete the output and stay open. The first factory also hides
 * the loading view and opens SimplePlayer on the result, while the second dismisses a progress
 * dialog instead.
 */
package com.xiao.yswbfq.activty;

import VideoHandle.OnEditorListener;

import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.Toast;
import android.widget.VideoView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.quexin.pickmedialib.FileUtils;
import com.quexin.pickmedialib.utils.MediaUtils;
import com.xiao.yswbfq.R;
import com.xiao.yswbfq.ad.AdActivity;
import com.xiao.yswbfq.entity.ProductVideoInfo;
import com.xiao.yswbfq.util.KtUtil;

import java.io.File;
import java.util.ArrayList;

public abstract class BaseFunActivity extends AdActivity {

    /**
     * Intent extra keys: a launcher must put a String under VIDEO_PATH or a String ArrayList under
     * VIDEO_PATHS, matching what loadVideoPath and loadVideoPaths read.
     */
    protected static final String VIDEO_PATH = "videoPath";
    protected static final String VIDEO_PATHS = "videoPaths";

    protected String videoPath;
    protected ArrayList<String> videoPaths;

    protected void initTopBar(QMUITopBarLayout topbar, String title) {
        topbar.setTitle(title);
        topbar.addLeftBackImageButton().setOnClickListener(view -> finish());
        // The right button routes through save() to the subclass's doSave, so subclasses only
        // implement doSave.
        topbar.addRightTextButton("保存", R.id.topbar_right_btn).setOnClickListener(view -> save());
    }

    /**
     * Returns false and finishes the activity when the extra is missing, empty or names a file
     * that does not exist. finish() does not stop the caller, so callers must stop initialising
     * when this returns false.
     */
    protected boolean loadVideoPath() {
        videoPath = getIntent().getStringExtra(VIDEO_PATH);
        if (TextUtils.isEmpty(videoPath) || !new File(videoPath).exists()) {
            Toast.makeText(mContext, "视频有误或不存在！", Toast.LENGTH_SHORT).show();
            finish();
            return false;
        }
        return true;
    }

    /**
     * Checks only that the list is present and non-empty; unlike loadVideoPath, it does not check
     * that the files exist.
     */
    protected boolean loadVideoPaths() {
        videoPaths = getIntent().getStringArrayListExtra(VIDEO_PATHS);
        if (videoPaths == null || videoPaths.isEmpty()) {
            Toast.makeText(mContext, "视频有误或不存在！", Toast.LENGTH_SHORT).show();
            finish();
            return false;
        }
        return true;
    }

    protected void loadAd(FrameLayout adContainer1, FrameLayout adContainer2) {
        showSecondPageAd_TwoBanner(adContainer1, adContainer2);
    }

    protected void playVideo(VideoView videoView, String path) {
        videoView.setVideoPath(path);
        // Seeking to 0 and restarting on completion makes the preview loop.
        videoView.setOnCompletionListener(mp -> {
            videoView.seekTo(0);
            videoView.start();
        });
        videoView.start();
    }

    // 保存监听事件，成功后播放结果视频
    protected OnEditorListener onEditorListener(String savePath) {
        return new OnEditorListener() {
            @Override
            public void onSuccess() {
                System.out.println("onSuccess: ");
                // UI work is posted with runOnUiThread because views and toasts must be touched on
                // the main thread.
                runOnUiThread(() -> {
                    hideLoading();
                    MediaUtils.refreshSystemMedia(mContext, savePath);
                    saveProduct(savePath);
                    // The title is the file name: for /sdcard/Movies/a.mp4, the substring after
                    // the last '/' is a.mp4.
                    SimplePlayer.playVideo(mContext, savePath.substring(savePath.lastIndexOf("/") + 1), savePath);
                    showToast("保存成功~");
                    finish();
                });
            }

            @Override
            public void onFailure() {
                System.out.println("onFailure: ");
                runOnUiThread(() -> {
                    hideLoading();
                    // Removes the media-store entries and the file itself, so a failed job leaves
                    // no partial output behind.
                    MediaUtils.deleteVideo(mContext, savePath);
                    MediaUtils.deleteImage(mContext, savePath);
                    FileUtils.delFile(savePath);
                    showToast("处理失败，可能格式不支持或已处理过！");
                });
            }

            @Override
            public void onProgress(float progress) {
                System.out.println("progress: " + progress);
            }
        };
    }

    /**
     * Stores a saved result as a ProductVideoInfo row, so My works lists it.
     */
    protected void saveProduct(String path) {
        // Size is read from the file in bytes, so call this only after the output is fully
        // written, as both success callbacks do.
        ProductVideoInfo info = new ProductVideoInfo();
        info.setTitle(path.substring(path.lastIndexOf("/") + 1));
        info.setVideo(true);
        info.setPath(path);
        info.setSize(new File(path).length());
        info.setDuration(KtUtil.Companion.getDuration(path));
        info.setDateStr(KtUtil.Companion.getCurrDateStr());
        info.save();
    }

    protected abstract void doSave();

    protected void save() {
        doSave();
    }


    protected OnEditorListener onEditorListenerShowVideo(String savePath){
        return new OnEditorListener() {
            @Override
            public void onSuccess() {
                System.out.println("onSuccess: ");
                runOnUiThread(() -> {
                    progressDialogDismiss();
                    MediaUtils.refreshSystemMedia(mContext, savePath);
                    saveProduct(savePath);
                    Toast.makeText(mContext, "保存成功~", Toast.LENGTH_SHORT).show();
                    finish();
                });
            }

            @Override
            public void onFailure() {
                System.out.println("onFailure: ");
                runOnUiThread(() -> {
                    progressDialogDismiss();
                    MediaUtils.deleteVideo(mContext, savePath);
                    MediaUtils.deleteImage(mContext, savePath);
                    FileUtils.delFile(savePath);
                    Toast.makeText(mContext, "处理失败，可能格式不支持或已处理过！", Toast.LENGTH_SHORT).show();
                });
            }

            @Override
            public void onProgress(float progress) {
                System.out.println("progress: " + progress);
            }
        };
    }
}
