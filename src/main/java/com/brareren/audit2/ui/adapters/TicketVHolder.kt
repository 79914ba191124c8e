package com.brareren.audit2.ui.adapters

import androidx.recyclerview.widget.RecyclerView
import com.brareren.audit2.databinding.TicketListItemBinding

/**
 * Row holder of TicketListAdapter.
 */
class TicketVHolder(val binding: TicketListItemBinding) : RecyclerView.ViewHolder(binding.root)
