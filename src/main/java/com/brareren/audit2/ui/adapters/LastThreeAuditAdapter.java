/*
 * Binds a list of LastAudit records to RecyclerView rows; each bind reads one record by position
 * and fills the row's four text views from it.
 */
package com.brareren.audit2.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brareren.audit2.databinding.LastThreeAuditListItemBinding;
import com.brareren.audit2.responses.customerdetails.LastAudit;

import java.util.List;

/**
 * One row per completed LastAudit: the date, who audited, the rating and the status.
 */
public class LastThreeAuditAdapter extends RecyclerView.Adapter<LastThreeAuditAdapter.MyHolder> {

    private Context context;
    private List<LastAudit> list;

    public LastThreeAuditAdapter(Context context, List<LastAudit> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the parent for layout params but attachToRoot false, because RecyclerView
        // adds the row view itself.
        return new MyHolder(LastThreeAuditListItemBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        LastAudit audit = list.get(position);
        holder.binding.tv1.setText(text(audit.getAudit_date()));
        holder.binding.tv2.setText(text(audit.getUser()));
        holder.binding.tv3.setText(text(audit.getRating()));
        holder.binding.tv4.setText(text(audit.getStatus()));
    }

    @Override
    public int getItemCount() {
        // A null list is shown as zero rows rather than failing.
        return list == null ? 0 : list.size();
    }

    /**
     * Maps a missing field to empty text, so a null date, user, rating or status shows as a blank
     * cell.
     */
    private static String text(String value) {
        return value == null ? "" : value;
    }

    public static class MyHolder extends RecyclerView.ViewHolder {

        final LastThreeAuditListItemBinding binding;

        public MyHolder(@NonNull LastThreeAuditListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
