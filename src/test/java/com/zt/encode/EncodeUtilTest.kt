package com.zt.encode

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EncodeUtilTest {
    @Test
    fun orderIdsDifferAndStartWithTheirTime() {
        val a = EncodeUtil.getOrderId("20261217093000")
        val b = EncodeUtil.getOrderId("20261217093001")
        assertTrue(a.startsWith("20261217093000"))
        assertNotEquals(a, b)
        assertNotEquals(a, EncodeUtil.getOrderId("20261217093000"))
    }

    @Test
    fun encodeStringDependsOnEveryInput() {
        val base = EncodeUtil.getEncodeString("d", "a", "b", "c", "e", "f")
        assertEquals(base, EncodeUtil.getEncodeString("d", "a", "b", "c", "e", "f"))
        assertEquals(16, base.length)
        assertNotEquals(base, EncodeUtil.getEncodeString("d", "a", "b", "c", "e", "g"))
        assertNotEquals(base, EncodeUtil.getEncodeString("a", "d", "b", "c", "e", "f"))
    }
}
