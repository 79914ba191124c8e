package com.brareren.audit2.ui.adapters

import androidx.recyclerview.widget.RecyclerView
import com.brareren.audit2.databinding.AuditSummaryItemBinding

/**
 * Row holder of AuditSummaryAdapter.
 */
class AuditSummaryViewHolder(val binding: AuditSummaryItemBinding) : RecyclerView.ViewHolder(binding.root)
