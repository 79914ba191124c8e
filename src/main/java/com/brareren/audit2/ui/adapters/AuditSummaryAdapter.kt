/*
 * Feeds a RecyclerView with observation rows laid out like a table. setTodos refills the backing
 * list, stores the activity and listener, and rebinds every row. Each bind fills four text cells,
 * stripes the row by position and wires the view cell to the listener, so setTodos must run before
 * any row can be clicked.
 */
package com.brareren.audit2.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brareren.audit2.R
import com.brareren.audit2.databinding.AuditSummaryItemBinding
import com.brareren.audit2.db.models.ObservationItem
import com.brareren.audit2.ui.BaseActivity

class AuditSummaryAdapter : RecyclerView.Adapter<AuditSummaryViewHolder>() {
    /**
     * Used only to reach resources for the cell backgrounds; when null, the safe calls pass null
     * and the cells get no drawable.
     */
    private var activity: BaseActivity? = null
    var todosList: MutableList<ObservationItem?> = ArrayList()
    lateinit var mListener: OnItemClickListener

    fun setTodos(
        auditList: List<ObservationItem?>?,
        activity: BaseActivity?,
        mListener: OnItemClickListener
    ) {
        todosList.clear()
        todosList.addAll(auditList!!)
        this.activity = activity
        this.mListener = mListener
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): AuditSummaryViewHolder {
        return AuditSummaryViewHolder(
            AuditSummaryItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: AuditSummaryViewHolder, position: Int) {
        // The list type allows null entries, but binding one throws here.
        val pos = todosList[position]!!
        holder.binding.tvDate.setText(pos.auditDate)
        holder.binding.tvArea.setText(pos.area)
        holder.binding.tvPest.setText(pos.pest)
        holder.binding.tvStatus.setText(pos.status)

        // Alternate row backgrounds
        if (position % 2 == 0) {
            // Even positions such as 0 and 2 land here; all five cells are set in both branches so
            // a recycled holder never keeps the other stripe.
            holder.binding.tvDate.setBackground(
                activity?.resources?.getDrawable(R.drawable.table_white_border)
            )
            holder.binding.tvArea.setBackground(
                activity?.resources?.getDrawable(R.drawable.table_white_border)
            )
            holder.binding.tvPest.setBackground(
                activity?.resources?.getDrawable(R.drawable.table_white_border)
            )
            holder.binding.tvStatus.setBackground(
                activity?.resources?.getDrawable(R.drawable.table_white_border)
            )
            holder.binding.tvView.setBackground(
                activity?.resources?.getDrawable(R.drawable.table_white_border)
            )


        } else {
            // Odd positions such as 1 and 3 use the second drawable.
            holder.binding.tvDate.setBackground(
                activity?.getResources()?.getDrawable(R.drawable.table_white_border2)
            )
            holder.binding.tvArea.setBackground(
                activity?.getResources()?.getDrawable(R.drawable.table_white_border2)
            )
            holder.binding.tvPest.setBackground(
                activity?.getResources()?.getDrawable(R.drawable.table_white_border2)
            )
            holder.binding.tvStatus.setBackground(
                activity?.getResources()?.getDrawable(R.drawable.table_white_border2)
            )
            holder.binding.tvView.setBackground(
                activity?.resources?.getDrawable(R.drawable.table_white_border2)
            )
        }
        // The lambda captures this bind's item and position; a rebind replaces it, so taps report
        // the row's current data.
        holder.binding.tvView.setOnClickListener {
            mListener.onItemClick(pos, position)
        }

    }

    override fun getItemCount(): Int {
        return todosList.size
    }

    /**
     * The owning screen receives the non-null item and its adapter position at bind time.
     */
    interface OnItemClickListener {
        fun onItemClick(
            examData: ObservationItem,
            pos: Int
        )
    }
}
