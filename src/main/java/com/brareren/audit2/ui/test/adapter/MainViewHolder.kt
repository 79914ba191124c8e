package com.brareren.audit2.ui.test.adapter

import androidx.recyclerview.widget.RecyclerView
import com.brareren.audit2.databinding.AdapterMovieBinding

/**
 * Row holder of MovieAdapter.
 */
class MainViewHolder(val binding: AdapterMovieBinding) : RecyclerView.ViewHolder(binding.root)
