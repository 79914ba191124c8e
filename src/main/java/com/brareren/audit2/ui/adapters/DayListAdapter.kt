/*
 * Binds a day's audit entries into list rows and routes taps on them. setTodos must be called
 * first: it stores the list, the host activity and the click listener, reads the user id and role
 * from SessionManager, and refreshes the list. Until then the list is empty, so no row is bound
 * and the lateinit fields are never read. onBindViewHolder fills each row from the entry's
 * customer, then for entries whose auditType is "rtm" changes the layout and picks whose details
 * to show by the user's role. Map and call taps go to the listener, while a tap on the row opens
 * either the selfie screen or the details fragment.
 */
package com.brareren.audit2.ui.adapters

import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brareren.audit2.R
import com.brareren.audit2.databinding.AdapterEventsDayWiseBinding
import com.brareren.audit2.responses.meetlistbyday.AuditListItem
import com.brareren.audit2.ui.BaseActivity
import com.brareren.audit2.ui.home.AuditDetailsFrag
import com.brareren.audit2.ui.home.MapsFrag
import com.brareren.audit2.ui.selfie.AuditDistanceSelfieActivity
import com.brareren.audit2.utils.AddressUtill
import com.brareren.audit2.utils.AuditStatus
import com.brareren.audit2.utils.DateUtill
import com.brareren.audit2.utils.FragBackStackUtil
import com.brareren.audit2.utils.RolePrivileges
import com.brareren.audit2.utils.SessionManager
import com.brareren.audit2.utils.Utill
import java.io.Serializable

class DayListAdapter : RecyclerView.Adapter<CustomViewHolder>() {
    /**
     * Starts empty so getItemCount is 0 before setTodos; setTodos swaps in a mutable copy of the
     * given list.
     */
    var todosList: List<AuditListItem>  = ArrayList()
    private var activity: BaseActivity? = null
    lateinit var mListener: OnItemClickListener
    lateinit var sessionManager: SessionManager
    lateinit var userId: String
    lateinit var userRole: String

    fun setTodos(
        auditList: List<AuditListItem>?,
        activity: BaseActivity?,
        mListener: OnItemClickListener
    ) {
        // A null auditList or activity throws here through !!, so callers must pass both.
        todosList = auditList!!.toMutableList()
        this.activity = activity
        this.mListener = mListener
        sessionManager = SessionManager(activity!!.applicationContext)
        // If the key is absent, the lookup gives null and toString turns it into the text "null",
        // so userId and userRole are never Kotlin null.
        userId = sessionManager.userDetails["user_id"].toString()
        userRole = sessionManager.roleName["key_role_name"].toString()
        notifyDataSetChanged()
    }

    interface OnItemClickListener {
        fun onMapClick(examData: AuditListItem, pos: Int)
        fun onCallClick(examData: AuditListItem, pos: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomViewHolder {
        val binding = AdapterEventsDayWiseBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        binding.tvAmount.setTag(R.id.tv_amount, binding.tvAmount.textColors)
        return CustomViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CustomViewHolder, position: Int) {
        val data = todosList[position]

        // Only the PM and RTM roles see the line naming who holds the meeting; every other role
        // hides it.
        if(userRole.equals(RolePrivileges.ROLE_PM, ignoreCase = true) || userRole.equals(RolePrivileges.ROLE_RTM, ignoreCase = true)){
            holder.binding.tvUserMeet.visibility = View.VISIBLE
        }else{
            holder.binding.tvUserMeet.visibility = View.GONE
        }

        holder.binding.tvCompName.text = data?.customer?.name

        // contains returns null when contactPerson is null, so "== false" sends both a null name
        // and one containing "null null" to the phone-only branch.
        if (data?.customer != null && data.customer?.contactPerson?.contains("null null") == false) {
            val txt = "<b>" + data.customer?.contactPerson + "</b>" + "  - " + data.customer?.phone
            holder.binding.tvNameMob.text = Html.fromHtml(txt)
        } else {
            val txt = "" + data?.customer?.phone
            holder.binding.tvNameMob.text = Html.fromHtml(txt)
        }
        // A null customer throws here through !!, so every entry must have one.
        holder.binding.tvAddress.text =  AddressUtill.getAuditAddress(data?.customer!!)

        // For example, a locationSize of "1200" shows "1200 Sq. Ft."; a null or empty value blanks
        // the field.
        if (data.customer?.locationSize != null){
            if(data.customer?.locationSize==""){
                holder.binding.tvAmount.text = ""
            }else {
                holder.binding.tvAmount.text = data.customer?.locationSize + " Sq. Ft."
            }
        } else {
            holder.binding.tvAmount.text = ""
        }
        holder.binding.tvTime.text = ""+data.timeStart+" - "+data.timeEnd

        holder.binding.tvUserMeet.text = ""+data.user?.userId+" - "+data.user?.userName
        // These defaults are set on every bind because holders are reused, and the "rtm" branch
        // below changes background, visibility and color.
        holder.binding.clClick.setBackgroundResource(R.color.white)
        holder.binding.llMap.visibility = View.VISIBLE
        holder.binding.llView.visibility = View.VISIBLE
        holder.binding.tvAmount.setTextColor(holder.binding.tvAmount.getTag(R.id.tv_amount) as ColorStateList)

        // COMPLETED is checked first, so a completed entry shows as completed whatever isConfirmed
        // holds; otherwise only isConfirmed == 1 counts as confirmed.
        if (data.status == AuditStatus.COMPLETED) {
            holder.binding.tvConUncon.text = holder.binding.root.context.getString(R.string.completed)
            holder.binding.tvConUncon.setBackgroundResource(R.color.colorPrimary)
        } else if(data.isConfirmed!=null && data.isConfirmed == 1){
            holder.binding.tvConUncon.setText(R.string.confirm)
            holder.binding.tvConUncon.setBackgroundResource(R.color.colorPrimary)
        }else{
            holder.binding.tvConUncon.setText(R.string.unconfirm)
            holder.binding.tvConUncon.setBackgroundResource(R.color.red)
        }


        // "rtm" rows move the time range into tvAmount, blank tvTime and hide the map and view
        // areas. Roles other than RTM, TSE and PM keep the customer text set above.
        if(data?.auditType!=null && data?.auditType.equals("rtm")){
            holder.binding.clClick.setBackgroundResource(R.color.fp_gray)

            holder.binding.tvAmount.text = ""+data?.timeStart+" - "+data?.timeEnd
            holder.binding.tvTime.text = ""
            holder.binding.llMap.visibility = View.GONE
            holder.binding.llView.visibility = View.GONE
            holder.binding.tvAmount.setTextColor(activity!!.resources.getColor(R.color.hintcolor))

            // An RTM user sees the entry's user; TSE and PM users see its rtmUser instead.
            if(userRole.equals(RolePrivileges.ROLE_RTM, ignoreCase = true)){
                holder.binding.tvCompName.text = data?.user?.userName
                val txt_1 =
                    "<b>" + data?.user?.userContactName + "</b>" + "  - " + data?.user?.userPhone
                holder.binding.tvNameMob.text = Html.fromHtml(txt_1)
                holder.binding.tvUserMeet.text = data?.user?.userName
                holder.binding.tvAddress.text =   data?.user?.userEmail
            }
            else if(userRole.equals(RolePrivileges.ROLE_TSE, ignoreCase = true) || userRole.equals(RolePrivileges.ROLE_PM, ignoreCase = true)){

                holder.binding.tvCompName.text = data?.rtmUser?.userName
                val txt_1 =
                    "<b>" + data?.rtmUser?.userContactName + "</b>" + "  - " + data?.rtmUser?.userPhone
                holder.binding.tvNameMob.text = Html.fromHtml(txt_1)
                holder.binding.tvUserMeet.text = data?.rtmUser?.userName
                holder.binding.tvAddress.text =   data?.rtmUser?.userEmail

            }
        }


        // Replaced by the map listener set right after
        holder.binding.llMap.setOnClickListener {

            if((DateUtill.compareMeetingTimeCurrent(
                    Utill.LoadPrefString(holder.itemView.context,holder.itemView.context.getString(R.string.date_format)),
                    data?.auditDate!!,
                    data?.timeStart!!,
                    data?.timeEnd!!)))
            {
                val args = Bundle()
                args.putString("object", Utill.gson1?.toJson(data))
                args.putString("callType", "Adapter")
                val mapsFrag = MapsFrag()
                mapsFrag.arguments = args
                FragBackStackUtil.showFreg(mapsFrag, activity)
            }else{
                Utill.showToast(holder.itemView.context,holder.itemView.context.getString(R.string.no_meeting_for_current))
            }
        }
        // position is captured at bind time and passed to the listener together with the entry.
        holder.binding.llMap.setOnClickListener { mListener.onMapClick(data!!, position) }
        holder.binding.llCall.setOnClickListener { mListener.onCallClick(data!!, position) }
        holder.itemView.setOnClickListener {

            // The row opens the selfie screen only when the logged-in user's id matches the
            // entry's user id and the status is INCOMPLETED. Every other case opens
            // AuditDetailsFrag, where a null id throws through !!.
            if(userId.equals(data?.user?.userId.toString()) && data?.status==AuditStatus.INCOMPLETED){
                val intent = Intent(activity, AuditDistanceSelfieActivity::class.java)
                // The id is passed as a Serializable extra here, but as an int in the bundle for
                // the details fragment below.
                intent.putExtra("AUDIT_ID",data.id as Serializable?)
                activity!!.startActivity(intent)
            }
            else {
                val bundle = Bundle()
                bundle.putInt("AUDIT_ID", data?.id!!)
                val frag = AuditDetailsFrag()
                frag.arguments = bundle
                FragBackStackUtil.showFreg(frag, activity)
            }

        }
    }

    /**
     * The count comes from the list set in setTodos, so it is 0 until setTodos is called.
     */
    override fun getItemCount(): Int {
        return todosList.size
    }
}
