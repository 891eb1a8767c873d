/*
 * Shows saved product entries newest first in a one-column list; tapping an audio entry marks its
 * row and plays it here, while tapping a video hands it to SimplePlayer. Audio playback runs
 * through one MediaPlayer held in mediaPlayer, which is released before each new track and again
 * in onDestroy. The adapter's playAudioPosition is the shared state: it is set on tap and cleared
 * to -1 when the track ends or cannot be prepared.
 */
package com.xiao.yswbfq.activty

import android.media.MediaPlayer
import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.xiao.yswbfq.R
import com.xiao.yswbfq.ad.AdActivity
import com.xiao.yswbfq.adapter.ProductInfoAdapter
import com.xiao.yswbfq.decoration.GridSpaceItemDecoration
import com.xiao.yswbfq.entity.ProductVideoInfo
import java.io.IOException
import kotlinx.android.synthetic.main.activity_product.*
import org.litepal.LitePal

/**
 * 我的作品
 */
class ProductActivity : AdActivity() {

    /**
     * Null until the first audio tap; after that it holds the one player created by the most
     * recent playAudio call.
     */
    private var mediaPlayer: MediaPlayer? = null

    override fun getContentViewId(): Int {
        return R.layout.activity_product
    }

    override fun init() {
        topbar.addLeftBackImageButton().setOnClickListener { finish() }
        topbar.setTitle("我的作品")

        adapter = ProductInfoAdapter()
        adapter.setOnItemClickListener { _, _, position ->
            val productVideoInfo = adapter.getItem(position)
            if (!productVideoInfo.isVideo) {
                // Set before playback starts, then every row is rebound so the adapter can redraw
                // against the new position.
                adapter.playAudioPosition = position
                adapter.notifyDataSetChanged()
                playAudio(productVideoInfo.path)
            } else
                SimplePlayer.playVideo(activity, productVideoInfo.title, productVideoInfo.path)
        }
        list.layoutManager = GridLayoutManager(activity, 1)
        list.addItemDecoration(
            GridSpaceItemDecoration(1,
                QMUIDisplayHelper.dp2px(activity, 12),
                QMUIDisplayHelper.dp2px(activity, 12)
            )
        )
        list.adapter = adapter

        // "id desc" puts the highest id, the most recently saved row, on top; the table is read
        // once here and not reloaded later.
        adapter.setNewInstance(LitePal.order("id desc").find(ProductVideoInfo::class.java))

        //显示第二个页面广告
        showSecondPageAd_TwoBanner(bannerView, bannerView2)
    }

    /**
     * Assigned at the start of init, before any click listener that reads it can fire.
     */
    private lateinit var adapter: ProductInfoAdapter

    /**
     * 播放音频
     */
    private fun playAudio(srcFilePath: String) {
        // Releasing the old player stops any track still playing, so two tracks never overlap.
        mediaPlayer?.release()
        mediaPlayer = MediaPlayer()
        try {
            mediaPlayer!!.reset()
            mediaPlayer!!.setDataSource(srcFilePath)
            // prepare is synchronous and blocks the calling thread until the file is ready, or
            // throws IOException.
            mediaPlayer!!.prepare()
            mediaPlayer!!.start()
            Toast.makeText(activity, "音乐正在播放，请调大音量感受吧~", Toast.LENGTH_SHORT).show()
            // Clears the mark once the track finishes on its own.
            mediaPlayer!!.setOnCompletionListener {
                adapter.playAudioPosition = -1
                adapter.notifyDataSetChanged()
            }
        } catch (e: IOException) {
            e.printStackTrace()
            // Nothing plays, so no row stays highlighted.
            adapter.playAudioPosition = -1
            adapter.notifyDataSetChanged()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mediaPlayer?.release()
    }
}
