/*
 * Previews a video with a selectable colour filter and renders the filtered result to a new MP4. A
 * MediaPlayer draws into the SurfaceTexture that video_view hands over, and the view applies the
 * chosen filter to the preview. comproserParams is the shared state: init sets srcPath, a list
 * click sets filter, the first prepare sets inputResolution, and doSave sets destPath. doSave then
 * passes the params to Mp4Composer. Its callbacks switch back to the UI thread to finish or report
 * failure.
 */
package com.xiao.yswbfq.activty

import android.content.Context
import android.graphics.SurfaceTexture
import android.media.MediaPlayer
import android.view.Surface
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.marvhong.videoeffect.ComproserParams
import com.marvhong.videoeffect.IVideoSurface
import com.marvhong.videoeffect.Resolution
import com.marvhong.videoeffect.composer.Mp4Composer
import com.marvhong.videoeffect.helper.MagicFilterFactory
import com.quexin.pickmedialib.FileUtils
import com.quexin.pickmedialib.utils.MediaUtils
import com.xiao.yswbfq.App
import com.xiao.yswbfq.R
import com.xiao.yswbfq.adapter.FilterAdapter
import com.xiao.yswbfq.model.FilterModel
import kotlinx.android.synthetic.main.activity_filter.*
import org.jetbrains.anko.startActivity

class FilterActivity : BaseFunActivity() {

    private var msec: Int = 0
    private var mp4Composer: Mp4Composer? = null
    /**
     * Created with the activity and released in onDestroy.
     */
    private val mediaPlayer: MediaPlayer = MediaPlayer()
    private lateinit var adapter: FilterAdapter

    override fun getContentViewId(): Int {
        return R.layout.activity_filter
    }

    companion object {
        @JvmStatic
        fun show(context: Context?, path: String) {
            context?.startActivity<FilterActivity>("videoPath" to path)
        }
    }

    override fun init() {
        if (loadVideoPath()) {
            qib_back.setOnClickListener { finish() }
            save.setOnClickListener {
                // Position 0 in the filter list is treated as no filter, so saving is refused with
                // a tip.
                if (adapter.baseCheckPosition == 0) {
                    showNormalTip(save, "未选择滤镜，无需保存")
                } else {
                    doSave()
                }
            }

            // Must be set before video_view.init, since initVideo reads srcPath once the surface
            // exists.
            comproserParams.srcPath = videoPath
            initFilter()
            showSecondPageAd_TwoBanner(bannerView, bannerView2)
            video_view.init(object : IVideoSurface {
                override fun onCreated(surface: SurfaceTexture) {
                    initVideo(surface)
                }
            })
        }

    }

    /**
     * Initialized at construction, so it is ready before init() runs even though it is declared
     * below.
     */
    val comproserParams = ComproserParams()

    private fun initFilter() {
        adapter = FilterAdapter(FilterModel.getVideoModel())
        adapter.setOnItemClickListener { _, _, position ->
            if (this.adapter.updateCheckPosition(position)) {
                comproserParams.filter =
                    MagicFilterFactory.getFilter(this.adapter.getItem(position).type)
                video_view.setFilter(comproserParams.filter)
            }
        }
        recycler_filter.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        recycler_filter.adapter = adapter
        (recycler_filter.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
    }

    private fun initVideo(surface: SurfaceTexture) {
        try {
            mediaPlayer.setDataSource(comproserParams.srcPath)
            val surface = Surface(surface)
            mediaPlayer.setSurface(surface)
            surface.release()
            mediaPlayer.isLooping = true
            var isPrepared = false
            mediaPlayer.setOnPreparedListener(MediaPlayer.OnPreparedListener {
                // The guard confines the start and the resize to the first prepare callback.
                if (!isPrepared) {
                    isPrepared = true
                    mediaPlayer.start()
                    // The source size is recorded for the composer, which needs the input
                    // resolution to render the output.
                    comproserParams.inputResolution = Resolution(it.videoWidth, it.videoHeight)
                    val layoutParams = video_view.layoutParams
                    // Fits the video inside the view without distortion. For example, a 1920x1080
                    // video (ratio 1.78) in a 1080x1920 view (ratio 0.56) is wider, so it becomes
                    // 1080 wide and 1080/1.78 ≈ 607 high. Otherwise the height is kept and the
                    // width is scaled.
                    if (it.videoWidth.toFloat() / it.videoHeight > video_view.width.toFloat() / video_view.height) {
                        layoutParams.width = video_view.width
                        layoutParams.height = (video_view.width / (it.videoWidth.toFloat() / it.videoHeight)).toInt()
                    } else {
                        layoutParams.width =
                            ((it.videoWidth.toFloat() / it.videoHeight) * video_view.height).toInt()
                        layoutParams.height = video_view.height
                    }
                    video_view.layoutParams = layoutParams
                }
            })
            mediaPlayer.prepareAsync()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    override fun onResume() {
        super.onResume()
        if (!mediaPlayer.isPlaying) {
            mediaPlayer.seekTo(msec)
            mediaPlayer.start()
        }
    }

    override fun onPause() {
        super.onPause()
        if (mediaPlayer.isPlaying) {
            // The position is saved so onResume can seek back to the same frame.
            msec = mediaPlayer.currentPosition
            mediaPlayer.pause()
        }
    }

    override fun doSave() {
        // Repeats the save-button check, so the method also returns early when called directly.
        if (adapter.baseCheckPosition == 0) {
            showNormalTip(save, "未选择滤镜，无需保存")
            return
        }
        // Pauses the preview so it doesn't keep playing while the file is encoded.
        if (mediaPlayer.isPlaying) mediaPlayer.pause()
        showLoading("正在处理...")
        comproserParams.destPath =
            "${App.getContext().getVideoPath()}/video_${FileUtils.getRandomFileName()}.mp4"

        mp4Composer = Mp4Composer(comproserParams).listener(object :
            Mp4Composer.Listener {
            override fun onProgress(progress: Double) {
                println("doFilter---onProgress: $progress")
            }

            override fun onCompleted() {
                println("doFilter---onCompleted")
                // The UI work below (dialogs, toasts, finishing) is wrapped in runOnUiThread so it
                // runs on the main thread whichever thread the composer calls back on.
                runOnUiThread {
                    hideLoading()
                    // Registers the new file with the media store so it appears in the gallery,
                    // then records it and closes the screen.
                    MediaUtils.refreshSystemMedia(mContext, comproserParams.destPath)
                    saveProduct(comproserParams.destPath)
                    Toast.makeText(this@FilterActivity, "保存成功！可在系统相册查看~", Toast.LENGTH_SHORT).show()
                    finish()
                }
            }

            override fun onFailed(exception: java.lang.Exception) {
                exception.printStackTrace()
                println("doFilter---onFailed()")
                runOnUiThread {
                    hideLoading()
                    // Deletes any partly written output so a broken file isn't left behind.
                    FileUtils.delFile(comproserParams.destPath)
                    showErrorTip(save, "保存失败！视频有误或格式不支持")
                }
            }
        }).start()
    }

    override fun onDestroy() {
        // Stops any encode still running and frees the player before the activity is torn down.
        mp4Composer?.cancel()
        mediaPlayer.release()
        super.onDestroy()
    }
}
