package com.brareren.audit2

import android.Manifest
import android.app.AlertDialog
import com.brareren.audit2.start.AppRunner
import com.brareren.audit2.start.Device
import com.brareren.audit2.ui.auth.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/** S1: the start, through the splash screen and the setup gate. */
@RunWith(AppRunner::class)
class StartTest {

    @Test
    fun startEndsOnLoginWhenNoOneIsLoggedIn() {
        Device.allowSetup()
        val splash = Device.launch()
        Device.idle(2000)
        // The one-time auto-start step opens a settings page; the user comes back from it.
        assertTrue(Device.answerOutside(splash))
        val next = Device.next(splash)
        assertTrue(next is LoginActivity)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun refusedLocationShowsItsDialogAgainAndGoesNoFurther() {
        Device.allowSetup()
        Device.denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val splash = Device.launch()
        Device.idle(2000)
        assertTrue(Device.answerPermissions(splash))
        val first = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        assertTrue(first.isShowing)
        // Its button leads to the app's settings; the user comes back still refusing.
        first.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        Device.idle()
        assertTrue(Device.answerOutside(splash))
        assertTrue(Device.answerPermissions(splash))
        val again = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        assertTrue(again.isShowing)
        assertEquals(shadowOf(first).title, shadowOf(again).title)
        val started = generateSequence { shadowOf(splash).nextStartedActivity }.toList()
        assertTrue(started.none { it.component?.packageName == splash.packageName })
        assertTrue(!splash.isFinishing)
    }
}
