/*
 * Feeds an ExpandableListView with completed-audit details. Each PreviousAuditDetailsItem is a
 * group row showing its question, and each entry of its getQuestionOption() list is a child row
 * showing the option and its answer. Group and child views are inflated once and then recycled,
 * with a holder stored in the view tag so later binds skip findViewById. Ids are plain positions
 * and hasStableIds returns false, so the list treats rows as tied to their position.
 */
package com.brareren.audit2.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brareren.audit2.R;
import com.brareren.audit2.responses.completed_audits.PreviousAuditDetailsItem;
import com.brareren.audit2.responses.completed_audits.QuestionOptionItem;

import java.util.List;

public class AuditListSetAdapter extends BaseExpandableListAdapter {

    private Context context;
    /**
     * Indexed directly by group position, and each item's option list by child position.
     * getChildrenCount calls size() on the option list with no null check, so each group is
     * expected to carry a non-null option list.
     */
    private List<PreviousAuditDetailsItem> previousAuditDetails;

    public AuditListSetAdapter(Context context, List<PreviousAuditDetailsItem> previousAuditDetails) {
        this.context = context;
        this.previousAuditDetails = previousAuditDetails;
    }



    @Override
    public Object getChild(int groupPosition, int childPosititon) {
        // The returned object is cast back to QuestionOptionItem in getChildView, so option lists
        // must hold only that type.
        return previousAuditDetails.get(groupPosition).getQuestionOption().get(childPosititon);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        AuditListSetAdapter.MyChildHolder holder;

        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated with a null parent, so the root's layout params are not resolved against
            // the list. The new holder is kept in the tag for reuse.
            convertView = infalInflater.inflate(R.layout.lastauditlayout,null);

            holder = new AuditListSetAdapter.MyChildHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (AuditListSetAdapter.MyChildHolder) convertView.getTag();
        }


        QuestionOptionItem child = (QuestionOptionItem) getChild(groupPosition, childPosition);
        holder.tv_option.setText(child.getOption());

        // The open-ended answer wins, then the yes/no answer. For example, an open-end of "" and a
        // yes/no of "Yes" shows Yes. The empty-text branch matters because a recycled view would
        // otherwise keep the previous child's answer.
        if(child.getOpenEndAnswer()!=null && !child.getOpenEndAnswer().equals(""))
            holder.tv_audit.setText(child.getOpenEndAnswer());
        else if(child.getYesNoAnswer()!=null && !child.getYesNoAnswer().equals("")){
            holder.tv_audit.setText(child.getYesNoAnswer());
        } else {
            holder.tv_audit.setText("");
        }


        return convertView;


    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return previousAuditDetails.get(groupPosition).getQuestionOption().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return previousAuditDetails.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return previousAuditDetails.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

        PreviousAuditDetailsItem group = (PreviousAuditDetailsItem) getGroup(groupPosition);

        AuditListSetAdapter.MyGroupHolder holder;

        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.meeting_date_gruop_item2,null);

            holder = new AuditListSetAdapter.MyGroupHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (AuditListSetAdapter.MyGroupHolder) convertView.getTag();
        }

        // set expander to view
        if (isExpanded) {
            // Expanded groups show the left arrow and collapsed ones the down arrow. Both branches
            // set the image, so a recycled row never keeps the icon of its earlier group.
            holder.iv_close.setImageResource(R.drawable.ic_keyboard_arrow_left_black_24dp);
        } else {

            holder.iv_close.setImageResource(R.drawable.ic_keyboard_arrow_down_black_24dp);

        }

        // tv_date in the shared group layout carries the question text here.
        holder.tv_date.setText(group.getQuestion());

        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        // False because ids are positions, which shift whenever the list contents change.
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }


    /**
     * Caches the child row's two TextViews so lookups run once per inflated view.
     */
    public class MyChildHolder {

        TextView tv_audit, tv_option;

        public MyChildHolder(View itemView) {
            tv_audit = itemView.findViewById(R.id.tv_audit);
            tv_option = itemView.findViewById(R.id.tv_option);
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
