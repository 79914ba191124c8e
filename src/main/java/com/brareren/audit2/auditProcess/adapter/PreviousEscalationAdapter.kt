/*
 * Shows escalation records as table rows, with the id, the date without its time part, the status
 * and the remark. Row backgrounds alternate by adapter position. Odd rows are painted white. Even
 * rows get a fresh copy of the background the layout was inflated with, which is captured once
 * when the holder is created.
 */
package com.brareren.audit2.auditProcess.adapter

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.brareren.audit2.R
import com.brareren.audit2.auditProcess.model.Escalation
import com.brareren.audit2.base.BaseRecyclerViewAdapter
import com.brareren.audit2.databinding.ItemPreviousEscalationsBinding
import com.brareren.audit2.utils.DateUtill

class PreviousEscalationAdapter : BaseRecyclerViewAdapter<PreviousEscalationAdapter.ViewHolder, Escalation>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemPreviousEscalationsBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.setItemData(dataList[position])
    }

    inner class ViewHolder(private val itemViewBinding: ItemPreviousEscalationsBinding) : RecyclerView.ViewHolder(itemViewBinding.root){

        /**
         * Holds the drawable's constant state rather than the drawable itself, so each even row
         * can get its own fresh instance. If the layout has no background, this is null and even
         * rows end up with none.
         */
        private val defaultBackgroundState = itemViewBinding.root.background?.constantState

        fun setItemData(item: Escalation) {
            itemViewBinding.run {
                srNoTv.text = item.escalationId?.toString()
                // DateUtill.run brings its removeTimeFromDateTimeString extension into scope. A
                // null escalationDate leaves the cell empty.
                dateTv.text = item.escalationDate?.let { DateUtill.run { it.removeTimeFromDateTimeString() } }
                statusTv.text = item.status
                remarkTv.apply {
                    text = item.escalationRemark
                    gravity = Gravity.CENTER_VERTICAL
                }
                remarkTv.text = item.escalationRemark
                // Holders move between odd and even positions, so the color is reset on every
                // bind.
                setRowColor()
            }
        }

        private fun setRowColor() {
            // Odd positions (1, 3, 5…) are painted white. Even positions get the layout's own background back.
            if (adapterPosition%2 != 0) {
                itemViewBinding.root.setBackgroundColor(
                    ContextCompat.getColor(itemView.context,R.color.white))
            } else {
                itemViewBinding.root.background = defaultBackgroundState?.newDrawable()
            }
        }

    }

}
