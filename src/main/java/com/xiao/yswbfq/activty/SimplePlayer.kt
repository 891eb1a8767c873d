/*
 * Plays one video from two string extras. playVideo puts the title and path under the keys "title"
 * and "url", and init reads them back by the same keys, so the keys must match on both sides.
 */
package com.xiao.yswbfq.activty

import android.content.Context
import android.widget.MediaController
import com.xiao.yswbfq.R
import com.xiao.yswbfq.base.BaseActivity
import kotlinx.android.synthetic.main.activity_simple_player.*
import org.jetbrains.anko.startActivity

/**
 * Plays one video file with the system media controls, its title in the top bar.
 */
class SimplePlayer : BaseActivity() {

    companion object {
        @JvmStatic
        fun playVideo(context: Context, title: String, url: String) {
            context.startActivity<SimplePlayer>("title" to title, "url" to url)
        }
    }

    override fun getContentViewId(): Int {
        return R.layout.activity_simple_player
    }

    override fun init() {
        topbar.setTitle(intent.getStringExtra("title"))
        topbar.addLeftBackImageButton().setOnClickListener { finish() }
        // The controller gives the user play, pause and seek. Without it the view would play with
        // no controls.
        video_view.setMediaController(MediaController(this))
        video_view.setVideoPath(intent.getStringExtra("url"))
        video_view.start()
    }
}
