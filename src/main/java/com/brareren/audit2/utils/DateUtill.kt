/*
 * Keeps shared SimpleDateFormat instances and helpers that convert between date strings, Date
 * values and times of day. A short setting code such as "d-m-Y" is mapped to a formatter by
 * getFormat, or by getFormatWithTime when a time is attached, and the parse and format helpers all
 * go through these mappings. Calendar-based helpers derive week, month and day-offset dates from a
 * given Date. Meeting checks join a date string and an "hh:mm a" time into one Date and compare it
 * with the current moment.
 */
package com.brareren.audit2.utils

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import android.widget.EditText
import com.brareren.audit2.R
import java.sql.Time
import java.text.Format
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.regex.Pattern

object DateUtill {

    /**
     * Single H formats hours 0 to 23 without a leading zero, so a time at 9 o'clock is written
     * "9:05:00".
     */
    public var yyyyMMddHmmssDateFormate: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd H:mm:ss")

    //dd_MM_yyyy
    var dd_MM_yyyy_min: SimpleDateFormat = SimpleDateFormat("dd-MM-yyyy")
    /**
     * MMM and MMMM use month names of the default locale, so parsing text such as "Mar" only works
     * when that locale's names match the input.
     */
    var dd_MMM_yyyy_min: SimpleDateFormat = SimpleDateFormat("dd-MMM-yyyy")
    var dd_MMMM_yyyy_min: SimpleDateFormat = SimpleDateFormat("dd-MMMM-yyyy")
    var yyyy_MM_dd_min: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd")

    var dd_MM_yyyy_div: SimpleDateFormat = SimpleDateFormat("dd/MM/yyyy")
    var dd_MMM_yyyy_div: SimpleDateFormat = SimpleDateFormat("dd/MMM/yyyy")
    var dd_MMMM_yyyy_div: SimpleDateFormat = SimpleDateFormat("dd/MMMM/yyyy")
    var yyyy_MM_dd_div: SimpleDateFormat = SimpleDateFormat("yyyy/MM/dd")

    var dd_MM_yyyy_dot: SimpleDateFormat = SimpleDateFormat("dd.MM.yyyy")
    var dd_MMM_yyyy_dot: SimpleDateFormat = SimpleDateFormat("dd.MMM.yyyy")
    var dd_MMMM_yyyy_dot: SimpleDateFormat = SimpleDateFormat("dd.MMMM.yyyy")
    var yyyy_MM_dd_dot: SimpleDateFormat = SimpleDateFormat("yyyy.MM.dd")

    var yyyy_MM_dd: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd")

    //dd_MM_yyyy_hhmma
    var dd_MMMM_yyyy_hhmma_min: SimpleDateFormat = SimpleDateFormat("dd-MMMM-yyyy hh:mm a")
    var dd_MMM_yyyy_hhmma_min: SimpleDateFormat = SimpleDateFormat("dd-MMM-yyyy hh:mm a")
    var dd_MM_yyyy_hhmma_min: SimpleDateFormat = SimpleDateFormat("dd-MM-yyyy hh:mm a")
    var yyyy_MM_dd_hhmma_min: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd hh:mm a")

    var dd_MMMM_yyyy_hhmma_div: SimpleDateFormat = SimpleDateFormat("dd/MMMM/yyyy hh:mm a")
    var dd_MMM_yyyy_hhmma_div: SimpleDateFormat = SimpleDateFormat("dd/MMM/yyyy hh:mm a")
    var dd_MM_yyyy_hhmma_div: SimpleDateFormat = SimpleDateFormat("dd/MM/yyyy hh:mm a")
    var yyyy_MM_dd_hhmma_div: SimpleDateFormat = SimpleDateFormat("yyyy/MM/dd hh:mm a")

    var dd_MMMM_yyyy_hhmma_dot: SimpleDateFormat = SimpleDateFormat("dd.MMMM.yyyy hh:mm a")
    var dd_MMM_yyyy_hhmma_dot: SimpleDateFormat = SimpleDateFormat("dd.MMM.yyyy hh:mm a")
    var dd_MM_yyyy_hhmma_dot: SimpleDateFormat = SimpleDateFormat("dd.MM.yyyy hh:mm a")
    var yyyy_MM_dd_hhmma_dot: SimpleDateFormat = SimpleDateFormat("yyyy.MM.dd hh:mm a")

    /**
     * These single-field formatters are used by getMonthInt, getMonthName and getYear to pull one
     * part of a Date out as text.
     */
    var dd: SimpleDateFormat = SimpleDateFormat("dd")
    var MMMM: SimpleDateFormat = SimpleDateFormat("MMMM")
    var yyyy: SimpleDateFormat = SimpleDateFormat("yyyy")
    var MM: SimpleDateFormat = SimpleDateFormat("MM")
    /**
     * Each of these four patterns is anchored only at the end with $, so it detects a time at the
     * tail of a longer date-time string; removeTimeFromDateTimeString relies on this.
     */
    val hh_MM_SS_regex = "(1[0-2]|0?[1-9]):([0-5]?[0-9]):([0-5]?[0-9])( ?[AP]M)$" // hh:mm:ss AM
    val hh_MM_regex = "(1[0-2]|0?[1-9]):([0-5]?[0-9])( ?[AP]M)$" // hh:mm AM
    val HH_MM_SS_regex = "(2[0-3]|[01]?[0-9]):([0-5]?[0-9]):([0-5]?[0-9])$" //HH:mm:ss
    val HH_MM_regex = "(2[0-3]|[01]?[0-9]):([0-5]?[0-9])$" //HH:mm

    public var dd_MMMM_yyyy_dateFormat: SimpleDateFormat = SimpleDateFormat("dd-MMMM-yyyy")
    public var yyyy_MM_dd_dateFormat: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd")

    var dd_MM_yyyy = SimpleDateFormat("dd-MM-yyyy")
    var dd_MMM_yyyy = SimpleDateFormat("dd-MMM-yyyy")

    /**
     * The locale is fixed to English so the AM/PM marker is the same on every device; getTime and
     * getCurrentTime both format with it.
     */
    var hh_mm_a_time: Format = SimpleDateFormat("hh:mm a", Locale.ENGLISH)

    @SuppressLint("AllowAllMethods")
    fun getFormatedDateTime(dateformate: String?, dateStr: String, time: String): Date {
        // Joins the date and time with one space to fit the "date hh:mm a" pattern, e.g. code
        // "d-m-Y" with time "09:30 AM"; a ParseException is passed on to the caller.
        return getFormatWithTime(dateformate).parse("$dateStr $time")!!
    }

    @SuppressLint("AllowAllMethods")
    fun getFormatedDateTimeStr(dateformate: String?, dateStr: String, time: String): String {
        // Parsing and then formatting again normalises the text, e.g. a lenient input time "9:5
        // AM" comes back as "09:05 AM".
        return getFormatWithTime(dateformate).format(getFormatedDateTime(dateformate, dateStr, time))
    }

    @SuppressLint("AllowAllMethods")
    fun getFormatedDate(dateformate: String?, dateStr: String?): Date {
        return getFormat(dateformate).parse(dateStr)!!
    }

    @SuppressLint("AllowAllMethods")
    fun getFormatedDateStr(dateformate: String?, dateStr: String?): String {
        return getFormat(dateformate).format(getFormatedDate(dateformate, dateStr))
    }

    @SuppressLint("AllowAllMethods")
    fun selectedDateFC(dateformate: String?, meetDate: Date, s: String?): Boolean {
        try {
            val selectedDate = getFormat(dateformate).parse(s)
            // True when meetDate is on or before the parsed day. The parsed day is at midnight, so
            // a meetDate later on that same day compares as after it and gives false. Any parse
            // failure also gives false.
            if (meetDate.before(selectedDate) || meetDate.equals(selectedDate))
                return true
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return false
    }

    @SuppressLint("AllowAllMethods")
    fun getStingByDateF(dateformate: String?, date: Date?): String {
        return getFormat(dateformate).format(date!!)
    }

    @SuppressLint("AllowAllMethods")
    fun getMonthInt(date: Date?): Int {
        // MM yields two digits, e.g. "03", which toInt turns into 3.
        val month = MM.format(date!!)
        return month.toInt()
    }

    @SuppressLint("AllowAllMethods")
    fun getMonthName(date: Date?): String {
        val calendar = Calendar.getInstance()
        calendar.time = date
        return MMMM.format(calendar.getTime())
    }

    @SuppressLint("AllowAllMethods")
    fun getYear(date: Date?): String {
        val calendar = Calendar.getInstance()
        calendar.time = date
        return yyyy.format(calendar.getTime())
    }

    @SuppressLint("AllowAllMethods")
    fun getWeekStartDate(date: Date?): Date {
        val calendar = Calendar.getInstance()
        calendar.time = date
        // Setting DAY_OF_WEEK keeps the week and the time of day. Which Monday is chosen depends
        // on the Calendar's first day of week for the default locale.
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY)
        return calendar.time
    }

    @SuppressLint("AllowAllMethods")
    fun getWeekEndDate(date: Date?): Date {
        val calendar = Calendar.getInstance()
        calendar.time = date
        // Moves to the Saturday of the same Calendar week and keeps the time of day, as
        // getWeekStartDate does for Monday.
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.SATURDAY)
        return calendar.time
    }

    @SuppressLint("AllowAllMethods")
    fun firstDateOfMonth(date: Date?): Date {
        val cal = Calendar.getInstance()
        cal.time = date
        // Only the day changes; the time of day from the input is kept.
        cal[Calendar.DAY_OF_MONTH] = cal.getActualMinimum(Calendar.DAY_OF_MONTH)
        return cal.time
    }

    @SuppressLint("AllowAllMethods")
    fun lastDateOfMonth(date: Date?): Date {
        val cal = Calendar.getInstance()
        cal.time = date
        // getActualMaximum gives the real length of that month, e.g. 29 for February in a leap
        // year.
        cal[Calendar.DATE] = cal.getActualMaximum(Calendar.DAY_OF_MONTH)
        return cal.time
    }

    @SuppressLint("AllowAllMethods")
    fun previousDate(date: Date?, preDate: Int): Date {
        val cal = Calendar.getInstance()
        cal.time = date
        // The offset is subtracted, so previousDate(d, 3) is three days before d, and a negative
        // value such as -2 moves two days forward.
        cal.add(Calendar.DATE, -preDate)
        return cal.time
    }


    /**
     * Tries the patterns in order: 12-hour with seconds, 12-hour, 24-hour with seconds, then
     * 24-hour. The first match sets how many trailing characters to drop, e.g. " 10:30:15 AM" is
     * 12, " 10:30 AM" and " 14:30:15" are 9, and " 14:30" is 6. The seconds forms must be tried
     * first because the shorter patterns also find a match inside a longer time, e.g. HH:mm finds
     * "0:15" in "10:30:15". A string with no match is returned unchanged.
     */
    @SuppressLint("AllowAllMethods")
    fun String.removeTimeFromDateTimeString(): String {
        var dateTimeResponse = this
        val hhMMSS = Pattern.compile(hh_MM_SS_regex)
        if (hhMMSS.matcher(dateTimeResponse).find()) {
            dateTimeResponse = dateTimeResponse.dropLast(12)
        } else {
            var hhMM = Pattern.compile(hh_MM_regex)
            if (!hhMM.matcher(dateTimeResponse).find()) {
                hhMM = Pattern.compile(HH_MM_SS_regex)
                if (!hhMM.matcher(dateTimeResponse).find()) {
                    hhMM = Pattern.compile(HH_MM_regex)
                    if (hhMM.matcher(dateTimeResponse).find()) {
                        dateTimeResponse = dateTimeResponse.dropLast(6)
                    }
                } else {
                    dateTimeResponse = dateTimeResponse.dropLast(9)
                }
            } else {
                dateTimeResponse = dateTimeResponse.dropLast(9)
            }
        }
        return dateTimeResponse
    }

    @SuppressLint("AllowAllMethods")
    fun getDay(date: String?): Int {
        val calendar = Calendar.getInstance(Locale.ENGLISH)
        try {
            // If parsing fails, the calendar keeps the current moment, so today's weekday is
            // returned instead.
            calendar.time = dd_MM_yyyy.parse(date)
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday.
        return calendar[Calendar.DAY_OF_WEEK]
    }

    @SuppressLint("AllowAllMethods")
    fun getCurrentDate(): String {
        val c = Calendar.getInstance(Locale.ENGLISH)
        return dd_MM_yyyy.format(c.getTime())!!
    }

    @SuppressLint("AllowAllMethods")
    fun getCurrentDate2(): Date {
        val c = Calendar.getInstance(Locale.ENGLISH)
        return Calendar.getInstance(Locale.ENGLISH).getTime()
    }


    @SuppressLint("AllowAllMethods")
    fun getCurrentDate3(): String {
        val c = Calendar.getInstance(Locale.ENGLISH)
        return yyyy_MM_dd_dateFormat.format(c.getTime())!!
    }

    @SuppressLint("AllowAllMethods")
    fun getCurrentTime(): String {
        val c = Calendar.getInstance(Locale.ENGLISH)
        // E.g. 14:05 is returned as "02:05 PM".
        return hh_mm_a_time.format(c.getTime())
    }

    /**
     * In the codes, d is the day, m the two-digit month, M the short month name, F the full month
     * name and Y the year, and the separator is kept. Any other value, null included, falls back
     * to dd-MMM-yyyy.
     */
    fun getFormat(dateformate: String?): SimpleDateFormat {
        return when (dateformate) {
            "d-m-Y" -> dd_MM_yyyy_min
            "Y-m-d" -> yyyy_MM_dd_min
            "d/m/Y" -> dd_MM_yyyy_div
            "Y/m/d" -> yyyy_MM_dd_div
            "d.m.Y" -> dd_MM_yyyy_dot
            "Y.m.d" -> yyyy_MM_dd_dot

            "d-M-Y" -> dd_MMM_yyyy_min
            "d/M/Y" -> dd_MMM_yyyy_div
            "d.M.Y" -> dd_MMM_yyyy_dot

            "d-F-Y" -> dd_MMMM_yyyy_min
            "d/F/Y" -> dd_MMMM_yyyy_div
            "d.F.Y" -> dd_MMMM_yyyy_dot

            else -> dd_MMM_yyyy_min
        }
    }

    /**
     * Uses the same codes and fallback as getFormat with " hh:mm a" added. The two mappings must
     * stay in step, because getFormatedDateTime expects the date part to match what getFormat
     * parses.
     */
    fun getFormatWithTime(dateformate: String?): SimpleDateFormat {
        return when (dateformate) {
            "d-m-Y" -> dd_MM_yyyy_hhmma_min
            "Y-m-d" -> yyyy_MM_dd_hhmma_min
            "d/m/Y" -> dd_MM_yyyy_hhmma_div
            "Y/m/d" -> yyyy_MM_dd_hhmma_div
            "d.m.Y" -> dd_MM_yyyy_hhmma_dot
            "Y.m.d" -> yyyy_MM_dd_hhmma_dot

            "d-M-Y" -> dd_MMM_yyyy_hhmma_min
            "d/M/Y" -> dd_MMM_yyyy_hhmma_div
            "d.M.Y" -> dd_MMM_yyyy_hhmma_dot

            "d-F-Y" -> dd_MMMM_yyyy_hhmma_min
            "d/F/Y" -> dd_MMMM_yyyy_hhmma_div
            "d.F.Y" -> dd_MMMM_yyyy_hhmma_dot

            else -> dd_MMM_yyyy_hhmma_min
        }
    }

    @SuppressLint("AllowAllMethods")
    fun getCurrentDateFormated(dateformate: String?): Date {
        val calendar = Calendar.getInstance(Locale.ENGLISH)
        try {
            // Round-trip through the format to drop the parts it does not hold
            calendar.time = getFormat(dateformate).parse(getFormat(dateformate).format(calendar.time))
        } catch (e: Exception) {
            // On failure the calendar still holds the current moment with its time of day, not
            // midnight.
            e.printStackTrace()
        }
        return calendar.time
    }

    @SuppressLint("AllowAllMethods")
    fun getDynamicDateBySetting(dateformate: String?, passday: String): Date {
        val calendar = Calendar.getInstance(Locale.ENGLISH)
        try {
            // Leaves today at midnight whenever the chosen format has no time field.
            calendar.time = getFormat(dateformate).parse(getFormat(dateformate).format(calendar.time))!!
        } catch (e: Exception) {
            e.printStackTrace()
        }

        var day = passday
        // passday must be an integer string. A non-numeric value throws NumberFormatException,
        // which is outside the try. For example "7" gives midnight seven days ago.
        calendar.add(Calendar.DATE, -day.toInt())
        val futureDate = calendar.time
        return futureDate
    }

    @SuppressLint("AllowAllMethods")
    fun getYyyyMmDDFormate(dateformate: String?, dateStr: String?): String? {
        var date = dateStr
        try {
            // On a ParseException the input string is returned unchanged. On success the result is
            // rewritten as yyyy-MM-dd, e.g. from a "d-F-Y" input with a full month name.
            val startDate = getFormatedDate(dateformate, dateStr)
            date = yyyy_MM_dd.format(startDate)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return date
    }

    fun getYyyyMmDDFormate(date: Date?) = DateUtil.yyyy_MM_dd_dateFormat.format(date)
    @SuppressLint("WrongConstant")
    private fun setTime(context: Context, et_date: EditText, et_start_time: EditText, et_end_time: EditText, hourOfDay: Int, minute: Int) {
        Log.e("StartTime : ", "$hourOfDay hr $minute min")
        et_end_time.setText("")
        var time = getTime(hourOfDay, minute)
        if (DateUtill.compareTimeBeforeCurrent(Utill.LoadPrefString(context, context.getString(R.string.date_format)), et_date.getText().toString(), time)) {
            et_start_time.setText(time)
            Log.e("Meeting Duration : ", "-${Utill.LoadPrefString(context, context.getString(R.string.meeting_duration))}")
            val priceWithComma = Utill.getPriceWithComma((Utill.LoadPrefString(context, context.getString(R.string.meeting_duration))!!.toDouble()) / 60, 2)
            Utill.showLog("Hour", "$priceWithComma")
            val split: List<String> = priceWithComma.split(".").toTypedArray().toList()
            Utill.showLog("Length", "${split.size}")
            if (split.size >= 2) {
                val hr = split[0]!!.toInt()
                val mn = split[1]!!.toInt() * 60 / 100
                Utill.showLog("StarTime : ", "$hourOfDay hr $minute min")
                et_end_time.setText(DateUtill.getTime(hourOfDay + hr, minute + mn))
            }
        } else {
            Utill.showToast(context, "You can not created meeting in past time")
        }
    }

    fun getTime(hr: Int, min: Int): String {
        // java.sql.Time is built on the epoch day, so only hour and minute matter. Out-of-range
        // values roll over through the deprecated Date constructor, e.g. getTime(10, 75) formats
        // as "11:15 AM".
        var tme = Time(hr, min, 0)//seconds by default set to zero
        var formattedTime: String = hh_mm_a_time.format(tme)
        return formattedTime
    }

    @SuppressLint("AllowAllMethods")
    fun compareMeetingTimeCurrent(dateformate: String?, dateStr: String, startTime: String, endTime: String): Boolean {
        try {
            val startDtTm = getFormatedDateTime(dateformate, dateStr, startTime)
            val endDtTm = getFormatedDateTime(dateformate, dateStr, endTime)
            val currentDtTm = Calendar.getInstance(Locale.UK).time
            // True only when now lies between start and end, both ends included. A parse failure
            // gives false.
            if (startDtTm.compareTo(currentDtTm) <= 0 && endDtTm.compareTo(currentDtTm) >= 0) {
                return true
            }
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return false
    }

    @SuppressLint("AllowAllMethods")
    fun compareTimeBeforeCurrent(dateformate: String?, dateStr: String, startTime: String): Boolean {
        try {
            val startDtTm = getFormatedDateTime(dateformate, dateStr, startTime)
            val currentDtTm = Calendar.getInstance(Locale.UK).time
            // Strictly later than now; a start equal to the current moment gives false.
            return startDtTm.compareTo(currentDtTm) > 0
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return false
    }

    fun dateFormater(dateFromJSON: String?, expectedFormat: SimpleDateFormat?): Long? {
        Log.e(javaClass.simpleName,"dateFormater: $dateFromJSON")
        try {
            // With a null format the result is null, while a parse failure gives 0, so callers
            // must tell these two results apart.
            val date = if(expectedFormat!=null) expectedFormat.parse(dateFromJSON) else null
            if(expectedFormat!=null) expectedFormat.format(date)
            return date?.time
        } catch (e: Exception) {
            e.printStackTrace();
        }
        return 0;
    }

    fun getStringToDateFormated(dateformate: String?): Long? {
        Log.e(javaClass.simpleName,"getStringToDateFormated: $dateformate")
        // The quoted 'T' and 'Z' are matched as literal letters, so the text is read in the
        // device's default time zone rather than as UTC. A parse failure returns null.
        var sdf : SimpleDateFormat= SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'")
        return try {
            val date = sdf.parse(dateformate)
            date?.time
        } catch (e: ParseException) {
            e.printStackTrace()
            null
        }
    }

}
