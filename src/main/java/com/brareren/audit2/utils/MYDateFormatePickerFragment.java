/*
 * Shows a DatePickerDialog whose allowed range and result depend on dateSelType from the
 * arguments. Type 2 limits the choice to dates on or after dateStr1, and type 3 also caps it
 * leaveDay days after dateStr1. Any other type starts at today, and earlier days are blocked
 * unless previousDateShow is set. onDateSet formats the choice with DateUtil.dd_MMM_yyyy and
 * reports it, with a flag, through a static listener shared by every instance.
 */
package com.brareren.audit2.utils;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.DatePicker;

import androidx.fragment.app.DialogFragment;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class MYDateFormatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {

  /**
   * Static, so the listener from the latest newInstance or newInstance2 call is used by every
   * instance of this fragment.
   */
  private static MyOnDateSetListener listener;
  private SimpleDateFormat          simpleDateFormat;
  private String                    dateStr1, dateFormate;
  private String                    dateStr2;
  private int                       dateSelType         = 0;
  private boolean                   previousDateShow    = false;

  public static MYDateFormatePickerFragment newInstance(Bundle args, final MyOnDateSetListener onDateSetListener) {
    MYDateFormatePickerFragment frag = new MYDateFormatePickerFragment();
    frag.setArguments(args);
    listener = onDateSetListener;
    return frag;
  }

  /**
   * Does exactly what newInstance does.
   */
  public static MYDateFormatePickerFragment newInstance2(Bundle args, final MyOnDateSetListener onDateSetListener) {
    MYDateFormatePickerFragment frag = new MYDateFormatePickerFragment();
    frag.setArguments(args);
    listener = onDateSetListener;
    return frag;
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    final Calendar c = Calendar.getInstance();
    dateStr1 = getArguments().getString("dateStr1");
    dateStr2 = getArguments().getString("dateStr2");
    dateSelType = getArguments().getInt("dateSelType", 0);
    previousDateShow = getArguments().getBoolean("previousDateShow");
    dateFormate = getArguments().getString("dateFormate");

    int year = 0;
    int month = 0;
    int day = 0;
    DatePickerDialog datePickerDialog = null;
    simpleDateFormat = DateUtil.dd_MMM_yyyy;

    // For types 2 and 3, the calendar starts at dateStr1; if it is missing or fails to parse, the
    // calendar stays at the current time.
    if (dateSelType == 2) {
      try {
        if (dateStr1 != null && dateStr1 != "") {
          c.setTime(simpleDateFormat.parse(dateStr1));
        }
      } catch (ParseException e) {
        e.printStackTrace();
      }
      year = c.get(Calendar.YEAR);
      month = c.get(Calendar.MONTH);
      day = c.get(Calendar.DAY_OF_MONTH);
      datePickerDialog = new DatePickerDialog(getContext(), this, year, month, day);
      datePickerDialog.getDatePicker().setMinDate(c.getTimeInMillis());
    } else if (dateSelType == 3) {
      int leaveDay = 0;
      // "Reschedule day" gives the width of the window in days and defaults to 0.
      if (getArguments().getInt("Reschedule day", 0) != 0)
        leaveDay = getArguments().getInt("Reschedule day");
      try {
        if (dateStr1 != null && dateStr1 != "") {
          c.setTime(simpleDateFormat.parse(dateStr1));
        }
      } catch (ParseException e) {
        e.printStackTrace();
      }
      year = c.get(Calendar.YEAR);
      month = c.get(Calendar.MONTH);
      day = c.get(Calendar.DAY_OF_MONTH);
      datePickerDialog = new DatePickerDialog(getContext(), this, year, month, day);
      datePickerDialog.getDatePicker().setMinDate(c.getTimeInMillis());
      // Max date is the start plus leaveDay whole days, for example 3 days adds 259,200,000 ms;
      // with 0 the only selectable day is the start day, and a negative value sets no max.
      if (leaveDay > -1) {
        long millis = leaveDay * 24L * 60 * 60 * 1000;
        datePickerDialog.getDatePicker().setMaxDate(c.getTimeInMillis() + millis);
      }
    } else {
      year = c.get(Calendar.YEAR);
      month = c.get(Calendar.MONTH);
      day = c.get(Calendar.DAY_OF_MONTH);
      datePickerDialog = new DatePickerDialog(getContext(), this, year, month, day);
      if (!previousDateShow) {
        // Without previousDateShow, the minimum is one second before now, which blocks every
        // earlier day.
        datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
      }
    }
    datePickerDialog.setTitle("");
    return datePickerDialog;
  }

  @Override
  public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {
    String dateFrm1;
    try {
      // DatePicker months are zero-based, so day 5 of month index 2 becomes "5-3-" plus the year
      // before being reparsed and formatted as dd_MMM_yyyy.
      dateFrm1 = selectedDay + "-" + (selectedMonth + 1) + "-" + selectedYear;
      dateFrm1 = simpleDateFormat.format(DateUtil.dd_MM_yyyy_min.parse(dateFrm1));
    } catch (ParseException e1) {
      e1.printStackTrace();
      dateFrm1 = null;
    }
    try {
      Date st1;
      Date st2;
      boolean setEndTime = false;
      // Type 1 expects dateStr2 to be present, empty or a date; a stored end date earlier than the
      // new start is cleared and flagged.
      if (dateSelType == 1) {// from Sel
        dateStr1 = dateFrm1;
        st1 = simpleDateFormat.parse(dateFrm1);
        if (!dateStr2.equals("") && simpleDateFormat.parse(dateStr2).before(st1)) {
          dateStr2 = "";
          setEndTime = true;
        }
      } else if (dateSelType == 2) { // to Sel
        st1 = simpleDateFormat.parse(dateStr1);
        st2 = simpleDateFormat.parse(dateFrm1);
        // The end date is kept only if it falls on or after the start date. The callback then
        // reports the end date; otherwise it reports st1, the start date.
        if (st1.before(st2) || st1.equals(st2)) {
          dateStr2 = dateFrm1;
          st1 = st2;
        }
      } else if (dateSelType == 3) { // reschedule
        // A reschedule always stores the new date as dateStr1 and always reports flag 3.
        dateStr1 = dateFrm1;
        st1 = simpleDateFormat.parse(dateFrm1);
        setEndTime = true;
      } else { // from Sel
        dateStr1 = dateFrm1;
        st1 = simpleDateFormat.parse(dateFrm1);
      }
      // The callback gets the chosen date, or the start date when a type 2 choice falls before it,
      // plus flag 3 for a reschedule, 1 when the end date was cleared, or 0.
      listener.setDateCallBack(simpleDateFormat.format(st1), "", (setEndTime ? (dateSelType == 3 ? 3 : 1) : 0));
    } catch (ParseException e) {
      e.printStackTrace();
    }
  }
}
