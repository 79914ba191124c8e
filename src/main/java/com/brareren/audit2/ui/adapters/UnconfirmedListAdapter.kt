/*
 * Shows audit entries in an ExpandableListView, grouped by the strings in titleList. Each title is
 * also the key in dataList for that group's children. Child rows show a status badge and customer
 * details. Rows whose auditType is "rtm" switch to a gray layout and show either the user or the
 * rtmUser, chosen by the role read from SessionManager on each bind. Tapping a row opens
 * AuditDetailsFrag, and the map and call areas pass the entry's customer and child index to
 * mListener. Every title must have an entry in dataList, or the !! lookups throw.
 */
package com.brareren.audit2.ui.adapters

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.os.Bundle
import android.text.Html
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.brareren.audit2.R
import com.brareren.audit2.responses.meetlistbtdates.AuditListItemm
import com.brareren.audit2.responses.meetlistbtdates.Customer
import com.brareren.audit2.ui.BaseActivity
import com.brareren.audit2.ui.home.AuditDetailsFrag
import com.brareren.audit2.utils.AuditStatus
import com.brareren.audit2.utils.FragBackStackUtil
import com.brareren.audit2.utils.RolePrivileges
import com.brareren.audit2.utils.SessionManager
import java.util.HashMap

class UnconfirmedListAdapter(
    private val context: BaseActivity,
    private val titleList: List<String>,
    private val dataList: HashMap<String, List<AuditListItemm>>, private val mListener: OnItemClickListener
) : BaseExpandableListAdapter() {
    var TAG: String = "UnconfirmedListAdapter"
    /**
     * Set at the start of every getChildView; reading it before the first child is bound throws
     * because it is lateinit.
     */
    lateinit var sessionManager: SessionManager
    lateinit var userRole : String

    override fun getChild(listPosition: Int, expandedListPosityion: Int): AuditListItemm {
        // Looks up the group by title, then the child by index; a title with no dataList entry
        // throws.
        return this.dataList[this.titleList[listPosition]]!![expandedListPosityion]
    }

    override fun getChildId(listPosition: Int, expandedListPosition: Int): Long {
        // Unique only within one group, which is consistent with hasStableIds returning false.
        return expandedListPosition.toLong()
    }

    override fun getChildView(listPosition: Int, expandedListPosition: Int,
                              isLastChild: Boolean, convertView: View?, parent: ViewGroup): View {

        // The role is read again on every child bind, so a role change shows on the next redraw.
        this.sessionManager = SessionManager(context.applicationContext)
        // If the lookup gives null, toString yields "null". That matches no role check below, so
        // rtm rows keep the customer fields.
        userRole = sessionManager.roleName.get("key_role_name").toString()

        val expandedListText = getChild(listPosition, expandedListPosition) as AuditListItemm
        Log.e(TAG, "getChildView expandedListText: "+expandedListText.toString())
        var convertView = convertView
        if (convertView == null) {
            val layoutInflater = context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            convertView = layoutInflater.inflate(com.brareren.audit2.R.layout.customer_list_item1, null)
            // Keeps the amount field's original colors under its own id as tag key, set once per
            // inflated view. The reset below uses them to undo the hint color left by an rtm row.
            convertView.findViewById<TextView>(com.brareren.audit2.R.id.tv_amount).let { it.setTag(com.brareren.audit2.R.id.tv_amount, it.textColors) }
        }
        val tvConUncon : TextView = convertView!!.findViewById(com.brareren.audit2.R.id.tv_con_uncon)
        val tvCompName : TextView = convertView!!.findViewById(com.brareren.audit2.R.id.tv_comp_name)
        val tvNameMob : TextView = convertView!!.findViewById(com.brareren.audit2.R.id.tv_name_mob)
        val tvAddress : TextView = convertView!!.findViewById(com.brareren.audit2.R.id.tv_address)
        val tvAmount : TextView = convertView!!.findViewById(com.brareren.audit2.R.id.tv_amount)
        val tvUserMeet : TextView = convertView!!.findViewById(com.brareren.audit2.R.id.tv_user_meet)
        val tvTime : TextView = convertView!!.findViewById(com.brareren.audit2.R.id.tv_time)
        val llMap : LinearLayout = convertView!!.findViewById(com.brareren.audit2.R.id.ll_map)
        val llCall : LinearLayout = convertView!!.findViewById(com.brareren.audit2.R.id.ll_call)
        val clClick : ConstraintLayout = convertView!!.findViewById(com.brareren.audit2.R.id.cl_click)
        val llView : LinearLayout = convertView!!.findViewById(com.brareren.audit2.R.id.ll_view)

        // Completed status wins over isConfirmed. For example, status COMPLETED with isConfirmed 0
        // shows the completed text in green.
        if(expandedListText?.status.equals(AuditStatus.COMPLETED)){
            tvConUncon.setBackgroundColor(context.resources.getColor(R.color.green_noti))
            tvConUncon.text = context.getString(R.string.completed)
        } else if(expandedListText.isConfirmed == 1){
            tvConUncon.setBackgroundColor(context.resources.getColor(R.color.green_noti))
            tvConUncon.text = "Confirmed"
        } else {
            tvConUncon.setBackgroundColor(context.resources.getColor(R.color.red))
            tvConUncon.text = "Un-Confirmed"
        }
        tvCompName.text = expandedListText?.customer?.name
        tvNameMob.text = expandedListText?.customer?.phone
        tvAddress.text = expandedListText?.customer?.address
        // A null locationSize gives "null Ft."
        tvAmount.text = expandedListText?.customer?.locationSize+" Ft."
        tvUserMeet.text = expandedListText?.user?.userName
        tvTime.text = expandedListText?.timeStart+" - "+expandedListText?.timeEnd

        // Reset on every bind because rows are recycled and "rtm" rows change these.
        clClick.setBackgroundResource(com.brareren.audit2.R.color.white)
        llMap.visibility = View.VISIBLE
        llView.visibility = View.VISIBLE
        tvAmount.setTextColor(tvAmount.getTag(com.brareren.audit2.R.id.tv_amount) as ColorStateList)
        // For rtm rows the time range moves into the amount field, the time field is cleared, and
        // map and view are hidden. The call area stays visible.
        if(expandedListText?.auditType.equals("rtm")){
            clClick.setBackgroundResource(R.color.fp_gray)
            tvAmount.text = expandedListText?.timeStart+" - "+expandedListText?.timeEnd
            tvTime.text = ""
            llMap.visibility = View.GONE
            llView.visibility = View.GONE
            tvAmount.setTextColor(context.resources.getColor(com.brareren.audit2.R.color.hintcolor))

            // Compared ignoring case. RTM users see the entry's own user, TSE and PM see rtmUser,
            // and any other role keeps the customer fields with the gray styling.
            if(userRole.equals(RolePrivileges.ROLE_RTM, true)){
                tvCompName.text = expandedListText?.user?.userName
                // Only the contact name is bold; the phone follows after a dash.
                tvNameMob.text = Html.fromHtml("<b>"+expandedListText?.user?.userContactName+"</b>"+"  - "+expandedListText?.user?.userPhone)
                tvUserMeet.text = expandedListText?.user?.userName
                tvAddress.text = expandedListText?.user?.userEmail
            } else if(userRole.equals(RolePrivileges.ROLE_TSE, true) ||
                userRole.equals(RolePrivileges.ROLE_PM, true) ){
                tvCompName.text = expandedListText?.rtmUser?.userName
                tvNameMob.text = Html.fromHtml("<b>"+expandedListText?.rtmUser?.userContactName+"</b>"+"  - "+expandedListText?.rtmUser?.userPhone)
                tvUserMeet.text = expandedListText?.rtmUser?.userName
                tvAddress.text = expandedListText?.rtmUser?.userEmail
            }
        }

        // The listener is reattached on every bind, so it always refers to this bind's entry. A
        // null id throws on click.
        convertView.setOnClickListener(View.OnClickListener {
            val bundle = Bundle()
            bundle.putInt("AUDIT_ID", expandedListText!!.id!!)
            var auditDetailsFrag : AuditDetailsFrag = AuditDetailsFrag()
            auditDetailsFrag.arguments = bundle
            FragBackStackUtil.showFreg(auditDetailsFrag, context)
        })

        llMap.setOnClickListener(View.OnClickListener {
            // The customer must be non-null. The index passed is the position inside the group,
            // not a flat list position.
            mListener.onMapClick(expandedListText.customer!!, expandedListPosition)
        })

        llCall.setOnClickListener(View.OnClickListener {
            mListener.onCallClick(expandedListText.customer!!, expandedListPosition)
        })

        return convertView
    }

    override fun getChildrenCount(listPosition: Int): Int {
        // Uses the same title-to-list lookup as getChild, with the same failure on a missing key.
        return this.dataList[this.titleList[listPosition]]!!.size
    }

    override fun getGroup(listPosition: Int): Any {
        return this.titleList[listPosition]
    }

    override fun getGroupCount(): Int {
        return this.titleList.size
    }

    override fun getGroupId(listPosition: Int): Long {
        return listPosition.toLong()
    }

    override fun getGroupView(listPosition: Int, isExpanded: Boolean,
                              convertView: View?, parent: ViewGroup): View {
        val listTitle = getGroup(listPosition) as String
        Log.e(TAG, "getGroupView listTitle: "+listTitle)
        var convertView = convertView
        if (convertView == null) {
            val layoutInflater =
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            convertView = layoutInflater.inflate(com.brareren.audit2.R.layout.group_list, null)
        }
        val tvCompName : TextView = convertView!!.findViewById(com.brareren.audit2.R.id.tv_comp_name)
        val ivArrow : ImageView = convertView!!.findViewById(com.brareren.audit2.R.id.ivArrow)
        // The typeface is set on every bind, so recycled group views stay bold.
        tvCompName.setTypeface(null, Typeface.BOLD)

        val count = getChildrenCount(listPosition)
        // For example, the title "Today" with 3 children shows "Today(3)".
        tvCompName.text = "$listTitle($count)"

        // The arrow points left when the group is open and down when it is closed.
        if (isExpanded) {
            ivArrow.setImageResource(com.brareren.audit2.R.drawable.ic_keyboard_arrow_left_black_24dp)
        } else {
            ivArrow.setImageResource(com.brareren.audit2.R.drawable.ic_keyboard_arrow_down_black_24dp)
        }
        return convertView
    }

    override fun hasStableIds(): Boolean {
        // Ids are just positions, so they cannot identify the same item across data changes.
        return false
    }

    override fun isChildSelectable(listPosition: Int, expandedListPosition: Int): Boolean {
        // Every child reports itself selectable.
        return true
    }

    // Interface for click
    interface OnItemClickListener {
        fun onMapClick(examData: Customer, pos: Int)
        fun onCallClick(examData: Customer, pos: Int)
    }
}
