/*
 * Shows a date picker dialog whose limits depend on the dateSelType read from the fragment
 * arguments: modes 2 and 3 open on a parsed dateStr1, mode 3 also caps the range by a reschedule
 * day count, and other modes open on the current date. A caller must set the arguments and
 * listener through newInstance or newInstance2 before the dialog is created, since onCreateDialog
 * reads requireArguments. When a date is picked, onDateSet reformats it with simpleDateFormat,
 * updates dateStr1 or dateStr2 and reports a result code through the listener held in the
 * companion object.
 */
package com.brareren.audit2.utils

import android.app.DatePickerDialog
import android.app.Dialog
import android.os.Bundle
import android.widget.DatePicker
import androidx.fragment.app.DialogFragment
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

open class MYDateFormatePickerFragmentt : DialogFragment(), DatePickerDialog.OnDateSetListener{
    var dateSelType = 0
    lateinit var dateStr1: String
    lateinit var dateStr2: String
    var previousDateShow: Boolean = false
    lateinit var simpleDateFormat: SimpleDateFormat
    lateinit var dateFormate: String

    companion object {
        /**
         * Shared by every instance of this class, so the listener passed most recently to
         * newInstance or newInstance2 receives every callback.
         */
        var listener: MyOnDateSetListener? = null
    }

    open fun newInstance(bundle: Bundle?, listener1: MyOnDateSetListener) {
        MYDateFormatePickerFragment()
        arguments = bundle
        listener = listener1
    }

    open fun newInstance2(bundle: Bundle?, listener1: MyOnDateSetListener?) {
        MYDateFormatePickerFragment()
        arguments = bundle
        listener = listener1
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val c = Calendar.getInstance()


        // Kotlin's toString on a missing string key yields the text "null" rather than a null
        // reference.
        dateStr1 = requireArguments().getString("dateStr1").toString()
        dateStr2 = requireArguments().getString("dateStr2").toString()
        dateSelType = requireArguments().getInt("dateSelType", 0)
        previousDateShow = requireArguments().getBoolean("previousDateShow")
        dateFormate = requireArguments().getString("dateFormate").toString()
        // onDateSet reuses this formatter, so it must be assigned here before any date can be set.
        simpleDateFormat= DateUtil.dd_MM_yyyy_min

        return if (dateSelType == 2) {
            try {
                if (dateStr1 != null && dateStr1 != "") {
                    val d1: Date = simpleDateFormat.parse(dateStr1)
                    c.time = d1
                }
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            val selYear = c.get(Calendar.YEAR)
            val selMonth = c.get(Calendar.MONTH)
            val selDay = c.get(Calendar.DAY_OF_MONTH)
            val dpd = DatePickerDialog(requireContext(),this, selYear, selMonth, selDay)
            // Taking the minimum from dateStr1 keeps the picker from offering any day before that
            // date.
            dpd.datePicker.minDate = c.timeInMillis
            dpd.setTitle("")
            dpd
        } else if(dateSelType == 3) {
            var rescheduleDays=0
            // A zero or absent count leaves rescheduleDays at 0, which still sets maxDate below.
            if (requireArguments().getInt("Reschedule day",0)!=0){
                rescheduleDays=requireArguments().getInt("Reschedule day")
            }

            try {
                if (dateStr1 != null && dateStr1 != "") {
                    val d: Date = simpleDateFormat.parse(dateStr1)
                    c.time = d
                }
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            val selYear = c.get(Calendar.YEAR)
            val selMonth = c.get(Calendar.MONTH)
            val selDay = c.get(Calendar.DAY_OF_MONTH)
            val dpd = DatePickerDialog(requireContext(),this, selYear, selMonth, selDay)
            dpd.datePicker.minDate = c.timeInMillis
            if (rescheduleDays>-1) {
                // For 7 days the cap is 7 × 86,400,000 = 604,800,000 ms past the minimum; 0 allows
                // only the minimum day, and the 24L keeps the product in Long arithmetic.
                dpd.datePicker.maxDate = (c.timeInMillis + (rescheduleDays * 24L * 60 * 60 * 1000))
            }
            dpd.setTitle("")
            dpd
        }else {
            val sYear = c.get(Calendar.YEAR)
            val sMonth = c.get(Calendar.MONTH)
            val sDay = c.get(Calendar.DAY_OF_MONTH)
            val dpd = DatePickerDialog(requireContext(), this,sYear, sMonth, sDay)
            // Without previousDateShow, the earliest selectable moment is one second before now,
            // which hides past days.
            if (!previousDateShow) {
                dpd.datePicker.minDate = System.currentTimeMillis() - 1000
            }
            dpd.setTitle("")
            dpd
        }
    }

    override fun onDateSet(view: DatePicker?, year: Int, month: Int, day: Int) {
        var date: Date
        var dtStrNew: String? = null
        try {
            // DatePicker months start at 0, so 5 March 2024 arrives as month 2 and becomes
            // "5-3-2024".
            val strDateNew = day.toString() + "-" + (month + 1) + "-" + year
            var dateNew: Date? = null
            dateNew = DateUtill.dd_MM_yyyy_min.parse(strDateNew)
            dtStrNew = simpleDateFormat.format(dateNew)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        try {
            // Callback code: 1 when the end date was cleared, 3 in reschedule mode, otherwise 0
            var getListener = 1
            // A new start date clears an end date that falls before it and reports code 1;
            // otherwise code 0 is reported.
            if (dateSelType == 1) {
                dateStr1 = dtStrNew!!
                date = simpleDateFormat.parse(dtStrNew)
                if (dateStr2 == "" || dateStr2 == null) {
                    getListener = 0
                } else {
                    val controlDate: Date = simpleDateFormat.parse(dateStr2)
                    if (controlDate.before(date)) {
                        dateStr2 = ""
                    } else {
                        getListener = 0
                    }
                }
            } else if (dateSelType == 2) {
                date = simpleDateFormat.parse(dateStr1)
                val Seldate: Date = simpleDateFormat.parse(dtStrNew)
                // The end date is kept only when it is on or after the start date; an earlier pick
                // leaves dateStr2 unchanged.
                if (date.before(Seldate) || date == Seldate) {
                    dateStr2 = dtStrNew!!
                }
                getListener = 0
            } else if(dateSelType == 3) {
                getListener = 3
                dateStr1 = dtStrNew!!
                date = simpleDateFormat.parse(dtStrNew)
            } else {
                dateStr1 = dtStrNew!!
                date = simpleDateFormat.parse(dtStrNew)
                getListener = 0
            }
            // The second argument is always empty, and the date goes out in simpleDateFormat's
            // pattern.
            listener!!.setDateCallBack(simpleDateFormat.format(date), "",getListener)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
    }

    open fun MYDateFormatePickerFragment() {}

}
