package com.brareren.audit2.start

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.os.PowerManager
import android.os.SystemClock
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings
import java.io.File
import java.time.Duration

/**
 * The device's part in a run of the app under Robolectric, and no more: the user's "allow" on the
 * setup steps, the GPS switch and a location fix, Android starting the activities the app starts,
 * the main looper running while network answers come in, and a picture of the screen.
 */
object Device {
    val app: Application get() = RuntimeEnvironment.getApplication()

    private val locationManager get() = app.getSystemService(LocationManager::class.java)

    /** Turns the device's location on and gives a fix at the given place. */
    fun gps(latitude: Double = 12.9716, longitude: Double = 77.5946) {
        val shadow = shadowOf(locationManager)
        shadow.setLocationEnabled(true)
        shadow.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadow.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true)
        val fix = Location(LocationManager.GPS_PROVIDER)
        fix.latitude = latitude
        fix.longitude = longitude
        fix.accuracy = 5f
        fix.time = System.currentTimeMillis()
        fix.elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        shadow.simulateLocation(fix)
    }

    /** Says yes to every permission the manifest asks for. */
    fun grantPermissions() {
        val info = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PERMISSIONS)
        shadowOf(app).grantPermissions(*info.requestedPermissions!!)
    }

    /** Says no to these permissions. */
    fun denyPermissions(vararg permissions: String) = shadowOf(app).denyPermissions(*permissions)

    /**
     * Retrofit delivers its callbacks on Android's main thread, as on a device: it tells Android by
     * the VM's name, so its platform is chosen under that name.
     */
    fun androidRetrofit() {
        val vm = System.getProperty("java.vm.name")
        System.setProperty("java.vm.name", "Dalvik")
        try {
            Class.forName("retrofit2.Platform", true, Device::class.java.classLoader)
        } finally {
            System.setProperty("java.vm.name", vm)
        }
    }

    /** Everything the app's setup gate asks of the device. */
    fun allowSetup() {
        androidRetrofit()
        gps()
        grantPermissions()
        ShadowSettings.setCanDrawOverlays(true)
        shadowOf(app.getSystemService(PowerManager::class.java))
            .setIgnoringBatteryOptimizations(app.packageName, true)
    }

    /** Runs the main looper for the given time, then what is due. */
    fun idle(millis: Long = 0) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Runs the main looper until the condition holds (network answers arrive on other threads). */
    fun waitFor(seconds: Long = 10, condition: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + seconds * 1000
        while (System.currentTimeMillis() < end) {
            idle()
            if (condition()) return true
            Thread.sleep(20)
        }
        idle()
        return condition()
    }

    /** Starts the manifest's launcher activity as the launcher would. */
    fun launch(): Activity {
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        return start(intent)
    }

    /** Starts an activity of this app from an intent, through its whole start-up. */
    fun start(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** The next activity the given one started, if any, started as Android would. */
    fun next(from: Activity): Activity? {
        val intent = shadowOf(from).nextStartedActivity ?: return null
        if (intent.component?.packageName != app.packageName) return null
        return start(intent)
    }

    private var answered: Any? = null

    /**
     * Answers the system's permission prompt the activity raised, with what the device has granted,
     * as Android does. Returns false when no prompt was raised.
     */
    fun answerPermissions(activity: Activity): Boolean {
        val request = shadowOf(activity).lastRequestedPermission ?: return false
        if (request === answered) return false
        answered = request
        val results = request.requestedPermissions.map { activity.checkSelfPermission(it) }.toIntArray()
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results)
        idle()
        return true
    }

    /**
     * Answers a screen outside this app (a settings page) that the activity started for a result:
     * the user comes back with the given result. Returns false when none was started.
     */
    fun answerOutside(activity: Activity, resultCode: Int = Activity.RESULT_CANCELED): Boolean {
        val started = shadowOf(activity).peekNextStartedActivityForResult() ?: return false
        if (started.intent.component?.packageName == app.packageName) return false
        shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(started.intent, resultCode, null)
        idle()
        return true
    }

    /** Draws the activity's window into a PNG under target/screens/. */
    fun screenshot(activity: Activity, name: String): File {
        val view = activity.window.decorView
        val width = if (view.width > 0) view.width else 480
        val height = if (view.height > 0) view.height else 800
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val file = File("target/screens/$name.png")
        file.parentFile!!.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }
}
