/*
 * Shows an array of strings, one per cell, in a RecyclerView using the calendar_item layout.
 * Binding writes the string at the given position into the day TextView, and the item count is the
 * array length.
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

public class CalendarDayGridAdapter1 extends RecyclerView.Adapter<CalendarDayGridAdapter1.MyHolder> {

    private static final String TAG = "CalendarDayGridAdapter1";
    /**
     * Read only by index and length; its order is the cell order, and it must be non-null for
     * getItemCount.
     */
    private String[] daysList;
    private LayoutInflater mInflater;
    private Context context;

    public CalendarDayGridAdapter1(Context context, String[] daysList) {
        this.context = context;
        this.daysList = daysList;
        this.mInflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public CalendarDayGridAdapter1.MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.calendar_item, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyHolder holder, @SuppressLint("RecyclerView") final int position) {

        // Only the day text is set, so the card and indicator look as the layout inflates them
        // unless something outside this adapter changes them.
        holder.cellNumber.setText(daysList[position]);


    }

    @Override
    public int getItemCount() {
        return daysList.length;
    }

    /**
     * Looks up the same three views as the other calendar adapter's holder, matching the shared
     * calendar_item layout.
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
