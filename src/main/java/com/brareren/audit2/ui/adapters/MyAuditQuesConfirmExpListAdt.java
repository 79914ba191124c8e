/*
 * Feeds an ExpandableListView that sets previous audit answers beside current ones. Each
 * DetailsItem is a group row showing its question, and each entry of its getQuestionOption() list
 * is a child row with the option, the previous value and the current value. Views are inflated
 * once and recycled, with a holder kept in the view tag. A group whose option list is null reports
 * zero children, so it expands to nothing.
 */
package com.brareren.audit2.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.brareren.audit2.R;
import com.brareren.audit2.responses.getallsaveddata.DetailsItem;
import com.brareren.audit2.responses.getallsaveddata.QuestionOptionItem;

import java.util.List;

public class MyAuditQuesConfirmExpListAdt extends BaseExpandableListAdapter {

    private Context context;
    /**
     * Indexed by group position, and its order is the display order of the groups.
     */
    private List<DetailsItem> prevCurAudit;

    public MyAuditQuesConfirmExpListAdt(Context context, List<DetailsItem> prevCurAudit) {
        this.context = context;
        this.prevCurAudit = prevCurAudit;
    }

    @Override
    public Object getChild(int groupPosition, int childPosititon) {
        // The list calls this only for child positions below getChildrenCount, so a null option
        // list is never read here.
        return prevCurAudit.get(groupPosition).getQuestionOption().get(childPosititon);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        MyChildHolder holder;

        if (convertView == null) {

            LayoutInflater infalInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated without a parent. The holder caches the three TextViews and cl_click for
            // reuse.
            convertView = infalInflater.inflate(R.layout.audit_confirmation_item_child, null);

            holder = new MyChildHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (MyChildHolder) convertView.getTag();
        }


        QuestionOptionItem child = (QuestionOptionItem) getChild(groupPosition, childPosition);
        holder.tv_option.setText(child.getOption());
        // All three texts are set on every bind, so a recycled view shows only this child's
        // values.
        holder.tv_per_audit.setText(child.getPrevious());
        holder.tv_current_audit.setText(child.getCurrent());
        return convertView;


    }

    @Override
    public int getChildrenCount(int groupPosition) {

        if(prevCurAudit.get(groupPosition).getQuestionOption()==null)
            return 0;
        else
            return prevCurAudit.get(groupPosition).getQuestionOption().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return prevCurAudit.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return prevCurAudit.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Positions serve as ids, which is why hasStableIds returns false.
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        DetailsItem group = (DetailsItem) getGroup(groupPosition);
        MyGroupHolder holder;

        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.meeting_date_gruop_item2, null);

            holder = new MyGroupHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (MyGroupHolder) convertView.getTag();
        }

        // set expander to view
        if (isExpanded) {
            // A left arrow marks an expanded group and a down arrow a collapsed one. Setting the
            // image in both branches keeps recycled rows right.
            holder.iv_close.setImageResource(R.drawable.ic_keyboard_arrow_left_black_24dp);
        } else {
            holder.iv_close.setImageResource(R.drawable.ic_keyboard_arrow_down_black_24dp);
        }

        // tv_date in the shared group layout carries the question text.
        holder.tv_date.setText(group.getQuestion());

        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }


    /**
     * Caches the child row's views so findViewById runs once per inflated view.
     */
    public class MyChildHolder {
        TextView tv_option, tv_per_audit, tv_current_audit;
        ConstraintLayout cl_click;

        public MyChildHolder(View itemView) {
            tv_option = itemView.findViewById(R.id.tv_option);
            tv_per_audit = itemView.findViewById(R.id.tv_per_audit);
            tv_current_audit = itemView.findViewById(R.id.tv_current_audit);
            cl_click = itemView.findViewById(R.id.cl_click);
        }
    }

    public class MyGroupHolder {

        TextView tv_date;
        ImageView iv_close;

        public MyGroupHolder(View view) {
            tv_date = view.findViewById(R.id.tv_date);
            iv_close = view.findViewById(R.id.iv_close);

        }
    }
}
