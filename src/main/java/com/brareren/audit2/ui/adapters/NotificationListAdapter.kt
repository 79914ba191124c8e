package com.brareren.audit2.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.brareren.audit2.R
import com.brareren.audit2.databinding.NotificationListItemBinding
import com.brareren.audit2.responses.notification.NotificationModel
import com.brareren.audit2.ui.NotificationActivity

class NotificationListAdapter :
    RecyclerView.Adapter<NotificationVHolder>() {
    lateinit var mListener: OnItemClickListener
    /**
     * Elements may be null, so binding reads every field through safe calls.
     */
    var todosList: MutableList<NotificationModel?> = ArrayList()
    private var activity: NotificationActivity? = null

    fun setTodos(auditList: List<NotificationModel?>?, activity: NotificationActivity?, mListener: OnItemClickListener) {
        // toMutableList makes a separate list, so later changes to the caller's list do not reach
        // the adapter; a null argument throws at the !! operator.
        todosList = auditList!!.toMutableList()
        this.activity = activity
        this.mListener =mListener
        // Rebinds every visible row, because the whole list has been replaced.
        notifyDataSetChanged()
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationVHolder {
        val view = LayoutInflater.from(parent.context)
        val binding =  NotificationListItemBinding.inflate(view , parent , false)
        return NotificationVHolder(binding)
    }

    override fun onBindViewHolder(holder: NotificationVHolder, position: Int) {
        val model = todosList.get(position)
        holder.binding.tvTitle.text = model?.title
        holder.binding.tvMsg.text = model?.message
        holder.binding.tvTime.text = model?.createdAt
        // The comparison is true only when the model is non-null and isRead is exactly false. A
        // null model or a null isRead falls through to the white_noti color.
        if (model?.isRead==false) {
            holder.binding.cvItem.setCardBackgroundColor(holder.itemView.context.resources.getColor(R.color.white_noti_dull))
        }else{
            holder.binding.cvItem.setCardBackgroundColor(holder.itemView.context.resources.getColor(R.color.white_noti))
        }

        // The alertType matches are exact and case-sensitive. "payment_conflict_alert" uses the
        // same red as "Red", and any other value, including null, gets noti_text.
        if (model?.alertType == "Amber") {
            holder.binding.tvTitle.setTextColor(holder.itemView.context.resources.getColor(R.color.amber_noti_dull))
            holder.binding.tvMsg.setTextColor(holder.itemView.context.resources.getColor(R.color.amber_noti_dull))
            holder.binding.tvTime.setTextColor(holder.itemView.context.resources.getColor(R.color.amber_noti_dull))
        } else if (model?.alertType == "Red") {
            holder.binding.tvTitle.setTextColor(holder.itemView.context.resources.getColor(R.color.red_noti_dull))
            holder.binding.tvMsg.setTextColor(holder.itemView.context.resources.getColor(R.color.red_noti_dull))
            holder.binding.tvTime.setTextColor(holder.itemView.context.resources.getColor(R.color.red_noti_dull))
        } else if (model?.alertType == "Green") {
            holder.binding.tvTitle.setTextColor(holder.itemView.context.resources.getColor(R.color.green_noti_dull))
            holder.binding.tvMsg.setTextColor(holder.itemView.context.resources.getColor(R.color.green_noti_dull))
            holder.binding.tvTime.setTextColor(holder.itemView.context.resources.getColor(R.color.green_noti_dull))

        }else if (model?.alertType == "payment_conflict_alert") {
            holder.binding.tvTitle.setTextColor(holder.itemView.context.resources.getColor(R.color.red_noti_dull))
            holder.binding.tvMsg.setTextColor(holder.itemView.context.resources.getColor(R.color.red_noti_dull))
            holder.binding.tvTime.setTextColor(holder.itemView.context.resources.getColor(R.color.red_noti_dull))

        } else {
            holder.binding.tvTitle.setTextColor(holder.itemView.context.resources.getColor(R.color.noti_text))
            holder.binding.tvMsg.setTextColor(holder.itemView.context.resources.getColor(R.color.noti_text))
            holder.binding.tvTime.setTextColor(holder.itemView.context.resources.getColor(R.color.noti_text))
        }

        // Only unread items forward the tap, and passing the check also proves the model is
        // non-null, so it can go to onCallClick without a safe call.
        holder.itemView.setOnClickListener {

            if (model?.isRead==false){
                mListener.onCallClick(model, position)
            }

        }
    }

    override fun getItemCount(): Int {
        return todosList.size
    }

    /**
     * Each callback receives the tapped notification together with its adapter position.
     */
    interface OnItemClickListener {
        fun onCallClick( examData: NotificationModel, pos: Int)
        fun onMapClick(examData: NotificationModel, pos: Int)
    }


}
