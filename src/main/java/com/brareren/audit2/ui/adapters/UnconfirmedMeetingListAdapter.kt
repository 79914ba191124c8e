/*
 * Binds a day's audit meetings into RecyclerView rows, one AuditListItem per row. Each row shows
 * the customer, contact, address, area, time slot, assigned user and a
 * completed/confirmed/unconfirmed badge. setTodos must run before binding, because it supplies the
 * list, the host activity, the PhoneCallListener and the user id and role read from the session,
 * all of which onBindViewHolder uses. Rows whose audit type is "rtm" are restyled and, depending
 * on the role, show the assigned user or the RTM user in place of the customer. A row tap opens
 * either the selfie screen or the audit details fragment, while map and call taps go back to the
 * listener.
 */
package com.brareren.audit2.ui.adapters

import android.annotation.SuppressLint
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Html
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brareren.audit2.R
import com.brareren.audit2.databinding.AdapterEventsDayWiseBinding
import com.brareren.audit2.responses.meetlistbyday.AuditListItem
import com.brareren.audit2.responses.meetlistbyday.Customer
import com.brareren.audit2.ui.BaseActivity
import com.brareren.audit2.ui.home.AuditDetailsFrag
import com.brareren.audit2.ui.selfie.AuditDistanceSelfieActivity
import com.brareren.audit2.utils.AddressUtill
import com.brareren.audit2.utils.AuditStatus
import com.brareren.audit2.utils.FragBackStackUtil
import com.brareren.audit2.utils.RolePrivileges
import com.brareren.audit2.utils.SessionManager

class UnconfirmedMeetingListAdapter : RecyclerView.Adapter<UnconfirmedCustomViewHolder>() {

    /**
     * Rows are read by position from this list; setTodos replaces it with a copy of the caller's
     * list.
     */
    var todosList: MutableList<AuditListItem> = ArrayList()
    private var activity: BaseActivity? = null

    lateinit var userId: String
    lateinit var sessionManager: SessionManager
    lateinit var userRole:String

    /**
     * Must be called before the first bind, because userRole, sessionManager and mListener are
     * lateinit and are read in onBindViewHolder. Each call reloads the user id and role from the
     * session and redraws every row.
     */
    fun setTodos(auditList: List<AuditListItem>?, activity: BaseActivity?, mListener: PhoneCallListener) {
        this.todosList.clear()
        todosList = auditList!!.toMutableList()
        this.activity = activity
        this.mListener = mListener
        sessionManager = SessionManager(activity!!.applicationContext)
        userId=sessionManager.userDetails["user_id"].toString()
        this.userRole = sessionManager.userRole["key_role_name"].toString()
        notifyDataSetChanged()
    }

    lateinit var mListener: PhoneCallListener

    interface PhoneCallListener {
        fun onCallNumber(phonenumber: String)
        fun onMapClick(phonenumber: Customer)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UnconfirmedCustomViewHolder {
        val binding =
            AdapterEventsDayWiseBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Stores the layout's default text colors on the view itself, so that a recycled row once
        // tinted for an rtm audit can be reset in onBindViewHolder.
        binding.tvAmount.setTag(R.id.tv_amount, binding.tvAmount.textColors)
        return UnconfirmedCustomViewHolder(binding)
    }

    @SuppressLint("ResourceAsColor")
    override fun onBindViewHolder(holder: UnconfirmedCustomViewHolder, position: Int) {
        val todo = todosList?.get(position)
        val customer = todo?.customer
        holder.binding.tvCompName.text = customer?.name
        // A contact person whose text contains "null null" is treated as missing. The phone alone
        // is then shown, or nothing if the phone is also null.
        if (customer?.contactPerson != null && !customer.contactPerson.contains("null null")) {
            val holderText = "<b>" + customer.contactPerson + "</b>  - " + customer.phone
            holder.binding.tvNameMob.text = Html.fromHtml(holderText)
        } else if (customer?.phone != null) {
            holder.binding.tvNameMob.text = Html.fromHtml(customer.phone)
        } else {
            holder.binding.tvNameMob.text = ""
        }
        holder.binding.tvAddress.text = customer?.let { AddressUtill.getAuditAddress(it) }
        // A null or empty area leaves the field blank; otherwise "1200" becomes "1200 Sq. Ft.".
        if (customer?.locationSize != null && customer.locationSize != "" ){
            holder.binding.tvAmount.text = customer.locationSize + " Sq. Ft."
        }else{
            holder.binding.tvAmount.text = ""
        }
        holder.binding.tvTime.text = "${todo?.timeStart} - ${todo?.timeEnd}"
        holder.binding.tvUserMeet.text = "${todo?.user?.userId} - ${todo?.user?.userName}"
        // Holders are recycled, so the background, visibility and amount color that the rtm branch
        // below changes are first put back to their defaults on every bind.
        holder.binding.clClick.setBackgroundResource(R.color.white)
        holder.binding.llMap.visibility = View.VISIBLE
        holder.binding.llView.visibility = View.VISIBLE
        holder.binding.tvAmount.setTextColor(holder.binding.tvAmount.getTag(R.id.tv_amount) as ColorStateList)
        // Completed status takes precedence over confirmation. Otherwise an isConfirmed of 1 shows
        // confirmed, and 0, null or any other value shows the red unconfirmed badge.
        if (todo?.status == AuditStatus.COMPLETED) {
            holder.binding.tvConUncon.text = holder.binding.root.context.getString(R.string.completed)
            holder.binding.tvConUncon.setBackgroundResource(R.color.colorPrimary)
        } else {
            val isConf=todo?.isConfirmed ?: 0
            if (isConf == 1) {
                holder.binding.tvConUncon.setText(R.string.confirm)
                holder.binding.tvConUncon.setBackgroundResource(R.color.colorPrimary)
            } else {
                holder.binding.tvConUncon.setText(R.string.unconfirm)
                holder.binding.tvConUncon.setBackgroundResource(R.color.red)
            }
        }
        // For rtm audits the time slot moves into the amount field and the map and view buttons
        // are hidden. The RTM role sees its own user's details, TSE and PM see the rtmUser, and
        // any other role keeps the customer texts set above.
        if (todo?.auditType != null && todo.auditType == "rtm") {
            holder.binding.clClick.setBackgroundResource(R.color.fp_gray)
            holder.binding.tvAmount.text = "${todo?.timeStart} - ${todo?.timeEnd}"
            holder.binding.tvTime.text = ""
            holder.binding.llMap.visibility = View.GONE
            holder.binding.llView.visibility = View.GONE
            holder.binding.tvAmount.setTextColor(activity?.resources?.getColor(R.color.hintcolor)!!)
            if (userRole.equals(RolePrivileges.ROLE_RTM, ignoreCase = true)) {
                holder.binding.tvCompName.text = todo?.user?.userName
                val holderText =
                    "<b>" + todo?.user?.userContactName + "</b>  - " + todo?.user?.userPhone
                holder.binding.tvNameMob.text = Html.fromHtml(holderText)

                holder.binding.tvUserMeet.text = todo?.user?.userName
                holder.binding.tvAddress.text = todo?.user?.userEmail
            } else if (userRole.equals(RolePrivileges.ROLE_TSE, ignoreCase = true) || userRole.equals(
                    RolePrivileges.ROLE_PM, ignoreCase = true)) {
                holder.binding.tvCompName.text = todo?.rtmUser?.userName
                val holderText =
                    "<b>" + todo?.rtmUser?.userContactName + "</b>  - " + todo?.rtmUser?.userPhone
                holder.binding.tvNameMob.text = Html.fromHtml(holderText)

                holder.binding.tvUserMeet.text = todo?.rtmUser?.userName
                holder.binding.tvAddress.text = todo?.rtmUser?.userEmail
            }
        }
        holder.binding.clClick.setOnClickListener {
            // The status comparison is case-sensitive. Only an audit whose status is exactly
            // "Incomplete" and that belongs to the logged-in user opens the selfie screen; every
            // other tap opens the details fragment with the id as an Int under "AUDIT_ID".
            if (userId == "${todo?.user?.userId}" && todo?.status.equals("Incomplete",ignoreCase = false)){
                val intent = Intent(activity!!, AuditDistanceSelfieActivity::class.java)
                intent.putExtra("AUDIT_ID", todo?.id)
                activity?.startActivity(intent)
            }else {
                Log.e(javaClass.simpleName, "onBindViewHolder todo?.id!! : ${todo?.id!!}")
                val bundle = Bundle()
                bundle.putInt("AUDIT_ID", todo?.id!!)

                val frag = AuditDetailsFrag()
                frag.arguments = bundle

                FragBackStackUtil.showFreg(frag, activity)
            }
        }

        holder.binding.llMap.setOnClickListener {
            val dateFormat = sessionManager.dateFormat["key_date_format"].toString()
            val customer = todo?.customer
            // The listener is called only when the row has a customer.
            if (customer != null) {
                mListener.onMapClick(customer)

            }
        }

        holder.binding.llCall.setOnClickListener {
            // For rtm audits the RTM role calls its own user and every other role calls the
            // rtmUser; other audits call the customer. The number is built with a string template,
            // so a missing phone reaches the listener as the text "null".
            if (todo?.auditType.equals("rtm", ignoreCase = false)){
                if (userRole.equals(RolePrivileges.ROLE_RTM, ignoreCase = true)){
                    mListener.onCallNumber("${todo?.user?.userPhone}")
                }else{
                    mListener.onCallNumber("${todo?.rtmUser?.userPhone}")
                }
            }else {
                mListener.onCallNumber("${customer?.phone}")
            }
        }
    }

    override fun getItemCount(): Int {
        return todosList.size
    }
}
