/*
 * Static date and time helpers for meeting scheduling. Short format codes pick one of the shared
 * SimpleDateFormat objects below through getFormat or getFormatWithTime, and the parse, format and
 * compare helpers all go through that lookup. The time-picker helpers read the date and start-time
 * fields and open a 12-hour or 24-hour dialog. When the user picks a time, setTime checks it
 * against an operating-hours range and the current moment, then writes the start time and a
 * derived end time back into the fields. The date-picker helpers pack their arguments into a
 * Bundle and show a dialog fragment under the tag "datePicker".
 */
package com.brareren.audit2.utils;

import android.app.TimePickerDialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.brareren.audit2.R;

import java.sql.Time;
import java.text.Format;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import javax.annotation.Nullable;

public class DateUtil {


    /**
     * Formatters built without a Locale use the device default locale, so MMM and MMMM month names
     * follow the device language when formatting and parsing.
     */
    public static SimpleDateFormat yyyyMMddHmmssDateFormate =   new SimpleDateFormat("yyyy-MM-dd H:mm:ss");


    /**
     * Date-only patterns with '-' separators; getFormat returns these for the "d-?-Y" and "Y-m-d"
     * codes.
     */
    public static SimpleDateFormat dd_MM_yyyy_min =   new SimpleDateFormat("dd-MM-yyyy");
    public static SimpleDateFormat dd_MMM_yyyy_min =   new SimpleDateFormat("dd-MMM-yyyy");
    public static SimpleDateFormat dd_MMMM_yyyy_min =   new SimpleDateFormat("dd-MMMM-yyyy");
    public static SimpleDateFormat yyyy_MM_dd_min =   new SimpleDateFormat("yyyy-MM-dd");


    /**
     * Date-only patterns with '/' separators, returned for the "d/?/Y" and "Y/m/d" codes.
     */
    public static SimpleDateFormat dd_MM_yyyy_div =   new SimpleDateFormat("dd/MM/yyyy");
    public static SimpleDateFormat dd_MMM_yyyy_div =   new SimpleDateFormat("dd/MMM/yyyy");
    public static SimpleDateFormat dd_MMMM_yyyy_div =   new SimpleDateFormat("dd/MMMM/yyyy");
    public static SimpleDateFormat yyyy_MM_dd_div =   new SimpleDateFormat("yyyy/MM/dd");

    /**
     * Date-only patterns with '.' separators, returned for the "d.?.Y", "Y.m.d" and "yyyy.mm.dd"
     * codes.
     */
    public static SimpleDateFormat dd_MM_yyyy_dot =   new SimpleDateFormat("dd.MM.yyyy");
    public static SimpleDateFormat dd_MMM_yyyy_dot =   new SimpleDateFormat("dd.MMM.yyyy");
    public static SimpleDateFormat dd_MMMM_yyyy_dot =   new SimpleDateFormat("dd.MMMM.yyyy");
    public static SimpleDateFormat yyyy_MM_dd_dot =   new SimpleDateFormat("yyyy.MM.dd");

    public static SimpleDateFormat yyyy_MM_dd =   new SimpleDateFormat("yyyy-MM-dd");

    /**
     * Date patterns followed by a 12-hour "hh:mm a" time, returned by getFormatWithTime for the
     * same codes, so a date string and a time such as "02:30 PM" can be parsed together.
     */
    public static SimpleDateFormat dd_MMMM_yyyy_hhmma_min =   new SimpleDateFormat("dd-MMMM-yyyy hh:mm a");
    public static SimpleDateFormat dd_MMM_yyyy_hhmma_min =   new SimpleDateFormat("dd-MMM-yyyy hh:mm a");
    public static SimpleDateFormat dd_MM_yyyy_hhmma_min =   new SimpleDateFormat("dd-MM-yyyy hh:mm a");
    public static SimpleDateFormat yyyy_MM_dd_hhmma_min =   new SimpleDateFormat("yyyy-MM-dd hh:mm a");


    public static SimpleDateFormat dd_MMMM_yyyy_hhmma_div =   new SimpleDateFormat("dd/MMMM/yyyy hh:mm a");
    public static SimpleDateFormat dd_MMM_yyyy_hhmma_div =   new SimpleDateFormat("dd/MMM/yyyy hh:mm a");
    public static SimpleDateFormat dd_MM_yyyy_hhmma_div =   new SimpleDateFormat("dd/MM/yyyy hh:mm a");
    public static SimpleDateFormat yyyy_MM_dd_hhmma_div =   new SimpleDateFormat("yyyy/MM/dd hh:mm a");

    public static SimpleDateFormat dd_MMMM_yyyy_hhmma_dot =   new SimpleDateFormat("dd.MMMM.yyyy hh:mm a");
    public static SimpleDateFormat dd_MMM_yyyy_hhmma_dot =   new SimpleDateFormat("dd.MMM.yyyy hh:mm a");
    public static SimpleDateFormat dd_MM_yyyy_hhmma_dot =   new SimpleDateFormat("dd.MM.yyyy hh:mm a");
    public static SimpleDateFormat yyyy_MM_dd_hhmma_dot =   new SimpleDateFormat("yyyy.MM.dd hh:mm a");


    /**
     * Single-field formatters used by getMonthInt, getMonthName and getYear; MM yields a
     * zero-padded month such as "03".
     */
    public static SimpleDateFormat dd =new SimpleDateFormat("dd");
    public static SimpleDateFormat MMMM =new SimpleDateFormat("MMMM");
    public static SimpleDateFormat yyyy =new SimpleDateFormat("yyyy");
    public static SimpleDateFormat MM =new SimpleDateFormat("MM");


    /**
     * The last three here back getCurrentDate3, getCurrentDate and getCurrentDate2.
     */
    public static SimpleDateFormat dd_MMMM_yyyy_dateFormat =   new SimpleDateFormat("dd-MMMM-yyyy");
    public static SimpleDateFormat yyyy_MM_dd_dateFormat =   new SimpleDateFormat("yyyy-MM-dd");
    public static SimpleDateFormat dd_MM_yyyy =   new SimpleDateFormat("dd-MM-yyyy");
    public static SimpleDateFormat dd_MMM_yyyy =   new SimpleDateFormat("dd-MMM-yyyy");

    /**
     * Fixed to English so AM/PM markers are always "AM" or "PM", which is what the time-picker
     * parsing searches for.
     */
    public static Format hh_mm_a_time =  new SimpleDateFormat("hh:mm a", Locale.ENGLISH);


    /**
     * Formats the current moment with the date-only pattern for the code and parses it back, which
     * drops the time of day and gives midnight today. If either step throws, the unmodified
     * current time is returned.
     */
    public static Date getCurrentDateFormated(String dateformate){
        Calendar calendar =Calendar.getInstance(Locale.ENGLISH);
        try {
            calendar.setTime(getFormat(dateformate).parse(getFormat(dateformate).format(calendar.getTime())));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return  calendar.getTime();
    }

    /**
     * In the codes, F maps to a full month name, M to a short month name, m to a numeric month,
     * and the separator is kept as given; for example "d/M/Y" gives "dd/MMM/yyyy". Any unmatched
     * code falls back to "dd-MMM-yyyy". A null code throws on equals.
     */
    public static  SimpleDateFormat getFormat(String dateformate){
        if(dateformate.equals("d-F-Y")){
            return dd_MMMM_yyyy_min;
        }else if(dateformate.equals("d-M-Y")){
            return dd_MMM_yyyy_min;
        }else if(dateformate.equals("d-m-Y")){
            return dd_MM_yyyy_min;
        }else if(dateformate.equals("Y-m-d")){
            return yyyy_MM_dd_min;
        }else if(dateformate.equals("d/F/Y")){
            return dd_MMMM_yyyy_div;
        }else if(dateformate.equals("d/M/Y")){
            return dd_MMM_yyyy_div;
        }else if(dateformate.equals("d/m/Y")){
            return dd_MM_yyyy_div;
        }else if(dateformate.equals("Y/m/d")){
            return yyyy_MM_dd_div;
        }else if(dateformate.equals("d.F.Y")){
            return dd_MMMM_yyyy_dot;
        }else if(dateformate.equals("d.M.Y")){
            return dd_MMM_yyyy_dot;
        }else if(dateformate.equals("d.m.Y")){
            return dd_MM_yyyy_dot;
        }else if(dateformate.equals("Y.m.d")){
            return yyyy_MM_dd_dot;
        }else if(dateformate.equals("yyyy.mm.dd")){
            return yyyy_MM_dd_dot;
        }else{
            return dd_MMM_yyyy_min;
        }


    }

    /**
     * Same codes and the same fallback as getFormat, with the date pattern followed by " hh:mm a".
     */
    public static  SimpleDateFormat getFormatWithTime(String dateformate){
        if(dateformate.equals("d-F-Y")){
            return dd_MMMM_yyyy_hhmma_min;
        }else if(dateformate.equals("d-M-Y")){
            return dd_MMM_yyyy_hhmma_min;
        }else if(dateformate.equals("d-m-Y")){
            return dd_MM_yyyy_hhmma_min;
        }else if(dateformate.equals("Y-m-d")){
            return yyyy_MM_dd_hhmma_min;
        }else if(dateformate.equals("d/F/Y")){
            return dd_MMMM_yyyy_hhmma_div;
        }else if(dateformate.equals("d/M/Y")){
            return dd_MMM_yyyy_hhmma_div;
        }else if(dateformate.equals("d/m/Y")){
            return dd_MM_yyyy_hhmma_div;
        }else if(dateformate.equals("Y/m/d")){
            return yyyy_MM_dd_hhmma_div;
        }else if(dateformate.equals("d.F.Y")){
            return dd_MMMM_yyyy_hhmma_dot;
        }else if(dateformate.equals("d.M.Y")){
            return dd_MMM_yyyy_hhmma_dot;
        }else if(dateformate.equals("d.m.Y")){
            return dd_MM_yyyy_hhmma_dot;
        }else if(dateformate.equals("Y.m.d")){
            return yyyy_MM_dd_hhmma_dot;
        }else if(dateformate.equals("yyyy.mm.dd")){
            return yyyy_MM_dd_hhmma_dot;
        }else{
            return dd_MMM_yyyy_hhmma_min;
        }


    }


    /**
     * The date and time are joined with one space, so time must be in "hh:mm a" form, e.g.
     * "12-05-2024" + "02:30 PM" with code "d-m-Y".
     */
    public static Date getFormatedDateTime(String dateformate,String dateStr,String time) throws ParseException {
        return getFormatWithTime(dateformate).parse(dateStr+" "+time);
    }

    public static Date getFormatedDate(String dateformate,String dateStr) throws ParseException {
        return getFormat(dateformate).parse(dateStr);
    }

    /**
     * The string is milliseconds since the epoch; text that is not a number throws
     * NumberFormatException.
     */
    public static Date epochToDate(String dateStr) throws ParseException, NumberFormatException {
        return new Date(Long.parseLong(dateStr));
    }


    /**
     * A null timestamp yields an empty string. Otherwise a new formatter is built for each call
     * with the caller's pattern.
     */
    public static String getFormattedDate(String dateFormat, @Nullable Long timeStamp){
        if (timeStamp == null) {
            return "";
        }
        SimpleDateFormat formatter = new SimpleDateFormat(dateFormat);
        return formatter.format(timeStamp);
    }

    public static String getStingByDateF(String dateformate,Date date){
        return getFormat(dateformate).format(date);
    }

    /**
     * Midnight today, found the same way as in getCurrentDateFormated, then moved back passday
     * days; "7" gives midnight seven days ago. A non-numeric passday throws, because it is parsed
     * outside the try.
     */
    public static Date getDynamicDateBySetting(String dateformate,String passday){
        Calendar calendar =Calendar.getInstance(Locale.ENGLISH);
        try {
            calendar.setTime(getFormat(dateformate).parse(getFormat(dateformate).format(calendar.getTime())));
        } catch (Exception e) {
            e.printStackTrace();
        }
        calendar.add(Calendar.DATE, -Integer.parseInt(passday));
        return  calendar.getTime();
    }

    /**
     * Parses the zero-padded month text, so March gives "03" and then 3.
     */
    public static int getMonthInt(Date date){
        return Integer.parseInt(MM.format(date));
    }

    public static String getMonthName(Date date){
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        return MMMM.format(c.getTime());
    }

    public static String getYear(Date date){
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        return yyyy.format(c.getTime());
    }

    /**
     * Moves to Monday within the same calendar week, keeping the time of day. Which week that is
     * depends on the default locale's first day of the week.
     */
    public static Date getWeekStartDate(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        return  c.getTime();
    }

    /**
     * Moves to Saturday within the same calendar week, keeping the time of day.
     */
    public static Date getWeekEndDate(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.set(Calendar.DAY_OF_WEEK, Calendar.SATURDAY);
        return  c.getTime();
    }

    /**
     * For 15 Feb 10:30 this gives 1 Feb 10:30.
     */
    public static Date firstDateOfMonth(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.set(Calendar.DAY_OF_MONTH, cal.getActualMinimum(Calendar.DAY_OF_MONTH)); // ! clear would not reset the hour of day !
        return  cal.getTime();
    }

    /**
     * getActualMaximum follows the month's real length, so February gives the 28th or the 29th
     * depending on the year.
     */
    public static Date lastDateOfMonth(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH)); // ! clear would not reset the hour of day !
        return  cal.getTime();
    }


    /**
     * True only when now lies between start and end on dateStr, with both ends included. If either
     * parse fails, the result is false.
     */
    public static boolean compareMeetingTimeCurrent(String dateformate,String dateStr,String startTime,String endTime){
        String CurrentString =dateStr;

        boolean isContain=false;
        try {
            Date mStartDte = getFormatedDateTime(dateformate, CurrentString,startTime);
            Date mEndDte = getFormatedDateTime(dateformate, CurrentString,endTime);
            Date mUtilDate = java.util.Calendar.getInstance(java.util.Locale.UK).getTime();
            if(mStartDte.compareTo(mUtilDate)<=0 && mEndDte.compareTo(mUtilDate)>=0 )
                isContain=true;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return isContain;
    }


    /**
     * True only when the start on dateStr is strictly later than now. A start equal to now, or a
     * parse failure, gives false.
     */
    public static boolean compareTimeBeforeCurrent(String dateformate,String dateStr,String startTime){
        String CurrentString =dateStr;

        boolean isContain=false;
        try {
            Date mStartDte = getFormatedDateTime(dateformate, CurrentString,startTime);
            Date mUtilDate = java.util.Calendar.getInstance(java.util.Locale.UK).getTime();
            if(mStartDte.compareTo(mUtilDate)>0)
                isContain=true;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return isContain;
    }


    /**
     * The bundle keys are what the fragment reads. This overload also passes dateFormate and uses
     * the format-aware fragment.
     */
    public static void startDatePicker(FragmentManager fragmentManager, String datestr1,String datestr2, int dateSelType, boolean previousDateShow, MyOnDateSetListener myOnDateSetListener,String dateformate){
        Bundle b = new Bundle();
        b.putString("dateStr1", datestr1);
        b.putString("dateStr2", datestr2);
        b.putInt("dateSelType", dateSelType);
        b.putString("dateFormate",dateformate);
        b.putBoolean("previousDateShow", previousDateShow);
        DialogFragment dialogFragment =new MYDateFormatePickerFragment();
        dialogFragment=MYDateFormatePickerFragment.newInstance(b, myOnDateSetListener);
        dialogFragment.show(fragmentManager, "datePicker");
    }

    /**
     * A start field that has text must hold "hh:mm a" text. The dialog's callback gets the chosen
     * 24-hour hour and minute and passes them to setTime.
     */
    public static void showTimePicker(final Context context, final EditText et_date, final EditText et_start_time, final EditText et_end_time,
                                      final String meetingDuration, final String operatingHours, final String dateformat) throws ParseException {
        Calendar c = Calendar.getInstance(Locale.ENGLISH);
        // The date is parsed with a date-only pattern, so this calendar is at midnight. An empty
        // start field therefore opens the dialog at 00:00.
        c.setTime(getFormatedDate(dateformat,et_date.getText().toString().trim()));
        String timeString = et_start_time.getText().toString();
        int hour = 0;
        int minute = 0;
        if (TextUtils.isEmpty(timeString)) {

            hour = c.get(Calendar.HOUR_OF_DAY);

            minute = c.get(Calendar.MINUTE);
        } else {
            // start time is in "hh:mm a" form, convert it to 24-hour
            String time[] = timeString.split(":");
            // "02:30 PM" splits into "02" and "30 PM": 2 % 12 = 2, plus 12 gives 14, and the
            // minute is 30. "12:15 AM" gives hour 0.
            hour = Integer.parseInt(time[0]) % 12;
            if (time[1].toLowerCase().contains(("PM").toLowerCase())) {
                hour += 12;
            }
            minute = Integer.parseInt(time[1].replace("PM", "").replace("AM", "").trim());
        }


        // From API level R the platform dialog is used; below it, CustomTimePickerDialog gets the
        // same arguments. The final false selects 12-hour display.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {

            TimePickerDialog timePickerDialog = new TimePickerDialog(context, (timePicker, i, i1) -> {
                setTime(context, et_date, et_start_time, et_end_time, i, i1, dateformat, meetingDuration, operatingHours);
            }, hour, minute, false);
            timePickerDialog.setTitle("Select Meeting Time:");
            timePickerDialog.show();

        } else {

            CustomTimePickerDialog timePickerDialog = new CustomTimePickerDialog(context, (timePicker, i, i1) -> {
                setTime(context, et_date, et_start_time, et_end_time, i, i1, dateformat, meetingDuration, operatingHours);
            }, hour, minute, false);
            timePickerDialog.setTitle("Select Meeting Time:");
            timePickerDialog.show();

        }

    }

    /**
     * Same as showTimePicker except that both dialogs get true, so they show a 24-hour clock.
     */
    public static void showTimePicker24Format(final Context context, final EditText et_date, final EditText et_start_time, final EditText et_end_time,
                                      final String meetingDuration, final String operatingHours, final String dateformat) throws ParseException {
        Calendar c = Calendar.getInstance(Locale.ENGLISH);
        c.setTime(getFormatedDate(dateformat,et_date.getText().toString().trim()));
        String timeString = et_start_time.getText().toString();
        int hour = 0;
        int minute = 0;
        if (TextUtils.isEmpty(timeString)) {

            hour = c.get(Calendar.HOUR_OF_DAY);

            minute = c.get(Calendar.MINUTE);
        } else {
            // start time is in "hh:mm a" form, convert it to 24-hour
            String time[] = timeString.split(":");
            hour = Integer.parseInt(time[0]) % 12;
            if (time[1].toLowerCase().contains(("PM").toLowerCase())) {
                hour += 12;
            }
            minute = Integer.parseInt(time[1].replace("PM", "").replace("AM", "").trim());
        }


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {

            TimePickerDialog timePickerDialog = new TimePickerDialog(context, (timePicker, i, i1) -> {
                setTime(context, et_date, et_start_time, et_end_time, i, i1, dateformat, meetingDuration, operatingHours);
            }, hour, minute, true);
            timePickerDialog.setTitle("Select Meeting Time:");
            timePickerDialog.show();

        } else {

            CustomTimePickerDialog timePickerDialog = new CustomTimePickerDialog(context, (timePicker, i, i1) -> {
                setTime(context, et_date, et_start_time, et_end_time, i, i1, dateformat, meetingDuration, operatingHours);
            }, hour, minute, true);
            timePickerDialog.setTitle("Select Meeting Time:");
            timePickerDialog.show();

        }

    }




    /**
     * The end field is cleared first, so it only holds a value after the chosen start passes both
     * checks.
     */
    private static void setTime(final Context context, final EditText et_date, final EditText et_start_time, final EditText et_end_time, int hour, int minute, String dateformat,
                                String MeetingDuration, String operationHours) {
        Log.e("StartTime : ",hour + " hr " + minute + " min");
        et_end_time.setText("");
        String timeString = getTime(hour, minute);
        // When this fails, the validator has already shown its toast; only the start field is
        // cleared here.
        boolean isValid =validateOperatingHours(context,timeString,operationHours,MeetingDuration);
        if (isValid) {
            // A start that is not later than now keeps the start field's previous text and shows a
            // warning instead.
            if (compareTimeBeforeCurrent(dateformat,et_date.getText().toString(), timeString)) {

                et_start_time.setText(timeString);
                Log.e("Meeting Duration : ", "-" + MeetingDuration);
                // Duration is in minutes and is turned into hours with two decimals, e.g. 90 gives
                // a string such as "1.50".
                String priceWithComma = Utill.getPriceWithComma((double) Double.parseDouble(MeetingDuration) / 60, 2);
                showLog("Hour", priceWithComma);
                String hr[] = priceWithComma.split("\\.");
                showLog("Length", "" + hr.length);

                // Without a '.' in the hours string the split gives one piece, and the end field
                // stays empty.
                if (hr.length >= 2) {
                    int hour_ = Integer.parseInt(hr[0]);
                    // fractional hours as minutes
                    long min = (Integer.parseInt(hr[1]) * 60) / 100;
                    showLog("StarTime : ", hour + " hr " + minute + " min");
                    // With a 14:45 start and "1.50", this is getTime(15, 75). The Date-based Time
                    // normalises the 75 minutes to 16:15, so the result is "04:15 PM".
                    String endtime = getTime((hour_ + hour), minute + (int) min);
                    et_end_time.setText(endtime);
                }
            } else {
                CustomToast1.showToast(context, "You can not created meeting in past time", Toast.LENGTH_SHORT, CustomToast1.ToastType.WARNING);

            }
        }else {
            et_start_time.setText("");
        }
    }

    public static void showLog(String title, String value) {
    }

    /**
     * operatingHours must be two "hh:mm a" times joined by '-', e.g. "09:00 AM - 06:00 PM". Every
     * time is parsed onto the same epoch day, so only the clock time counts. A parse failure
     * returns false without a toast.
     */
    private static Boolean validateOperatingHours(Context context, String meetingTime,String operatingHours, String duration) {
        SimpleDateFormat sdf = new SimpleDateFormat("hh:mm aa", Locale.ENGLISH);
        String startTime = operatingHours.split("-")[0].trim();
        String endTime = operatingHours.split("-")[1].trim();

        try {
            Date meetingTimeDate= sdf.parse(meetingTime);
            Date startTimeDate = sdf.parse(startTime);
            Date endTimeDate = sdf.parse(endTime);

            if (meetingTimeDate != null) {
                // The start is parsed a second time so that setting the end time changes a
                // separate Date, not meetingTimeDate.
                Date meetingEndTime = sdf.parse(meetingTime);
                // The duration must be whole minutes, because Long.parseLong rejects decimals.
                meetingEndTime.setTime(meetingTimeDate.getTime() + TimeUnit.MINUTES.toMillis(Long.parseLong(duration)));
                // The slot is accepted when the start is not before the opening time and the end is
                // not after the closing time. With "09:00 AM - 06:00 PM",
                // a 05:30 PM start and a 30-minute duration end at 06:00 PM, which is accepted.
                if (!(!meetingTimeDate.before(startTimeDate) && !meetingEndTime.after(endTimeDate))) {
                    // The warning fills the string resource with the opening and closing times.
                    CustomToast1.showToast(context, context.getString(R.string.time_validation_msg,startTime,endTime), Toast.LENGTH_SHORT, CustomToast1.ToastType.WARNING);
                    return false;
                }
            }
            return true;

        } catch (ParseException e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Builds a time on the epoch day and formats it in English "hh:mm a"; (14, 5) gives "02:05
     * PM".
     */
    public static String getTime(int hr, int min) {
        Time tme = new Time(hr, min, 0);//seconds by default set to zero
        Format formatter;
        formatter = hh_mm_a_time;
        return formatter.format(tme);
    }

    /**
     * Same as the other overload but without a date format, so it uses MYDatePickerFragment.
     */
    public static void startDatePicker(FragmentManager fragmentManager, String datestr1,String datestr2, int dateSelType, boolean previousDateShow,MyOnDateSetListener myOnDateSetListener){
        Bundle b = new Bundle();
        b.putString("dateStr1", datestr1);
        b.putString("dateStr2", datestr2);
        b.putInt("dateSelType", dateSelType);
        b.putBoolean("previousDateShow", previousDateShow);
        DialogFragment dialogFragment =new MYDatePickerFragment();
        dialogFragment=MYDatePickerFragment.newInstance(b, myOnDateSetListener);
        dialogFragment.show(fragmentManager, "datePicker");
    }


    /**
     * Today as "dd-MM-yyyy".
     */
    public static String getCurrentDate() {
        Calendar c = Calendar.getInstance(Locale.ENGLISH);
        return dd_MM_yyyy.format(c.getTime());
    }
    /**
     * Today as "dd-MMM-yyyy", with the month name in the device locale.
     */
    public static String getCurrentDate2() {
        Calendar c = Calendar.getInstance(Locale.ENGLISH);
        return dd_MMM_yyyy.format(c.getTime());
    }

    /**
     * Today as "yyyy-MM-dd".
     */
    public static String getCurrentDate3() {
        Calendar c = Calendar.getInstance(Locale.ENGLISH);
        return yyyy_MM_dd_dateFormat.format(c.getTime());
    }

    /**
     * The current clock time as English "hh:mm a".
     */
    public static String getCurrentTime() {
        Calendar c = Calendar.getInstance(Locale.ENGLISH);
        return hh_mm_a_time.format(c.getTime());
    }

}
