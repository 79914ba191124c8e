package com.brareren.audit2

import com.brareren.audit2.start.Device
import com.brareren.audit2.ui.auth.HomeActivity
import org.junit.Assert.assertTrue
import org.junit.Test

/** S2-S7: sign-in, links, home, notifications, log-out, app update. */
class AccountTest : AppTest() {

    @Test
    fun signInOpensHome() {
        val home = signIn("tse.asha", "Asha@123")
        assertTrue(home is HomeActivity)
        Device.idle()
    }
}
