/*
 * Robolectric tests of boundary rules. The time and size formatters must switch units at exact
 * thresholds, and the filter adapter must move its check only to a valid row. Two list adapters
 * and a base fragment must bind their views inside a real activity. The helpers find, row, idleFor
 * and tipsShowing lay out the views and drive the main looper.
 */
package com.xiao.yswbfq

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.xiao.yswbfq.activty.SettingActivity
import com.xiao.yswbfq.adapter.FilterAdapter
import com.xiao.yswbfq.adapter.HomeAdapter
import com.xiao.yswbfq.adapter.NetTransVideoInfoAdapter
import com.xiao.yswbfq.base.BaseFragment
import com.xiao.yswbfq.entity.ChannelIdConfig
import com.xiao.yswbfq.entity.DeviceInfo
import com.xiao.yswbfq.entity.FileInfo
import com.xiao.yswbfq.model.FilterModel
import com.xiao.yswbfq.util.FileUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.time.Duration

/** The rules the screens rest on, at their boundaries. */
@RunWith(RobolectricTestRunner::class)
class RulesTest {
    @Test
    fun timeAndSizeTextsChangeUnitAtTheirBoundaries() {
        // 59999 ms is cut down to 59 s, so one millisecond short of a minute still reads 00:59.
        // 3600000 ms is the first value that gets an hours field.
        assertEquals("00:59", FileUtils.getVideoTime(59999))
        assertEquals("59:59", FileUtils.getVideoTime(3599999))
        assertEquals("01:00:00", FileUtils.getVideoTime(3600000))
        // 1023 stays in bytes, and 1024 is the first value shown in KB with one decimal.
        assertEquals("1023 B", FileUtils.convertFileSize(1023))
        assertEquals("1.0 KB", FileUtils.convertFileSize(1024))
        assertEquals("1.0 MB", FileUtils.convertFileSize(1L shl 20))
        assertEquals("1.0 GB", FileUtils.convertFileSize(1L shl 30))
    }

    @Test
    fun checkPositionMovesOnlyToAnotherExistingRow() {
        val adapter = FilterAdapter(FilterModel.getVideoModel())
        assertFalse(adapter.updateCheckPosition(0))
        // itemCount is one past the last row, so moving the check there has to be refused.
        assertFalse(adapter.updateCheckPosition(adapter.itemCount))
        assertTrue(adapter.updateCheckPosition(2))
        assertEquals(2, adapter.baseCheckPosition)
    }

    /**
     * A minimal subclass that shows whether the base fragment's lifecycle ran: init sets started,
     * and the test checks this after commitNow.
     */
    class HomeFragment : BaseFragment() {
        var started = false
        override fun getLayoutId() = R.layout.item_home
        override fun init() { started = true }
    }

    @Test
    fun sharedAdaptersAndFragmentBindTheirViewsAndTheChannelIsKnown() {
        val screen = Robolectric.buildActivity(SettingActivity::class.java).setup().get() as FragmentActivity
        val list = RecyclerView(screen).apply { layoutManager = LinearLayoutManager(screen) }
        list.adapter = HomeAdapter().apply { setNewInstance(mutableListOf(DeviceInfo("型号", "X1"))) }
        assertNotNull(find(row(list, 0), "X1"))
        list.adapter = NetTransVideoInfoAdapter().apply { setNewInstance(mutableListOf(FileInfo("a.mp4", "/v/a.mp4", 2048, "2026-12-17", true))) }
        val file = row(list, 0)
        // The size of 2048 bytes goes through convertFileSize and shows as 2.0 KB.
        assertNotNull(find(file, "2.0 KB"))
        assertEquals(View.VISIBLE, file.findViewById<View>(R.id.icPlay)!!.visibility)
        val fragment = HomeFragment()
        screen.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        assertTrue(fragment.started && fragment.view!!.findViewById<View>(R.id.left) != null)
        // Empty messages are enough here. The test only checks that both tips close on their own
        // within 1.1 s of looper time.
        fragment.showSuccessTip(fragment.view, "")
        fragment.showErrorTip(fragment.view, "")
        idleFor(Duration.ofMillis(1100))
        assertFalse(tipsShowing())
        assertEquals(8, ChannelIdConfig.getValue())
    }
}
