/*
 * Shows users as rows with name and email, and routes their taps. The map and call buttons pass
 * the item and its bind-time position to the OnItemClickListener. A row tap opens
 * TSE_PM_RTM_DetailsFrag with the item serialized to JSON under "Object". setTodos has to run
 * before any binding because mListener is lateinit.
 */
package com.brareren.audit2.ui.adapters

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brareren.audit2.databinding.UserListItemTsBinding
import com.brareren.audit2.responses.userslist.DetailsItemm
import com.brareren.audit2.ui.BaseActivity
import com.brareren.audit2.ui.home.TSE_PM_RTM_DetailsFrag
import com.brareren.audit2.utils.FragBackStackUtil
import com.brareren.audit2.utils.Utill

class UsersListAdapter : RecyclerView.Adapter<CVHolder>() {

    var todosList: MutableList<DetailsItemm> = ArrayList()
    private var activity: BaseActivity? = null

    fun setTodos(auditList: List<DetailsItemm?>?, activity: BaseActivity?, mListener: OnItemClickListener) {
        // The list is copied, so later changes to the caller's list don't reach the rows until
        // setTodos is called again.
        this.todosList = auditList!!.toMutableList() as MutableList<DetailsItemm>
        this.activity = activity
        this.mListener = mListener
        notifyDataSetChanged()
    }

    lateinit var mListener: OnItemClickListener

    interface OnItemClickListener {
        fun onMapClick(examData: DetailsItemm, pos:Int)
        fun onCallClick(examData: DetailsItemm, pos:Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CVHolder {
        val binding = UserListItemTsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CVHolder(binding)
    }

    override fun onBindViewHolder(holder: CVHolder, position: Int) {
        val todo = todosList?.get(position)
        holder.binding.tvCompName.text = todo?.name
        holder.binding.tvNameMob.text = todo?.email

        holder.binding.llMap.setOnClickListener {
            // position is captured when the row is bound, so the listener gets the index the row
            // had at its last bind.
            mListener.onMapClick(todo!!,position)
        }

        holder.binding.llCall.setOnClickListener {
            mListener.onCallClick(todo!!,position)
        }

        holder.itemView.setOnClickListener {
            val bundle = Bundle()
            // The details fragment receives the whole item as JSON text rather than an id.
            bundle.putString("Object", Utill.gson1?.toJson(todo))
            val frag = TSE_PM_RTM_DetailsFrag()
            frag.arguments = bundle
            FragBackStackUtil.showFreg(frag, activity)
        }
    }

    override fun getItemCount(): Int {
        return todosList.size
    }
}
