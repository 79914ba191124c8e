/*
 * Binds AuditVisitInfo entries from the dataList inherited from BaseRecyclerViewAdapter into
 * ItemHeVisitInfoBinding rows. Each row shows the audit date, duration, service and name, and
 * substitutes a placeholder string for any field that is null.
 */
package com.brareren.audit2.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.brareren.audit2.R
import com.brareren.audit2.base.BaseRecyclerViewAdapter
import com.brareren.audit2.databinding.ItemHeVisitInfoBinding
import com.brareren.audit2.responses.auditdetails.AuditVisitInfo

class LastAuditListAdapter : BaseRecyclerViewAdapter<LastAuditListAdapter.ViewHolder, AuditVisitInfo>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemViewBinding = ItemHeVisitInfoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(itemViewBinding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = dataList[position]
        holder.setItemData(item)
    }

    inner class ViewHolder(private val itemViewBinding: ItemHeVisitInfoBinding): RecyclerView.ViewHolder(itemViewBinding.root) {
        /**
         * The no_value string is read once per holder rather than on every bind, and it fills in
         * for any null field.
         */
        private val notDataText = itemViewBinding.root.context.getString(R.string.no_value)
        /**
         * Each field is handled separately, so an entry with only auditDate null still shows its
         * duration, service and name.
         */
        fun setItemData(lastAuditInfo: AuditVisitInfo) {
            itemViewBinding.apply {
                lastVisitDate.text = lastAuditInfo.auditDate ?: notDataText
                lastVisitDuration.text = lastAuditInfo.duration ?: notDataText
                lastVisitService.text = lastAuditInfo.service ?: notDataText
                lastVisitHe.text = lastAuditInfo.heName ?: notDataText
            }
        }
    }
}
