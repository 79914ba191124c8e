/*
 * Binds ObservationDetail rows into an audit summary table, filling cells from each item's
 * creation date, area, pest and status. The last cell is an underlined link that reads update for
 * offline items and view otherwise. Tapping it passes the holder's adapter position to the
 * listener given to the constructor. Offline rows also get a distinct background color. The rows
 * come from BaseRecyclerViewAdapter's dataList, which onBindViewHolder indexes by position.
 */
package com.brareren.audit2.auditProcess.adapter

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.brareren.audit2.R
import com.brareren.audit2.auditProcess.model.ObservationDetail
import com.brareren.audit2.base.BaseRecyclerViewAdapter
import com.brareren.audit2.databinding.ItemAuditSummaryBinding
import com.brareren.audit2.utils.DateUtil
import com.brareren.audit2.utils.UserUtils

class AuditSummaryAdapter(val onViewObservationClickListener: (Int) -> Unit) :
    BaseRecyclerViewAdapter<AuditSummaryAdapter.ViewHolder, ObservationDetail>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemAuditSummaryBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.setItemData(dataList[position])
    }

    inner class ViewHolder(private val itemViewBinding: ItemAuditSummaryBinding) :
        RecyclerView.ViewHolder(itemViewBinding.root) {

        fun setItemData(item: ObservationDetail) {
            itemViewBinding.run {
                // The date cell is cleared, then filled when createdAt is non-null; the formatted text
                // comes from the user's chosen time format.
                auditDateTv.cellText.text = ""
                // toLong only gates on null here; the value handed to the formatter is
                // item.createdAt itself, not the converted number.
                item.createdAt?.toLong()
                    ?.let { auditDateTv.cellText.text = DateUtil.getFormattedDate(UserUtils.getUserTimeFormat, item.createdAt).toString() }
                suAreaTv.cellText.text = item.suArea?.optionName
                pestTv.cellText.text = item.pest?.optionName
                statusTv.cellText.text = item.status

                // New Audit
                newAuditTv.root.layoutParams?.apply {
                    (this as? LinearLayoutCompat.LayoutParams)?.let {
                        // The cell root's params are changed in place, with 4dp left and right
                        // margins, only when they are LinearLayoutCompat params; other param types
                        // keep their margins.
                        root.context.resources.getDimension(R.dimen.dimens_04dp).toInt()
                            .also { margin ->
                                it.setMargins(margin, 0, margin, 0)
                            }
                    }
                }
                // The text view is given the same params object as its cell, so the margins set
                // above apply to it as well.
                newAuditTv.cellText.layoutParams = newAuditTv.root.layoutParams
                        as? LinearLayoutCompat.LayoutParams
                ContextCompat.getDrawable(root.context, R.drawable.bottom_line_white).also {
                    newAuditTv.root.background = it
                }
                // Holders are recycled, so the text, listener, color and underline flag are set
                // again on every bind.
                newAuditTv.cellText.apply {
                    text = if(item.isOffline == true) itemView.context.getString(R.string.update) else itemView.context.getString(R.string.view)
                    // adapterPosition is read when the click happens, not at bind time, so it
                    // follows the row if items shift.
                    setOnClickListener { onViewObservationClickListener.invoke(adapterPosition) }
                    setTextColor(ContextCompat.getColor(itemView.context, R.color.sky_blue))
                    paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
                }
                // A null isOffline is treated as online and gets the light grey background.
                setRowColor(item.isOffline ?: false)
            }

        }
        private fun setRowColor(isOffline:Boolean) {
            itemViewBinding.root.setBackgroundColor(
                ContextCompat.getColor(itemView.context,
                    if(isOffline) R.color.primary_70 else R.color.light_grey
                ))
        }

    }

}
