package com.brareren.audit2.ui.adapters

import androidx.recyclerview.widget.RecyclerView
import com.brareren.audit2.databinding.UserListItemTsBinding

/**
 * Row holder of UsersListAdapter.
 */
class CVHolder(val binding: UserListItemTsBinding) : RecyclerView.ViewHolder(binding.root)
