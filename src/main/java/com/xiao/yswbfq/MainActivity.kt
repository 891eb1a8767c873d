/*
 * Shows local videos in a one-column list and sends each of the four menu taps through a video ad
 * before acting. A tap stores its view in clickView and calls showVideoAd. adCloseCallBack then
 * reads clickView and opens the password dialog, starts the media picker or opens settings. Picker
 * results go to FilterActivity or CutActivity by request code. Loading needs either the manage or
 * the write storage permission, which is checked at start and again on return from system
 * settings.
 */
package com.xiao.yswbfq

import android.Manifest
import android.app.ProgressDialog
import android.view.View

import androidx.activity.result.ActivityResultLauncher
import androidx.recyclerview.widget.GridLayoutManager

import com.hjq.permissions.XXPermissions
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.quexin.pickmedialib.model.MediaPickerParameter
import com.quexin.pickmedialib.result.contract.MediaPickerContract
import com.quexin.pickmedialib.utils.permission.MyPermissionsUtils
import com.xiao.yswbfq.activty.CutActivity
import com.xiao.yswbfq.activty.FilterActivity
import com.xiao.yswbfq.activty.SecretActivity
import com.xiao.yswbfq.activty.SettingActivity
import com.xiao.yswbfq.activty.SimplePlayer
import com.xiao.yswbfq.ad.AdActivity
import com.xiao.yswbfq.ad.AdConfig
import com.xiao.yswbfq.ad.AdManager
import com.xiao.yswbfq.adapter.LocalVideoAdapter
import com.xiao.yswbfq.decoration.GridSpaceItemDecoration
import com.xiao.yswbfq.util.FileUtils
import com.xiao.yswbfq.util.PswDialogConfirm
import com.xiao.yswbfq.util.Utils
import com.xiao.yswbfq.view.PswDialog

import kotlinx.android.synthetic.main.activity_main.*

import org.jetbrains.anko.startActivity

class MainActivity : AdActivity() {
    var mProgressDialog: ProgressDialog? = null
    private lateinit var adapter: LocalVideoAdapter
    /**
     * Holds the last tapped menu view between showVideoAd and adCloseCallBack. Views other than
     * menu1 to menu4, including null, match no branch and do nothing.
     */
    private var clickView: View? = null
    /**
     * Set once loadData starts and never reset. Only the picker callback reads it, so a pick does
     * not reload an already loaded list.
     */
    private var isLoadVideo = false
    private var pickerMeida: ActivityResultLauncher<MediaPickerParameter>? = null
    override fun getContentViewId(): Int {
        return R.layout.activity_main
    }

    override fun init() {
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        showFeedAd(findViewById(R.id.fl))
        menu1.setOnClickListener {
            clickView = it
            showVideoAd()
        }
        menu2.setOnClickListener {
            clickView = it
            showVideoAd()
        }
        menu3.setOnClickListener {
            clickView = it
            showVideoAd()
        }
        menu4.setOnClickListener {
            clickView = it
            showVideoAd()
        }
        btnNoPermission.setOnClickListener {
            // Either permission is enough to load, so the request runs only when both are missing,
            // and it asks only for WRITE_EXTERNAL_STORAGE.
            if (!XXPermissions.isGranted(this, Manifest.permission.MANAGE_EXTERNAL_STORAGE) && !XXPermissions.isGranted(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                MyPermissionsUtils.requestPermissionsTurn(mActivity, "用于获取本地视频文件",
                    object : MyPermissionsUtils.HavePermissionListener {
                        override fun havePermission() {
                            loadData()
                        }
                    }, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            } else {
                loadData()
            }
        }
        adapter = LocalVideoAdapter()
        list.layoutManager = GridLayoutManager(activity, 1)
        list.addItemDecoration(
            GridSpaceItemDecoration(
                1,
                QMUIDisplayHelper.dp2px(activity, 12),
                QMUIDisplayHelper.dp2px(activity, 12)
            )
        )
        list.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            val videoInfo = adapter.getItem(position)
            SimplePlayer.playVideo(activity, videoInfo.name, videoInfo.url)
        }
        showDialogAd()
        // Activity result launchers must be registered before the activity is started, so this one
        // is created during init rather than on click.
        pickerMeida = registerForActivityResult(MediaPickerContract()) { result ->
            if (result.isPicker) {
                if (!isLoadVideo) {
                    loadData()
                }
                // Code 1 comes from menu2 and opens filtering, and code 2 comes from menu3 and
                // opens cutting. Any other code is ignored.
                when (result.requestCode) {
                    1 -> FilterActivity.show(mContext, result.firstPath)
                    2 -> CutActivity.show(mContext, result.firstPath)
                }
            }
        }
        if (XXPermissions.isGranted(this, Manifest.permission.MANAGE_EXTERNAL_STORAGE) || XXPermissions.isGranted(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            loadData()
        }
    }

    /**
     * Does not check isLoadVideo, so returning here with permission granted queries and resets the
     * list again even if it is already loaded.
     */
    override fun turnSystemPermissionBack() {
        super.turnSystemPermissionBack()
        if (XXPermissions.isGranted(this, Manifest.permission.MANAGE_EXTERNAL_STORAGE) || XXPermissions.isGranted(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            loadData()
        }
    }

    private fun showDialogAd() {
        if (AdConfig.adDisable) {
            return
        }
        // Preloads a full-screen video ad only when vacation is 2. The banner below is shown
        // whenever ads are enabled.
        if (AdConfig.vacation == 2) {
            AdManager.getInstance().setActivity(this).loadFullVideoAd(false)
        }
        showSecondPage_OneBanner(bannerView)
    }

    override fun adCloseCallBack() {
        super.adCloseCallBack()
        when (clickView) {
            menu1 -> secretClick()
            menu2 -> selVideo(menu2)
            menu3 -> selVideo(menu3)
            menu4 -> startActivity<SettingActivity>()
        }
    }

    fun loadData() {
        btnNoPermission.visibility = View.GONE
        list.visibility = View.VISIBLE
        mProgressDialog = ProgressDialog(this)
        mProgressDialog?.setMessage("正在加载")
        mProgressDialog?.show()
        isLoadVideo = true
        // The query runs off the main thread, and the adapter is updated through list.post on the
        // UI thread. The 3000 ms delay starts after the query finishes, so the dialog stays up for
        // the query time plus three seconds.
        Thread {
            val datas = FileUtils.queryLocalVideoList()
            list.post {
                adapter.setNewInstance(datas)
            }
            // Loading dialog stays up for a fixed 3 seconds
            list.postDelayed({
                mProgressDialog?.dismiss()
            }, 3000)
        }.start()
    }

    private fun secretClick() {
        PswDialog.showPswDialog(
            activity,
            object : PswDialogConfirm {
                override fun onConfirm(psw: String) {
                    confirmPsw(psw)
                }
            })
    }

    private fun confirmPsw(psw: String?) {
        // With no stored password, the first entry is saved and grants access. After that, an
        // entry opens SecretActivity only if checkPsw accepts it.
        if (Utils.isExistPsw()) {
            if (Utils.checkPsw(psw)) {
                SecretActivity.show(activity)
            } else {
                showErrorTip(bannerView, "密码输入不正确")
            }
        } else {
            Utils.savePsw(psw)
            SecretActivity.show(activity)
        }
    }

    private fun selVideo(v: View) {
        when (v) {
            // menu2 launches with code 1 and menu3 with code 2, which the result callback maps to
            // filter and cut. Other views launch nothing.
            menu2 -> pickerMeida?.launch(MediaPickerParameter().video().requestCode(1))
            menu3 -> pickerMeida?.launch(MediaPickerParameter().video().requestCode(2))
        }
    }
}
