/*
 * Renders a month grid of dates in a RecyclerView. Each day cell is coloured by whether it belongs
 * to the displayed month, is today, is the selected day, or has meetings in allEvents, and event
 * days show a meeting count. Days are compared by formatting both dates with
 * DateUtil.dd_MM_yyyy_min and comparing the strings. A tap stores the date in selectedDate and
 * reports it through the CalDateListener's onDateChange. It then redraws every cell and asks the
 * listener to show that day's meetings, passing the indicator text as the count.
 */
package com.brareren.audit2.ui.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.brareren.audit2.R;
import com.brareren.audit2.responses.eventmodel.MeetingModel;
import com.brareren.audit2.ui.BaseActivity;
import com.brareren.audit2.utils.CalDateListener;
import com.brareren.audit2.utils.DateUtil;
import com.brareren.audit2.utils.SessionManager;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class CalendarGridAdapter1 extends RecyclerView.Adapter<CalendarGridAdapter1.MyHolder> {

    private static final String TAG = "CalendarGridAdapter1";
    /**
     * One Date per cell in grid order. Dates from neighbouring months may appear and are greyed
     * out when bound.
     */
    private List<Date> monthlyDates;
    /**
     * Only its month and year are read, to decide which cells belong to the displayed month.
     */
    private Calendar currentDate;
    private LayoutInflater mInflater;
    /**
     * selectedDate may start as null, meaning no selection. Cell taps overwrite it, so the adapter
     * itself holds the current selection.
     */
    private Date todayDate, selectedDate;
    private Context context;
    private List<MeetingModel> allEvents;
    public CalDateListener listener;
    SessionManager sessionManager;
    private BaseActivity activity;

    public CalendarGridAdapter1(Context context, List<Date> monthlyDates, Calendar currentDate, List<MeetingModel> allEvents, Date todayDate, Date selectedDate,CalDateListener listener) {
        this.context = context;
        // The cast requires the Context to be a BaseActivity; any other Context throws
        // ClassCastException here.
        activity = (BaseActivity) context;
        this.listener = listener;
        this.monthlyDates = monthlyDates;
        this.currentDate = currentDate;
        this.allEvents = allEvents;
        this.todayDate = todayDate;
        this.selectedDate = selectedDate;

        sessionManager = new SessionManager(context);
        this.mInflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.calendar_item, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyHolder holder, @SuppressLint("RecyclerView") final int position) {
        Date mDate = monthlyDates.get(position);
        Calendar dateCal = Calendar.getInstance();
        dateCal.setTime(mDate);
        int dayValue = dateCal.get(Calendar.DAY_OF_MONTH);
        // Calendar.MONTH is zero-based, so 1 is added; a March date gives 2 + 1 = 3. Both sides
        // get the same offset, so the comparison below is month to month.
        int displayMonth = dateCal.get(Calendar.MONTH) + 1;
        int displayYear = dateCal.get(Calendar.YEAR);
        int currentMonth = currentDate.get(Calendar.MONTH) + 1;
        int currentYear = currentDate.get(Calendar.YEAR);

        // Cells of the displayed month get a white card, or sky blue with white text for today.
        // Cells outside it get only the dull hint card colour.
        if (displayMonth == currentMonth && displayYear == currentYear) {

            // Two dates count as the same day exactly when the dd_MM_yyyy_min pattern renders them
            // to equal strings.
            if (DateUtil.dd_MM_yyyy_min.format(todayDate).equals(DateUtil.dd_MM_yyyy_min.format(mDate))) {
                holder.cv.setCardBackgroundColor(context.getResources().getColor(R.color.sky_blue));
                holder.cellNumber.setTextColor(context.getResources().getColor(R.color.white));
            } else {
                holder.cv.setCardBackgroundColor(context.getResources().getColor(R.color.white));
                holder.cellNumber.setTextColor(context.getResources().getColor(R.color.black_dull));
            }

        } else {
            holder.cv.setCardBackgroundColor(context.getResources().getColor(R.color.hintcolordull));
        }

        // Applied after the month colouring, so the selected day shows pink over it. Event colours
        // below can replace the pink again.
        if (selectedDate != null && DateUtil.dd_MM_yyyy_min.format(selectedDate).equals(DateUtil.dd_MM_yyyy_min.format(mDate))) {
            holder.cv.setCardBackgroundColor(context.getResources().getColor(R.color.pink));
        }


        holder.cellNumber.setText(String.valueOf(dayValue));
        // Reset before scanning events, because the holder may be recycled from a cell that showed
        // a count.
        holder.eventIndicator.setVisibility(View.INVISIBLE);
        holder.eventIndicator.setText("");

        Calendar eventDateCal = Calendar.getInstance();
        if (allEvents != null) {
            // Every event is checked against this cell. If several fall on the same day, the last
            // matching one in list order sets the count and colours.
            for (MeetingModel meetingModel : allEvents) {
                // Events with a null or empty date are skipped before any parsing.
                if (meetingModel.getDate() != null && !meetingModel.getDate().equals("")) {

                    try {
                        // On failure the exception is only printed, and eventDateCal keeps the
                        // time it already held: the current time for the first event, otherwise
                        // the previous event's date.
                        eventDateCal.setTime(DateUtil.epochToDate((meetingModel.getDate())));
                        eventDateCal.setTime(DateUtil.epochToDate((meetingModel.getDate())));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                    // On a match the indicator shows the event's meeting count as text; a
                    // getMeetings() of 3 shows "3".
                    if (DateUtil.dd_MM_yyyy_min.format(mDate).equals(DateUtil.dd_MM_yyyy_min.format(eventDateCal.getTime()))) {
                        holder.eventIndicator.setVisibility(View.VISIBLE);
                        holder.eventIndicator.setText("" + meetingModel.getMeetings());

                        // Colour names are matched ignoring case. Primary, Amber and Red give
                        // colorPrimary, yellow and red cards with white indicator text. Any other
                        // value leaves the card colour chosen above.
                        if (meetingModel.getColor().equalsIgnoreCase("Primary")) {
                            holder.cv.setCardBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
                            holder.eventIndicator.setTextColor(context.getResources().getColor(R.color.white));
                        } else if (meetingModel.getColor().equalsIgnoreCase("Amber")) {
                            holder.cv.setCardBackgroundColor(context.getResources().getColor(R.color.yellow));
                            holder.eventIndicator.setTextColor(context.getResources().getColor(R.color.white));
                        } else if (meetingModel.getColor().equalsIgnoreCase("Red")) {
                            holder.cv.setCardBackgroundColor(context.getResources().getColor(R.color.red));
                            holder.eventIndicator.setTextColor(context.getResources().getColor(R.color.white));
                        }

                        // On today's date, an event in one of the three known colours switches the
                        // day number to the uuu colour.
                        if (DateUtil.dd_MM_yyyy_min.format(todayDate).equals(DateUtil.dd_MM_yyyy_min.format(eventDateCal.getTime()))) {
                            if (meetingModel.getColor().equalsIgnoreCase("Red") || meetingModel.getColor().equalsIgnoreCase("Amber") || meetingModel.getColor().equalsIgnoreCase("Primary")) {
                                holder.cellNumber.setTextColor(context.getResources().getColor(R.color.uuu));
                            }
                        }

                        // For the selected day the event colour is applied again with a white day
                        // number, so it overrides the pink highlight. For an unknown colour the
                        // number is white only when todayDate equals selectedDate by Date.equals,
                        // and black_dull otherwise.
                        if (selectedDate != null && DateUtil.dd_MM_yyyy_min.format(selectedDate).equals(DateUtil.dd_MM_yyyy_min.format(mDate))) {
                            if (meetingModel.getColor().equalsIgnoreCase("Primary")) {
                                holder.eventIndicator.setTextColor(context.getResources().getColor(R.color.white));
                                holder.cv.setCardBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
                                holder.cellNumber.setTextColor(context.getResources().getColor(R.color.white));
                            } else if (meetingModel.getColor().equalsIgnoreCase("Amber")) {
                                holder.cv.setCardBackgroundColor(context.getResources().getColor(R.color.yellow));
                                holder.cellNumber.setTextColor(context.getResources().getColor(R.color.white));
                                holder.eventIndicator.setTextColor(context.getResources().getColor(R.color.white));
                            } else if (meetingModel.getColor().equalsIgnoreCase("Red")) {
                                holder.cv.setCardBackgroundColor(context.getResources().getColor(R.color.red));
                                holder.cellNumber.setTextColor(context.getResources().getColor(R.color.white));
                                holder.eventIndicator.setTextColor(context.getResources().getColor(R.color.white));
                            } else if (todayDate.equals(selectedDate)) {
                                holder.cellNumber.setTextColor(context.getResources().getColor(R.color.white));
                            } else if (DateUtil.dd_MM_yyyy_min.format(todayDate).equals(DateUtil.dd_MM_yyyy_min.format(eventDateCal.getTime()))) {
                                if (meetingModel.getColor().equalsIgnoreCase("Red") || meetingModel.getColor().equalsIgnoreCase("Amber") || meetingModel.getColor().equalsIgnoreCase("Primary")) {
                                    holder.cellNumber.setTextColor(context.getResources().getColor(R.color.uuu));
                                } else {
                                    holder.cellNumber.setTextColor(context.getResources().getColor(R.color.black_dull));
                                }
                            } else {
                                holder.cellNumber.setTextColor(context.getResources().getColor(R.color.black_dull));
                            }
                        } else {
                            // Event days that are not selected get uuu for today with a known
                            // colour, and black_dull in every other case.
                            if (DateUtil.dd_MM_yyyy_min.format(todayDate).equals(DateUtil.dd_MM_yyyy_min.format(eventDateCal.getTime()))) {
                                if (meetingModel.getColor().equalsIgnoreCase("Red") || meetingModel.getColor().equalsIgnoreCase("Amber") || meetingModel.getColor().equalsIgnoreCase("Primary")) {
                                    holder.cellNumber.setTextColor(context.getResources().getColor(R.color.uuu));
                                } else {
                                    holder.cellNumber.setTextColor(context.getResources().getColor(R.color.black_dull));
                                }
                            } else {
                                holder.cellNumber.setTextColor(context.getResources().getColor(R.color.black_dull));
                            }
                        }
                    }
                }
            }
        }

        // A new listener is attached on each bind, replacing the one left from the holder's
        // previous position.
        holder.cv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position captured at bind time. notifyDataSetChanged rebinds all cells,
                // so the old selection loses its pink and the new one gains it.
                selectedDate = monthlyDates.get(position);
                listener.onDateChange(selectedDate);
                notifyDataSetChanged();
                // The indicator text doubles as the meeting count handed to the listener. An empty
                // string is passed when the day has no event shown.
                if(holder.eventIndicator.getVisibility()==View.VISIBLE)
                {
                    listener.showMeetingsList(mDate,holder.eventIndicator.getText().toString());
                }
                else{
                    listener.showMeetingsList(mDate,"");
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        return monthlyDates.size();
    }

    /**
     * Caches the day number, the meeting-count indicator and the card of calendar_item for reuse
     * across binds.
     */
    public class MyHolder extends RecyclerView.ViewHolder {


        TextView cellNumber, eventIndicator;
        CardView cv;

        public MyHolder(@NonNull View view) {
            super(view);

            cellNumber = view.findViewById(R.id.tv_day);
            eventIndicator = view.findViewById(R.id.tv_day_hint);
            cv = view.findViewById(R.id.cv);
        }
    }
}
