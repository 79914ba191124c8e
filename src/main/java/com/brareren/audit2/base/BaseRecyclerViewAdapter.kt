/*
 * Base RecyclerView adapter that holds its items in dataList and sizes itself from it, leaving
 * view creation and binding to subclasses.
 */
package com.brareren.audit2.base

import android.annotation.SuppressLint
import androidx.recyclerview.widget.RecyclerView

abstract class BaseRecyclerViewAdapter<T : RecyclerView.ViewHolder, V : Any?> :
    RecyclerView.Adapter<T>() {

    var dataList: List<V> = ArrayList()

    override fun getItemCount(): Int {
        return dataList.size
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(dataList: List<V>?){
        // A null list becomes empty, so getItemCount then returns 0.
        this.dataList = dataList ?: ArrayList()
        notifyDataSetChanged()
    }
}
