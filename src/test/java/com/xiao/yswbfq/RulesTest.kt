package com.xiao.yswbfq

import com.xiao.yswbfq.adapter.FilterAdapter
import com.xiao.yswbfq.model.FilterModel
import com.xiao.yswbfq.util.FileUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The rules the screens rest on, at their boundaries. */
@RunWith(RobolectricTestRunner::class)
class RulesTest {
    @Test
    fun timeAndSizeTextsChangeUnitAtTheirBoundaries() {
        assertEquals("00:59", FileUtils.getVideoTime(59999))
        assertEquals("59:59", FileUtils.getVideoTime(3599999))
        assertEquals("01:00:00", FileUtils.getVideoTime(3600000))
        assertEquals("1023 B", FileUtils.convertFileSize(1023))
        assertEquals("1.0 KB", FileUtils.convertFileSize(1024))
        assertEquals("1.0 MB", FileUtils.convertFileSize(1L shl 20))
        assertEquals("1.0 GB", FileUtils.FormetFileSize(1L shl 30))
    }

    @Test
    fun checkPositionMovesOnlyToAnotherExistingRow() {
        val adapter = FilterAdapter(FilterModel.getVideoModel())
        assertFalse(adapter.updateCheckPosition(0))
        assertFalse(adapter.updateCheckPosition(adapter.itemCount))
        assertTrue(adapter.updateCheckPosition(2))
        assertEquals(2, adapter.baseCheckPosition)
    }
}
