/*
 * Checks PhoneUtil's lookups: a mobile number gives bracketed region and carrier text, a landline
 * gives unbracketed text, and an invalid number falls back to the country.
 */
package com.talrivel.chihirotelephone.utils

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PhoneUtilTest {

    @Test
    fun locationOfMobileLandlineAndInvalidNumbers() {
        assertEquals("[北京北京市移动]", PhoneUtil.getPhoneAddress("13800138000"))
        assertEquals("广东深圳市固话", PhoneUtil.getTelAddress("075583765566"))
        assertEquals("[中国]", PhoneUtil.getPhoneAddress("12345"))
    }
}
