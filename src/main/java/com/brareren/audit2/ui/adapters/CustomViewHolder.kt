package com.brareren.audit2.ui.adapters

import androidx.recyclerview.widget.RecyclerView
import com.brareren.audit2.databinding.AdapterEventsDayWiseBinding

/**
 * Row holder of DayListAdapter.
 */
class CustomViewHolder(val binding: AdapterEventsDayWiseBinding) : RecyclerView.ViewHolder(binding.root)
