/*
 * Lists LastAudit records in a RecyclerView, one last_three_meeting_list_item row per entry,
 * showing the audit date, the start-to-end time range and the status.
 */
package com.brareren.audit2.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brareren.audit2.R;
import com.brareren.audit2.responses.customerdetails.LastAudit;

import java.util.List;

public class LastThreeMeetListAdapter extends RecyclerView.Adapter<LastThreeMeetListAdapter.MyHolder>{

    private Context context;
    /**
     * The reference is stored as given, so later changes to the list show only after the owner
     * calls one of RecyclerView's notify methods.
     */
    private List<LastAudit> list;

    public LastThreeMeetListAdapter(Context context, List<LastAudit> list) {
        this.context = context;
        this.list = list;

    }

    @NonNull
    @Override
    public LastThreeMeetListAdapter.MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.last_three_meeting_list_item, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull LastThreeMeetListAdapter.MyHolder holder, final int position) {


        // Concatenating with "" turns a null date or status into the text "null" instead of
        // failing. The time line is built as start + " - " + end; start "10:00" and end "11:00"
        // give "10:00 - 11:00".
        holder.tv_date.setText("" + list.get(position).getAudit_date());
        holder.tv_name.setText((list.get(position).getTime_start()+" - "+list.get(position).getTime_end()));
        holder.tv_reason.setText("" + list.get(position).getStatus());
        // Cleared on every bind so a recycled row never shows text left from another entry.
        holder.tv_amt.setText("");
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class MyHolder extends RecyclerView.ViewHolder {

        TextView tv_date,tv_name,tv_reason,tv_amt;



        public MyHolder(@NonNull View itemView) {
            super(itemView);
            tv_date = itemView.findViewById(R.id.tv_date);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_reason = itemView.findViewById(R.id.tv_reason);
            tv_amt = itemView.findViewById(R.id.tv_amt);
        }
    }
}
