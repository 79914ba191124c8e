package com.brareren.audit2.ui.adapters

import androidx.recyclerview.widget.RecyclerView
import com.brareren.audit2.databinding.CustomerListItemTsBinding

/**
 * Row holder of CustomerListAdapter.
 */
class CustomerViewHolder(val binding: CustomerListItemTsBinding) : RecyclerView.ViewHolder(binding.root)
