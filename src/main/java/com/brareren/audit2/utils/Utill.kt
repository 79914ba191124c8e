/*
 * A grab-bag singleton of Android helpers: file export and sharing through a FileProvider,
 * app-update checks and download, JSON and Base64 bitmap conversion, cached SharedPreferences
 * access, date and price formatting, and small view and dialog shortcuts. Most methods are
 * independent, but several share state held on the object: the lazily created Gson behind
 * getGson1, the cached preferences and editor, and the two date formatters. showDialogAppVersion
 * leads to fileDownload, which checks isOnline before starting the download service and otherwise
 * shows a toast.
 */
package com.brareren.audit2.utils

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.util.Base64
import android.util.Log
import android.util.Patterns
import android.view.View
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.brareren.audit2.R

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.lang.reflect.Type
import java.text.DecimalFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

import kotlin.jvm.JvmStatic

object Utill {
    /**
     * Shared formatter pair used by getStrDateByString: this one parses numeric day-month-year
     * text, and the next one re-formats it with the full month name.
     */
    var dateFormat: SimpleDateFormat = SimpleDateFormat("dd-MM-yyyy")
    var ddmmmmyyyydateFormat: SimpleDateFormat = SimpleDateFormat("dd-MMMM-yyyy")
    /**
     * Cached on first use by LoadPrefString or SavePrefString, so every later call reuses the same
     * preferences file and editor.
     */
    var erpPreferences: SharedPreferences? = null
    var editor: SharedPreferences.Editor? = null
    var emailPattern: String = "[a-zA-Z0-9._-]+@[a-z]+\\.+[a-z]+"
    /**
     * Requires a lowercase domain and a final label of at least two letters; isValidEmail uses the
     * platform pattern instead of this one.
     */
    var EMAIL_PATTERN: String =
        "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[a-z]+(\\.[a-z]+)*(\\.[a-z]{2,})$"
    @JvmStatic
    var gson: Gson? = null

    /**
     * Copies the app's database file byte for byte into the external cache directory and returns
     * the copy, or null if opening or copying fails for any reason.
     */
    suspend fun exportDatabase(context: Context): File? {
        val dbFile = context.getDatabasePath("brareren_db.db")
        val exportDir = context.externalCacheDir
        val exportFile = File(exportDir, "brareren_exported_database.db")

        return try {
            // Both streams are closed by use even when copyTo throws, and the exception then falls
            // through to the catch below.
            FileInputStream(dbFile).use { input ->
                FileOutputStream(exportFile).use { output ->
                    input.copyTo(output)
                }
            }
            exportFile
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Returns the message field of an ErrorResponse parsed from the body; malformed JSON is logged
     * and yields null, as does a null body.
     */
    fun parseErrorMessage(errorBody: String?): String? {
        if (errorBody == null) return null
        return try {
            val gson = Gson()
            val errorResponse = gson.fromJson(errorBody, ErrorResponse::class.java)
            errorResponse.message
        } catch (e: Exception) {
            Log.e("ParseError", "Failed to parse error body: ${e.localizedMessage}")
            null
        }
    }

    fun shareDatabaseOnWhatsApp(context: Context, databaseFile: File) {
        // Get the content Uri through file provider
        val contentUri = FileProvider.getUriForFile(
            context,
            context.packageName + ".provider",
            databaseFile
        )

        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "application/octet-stream"
            putExtra(Intent.EXTRA_STREAM, contentUri)
            // Grants the receiving app temporary read access to the content Uri; without it, the
            // target cannot open the stream.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }

        // Start the chooser activity to select an app
        context.startActivity(Intent.createChooser(intent, "Share Database via"))
    }

    fun getDate(milliSeconds: Long): String? {
        // Uses the device's default time zone, so 0 milliseconds formats as 01-01-1970 only where
        // the zone offset keeps it on that day.
        val formatter = SimpleDateFormat("dd-MM-yyyy")
        // Create a calendar object that will convert the date and time value in milliseconds to date.
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = milliSeconds
        return formatter.format(calendar.time)
    }

    fun getStrDate(date: Date?): String? {
        val calendar: Calendar = Calendar.getInstance()
        // A null date throws NullPointerException here.
        calendar.time = date!!
        return DateUtil.dd_MMM_yyyy_min!!.format(calendar.time)
    }


    fun getAppVersionName(): String {
        return "6.9"
    }

    /**
     * getParameterized builds the List-of-T type at runtime, so Gson creates instances of
     * valueType for the elements instead of generic maps; a null JSON string gives null.
     */
    fun <T> getListFromJson(jsonArray: String?, valueType: Class<T>?): MutableList<T?>? {
        val type: Type =
            TypeToken.getParameterized(MutableList::class.java, valueType).getType()
        return getGson1()!!.fromJson<MutableList<T?>?>(jsonArray, type)
    }

    fun getStringFromModel(obj: Any?): String? {
        return if (getGson1() != null) {
            getGson1()!!.toJson(obj)
        } else null
    }

    fun installApp(context: Context, file: File) {
        val intentInstall = Intent(Intent.ACTION_VIEW)
        // NEW_TASK is needed because the activity is started from the application context below,
        // which has no task of its own.
        intentInstall.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val fileUri = FileProvider.getUriForFile(
            context,
            context.packageName + ".provider",
            file
        )
        // The package-archive MIME type routes the intent to the system installer.
        intentInstall.setDataAndType(fileUri, "application/vnd.android.package-archive")
        intentInstall.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        context.applicationContext.startActivity(intentInstall)
    }

    /**
     * True whenever the two strings differ, including when exactly one is null; two nulls compare
     * equal and give false.
     */
    fun checkVersion(old: String?, neww: String?): Boolean {
        return !old.equals(neww)
    }
    /**
     * Compares numeric dot-separated parts left to right: 1.10 vs 1.9 gives 1 because 10 > 9, and
     * 1.2 vs 1.2.1 gives -1 because the longer name wins once the shared parts match. A
     * non-numeric part throws NumberFormatException.
     */
    fun compareVersionNames(oldVersionName: String, newVersionName: String): Int {
        val oldNumbers: Array<String?> = oldVersionName.split("\\.".toRegex()).toTypedArray()
        val newNumbers: Array<String?> = newVersionName.split("\\.".toRegex()).toTypedArray()

        // To avoid IndexOutOfBounds
        val pathLength = Math.min(oldNumbers.size, newNumbers.size)

        for (i in 0..<pathLength) {
            val oldVersionPart: Int = Integer.parseInt(oldNumbers[i]!!)
            val newVersionPart: Int = Integer.parseInt(newNumbers[i]!!)

            if (oldVersionPart < newVersionPart) {
                return -1
            } else if (oldVersionPart > newVersionPart) {
                return 1
            }
        }

        // If we get here, the version names are equal up to the length of the shorter one.
        // If one has more parts than the other, the one with more parts is considered greater.
        return if (oldNumbers.size == newNumbers.size) {
            0
        } else if (oldNumbers.size > newNumbers.size) 1 else -1
    }

    fun showDialogAppVersion(context: Context) {
        val builder = AlertDialog.Builder(context)
        // Not cancelable and with no negative button, so the only way out of the dialog is the
        // Download button.
        builder.setCancelable(false)
        builder.setTitle("Download latest app")
        builder.setMessage("Please Download Latest app")
        builder.setInverseBackgroundForced(true)
        builder.setPositiveButton("Download") { dialog, which ->

            fileDownload(context, Constants.LATEST_APP_URL)
        }
        val alertDialog = builder.create()
        alertDialog.show()
    }

    /**
     * When a network is available, passes the URL to DownloadService with the type APP; otherwise
     * it only shows the no-network toast.
     */
    fun fileDownload(context: Context, url: String?) {
        if (isOnline(context)) {
            showLog("Utill fileDownload()", url)
            val downloadServiceIntent =
                Intent(context, DownloadService::class.java)
            // The service must read these exact extra keys.
            downloadServiceIntent.putExtra("URL", url)
            downloadServiceIntent.putExtra("Type", "APP")

            // From API 26 on, a service started this way must call startForeground shortly after
            // it starts, or the system stops the app.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(downloadServiceIntent)
            } else {
                context.startService(downloadServiceIntent)
            }
        } else {
            val nonetwork = context.getString(R.string.no_network)
            showToast(context, nonetwork)
        }
    }


    fun showDialog(
        context: Context?,
        title: String,
        msg: String,
        positiveButtonText: String,
        onPositiveButtonClickListener: DialogInterface.OnClickListener
    ) {
        // With a null context the builder is null, every guarded call below is skipped, and the
        // non-null assertion at create() throws NullPointerException.
        val builder = context?.let { AlertDialog.Builder(it) }
        if (builder != null) {
            builder.setCancelable(false)
        }
        if (builder != null) {
            builder.setTitle(title)
        }
        if (builder != null) {
            builder.setMessage(msg)
        }
        if (builder != null) {
            builder.setInverseBackgroundForced(true)
        }
        if (builder != null) {
            builder.setPositiveButton(positiveButtonText, onPositiveButtonClickListener)
        }
        if (builder != null) {
            // Cancel only dismisses the dialog; the caller's listener is attached to the positive
            // button alone.
            builder.setNegativeButton("Cancel") { dialog, which -> if (dialog != null) dialog.dismiss() }
        }
        val alertDialog = builder!!.create()
        alertDialog.show()
    }

    fun showLog(tag: String?, message: String?) {
    }

    fun showLoge(tag: String?, message: String?) {
    }

    /**
     * Decodes NO_WRAP Base64 text, the form getStringFromBitmap produces, into a bitmap; invalid
     * Base64 throws IllegalArgumentException, which is caught and turned into null.
     */
    @JvmStatic
    fun getStringToBitMap(encodedString: String?): Bitmap? {
        try {
            val encodeByte =
                Base64.decode(encodedString, Base64.NO_WRAP)
            var bitmap: Bitmap? = null
            bitmap = BitmapFactory.decodeByteArray(encodeByte, 0, encodeByte.size)
            val stream = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
            return bitmap
        } catch (exception: Exception) {
            exception.message
            return null
        }
    }

    fun getStringFromBitmap(bm: Bitmap?): String? {
        if (bm != null) {
            val baos = ByteArrayOutputStream()
            // PNG is lossless, so the quality value 100 has no effect, and the image round-trips
            // through getStringToBitMap without loss.
            bm.compress(Bitmap.CompressFormat.PNG, 100, baos)
            val b = baos.toByteArray()
            if (b.size > 0) {
                return Base64.encodeToString(b, Base64.NO_WRAP)
            } else {
                // Callers get an empty string rather than null both for a null bitmap and for
                // empty output.
                return ""
            }
        } else {
            return ""
        }
    }

    fun getBitmapFromPath(picturePath: String?): Bitmap? {
        var bitmap: Bitmap? = null
        try {
            // A null path leaves f null, so FileInputStream throws NullPointerException, which is
            // caught and makes the method return null.
            val f: File? = picturePath?.let { File(it) }

            val options = BitmapFactory.Options()
            options.inPreferredConfig = Bitmap.Config.ARGB_8888

            // decodeStream returns null for data it cannot decode, which is also returned as-is.
            bitmap = FileInputStream(f).use { BitmapFactory.decodeStream(it, null, options) }
        } catch (e1: java.lang.Exception) {
            e1.printStackTrace()
        }
        return bitmap
    }

    @JvmStatic
    fun LoadPrefString(context: Context, key: String?): String? {
        if (erpPreferences == null) erpPreferences =
            context.getSharedPreferences(context.getString(R.string.erp_pref), Context.MODE_PRIVATE)
        // A missing key reads as an empty string, so callers cannot tell it apart from a stored
        // empty value.
        return erpPreferences!!.getString(key, "")
    }

    fun SavePrefString(context: Context, key: String?, value: String?) {
        if (erpPreferences == null) erpPreferences =
            context.getSharedPreferences(
                context.getString(R.string.erp_pref),
                Context.MODE_PRIVATE
            )
        // The editor is created once and reused; apply commits to memory at once and writes to
        // disk in the background.
        if (editor == null) editor = erpPreferences!!.edit()
        editor!!.putString(key, value)
        editor!!.apply()
    }


    fun isValidEmail(target: String): Boolean {
        return Patterns.EMAIL_ADDRESS.matcher(target).matches()
    }

    /**
     * Compares item text case-insensitively and returns the matching position plus one, so a match
     * at position 2 returns 3; no match gives -1.
     */
    fun getIndex(spinner: Spinner, myString: String?): Int {
        for (i in 0 until spinner.count - 1) {
            if (spinner.getItemAtPosition(i).toString()
                    .equals(myString, ignoreCase = true)
            ) {
                return i + 1
            }
        }
        return -1
    }

    fun setBadge(context: Context,count: Int) {
        // Exits without broadcasting when no launcher activity for this package is found.
        val launcherClassName = getLauncherClassName(context) ?: return

        // Sends a badge-count broadcast that only launchers listening for this action act on;
        // elsewhere it has no effect.
        val intent = Intent("android.intent.action.BADGE_COUNT_UPDATE")
        intent.putExtra("badge_count", count)
        intent.putExtra("badge_count_package_name", context.packageName)
        intent.putExtra("badge_count_class_name", launcherClassName)
        context.sendBroadcast(intent)
    }

    fun getLauncherClassName(context: Context): String? {
        val pm = context.packageManager

        val intent = Intent("android.intent.action.MAIN")
        intent.addCategory("android.intent.category.LAUNCHER")

        // Lists every MAIN/LAUNCHER activity on the device and returns the first whose package
        // equals this app's, ignoring case.
        val resolveInfos = pm.queryIntentActivities(intent, 0)
        for (resolveInfo in resolveInfos) {
            val pkgName = resolveInfo.activityInfo.applicationInfo.packageName
            if (pkgName.equals(context.packageName, ignoreCase = true)) {
                return resolveInfo.activityInfo.name
            }
        }
        return null
    }

    fun lastDateOfMonth(date: Date?): Date? {
        val cal = Calendar.getInstance()
        cal.time = date!!
        // Only the day field changes, so the time of day is kept; in a 30-day month, any day
        // becomes day 30.
        cal[Calendar.DAY_OF_MONTH] = cal.getActualMaximum(Calendar.DAY_OF_MONTH)
        return cal.time
    }

    fun firstDateOfMonth(date: Date?): Date? {
        val cal = Calendar.getInstance()
        cal.time = date!!
        cal[Calendar.DAY_OF_MONTH] = cal.getActualMinimum(Calendar.DAY_OF_MONTH)
        return cal.time
    }

    /**
     * With permission granted, it dials at once; otherwise it only requests CALL_PHONE with
     * request code 500, and the caller must place the call again after the grant.
     */
    fun callPhone(context: Activity, phoneNumer: String?) {
        if (phoneNumer != null && !phoneNumer.equals("", ignoreCase = true)) {
            if (ContextCompat.checkSelfPermission(
                    context.applicationContext,
                    Manifest.permission.CALL_PHONE
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                context.requestPermissions(
                    arrayOf(
                        Manifest.permission.CALL_PHONE
                    ), 500
                )
            } else {
                val call = Intent(Intent.ACTION_CALL)
                call.setData(Uri.parse("tel:$phoneNumer"))
                context.startActivity(call)
            }
        }
    }

    fun website(context: Context, url: String) {
        var url = url
        if (!url.startsWith("https://") && !url.startsWith("http://")) url =
            "http://$url"
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    fun showToast(context: Context, message: String) {
        // Passing an Activity selects the overload below instead, because Kotlin chooses the more
        // specific parameter type; that one skips null or empty text.
        Toast.makeText(context, "$message ", Toast.LENGTH_SHORT).show()
    }

    fun showToast(activity: Activity, text: String?) {
        if (text != null && text != "") Toast.makeText(
            activity,
            text,
            Toast.LENGTH_SHORT
        ).show()
    }

    fun showView(v: View?) {
        if (v != null) v.visibility = View.VISIBLE
    }

    fun hideView(v: View?) {
        if (v != null) v.visibility = View.GONE
    }

    fun invisibleView(v: View?) {
        if (v != null) v.visibility = View.INVISIBLE
    }

    /**
     * Strips commas from value before parsing, so "1,234.5" becomes 1234.5; text that still is not
     * a number throws NumberFormatException, as does a decimalPoint that is not an integer. The Rs
     * prefix is added only when curencyTatus is "1", ignoring case.
     */
    fun setCurrencySymbol(
        context: Context,
        textView: TextView,
        curencyTatus: String,
        decimalPoint: String,
        value: String
    ) {
        var value = value
        value = value.replace(",", "")
        val parseDouble = value.toDouble()
        if (curencyTatus.equals("1", ignoreCase = true)) textView.text =
            context.getString(R.string.Rs) + " " + getPriceWithComma(
                parseDouble,
                decimalPoint.toInt()
            )
        else textView.text = getPriceWithComma(parseDouble, decimalPoint.toInt())
    }

    fun isOnline(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        // activeNetwork is null when nothing is connected; getNetworkCapabilities then returns
        // null and the method returns false.
        val network = cm.activeNetwork
        val capabilities = cm.getNetworkCapabilities(network)

        if (capabilities != null) {
            // Only cellular, Wi-Fi and Ethernet transports count as online; any other transport
            // returns false.
            if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                return true
            } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                return true
            } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                return true
            }
        }
        return false
    }

    @JvmStatic
    fun getPriceWithComma(price: Double?, decimalPoint: Int): String {
        var df: DecimalFormat? = null
        // DecimalFormat uses only the last grouping interval, so this pattern groups by three:
        // 1234567 formats as 1,234,567.
        if (decimalPoint == 0) df = DecimalFormat("##,##,###,##0")
        else {
            var dd = "##,##,###,##0."
            // Adds one zero per decimal place, so 2 gives ##,##,###,##0.00 and 1234.5 formats as
            // 1,234.50, rounding half-even.
            for (i in 1..decimalPoint) dd += 0

            df = DecimalFormat(dd)
        }
        return df.format(price)
    }

    @JvmStatic
    fun getStrDateByString(date: String?): String? {
        var date = date
        try {
            // Re-formats the numeric month as its full name in the default locale; text that fails
            // to parse returns null.
            date = ddmmmmyyyydateFormat.format(dateFormat.parse(date))
        } catch (e: ParseException) {
            e.printStackTrace()
            return null
        }
        return date
    }

    fun setMyColorText(view: TextView, counter: String, color: String?) {
        val counter_color_BusyTime = getColoredSpanned(counter, color)
        // Appends to the existing text rather than replacing it; the color string goes into the
        // font tag as given.
        view.append(Html.fromHtml(counter_color_BusyTime, Html.FROM_HTML_MODE_LEGACY))
    }

    @JvmStatic
    fun getColoredSpanned(text: String?, color: String?): String {
        return "<font color=" + color + ">" + text + "</font>"
    }

    @JvmStatic
    fun fromHtml(html: String?): Spanned {
        return if (html == null) {
            // return an empty spannable if the html is null

            SpannableString("")
        } else {
            // Compact mode separates block-level elements with one newline instead of two.
            Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT)
        }
    }

    @JvmStatic
    fun checkImage(images: List<String?>?): Boolean {
        // True only for a non-null list that has at least one entry, even if every entry is null.
        if (images == null || images.size == 0) return false
        else if (images.size > 0) return true
        return false
    }

    const val MESSAGE_PROGRESS: String = "message_progress"

    /**
     * JvmName keeps this getter from clashing on the JVM with the getGson1 function declared
     * below.
     */
    val gson1: Gson? @JvmName("gson1Value") get() = getGson1()

    /**
     * Creates the shared Gson on first call and stores it in gson, so getListFromJson,
     * getStringFromModel and gson1 all use the same instance.
     */
    fun getGson1(): Gson? {
        if (gson == null) gson = Gson()
        return gson
    }
}
