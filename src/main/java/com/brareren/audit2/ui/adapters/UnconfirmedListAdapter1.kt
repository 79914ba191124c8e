/*
 * Feeds an expandable list whose groups are title strings and whose children are the audit items
 * stored under each title in the map. Group rows show the title and a bracketed item count
 * coloured by how many children are confirmed. Child rows show a status badge and customer
 * details, or user details for "rtm" items depending on the session role. The first inflation of
 * each child view caches its default text colour and background as tags, so a recycled row can be
 * restored after an "rtm" bind changed them. Taps open the details fragment or go to the listener.
 */
package com.brareren.audit2.ui.adapters

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Spanned
import android.text.TextUtils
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
import com.brareren.audit2.utils.Utill

/**
 * The order of titleList is the group order, and every title in it must have an entry in dataList,
 * since the lookups here use !! and throw when the key is missing.
 */
class UnconfirmedListAdapter1(
    private val context: BaseActivity,
    private val titleList: List<String>,
    private val dataList: HashMap<String, List<AuditListItemm>>, private val mListener: OnItemClickListener, private val roleName: String, private val userID: String
) : BaseExpandableListAdapter() {
    var TAG="UnconfirmedListAdapter"
    /**
     * Both sessionManager and userRole are assigned at the start of every getChildView call,
     * before anything reads them.
     */
    lateinit var sessionManager: SessionManager
    lateinit var userRole: String

    /**
     * Resolves group index to title, then title to list; a missing title throws a null-pointer
     * exception and a bad child index throws an index error.
     */
    override fun getChild(listPosition: Int, expandedListPosition: Int): AuditListItemm {
        return dataList[titleList[listPosition]]!![expandedListPosition]
    }

    /**
     * The id is only the position inside its group, so children in different groups share ids;
     * this is why hasStableIds returns false.
     */
    override fun getChildId(listPosition: Int, expandedListPosition: Int): Long {
        return expandedListPosition.toLong()
    }

    override fun getChildView(
        listPosition: Int, expandedListPosition: Int,
        isLastChild: Boolean, convertView: View?, parent: ViewGroup
    ): View {

        sessionManager = SessionManager(context.applicationContext)
        userRole = sessionManager.roleName["key_role_name"].toString()
        val expandedListText = getChild(listPosition, expandedListPosition)

        Log.e(TAG, "getChildView expandedListText: ${expandedListText}")
        var convertView = convertView
        if (convertView == null) {
            val layoutInflater = context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            // The tags are set only here, on first inflation, so they always hold the layout's own
            // defaults rather than values changed by an earlier "rtm" bind.
            convertView = layoutInflater.inflate(R.layout.customer_list_item1, null)
            convertView!!.setTag(R.id.tv_amount, convertView.findViewById<TextView>(R.id.tv_amount).textColors)
            convertView.setTag(R.id.cl_click, convertView.findViewById<ConstraintLayout>(R.id.cl_click).background)
        }
        val tv_con_uncon = convertView!!.findViewById(R.id.tv_con_uncon) as TextView
        val tv_comp_name = convertView.findViewById(R.id.tv_comp_name) as TextView
        val tv_name_mob = convertView.findViewById(R.id.tv_name_mob) as TextView
        val tv_address = convertView.findViewById(R.id.tv_address) as TextView
        val tv_amount = convertView.findViewById(R.id.tv_amount) as TextView
        val tv_user_meet = convertView.findViewById(R.id.tv_user_meet) as TextView
        val tv_time = convertView.findViewById(R.id.tv_time) as TextView
        val ll_map = convertView.findViewById(R.id.ll_map) as LinearLayout
        val ll_call = convertView.findViewById(R.id.ll_call) as LinearLayout
        val cl_click = convertView.findViewById<ConstraintLayout>(R.id.cl_click)
        val ll_view = convertView.findViewById<LinearLayout>(R.id.ll_view)


        // Completed takes precedence over confirmation; otherwise only isConfirmed equal to 1
        // counts as confirmed, and null or any other value shows the red Un-Confirmed badge.
        if(expandedListText.status== AuditStatus.COMPLETED){
            tv_con_uncon.setBackgroundColor(context.resources.getColor(R.color.green_noti))
            tv_con_uncon.text=context.getString(R.string.completed)
        }else{
            if(expandedListText.isConfirmed!=null && expandedListText.isConfirmed==1){
                tv_con_uncon.setBackgroundColor(context.resources.getColor(R.color.green_noti))
                tv_con_uncon.text="Confirmed"
            }else{
                tv_con_uncon.setBackgroundColor(context.resources.getColor(R.color.red))
                tv_con_uncon.text="Un-Confirmed"
            }
        }


        tv_comp_name.text = expandedListText.customer?.name
        tv_name_mob.text = expandedListText.customer?.phone
        tv_address.text = expandedListText.customer?.address
        // A missing customer or size still yields text through the template, e.g. size 1200 gives
        // "1200 Ft." while a null customer gives "null Ft.".
        tv_amount.text = "${expandedListText.customer?.locationSize} Ft."
        tv_user_meet.text = expandedListText.user?.userName
        tv_time.text = "${expandedListText.timeStart} - ${expandedListText.timeEnd}"

        // For "rtm" items the time range moves into the amount field and the map and view areas
        // are hidden; role names compare case-insensitively, and a role other than RTM, TSE or PM
        // keeps the customer text set above.
        if (expandedListText.auditType == "rtm") {
            cl_click.setBackgroundResource(R.color.fp_gray)
            tv_amount.text = "${expandedListText.timeStart} - ${expandedListText.timeEnd}"
            tv_time.text = ""
            ll_map.visibility = View.GONE
            ll_view.visibility = View.GONE
            tv_amount.setTextColor(context.resources.getColor(R.color.hintcolor))
            if (userRole.equals(RolePrivileges.ROLE_RTM, ignoreCase = true)) {
                tv_comp_name.text = expandedListText.user?.userName
                tv_name_mob.text = Utill.fromHtml("<b>" + expandedListText.user?.userContactName + "</b>" + " " + " - " + expandedListText.user?.userPhone)
                tv_user_meet.text = expandedListText.user?.userName
                tv_address.text = expandedListText.user?.userEmail
            } else if (userRole.equals(RolePrivileges.ROLE_TSE, ignoreCase = true) || userRole.equals(RolePrivileges.ROLE_PM, ignoreCase = true)) {
                tv_comp_name.text = expandedListText.rtmUser?.userName
                tv_name_mob.text = Utill.fromHtml("<b>" + expandedListText.rtmUser?.userContactName + "</b>" + " " + " - " + expandedListText.rtmUser?.userPhone)
                tv_user_meet.text = expandedListText.rtmUser?.userName
                tv_address.text = expandedListText.rtmUser?.userEmail
            }
        } else {
            // Restores what an "rtm" bind may have changed on a recycled view, using the defaults
            // cached at inflation.
            ll_map.visibility = View.VISIBLE
            ll_view.visibility = View.VISIBLE
            cl_click.background = convertView.getTag(R.id.cl_click) as Drawable?
            (convertView.getTag(R.id.tv_amount) as ColorStateList?)?.let { tv_amount.setTextColor(it) }
        }

        // The id is read with !! when the tap happens, so an item without an id throws then. Taps
        // landing inside cl_click go to its own listener below instead.
        convertView!!.setOnClickListener {

            val bundle = Bundle()
            bundle.putInt("AUDIT_ID", expandedListText.id!!)
            val fragment2 = AuditDetailsFrag()

            fragment2.arguments = bundle

            FragBackStackUtil.showFreg(fragment2,context)

        }

        // Map and call both force the customer non-null, and the position they pass is within the
        // group, not a flat list index.
        ll_map.setOnClickListener {
            mListener.onMapClick(expandedListText.customer!!, expandedListPosition)
        }
        ll_call.setOnClickListener {
            mListener.onCallClick(expandedListText.customer!!, expandedListPosition)
        }
        cl_click.setOnClickListener {
            mListener.onItemClick(expandedListText, expandedListPosition)
        }

        return convertView
    }

    /**
     * Throws like getChild when the title has no entry in the map.
     */
    override fun getChildrenCount(listPosition: Int): Int {
        return dataList[titleList[listPosition]]!!.size
    }

    override fun getGroup(listPosition: Int): Any {
        return titleList[listPosition]
    }

    override fun getGroupCount(): Int {
        return titleList.size
    }

    override fun getGroupId(listPosition: Int): Long {
        return listPosition.toLong()
    }

    override fun getGroupView(
        listPosition: Int, isExpanded: Boolean,
        convertView: View?, parent: ViewGroup
    ): View {
        var convertView = convertView
        val listTitle = getGroup(listPosition)
        Log.e(TAG, "getGroupView listTitle: $listTitle")

        if (convertView == null) {
            val layoutInflater =
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

            convertView = layoutInflater.inflate(R.layout.group_list, null)
        }
        val tv_comp_name = convertView!!.findViewById(R.id.tv_comp_name) as TextView
        val ivArrow = convertView.findViewById(R.id.ivArrow) as ImageView
        tv_comp_name.setTypeface(null, Typeface.BOLD)
        tv_comp_name.text = "$listTitle(${getChildrenCount(listPosition)})"

        // Expanded groups show the left arrow, collapsed ones the down arrow.
        if (isExpanded) {
            ivArrow.setImageResource(R.drawable.ic_keyboard_arrow_left_black_24dp)
        } else {
            ivArrow.setImageResource(R.drawable.ic_keyboard_arrow_down_black_24dp)
        }

        val counter = getChildrenCount(listPosition).toLong()
        // The number of confirmed items in this group. All confirmed shows primary, some shows
        // amber, none shows red.
        val confirmCount = dataList[titleList[listPosition]]!!.count { it.isConfirmed == 1 }.toLong()
        // Because group ids are positions, this round trip resolves the same title as
        // getGroup(listPosition); it only feeds the log line below.
        val group = this.getGroup(this.getGroupId(listPosition).toInt())

        Log.e(TAG, "getGroupView confirmCount : ${Utill.gson1?.toJson(group)}")

        Log.e(TAG, "getGroupView confirmCount : $confirmCount")
        Log.e(TAG, "getGroupView counter : $counter")

        // Worked cases: 4 items with 4 confirmed gives primary, 2 confirmed gives amber, 0
        // confirmed gives red. An empty group has 0 of 0 confirmed, so the counts match and it
        // shows primary.
        var colorCode: String = when {
            confirmCount == counter -> {
                Utill.getColoredSpanned("$counter", context.resources.getString(R.string.primary))
            }
            confirmCount > 0 -> {
                Utill.getColoredSpanned("$counter", context.resources.getString(R.string.amber))
            }
            else -> {
                Utill.getColoredSpanned("$counter", context.resources.getString(R.string.red))
            }
        }

        // Each piece is wrapped as coloured markup using a colour string from resources, so only
        // the count can differ in colour from the title and brackets.
        val startBracket: String = Utill.getColoredSpanned("(", context.resources.getString(R.string.primary))
        val endBracket: String = Utill.getColoredSpanned(")", context.resources.getString(R.string.primary))
        val text: String = Utill.getColoredSpanned("$listTitle", context.resources.getString(R.string.primary))


        // Then, I will show color on name.
        val name: Spanned? = Utill.fromHtml(text)
        // Each markup string is parsed back into styled text; a null result becomes an empty
        // string in the concat below, which keeps every piece's colour spans.
        val startBracket1: Spanned? = Utill.fromHtml(startBracket)
        val colorCode1: Spanned? = Utill.fromHtml(colorCode)
        val endBracket1: Spanned? = Utill.fromHtml(endBracket)
        // Builds title(count) in one styled text, e.g. "North(4)".
        tv_comp_name.setText(TextUtils.concat(name ?: "", startBracket1 ?: "", colorCode1 ?: "", endBracket1 ?: ""))
        return convertView
    }

    /**
     * Ids are plain positions, so they do not identify the same item once the data changes.
     */
    override fun hasStableIds(): Boolean {
        return false
    }

    /**
     * Returning true lets the list deliver child taps and selection for every child.
     */
    override fun isChildSelectable(listPosition: Int, expandedListPosition: Int): Boolean {
        return true
    }

    /**
     * Each callback gets the position within the child's group, matching expandedListPosition.
     */
    interface OnItemClickListener {
        fun onMapClick(examData: Customer, pos: Int)
        fun onCallClick(examData: Customer, pos: Int)
        fun onItemClick(examData: AuditListItemm, pos: Int)
    }
}
