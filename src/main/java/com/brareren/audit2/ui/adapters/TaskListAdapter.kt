/*
 * Supplies an ExpandableListView, where each group is a title from titleList and its children are
 * the AssignedTasksItem list stored under that title in dataList. Group rows show the title in
 * bold with an arrow that changes with the expanded state. Child rows show the category,
 * description, creator, assignee, formatted creation time and status. Rows reuse convertView and
 * are inflated only when none is passed in. Every title must have a key in dataList, because
 * getChild and getChildrenCount use !!.
 */
package com.brareren.audit2.ui.adapters

import android.content.Context
import android.graphics.Typeface
import android.text.Html
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.ImageView
import android.widget.TextView

import com.brareren.audit2.R
import com.brareren.audit2.responses.tasklist.AssignedTasksItem
import com.brareren.audit2.ui.BaseActivity
import com.brareren.audit2.utils.DateUtil
import com.brareren.audit2.utils.UserUtils

class TaskListAdapter(
    private val context: BaseActivity,
    private val titleList: List<String>,
    private val dataList: HashMap<String, List<AssignedTasksItem>>
) : BaseExpandableListAdapter() {

    var TAG = "UnconfirmedListAdapter"

    override fun getChild(listPosition: Int, expandedListPosition: Int): AssignedTasksItem {
        // The group index picks the title, and the title is the map key; a title without an entry
        // throws NullPointerException here.
        return this.dataList[this.titleList[listPosition]]!![expandedListPosition]
    }

    override fun getChildId(listPosition: Int, expandedListPosition: Int): Long {
        // The id is only the position within the group, so the same id appears in different
        // groups, which agrees with hasStableIds returning false.
        return expandedListPosition.toLong()
    }

    override fun getChildView(
        listPosition: Int, expandedListPosition: Int,
        isLastChild: Boolean, convertView: View?, parent: ViewGroup
    ): View? {
        var convertView = convertView
        val expandedListModel = getChild(listPosition, expandedListPosition)
        Log.e(TAG, "getChildView expandedListText: $expandedListModel")
        // Inflation happens only when the list has no recycled row to hand back.
        if (convertView == null) {
            val layoutInflater = context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            // The row is inflated with a null parent, so the list view attaches it itself.
            convertView = layoutInflater.inflate(R.layout.task_list_item, null)
        }

        val tv_title = convertView!!.findViewById<TextView>(R.id.tv_title)
        val tv_msg = convertView.findViewById<TextView>(R.id.tv_msg)
        val tv_created_by = convertView.findViewById<TextView>(R.id.tv_created_by)
        val tv_assign_to = convertView.findViewById<TextView>(R.id.tv_assign_to)
        val tv_time = convertView.findViewById<TextView>(R.id.tv_time)
        val tv_status = convertView.findViewById<TextView>(R.id.tv_status)

        tv_title.text = expandedListModel.taskCategory
        tv_msg.text = expandedListModel.description
        // Html.fromHtml makes only the label bold, and the creator name after the dash stays
        // plain.
        tv_created_by.setText(Html.fromHtml("<b>Created By</b>  - " + expandedListModel.createdBy))
        tv_assign_to.setText(Html.fromHtml("<b>Assigned To</b>  - " + expandedListModel.assignedTo))

        // toLongOrNull accepts only a whole number, so a null createdAt or a value such as "12a"
        // is passed to getFormattedDate as null.
        tv_time.setText(DateUtil.getFormattedDate(UserUtils.getUserTimeFormat,expandedListModel.createdAt?.toLongOrNull()))

        tv_status.text = expandedListModel.status
        return convertView
    }

    override fun getChildrenCount(listPosition: Int): Int {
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

    override fun getGroupView(
        listPosition: Int, isExpanded: Boolean,
        convertView: View?, parent: ViewGroup
    ): View? {
        var convertView = convertView
        // The cast holds because getGroup returns an element of titleList, which is a
        // List<String>.
        val listTitle = getGroup(listPosition) as String
        Log.e(TAG, "getGroupView listTitle: $listTitle")
        if (convertView == null) {
            val layoutInflater = context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            convertView = layoutInflater.inflate(R.layout.meeting_date_gruop_item2, null)
        }
        val meeting_date = convertView!!.findViewById<TextView>(R.id.tv_date)
        val ivClose = convertView.findViewById<ImageView>(R.id.iv_close)
        // The bold typeface is set on every bind, including for recycled views.
        meeting_date.setTypeface(null, Typeface.BOLD)
        meeting_date.text = listTitle
        // Expanded groups show the left arrow and collapsed groups show the down arrow, and the
        // list redraws the group each time it is toggled.
        if (isExpanded) {
            ivClose.setImageResource(R.drawable.ic_keyboard_arrow_left_black_24dp)
        } else {
            ivClose.setImageResource(R.drawable.ic_keyboard_arrow_down_black_24dp)
        }
        return convertView
    }

    /**
     * Ids are positions, so they cannot stay stable when titleList or dataList changes.
     */
    override fun hasStableIds(): Boolean {
        return false
    }

    /**
     * Returning true lets the list deliver a child click for every task row.
     */
    override fun isChildSelectable(listPosition: Int, expandedListPosition: Int): Boolean {
        return true
    }


}
