package com.brareren.audit2.ui.adapters

import androidx.recyclerview.widget.RecyclerView
import com.brareren.audit2.databinding.NotificationListItemBinding

/**
 * Row holder of NotificationListAdapter.
 */
class NotificationVHolder(val binding: NotificationListItemBinding) : RecyclerView.ViewHolder(binding.root)
