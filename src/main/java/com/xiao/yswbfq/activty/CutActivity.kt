/*
 * Trims a video to a user-chosen time range. Once the player is prepared, a range bar is set up
 * spanning the clip's duration in milliseconds. Each change to the range updates the thumb labels
 * and the trim-length text, and stores the bounds as whole seconds in start and end. doSave hands
 * those seconds to EpEditor, which writes a clipped copy to the app's video folder. msec carries
 * the playback position across pause and resume.
 */
package com.xiao.yswbfq.activty

import VideoHandle.EpEditor
import VideoHandle.EpVideo
import android.content.Context
import android.media.MediaPlayer
import com.jaygoo.widget.OnRangeChangedListener
import com.jaygoo.widget.RangeSeekBar
import com.quexin.pickmedialib.FileUtils
import com.quexin.pickmedialib.utils.MediaUtils
import com.xiao.yswbfq.App
import com.xiao.yswbfq.R
import kotlinx.android.synthetic.main.activity_fun_cut.*
import org.jetbrains.anko.startActivity

class CutActivity : BaseFunActivity() {

    /**
     * Playback position in ms, captured in onPause and sought to on resume or re-prepare.
     */
    private var msec = 0
    /**
     * Trim start in whole seconds, truncated from the range bar's left value.
     */
    private var start = 0
    private var end = 0

    override fun getContentViewId(): Int {
        return R.layout.activity_fun_cut
    }

    companion object {
        @JvmStatic
        fun show(context: Context?, path: String) {
            context?.startActivity<CutActivity>("videoPath" to path)
        }
    }

    override fun init() {
        initTopBar(topBar, "时长裁剪")
        if (loadVideoPath()) {
            initView()
            showSecondPageAd_TwoBanner(bannerView, bannerView2)
        }
    }

    /**
     * Set after the first prepare so later prepare callbacks only resume playback and don't reset
     * the listener or the user's range.
     */
    private var isPrepared = false

    private fun initView() {
        video_view.setOnPreparedListener(MediaPlayer.OnPreparedListener {
            if (!video_view.isPlaying) {
                video_view.seekTo(msec)
                video_view.start()
            }
            if (isPrepared) {
                return@OnPreparedListener
            }
            sb_range_time.setOnRangeChangedListener(object : OnRangeChangedListener {
                override fun onRangeChanged(
                    view: RangeSeekBar?,
                    leftValue: Float,
                    rightValue: Float,
                    isFromUser: Boolean
                ) {
                    sb_range_time.leftSeekBar.setIndicatorText(
                        MediaUtils.updateTime2(leftValue.toLong())
                    )
                    sb_range_time.rightSeekBar.setIndicatorText(
                        MediaUtils.updateTime2(rightValue.toLong())
                    )
                    // Milliseconds are truncated to seconds, e.g. left 2500 and right 9800 give
                    // start 2 and end 9, so the clip is 7 s long.
                    start = (leftValue / 1000).toInt()
                    end = (rightValue / 1000).toInt()
                    tv_video_cutter_time.text =
                        MediaUtils.formatTimeUnit2("裁剪时长：", rightValue.toLong(), leftValue.toLong())
                }

                override fun onStartTrackingTouch(view: RangeSeekBar?, isLeft: Boolean) {
                }

                override fun onStopTrackingTouch(view: RangeSeekBar?, isLeft: Boolean) {
                }
            })
            val duration = it.duration.toFloat()
            // The third argument is the minimum interval, keeping the thumbs at least 1000 ms
            // apart so end - start can't drop below one second.
            sb_range_time.setRange(0f, duration, 1000f)
            sb_range_time.setProgress(0F, duration)
            isPrepared = true
        })
        playVideo(video_view, videoPath)
    }

    override fun doSave() {
        showProgressDialog()
        val path = App.getContext().getVideoPath()
        val fileName = FileUtils.getRandomFileName()
        // The output keeps the source extension, e.g. "/a/b.mp4" yields ".mp4" and a file named
        // "video_<random>.mp4".
        val postfix = videoPath.substring(videoPath.lastIndexOf("."))
        val lastPath = "$path/video_$fileName$postfix"
        val epVideo = EpVideo(videoPath)
        // clip takes a start and a length, both in seconds, hence end - start rather than end.
        epVideo.clip(start, end - start)
        EpEditor.exec(epVideo, EpEditor.OutputOption(lastPath), onEditorListenerShowVideo(lastPath))
    }

    override fun onResume() {
        super.onResume()
        if (!video_view.isPlaying) {
            video_view.seekTo(msec)
            video_view.start()
        }
    }

    override fun onPause() {
        if (video_view.isPlaying) {
            // The position is read before pausing so onResume and the prepare listener can seek
            // back to it.
            msec = video_view.currentPosition
            video_view.pause()
        }
        super.onPause()
    }
}
