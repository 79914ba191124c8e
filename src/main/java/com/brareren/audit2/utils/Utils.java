/*
 * Static helpers that convert date strings, one reformatting a timestamp and one adding two days
 * to a date.
 */
package com.brareren.audit2.utils;

import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class Utils {
    /**
     * Parses "yyyy-MM-dd hh:mm:ss" and returns it as day, full month name and year joined by
     * dashes, with the month name in the default locale. Input that cannot be parsed propagates a
     * ParseException.
     */
    public static String getFormatedDate(String strDate)throws ParseException {

        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");

        Date convertedDate;

        convertedDate = inputFormat.parse(strDate);

        SimpleDateFormat outputFormat = new SimpleDateFormat("dd-MMMM-yyyy");

        System.out.println(outputFormat.format(convertedDate));

        Log.e("Utils", "getFormatedDate: "+outputFormat.format(convertedDate) );

        return outputFormat.format(convertedDate);

    }


    /**
     * Adds two days to a "yyyy-MM-dd" date, rolling over month and year ends, so the 30th of a
     * 31-day month becomes the 1st of the next month. Unparsable input leaves the calendar at now,
     * so the result is two days after today.
     */
    public static String getOrderDate(String dateBeforeString) {

        System.out.println(dateBeforeString + " is the date before adding days");
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");  // Define format
        Calendar c = Calendar.getInstance();

        // Set date from dateBefore string
        try{
            c.setTime(sdf.parse(dateBeforeString));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Add 2 days and print updated date
        c.add(Calendar.DATE, 2);
        String dateAfterString = sdf.format(c.getTime());
        System.out.println(dateAfterString + " is the date after adding 3 days.");

        return dateAfterString;

    }
}
