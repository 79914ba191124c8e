/*
 * Shows a DatePickerDialog for picking a start or end date and reports the choice through a static
 * listener. Type 2 in the arguments restricts the choice to dates on or after dateStr1. Other
 * types start at today and block earlier days unless previousDateShow is set. onDateSet formats
 * the result with DateUtil.dd_MMM_yyyy, keeps dateStr1 and dateStr2 consistent, and passes flag 1
 * when a later start has cleared the end date.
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

public class MYDatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {

  /**
   * Static, so the listener from the most recent newInstance call serves every instance.
   */
  private static MyOnDateSetListener listener;
  private SimpleDateFormat simpleDateFormat = DateUtil.dd_MMM_yyyy;
  private String           dateStr1;
  private String           dateStr2;
  private int              dateSelType        = 0;
  private boolean          previousDateShow   = false;

  public static MYDatePickerFragment newInstance(Bundle args, final MyOnDateSetListener onDateSetListener) {
    MYDatePickerFragment frag = new MYDatePickerFragment();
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

    int year = 0;
    int month = 0;
    int day = 0;
    DatePickerDialog datePickerDialog = null;
    if (dateSelType == 2) {
      try {
        // If dateStr1 fails to parse, the calendar keeps the current time and that becomes the
        // minimum.
        c.setTime(simpleDateFormat.parse(dateStr1));
      } catch (ParseException e) {
        e.printStackTrace();
      }
      year = c.get(Calendar.YEAR);
      month = c.get(Calendar.MONTH);
      day = c.get(Calendar.DAY_OF_MONTH);
      datePickerDialog = new DatePickerDialog(getContext(), this, year, month, day);
      datePickerDialog.getDatePicker().setMinDate(c.getTimeInMillis());
    } else {
      year = c.get(Calendar.YEAR);
      month = c.get(Calendar.MONTH);
      day = c.get(Calendar.DAY_OF_MONTH);
      datePickerDialog = new DatePickerDialog(getContext(), this, year, month, day);
      if (!previousDateShow) {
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
      // The zero-based month is shifted by one, then the string is parsed with dd_MM_yyyy and
      // reformatted.
      dateFrm1 = selectedDay + "-" + (selectedMonth + 1) + "-" + selectedYear;
      dateFrm1 = simpleDateFormat.format(DateUtil.dd_MM_yyyy.parse(dateFrm1));
    } catch (ParseException e1) {
      e1.printStackTrace();
      dateFrm1 = null;
    }
    try {
      Date st1;
      Date st2;
      boolean setEndTime = false;
      if (dateSelType == 1) {// from Sel
        dateStr1 = dateFrm1;
        st1 = simpleDateFormat.parse(dateFrm1);
        // dateStr2 must be non-null here; an end date earlier than the new start is cleared, and
        // in the other branches st1 is again the newly chosen date.
        if (!dateStr2.equals("")) {
          if (dateStr2 != null) {
            if (simpleDateFormat.parse(dateStr2).before(st1)) {
              dateStr2 = "";
              setEndTime = true;
            }
          } else {
            st1 = simpleDateFormat.parse(dateStr1);
          }
        } else {
          st1 = simpleDateFormat.parse(dateStr1);
        }
      } else if (dateSelType == 2) { // to Sel
        st1 = simpleDateFormat.parse(dateStr1);
        st2 = simpleDateFormat.parse(dateFrm1);
        // The end date is accepted only on or after the start date; otherwise the start date is
        // reported back.
        if (st1.before(st2) || st1.equals(st2)) {
          dateStr2 = dateFrm1;
          st1 = st2;
        }
      } else { // from Sel
        dateStr1 = dateFrm1;
        st1 = simpleDateFormat.parse(dateFrm1);
      }
      // The second argument is always empty, and the flag is 1 only when the end date was cleared.
      listener.setDateCallBack(simpleDateFormat.format(st1), "", (setEndTime ? 1 : 0));
    } catch (ParseException e) {
      e.printStackTrace();
    }
  }
}
