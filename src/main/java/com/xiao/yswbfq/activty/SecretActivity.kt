/*
 * Lists videos the user has picked, stored as SecretVideoInfo rows in LitePal, and plays any of
 * them with SimplePlayer. The "添加" button launches a media picker limited to videos. Its result
 * callback saves one row per picked file and then calls loadData. loadData always rereads the
 * whole table newest first, so the list mirrors the database and is not patched item by item.
 * registerForActivityResult must run before the activity reaches STARTED, so the launcher is
 * registered in init rather than in the button handler.
 */
package com.xiao.yswbfq.activty

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.recyclerview.widget.GridLayoutManager
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.quexin.pickmedialib.model.MediaPickerParameter
import com.quexin.pickmedialib.result.contract.MediaPickerContract
import com.xiao.yswbfq.R
import com.xiao.yswbfq.ad.AdActivity
import com.xiao.yswbfq.adapter.SecretVideoAdapter
import com.xiao.yswbfq.decoration.GridSpaceItemDecoration
import com.xiao.yswbfq.entity.SecretVideoInfo
import kotlinx.android.synthetic.main.activity_secret.*
import org.litepal.LitePal

/**
 * 私密视频
 */
class SecretActivity : AdActivity() {

    companion object {
        /**
         * Opens this screen without passing any extras.
         */
        fun show(context: Context) {
            context.startActivity(Intent(context, SecretActivity::class.java))
        }
    }

    override fun getContentViewId(): Int {
        return R.layout.activity_secret
    }

    override fun init() {
        topBar.addLeftBackImageButton().setOnClickListener { finish() }
        topBar.setTitle("私密视频")
        topBar.addRightTextButton("添加", R.id.qmui_dialog_edit_right_icon).setOnClickListener { selVideo() }

        adapter = SecretVideoAdapter()
        adapter.setOnItemClickListener { _, _, position ->
            val videoInfo = adapter.getItem(position)
            // The name shown is the file name cut from the path at save time.
            SimplePlayer.playVideo(activity, videoInfo.name, videoInfo.url)
        }
        list.layoutManager = GridLayoutManager(activity, 1)
        list.addItemDecoration(
            GridSpaceItemDecoration(1,
                QMUIDisplayHelper.dp2px(activity, 20),
                QMUIDisplayHelper.dp2px(activity, 20)
            )
        )
        list.adapter = adapter

        loadData()

        //显示第二个页面广告
        showSecondPageAd_TwoBanner(bannerView, bannerView2)

        //选视频
        pickerMeida = registerForActivityResult(MediaPickerContract()) {
            // When isPicker is false, nothing is saved and the list stays as it was.
            if (it.isPicker) {
                for (model in it.data) {
                    val path = model.path
                    // For "/sdcard/DCIM/a.mp4" the last slash gives i pointing just past it, so
                    // name becomes "a.mp4"; a path with no slash gives -1 + 1 = 0 and keeps the
                    // whole path.
                    val i = path.lastIndexOf("/") + 1
                    val name = path.substring(i)
                    val info = SecretVideoInfo()
                    info.url = path
                    info.name = name
                    info.duration = model.duration
                    info.size = model.size
                    // Each save inserts a new row, and nothing checks for an existing url, so
                    // picking the same file again adds a second entry.
                    info.save()
                }
                // The list is reloaded once after the whole batch rather than once per file.
                loadData()
            }
        }
    }

    private fun loadData() {
        adapter.setNewInstance(LitePal.order("id desc").find(SecretVideoInfo::class.java))
    }

    /**
     * Null until init registers it; while it is null, selVideo does nothing because of the safe
     * call.
     */
    private var pickerMeida: ActivityResultLauncher<MediaPickerParameter>? = null

    private fun selVideo() {
        // Selection is capped at nine videos per launch.
        pickerMeida?.launch(MediaPickerParameter().video().max(9))
    }

    private lateinit var adapter: SecretVideoAdapter
}
