package com.brareren.audit2.ui.test.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brareren.audit2.databinding.AdapterMovieBinding
import com.brareren.audit2.responses.Todos

class MovieAdapter : RecyclerView.Adapter<MainViewHolder>() {
    var todosList = mutableListOf<Todos>()

    fun setTodos(movies: List<Todos>) {
        // The list is copied, so later changes to the caller's list do not reach the adapter until
        // setTodos runs again.
        this.todosList = movies.toMutableList()
        // Redraws every row, because no finer change information is computed.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MainViewHolder {
        val adapterMovieBinding =
            AdapterMovieBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MainViewHolder(adapterMovieBinding)
    }

    override fun onBindViewHolder(holder: MainViewHolder, position: Int) {
        val movie = todosList[position]
        holder.binding.name.text = movie.title
    }

    /**
     * An empty list gives zero rows.
     */
    override fun getItemCount() = todosList.size
}
