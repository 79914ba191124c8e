/*
 * Shows ticket rows in a RecyclerView from a list that setTodos replaces, together with the host
 * activity used for navigation and a listener. Each bind fills the row's text from one DetailsItem
 * and picks the update button's visibility from the ticket status. It also attaches two click
 * handlers. Each handler puts the ticket id in a Bundle and hands a new fragment to
 * FragBackStackUtil along with the activity stored by setTodos.
 */
package com.brareren.audit2.ui.adapters

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.brareren.audit2.R
import com.brareren.audit2.databinding.TicketListItemBinding
import com.brareren.audit2.responses.tickets.Details
import com.brareren.audit2.responses.tickets.DetailsItem
import com.brareren.audit2.ui.BaseActivity
import com.brareren.audit2.ui.ticket.TicketDetailsFrag
import com.brareren.audit2.ui.ticket.TicketUpdateActionFrag
import com.brareren.audit2.utils.CustomToast1
import com.brareren.audit2.utils.DateUtil
import com.brareren.audit2.utils.FragBackStackUtil
import com.brareren.audit2.utils.MyApp
import com.brareren.audit2.utils.TicketStatus
import com.brareren.audit2.utils.UserUtils
import com.brareren.audit2.utils.Utill

class TicketListAdapter : RecyclerView.Adapter<TicketVHolder>() {


    /**
     * Starts empty, so getItemCount is 0 and nothing is bound until setTodos supplies data.
     */
    var todosList: List<DetailsItem> = ArrayList()

    private var activity: BaseActivity? = null

    lateinit var mListener: OnItemClickListener

    // Interface for click
    interface OnItemClickListener {
        fun onMapClick(examData: Details, pos: Int)
        fun onCallClick(examData: Details, pos: Int)
    }

    fun setTodos(auditList: List<DetailsItem>, activity: BaseActivity?, mListener : OnItemClickListener) {
        // toMutableList builds a new list, so later changes to the caller's list do not reach the
        // rows until setTodos is called again.
        this.todosList = auditList.toMutableList()
        this.activity = activity
        this.mListener = mListener
        // No diff is computed; every visible row is rebound.
        notifyDataSetChanged()
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TicketVHolder {
        val binding = TicketListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The layout's initial visibility is stored in the tag once per inflated row, so the
        // fallback branch in onBindViewHolder can restore it after a recycled row was forced to
        // GONE or VISIBLE.
        binding.tvUpdate.tag = binding.tvUpdate.visibility
        return TicketVHolder(binding)
    }

    override fun onBindViewHolder(holder: TicketVHolder, position: Int) {
        val item = todosList[position]
        holder.binding.tvId.text = "${item?.ticketNumber} - ${item?.title}"
        holder.binding.tvCustName.text = item?.customerName
        // If assignedUserId is null, toString gives the text "null".
        holder.binding.tvAuthorName.text = ""+item?.assignedUserId.toString()
        holder.binding.tvStatus.text = item?.status
        // createdDate is parsed as a Long; a null or non-numeric value passes null to
        // getFormattedDate.
        holder.binding.tvTime.text = DateUtil.getFormattedDate(UserUtils.getUserTimeFormat, item.createdDate?.toLongOrNull())
        holder.binding.tvPriority.text = item?.priority

        // These three statuses set tvUpdate's visibility. Any other status gets the layout's
        // initial visibility back.
        if(item?.status == TicketStatus.CLOSED || item?.status == TicketStatus.RESOLVED ){
            holder.binding.tvUpdate.visibility = View.GONE
        }
        else if(item?.status == TicketStatus.PROCESSING){
            holder.binding.tvUpdate.visibility = View.VISIBLE
        }
        else {
            holder.binding.tvUpdate.visibility = holder.binding.tvUpdate.tag as Int
        }

        holder.binding.tvView.setOnClickListener(View.OnClickListener {
            // Only this action checks connectivity; the update action below opens its fragment
            // without a check.
            if (Utill.isOnline(MyApp.instance)) { // if phone is connected to a network
                val bundle = Bundle()
                // Arguments are set before showFreg so the fragment has the id when it is shown.
                bundle.putSerializable("TICKET_ID", todosList[position]?.id)
                var ticketDetailsFrag : TicketDetailsFrag = TicketDetailsFrag()
                ticketDetailsFrag.arguments = bundle
                FragBackStackUtil.showFreg(ticketDetailsFrag, activity)
            } else {
                CustomToast1.showToast(
                    activity,
                    activity!!.getString(R.string.error_no_internet),
                    Toast.LENGTH_LONG,
                    CustomToast1.ToastType.ERROR
                )
            }
        })

        holder.binding.tvUpdate.setOnClickListener(View.OnClickListener {
            val bundle = Bundle()
            bundle.putSerializable("TICKET_ID", todosList[position]?.id)
            // The update fragment gets the title as well as the id.
            bundle.putSerializable("TICKET_TITLE", todosList[position]?.title)
            var ticketUpdateActionFrag : TicketUpdateActionFrag = TicketUpdateActionFrag()
            ticketUpdateActionFrag.arguments = bundle
            FragBackStackUtil.showFreg(ticketUpdateActionFrag, activity)
        })
    }

    override fun getItemCount(): Int {
        // One row per list entry.
        return todosList.size
    }




}
