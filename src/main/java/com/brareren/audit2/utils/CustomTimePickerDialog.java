package com.brareren.audit2.utils;

import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.NumberPicker;
import android.widget.TimePicker;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * This class extends the {@link TimePickerDialog}, and hence the same usage
 * in creating an object of it and calling {@link #show()} should be followed.
 * <p/>
 * This class accesses the {@link TimePicker} of the dialog via reflection, and the minute
 * interval is set to {@value #TIME_PICKER_INTERVAL}. For this to work, the time picker is
 * forced into spinner mode.
 */
public class CustomTimePickerDialog extends TimePickerDialog {

    /**
     * The time picker minute interval
     */
    private final static int TIME_PICKER_INTERVAL = 15;
    /**
     * The reference to the time picker object of the {@link TimePickerDialog}
     */
    private TimePicker mTimePicker;

    /**
     * The reference to the listener passed
     */
    private final TimePickerDialog.OnTimeSetListener mTimeSetListener;

    /**
     * The constructor, calls the super constructor with the minute scaled down to the
     * {@link #TIME_PICKER_INTERVAL} steps and forces the spinner mode where needed.
     *
     * @param context          The context in which this dialog to be created
     * @param listener         The listener to call back when time set
     * @param hourOfDay        The hour of the day to show as time is picked
     * @param minuteOfHour     The minute of the hour to show as time is picked
     * @param is24HourView     Whether 24/12 hour view
     */
    public CustomTimePickerDialog(Context context,  OnTimeSetListener listener, int hourOfDay, int minuteOfHour, boolean is24HourView) {
        // The listener passed to super is null, so only this class reports the time, through
        // onClick. The minute is turned into a step index: 37 / 15 = 2, which shows as "30".
        super(context, TimePickerDialog.THEME_HOLO_LIGHT, null, hourOfDay, minuteOfHour / TIME_PICKER_INTERVAL, is24HourView);
        fixSpinner(context, hourOfDay, minuteOfHour, is24HourView);
        mTimeSetListener = listener;
    }

    @Override
    public void updateTime(int hourOfDay, int minutOfHour) {
        if (mTimePicker == null) {
            // Takes real minutes and stores the step index, e.g. 45 becomes 3.
            super.updateTime(hourOfDay, minutOfHour / TIME_PICKER_INTERVAL);
            return;
        }
        mTimePicker.setCurrentHour(hourOfDay);
        // Takes real minutes and stores the step index, e.g. 45 becomes 3.
        mTimePicker.setCurrentMinute(minutOfHour / TIME_PICKER_INTERVAL);
    }

    private void fixSpinner(Context context, int hourOfDay, int minuteOfHour, boolean is24HourView) {
        if (Build.VERSION.SDK_INT < 28) { // replace a non-spinner delegate on older versions
            try {
                // Read the timePickerMode of the theme's time picker style
                TypedArray a = context.obtainStyledAttributes(null, (int[]) Class.forName("com.android.internal.R$styleable").getDeclaredField("TimePicker").get(null), android.R.attr.timePickerStyle, 0);
                // A mode of 1, which is also the value used when the attribute is unset, is the
                // only case where the delegate gets replaced.
                int currentMode = a.getInt(Class.forName("com.android.internal.R$styleable").getField("TimePicker_timePickerMode").getInt(null), 1);
                a.recycle();

                if (currentMode == 1) {
                    mTimePicker = (TimePicker) findField(TimePickerDialog.class, TimePicker.class, "mTimePicker").get(this);
                    Field f = findField(TimePicker.class, Class.forName("android.widget.TimePicker$TimePickerDelegate"), "mDelegate");
                    Object delegate = f.get(mTimePicker);
                    Class<?> spinnerDelegateClass = Class.forName("android.widget.TimePickerSpinnerDelegate");
                    // The delegate may not be the spinner one even though spinner mode is requested
                    if (delegate.getClass() != spinnerDelegateClass) {
                        // The old delegate is dropped and its views removed before the spinner
                        // delegate is built, because the new delegate adds its own views to the
                        // same TimePicker.
                        f.set(mTimePicker, null); // throw out the current delegate
                        mTimePicker.removeAllViews(); // remove the current delegate's views
                        Constructor spinnerDelegateConstructor = spinnerDelegateClass.getConstructor(TimePicker.class, Context.class, AttributeSet.class, int.class, int.class);
                        spinnerDelegateConstructor.setAccessible(true);
                        // Instantiate a TimePickerSpinnerDelegate
                        delegate = spinnerDelegateConstructor.newInstance(mTimePicker, context, null, android.R.attr.timePickerStyle, 0);
                        f.set(mTimePicker, delegate); // set the TimePicker.mDelegate to the spinner delegate
                        // Set up the TimePicker again, with the TimePickerSpinnerDelegate
                        mTimePicker.setIs24HourView(is24HourView);
                        mTimePicker.setCurrentHour(hourOfDay);
                        mTimePicker.setCurrentMinute(minuteOfHour / TIME_PICKER_INTERVAL);
                        // The new delegate starts without a listener, so the dialog registers
                        // itself again.
                        mTimePicker.setOnTimeChangedListener(this);
                    }
                }
            } catch (Exception e) {
                // Any reflection failure here is rethrown from the constructor as a
                // RuntimeException.
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Looks first for the exact field name, then for the first declared field of the given type.
     * Only targetClass's own fields are searched, not superclasses. Returns null when neither is
     * found.
     */
    private static Field findField(Class targetClass, Class type, String expectedName) {
        try {
            Field field =targetClass.getDeclaredField(expectedName);
            field.setAccessible(true);
            return field;
        } catch (NoSuchFieldException ignored) {
            // search for it if it wasn't found under the expected ivar name
        }

        for (Field searchField : targetClass.getDeclaredFields()) {
            if (searchField.getType() == type) {
                searchField.setAccessible(true);
                return searchField;
            }
        }

        return null;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case BUTTON_NEGATIVE:
                cancel();
                break;
            case BUTTON_POSITIVE:
                // The listener is called only when both it and mTimePicker are set. mTimePicker is
                // assigned in fixSpinner, and in setTimePickerInterval or
                // setTimePickerIntervalAndroid11 when the dialog is attached.
                if (mTimeSetListener != null && mTimePicker != null) {
                    // Converts the step index back to minutes: index 2 * 15 = 30.
                    mTimeSetListener.onTimeSet(mTimePicker, mTimePicker.getCurrentHour(),
                            mTimePicker.getCurrentMinute() * TIME_PICKER_INTERVAL);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        try {
            // From SDK 30 the minute picker is found by its public "android" id. Older versions
            // read the id from the internal R$id class.
            if (Build.VERSION.SDK_INT >= 30)   //android 11 and up
                setTimePickerIntervalAndroid11();
            else
                setTimePickerInterval();  //setTimePickerInterval for other versions

        } catch (Exception e) {
            // Errors are swallowed here, and showLog has an empty body, so nothing is recorded.
            showLog("CustomTimePickerDialog", "" + e.getLocalizedMessage());

        }
    }

    public void showLog(String tag, String msg) {
    }

    private void setTimePickerIntervalAndroid11() {
        try {
            mTimePicker = (TimePicker) findViewById(
                    Resources.getSystem().getIdentifier("timePicker", "id", "android"));
            NumberPicker minutePicker = (NumberPicker) mTimePicker.findViewById(
                    Resources.getSystem().getIdentifier("minute", "id", "android"));
            if (minutePicker != null) {
                minutePicker.setMinValue(0);
                // 60 / 15 - 1 = 3, giving indices 0..3. The displayed values must cover exactly
                // these four slots: "00", "15", "30", "45".
                minutePicker.setMaxValue((60 / TIME_PICKER_INTERVAL) - 1);
                List<String> displayedValues = new ArrayList<>();
                for (int i = 0; i < 60; i += TIME_PICKER_INTERVAL) {
                    displayedValues.add(String.format("%02d", i));
                }
                minutePicker.setDisplayedValues(displayedValues.toArray(new String[0]));
            } else {
                showLog("CustomTimePickerDialog", "No Number Picker");

            }
        } catch (Exception e) {
            showLog("CustomTimePickerDialog", "" + e.getLocalizedMessage());
        }

    }

    private void setTimePickerInterval() {
        try {
            Class<?> classForid = Class.forName("com.android.internal.R$id");
            Field timePickerField = classForid.getField("timePicker");
            // Replaces mTimePicker with the view found by the internal id, even if fixSpinner
            // already set it.
            mTimePicker = (TimePicker) findViewById(timePickerField.getInt(null));
            Field minuteField = classForid.getField("minute");

            NumberPicker minuteSpinner = (NumberPicker) mTimePicker.findViewById(minuteField.getInt(null));
            if (minuteSpinner != null) {
                minuteSpinner.setMinValue(0);
                minuteSpinner.setMaxValue((60 / TIME_PICKER_INTERVAL) - 1);
                List<String> displayedValues = new ArrayList<>();
                for (int i = 0; i < 60; i += TIME_PICKER_INTERVAL) {
                    displayedValues.add(String.format("%02d", i));
                }
                minuteSpinner.setDisplayedValues(displayedValues.toArray(new String[displayedValues.size()]));
            } else {
                showLog("CustomTimePickerDialog", "No Number Picker");
            }

        } catch (Exception e) {
            showLog("CustomTimePickerDialog", "" + e.getLocalizedMessage());
        }
    }
}
