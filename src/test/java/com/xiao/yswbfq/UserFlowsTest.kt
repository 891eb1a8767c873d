/*
 * End-to-end tests under Robolectric, one for each user action. Each test starts screens from
 * intents and clicks views by their visible words. It then checks the next started intent, toasts,
 * dialogs, the files written and the rows stored through LitePal. Media comes from three sources:
 * a content provider returns media-store rows, movie writes a real mp4, and pickThrough answers
 * the home screen's picker with a file Uri.
 */
package com.xiao.yswbfq

import android.app.Activity
import android.app.AppOpsManager
import android.content.ClipData
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.net.Uri
import android.provider.MediaStore
import android.view.TextureView
import android.widget.VideoView
import android.media.MediaPlayer
import android.graphics.SurfaceTexture
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.xiao.yswbfq.activty.AboutActivity
import com.xiao.yswbfq.activty.CutActivity
import com.xiao.yswbfq.activty.FeedbackActivity
import com.xiao.yswbfq.activty.FilterActivity
import com.xiao.yswbfq.activty.LauncherActivity
import com.xiao.yswbfq.activty.ProductActivity
import com.xiao.yswbfq.activty.SecretActivity
import com.xiao.yswbfq.activty.SettingActivity
import com.xiao.yswbfq.adapter.ProductInfoAdapter
import com.xiao.yswbfq.entity.ProductVideoInfo
import com.xiao.yswbfq.adapter.SecretVideoAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.litepal.LitePal
import org.mp4parser.muxer.Movie
import org.mp4parser.muxer.builder.DefaultMp4Builder
import org.mp4parser.muxer.container.mp4.MovieCreator
import org.mp4parser.muxer.tracks.TextTrackImpl
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.io.File
import java.time.Duration

/** One test for each thing a user does, driving the screens as a user does. */
@RunWith(RobolectricTestRunner::class)
class UserFlowsTest {
    /**
     * A getter, so each access fetches the application of the test now running.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * The path always goes in under "videoPath". Passing null still adds the key, with a null
     * value.
     */
    private fun open(screen: Class<*>, path: String? = null) = start(Intent(app, screen).putExtra("videoPath", path))
    private fun <T : View> Activity.v(id: Int): T = findViewById<T>(id)!!
    private fun Activity.list() = v<RecyclerView>(R.id.list)
    /**
     * Clicks the first view, searched depth first, whose text or hint equals the words. It then
     * drains the looper so posted work runs before the next assertion.
     */
    private fun Activity.click(text: String) = find(window.decorView, text)!!.performClick().also { idle() }

    /** Media-store rows that the local video list reads. */
    class MediaRows : ContentProvider() {
        override fun onCreate() = true
        /**
         * Returns the same two rows for any query, using the projection as columns. The values
         * follow the column order FileUtils asks for: name, path, size in bytes, then duration in
         * ms.
         */
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) =
            MatrixCursor(p).apply { addRow(arrayOf("a.mp4", "/v/a.mp4", 2048L, 5000L)); addRow(arrayOf("b.mp4", "/v/b.mp4", 1536L, 65000L)) }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, v: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    }

    /**
     * Writes an mp4 that holds only a text track, with one one-second sample per second, so a
     * clip's length can be measured exactly. It also registers the length in ms with the shadow
     * media player, so a player prepared on that path reports it.
     */
    private fun movie(name: String, seconds: Int) = File(app.filesDir, name).also { file ->
        val text = TextTrackImpl()
        for (s in 0 until seconds) text.subs.add(TextTrackImpl.Line(s * 1000L, s * 1000L + 1000, "$s"))
        file.outputStream().use { DefaultMp4Builder().build(Movie().apply { addTrack(text) }).writeContainer(it.channel) }
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.path), ShadowMediaPlayer.MediaInfo(seconds * 1000, 0))
    }

    /**
     * Length of the first track in seconds: its duration in timescale units divided by the
     * timescale. For example, 3000 units at 1000 per second gives 3.0.
     */
    private fun seconds(file: File) = MovieCreator.build(file.path).tracks[0].let { it.duration.toDouble() / it.trackMetaData.timescale }

    /** Picks [file] through a menu of the home screen, which opens the screen for it. */
    private fun pickThrough(menu: Int, file: File): Intent {
        val main = open(MainActivity::class.java)
        main.v<View>(menu).performClick()
        // The menu must start a picker for a result. Answering it with RESULT_OK and a file Uri
        // makes the home screen start the editing screen, which is returned unstarted.
        val pick = shadowOf(main).nextStartedActivityForResult
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        return shadowOf(main).nextStartedActivity
    }

    /**
     * Stored works with the highest id first, so the latest saved comes first.
     */
    private fun works() = LitePal.order("id desc").find(ProductVideoInfo::class.java)

    @Test
    fun privacyOnFirstStartThenLauncherThenMain() {
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val refused = start(launch)
        // Refusing the notice on a first start finishes the launch screen.
        clickInDialog("不同意")
        assertTrue(refused.isFinishing)
        // Refusing stored nothing, so the notice appears again on this start.
        val first = start(launch)
        clickInDialog("同意")
        val launcher = next(first)!!
        assertTrue(launcher is LauncherActivity)
        assertTrue(next(launcher) is MainActivity)
        // Agreeing stored the flag, so a later start shows no notice and goes straight to
        // LauncherActivity.
        val later = start(launch)
        assertFalse(dialogShows("同意"))
        assertEquals(LauncherActivity::class.java.name, opened(later)!!.component!!.className)
    }

    @Test
    fun localVideosLoadOnceAccessIsGrantedAndPlay() {
        // Registers MediaRows under the media authority, so queries of the video uri reach it.
        Robolectric.setupContentProvider(MediaRows::class.java, MediaStore.AUTHORITY)
        val appOps = shadowOf(app.getSystemService(AppOpsManager::class.java))
        val op = AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE
        // The default mode leaves all-files access ungranted, so the home screen hides the list
        // and offers the permission button.
        appOps.setMode(op, app.applicationInfo.uid, app.packageName, AppOpsManager.MODE_DEFAULT)
        val main = open(MainActivity::class.java)
        assertEquals(View.GONE, main.list().visibility)
        main.v<View>(R.id.btnNoPermission).performClick()
        clickInDialog("去授权")
        val settings = shadowOf(main).nextStartedActivityForResult
        assertEquals(1025, settings.requestCode)
        // Access is granted only after the settings page has opened, as when the user allows it
        // there and comes back.
        appOps.setMode(op, app.applicationInfo.uid, app.packageName, AppOpsManager.MODE_ALLOWED)
        shadowOf(main).receiveResult(settings.intent, Activity.RESULT_OK, null)
        // waitFor lets any worker thread finish and the looper deliver the rows.
        waitFor { main.list().adapter!!.itemCount == 2 }
        val row = row(main.list(), 1)
        // Row 1 is b.mp4: 65000 ms gives 01:05, and 1536 bytes gives 1.5 KB.
        for (text in listOf("b.mp4", "时长：01:05", "大小：1.5 KB")) assertNotNull(text, find(row, text))
        row.performClick()
        // Clicking a row starts the player with the file path as "url".
        assertEquals("/v/b.mp4", opened(main)!!.getStringExtra("url"))
    }

    @Test
    fun firstPasswordIsKeptAndOnlyItOpensPrivateVideos() {
        val main = open(MainActivity::class.java)
        fun enter(psw: String): Intent? {
            // Clears earlier started intents, so opened reports only what this entry started.
            shadowOf(main).clearNextStartedActivities()
            main.v<View>(R.id.menu1).performClick()
            idle()
            (find(ShadowDialog.getLatestDialog().window!!.decorView, "请输入密码") as EditText).setText(psw)
            clickInDialog("确定")
            return opened(main)
        }
        // No password is stored yet, so this first entry is kept and lets the user in.
        assertEquals(SecretActivity::class.java.name, enter("1234")!!.component!!.className)
        // A different password opens nothing and shows the error dialog instead.
        assertNull(enter("0000"))
        assertTrue(dialogShows("密码输入不正确"))
        assertEquals(SecretActivity::class.java.name, enter("1234")!!.component!!.className)
    }

    @Test
    fun pickedPrivateVideosAreStoredNewestFirst() {
        val secret = open(SecretActivity::class.java)
        secret.click("添加")
        val pick = shadowOf(secret).nextStartedActivityForResult
        val uris = listOf("a.mp4", "b.mp4").map { Uri.fromFile(File(app.filesDir, it).apply { writeBytes(ByteArray(10)) }) }
        // The two 10-byte files come back as clip data, the form a multiple selection takes.
        val picked = Intent().apply { clipData = ClipData.newRawUri("", uris[0]).apply { addItem(ClipData.Item(uris[1])) } }
        shadowOf(secret).receiveResult(pick.intent, Activity.RESULT_OK, picked)
        fun names(a: Activity) = (0 until a.list().adapter!!.itemCount).map { (a.list().adapter as SecretVideoAdapter).getItem(it).name }
        assertEquals(listOf("b.mp4", "a.mp4"), names(secret))
        // A freshly opened screen shows the same newest-first order, so the picks were stored and
        // not only listed.
        assertEquals(listOf("b.mp4", "a.mp4"), names(open(SecretActivity::class.java)))
    }

    @Test
    fun filterSavesAWorkOnlyWithAFilterChosen() {
        // The preview's surface comes before the screen resumes, as on a device.
        val screen = Robolectric.buildActivity(FilterActivity::class.java, pickThrough(R.id.menu2, movie("in.mp4", 3))).create()
        screen.get().v<TextureView>(R.id.video_view).surfaceTextureListener!!.onSurfaceTextureAvailable(SurfaceTexture(0), 100, 100)
        idle()
        val filter = screen.start().resume().visible().get()
        val folder = File(App.getContext().videoPath)
        // While the no-filter row is still checked, saving only shows a notice. The second tap
        // checks that no tip is left showing and that nothing is written.
        filter.click("保存")
        assertTrue(dialogShows("未选择滤镜，无需保存"))
        filter.click("保存")
        idleFor(Duration.ofMillis(1100))
        assertFalse(tipsShowing())
        assertEquals(0, folder.list()!!.size)
        // Row 1 is the first real filter. The loading tip shown before saving must also be gone
        // once the save finishes.
        row(filter.v(R.id.recycler_filter), 1).performClick()
        filter.showLoading("")
        filter.click("保存")
        // Saving finishes the screen only when done. It writes one video_*.mp4 into the app's
        // video folder and stores one work.
        waitFor { filter.isFinishing }
        assertFalse(tipsShowing())
        assertTrue(folder.listFiles()!!.single().name.matches(Regex("video_.*\\.mp4")))
        assertEquals(1, works().size)
        // Started with no path, the screen finishes at once with an error toast.
        assertTrue(Robolectric.buildActivity(FilterActivity::class.java, Intent(app, FilterActivity::class.java)).create().get().isFinishing)
        assertEquals("视频有误或不存在！", toast())
    }

    @Test
    fun cutClipsTheChosenSecondsAndFailureClosesTheDialog() {
        val cut = start(pickThrough(R.id.menu3, movie("in.mp4", 10)))
        val player = MediaPlayer().apply { setDataSource(File(app.filesDir, "in.mp4").path); prepare() }
        // The prepared callback is fired by hand with a player prepared on the same file, whose 10
        // s length movie registered.
        shadowOf(cut.v<VideoView>(R.id.video_view)).onPreparedListener.onPrepared(player)
        // The chosen range of 2000 to 5000 ms spans 3 s, so the written clip must last 3.0 s,
        // within 0.01.
        cut.v<com.jaygoo.widget.RangeSeekBar>(R.id.sb_range_time).setProgress(2000f, 5000f)
        cut.click("保存")
        waitFor { cut.isFinishing }
        assertEquals(3.0, seconds(File(App.getContext().videoPath).listFiles()!!.single()), 0.01)
        // An empty file cannot be parsed, so the cut fails. The test expects a toast, the screen
        // to stay open and the progress dialog to be closed.
        val bad = open(CutActivity::class.java, File(app.filesDir, "bad.mp4").apply { writeText("") }.path)
        bad.click("保存")
        waitFor { toast() == "处理失败，可能格式不支持或已处理过！" }
        assertFalse(bad.isFinishing)
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun settingsOpensWorksFeedbackAndAbout() {
        val settings = open(SettingActivity::class.java)
        for ((word, screen) in listOf("我的作品" to ProductActivity::class.java, "问题反馈" to FeedbackActivity::class.java, "关于我们" to AboutActivity::class.java)) {
            settings.click(word)
            // nextStartedActivity also removes the intent it returns, so each pass sees only the
            // screen its own click started.
            assertEquals(screen.name, shadowOf(settings).nextStartedActivity.component!!.className)
        }
    }

    @Test
    fun aboutShowsTitleAndVersion() {
        val about = open(AboutActivity::class.java)
        assertNotNull(find(about.window.decorView, "关于我们"))
        assertNotNull(find(about.window.decorView, "V2.0"))
    }

    @Test
    fun feedbackNeedsTextThenCloses() {
        val feedback = open(FeedbackActivity::class.java)
        // An empty submission only shows a toast and keeps the screen open. With text entered, it
        // shows a success toast and finishes. On a fresh screen, "返回" finishes it.
        feedback.click("提交")
        assertEquals("请输入您的反馈建议", toast())
        assertFalse(feedback.isFinishing)
        feedback.v<EditText>(R.id.etContent).setText("很好用")
        feedback.click("提交")
        assertEquals("提交成功", toast())
        assertTrue(feedback.isFinishing)
        assertTrue(open(FeedbackActivity::class.java).apply { click("返回") }.isFinishing)
    }

    @Test
    fun worksListNewestFirstVideoPlaysWithTitleAudioShowsPlaying() {
        // Saved in this order, so with newest first the mp3 is row 0 and new.mp4 is row 1.
        for (name in listOf("old.mp4", "new.mp4", "song.mp3")) ProductVideoInfo().apply { title = name; isVideo = name.endsWith("mp4"); path = "/v/$name" }.save()
        // A 1 s length lets the audio end within the 2 s idle, which puts playAudioPosition back
        // to -1.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("/v/song.mp3"), ShadowMediaPlayer.MediaInfo(1000, 0))
        val works = open(ProductActivity::class.java)
        val adapter = works.list().adapter as ProductInfoAdapter
        row(works.list(), 0).performClick()
        assertEquals(0, adapter.playAudioPosition)
        idleFor(Duration.ofSeconds(2))
        assertEquals(-1, adapter.playAudioPosition)
        row(works.list(), 1).performClick()
        // The video row starts the player, which shows the work's title.
        val player = start(opened(works)!!)
        assertNotNull(find(player.window.decorView, "new.mp4"))
    }
}
