/*
 * Lists customer questions as expandable groups, each with its answer options as children. A group
 * row shows the question text, an expand arrow, and edit and delete icons. Edit passes the group
 * position straight to the first listener, while delete asks for confirmation and only a "Yes"
 * passes the position to the second listener. A child row shows the option text, its type, and
 * Active or Inactive taken from the required flag.
 */
package com.brareren.audit2.ui.adapters;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.brareren.audit2.R;
import com.brareren.audit2.responses.customerdetails.CustomerQuestionsItem;
import com.brareren.audit2.responses.customerdetails.QuestionOptionItem;
import com.brareren.audit2.utils.PositionListener;
import com.brareren.audit2.utils.PositionListener2;

import java.util.List;

public class MyQuesExpandableListAdapter extends BaseExpandableListAdapter {

    private Context context;
    private List<CustomerQuestionsItem> listDataHeader;
    private PositionListener listener;
    private PositionListener2 listener2;

    public MyQuesExpandableListAdapter(Context context, List<CustomerQuestionsItem> listDataHeader, PositionListener listener, PositionListener2 listener2) {
        this.context = context;
        this.listDataHeader = listDataHeader;
        this.listener = listener;
        this.listener2 = listener2;
    }

    @Override
    public int getGroupCount() {
        return this.listDataHeader.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Each question's option list must be non-null, because its size is read directly.
        return listDataHeader.get(groupPosition).getQuestionOption().size();

    }

    @Override
    public Object getGroup(int groupPosition) {
        return this.listDataHeader.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosititon) {
        return listDataHeader.get(groupPosition).getQuestionOption().get(childPosititon);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are positions and not stable, so after a delete the list recomputes rows by
        // position.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        final CustomerQuestionsItem groupItemm = (CustomerQuestionsItem) getGroup(groupPosition);
        MyGroupHolder groupHolder;
        // A row is inflated only when none is recycled, and its holder is kept in the tag for
        // reuse.
        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.meeting_date_gruop_item2, null);
            groupHolder = new MyGroupHolder(convertView);
            convertView.setTag(groupHolder);
        } else {
            groupHolder = (MyGroupHolder) convertView.getTag();
        }
        // Left arrow while expanded, down arrow while collapsed.
        if (isExpanded) {
            groupHolder.iv_close.setImageResource(R.drawable.ic_keyboard_arrow_left_black_24dp);
        } else {
            groupHolder.iv_close.setImageResource(R.drawable.ic_keyboard_arrow_down_black_24dp);
        }
        groupHolder.tv_date.setText(groupItemm.getQuestion());

        // Listeners are set again on every bind, so a recycled row always reports its current
        // group position.
        groupHolder.iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is built from the parent's context and cannot be cancelled by tapping
                // outside it. "No" only dismisses it, and the delete callback runs only on "Yes".
                AlertDialog.Builder builder = new AlertDialog.Builder(parent.getContext());
                builder.setMessage("Are you sure you want to Delete?")
                        .setCancelable(false)
                        .setPositiveButton("Yes", (dialog, id) -> listener2.onListPosition2(groupPosition))
                        .setNegativeButton("No", (dialog, id) -> dialog.dismiss());
                builder.create().show();
            }
        });

        // Edit goes straight to the listener, with no confirmation.
        groupHolder.iv_edit.setOnClickListener(view -> listener.onListPosition(groupPosition));
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        MyChildHolder childHolder;
        QuestionOptionItem child = (QuestionOptionItem) getChild(groupPosition, childPosition);
        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.question_item, null);
            childHolder = new MyChildHolder(convertView);
            convertView.setTag(childHolder);
        } else {
            childHolder = (MyChildHolder) convertView.getTag();
        }
        childHolder.tv_option.setText(child.getOption());
        childHolder.tv_type.setText(child.getOptionType());
        // Only a required value of exactly 1 shows "Active". Every other value, including 0, shows
        // "Inactive".
        if (child.isRequired() == 1) {
            childHolder.tv_required.setText("Active");
        } else {
            childHolder.tv_required.setText("Inactive");
        }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    public class MyGroupHolder {
        TextView tv_date;
        ImageView iv_delete, iv_edit, iv_close;

        /**
         * Edit and delete icons are made visible once when the holder is created. Reused rows keep
         * them visible because nothing hides them later.
         */
        public MyGroupHolder(View itemm) {
            tv_date = itemm.findViewById(R.id.tv_date);
            iv_delete = itemm.findViewById(R.id.iv_delete);
            iv_edit = itemm.findViewById(R.id.iv_edit);
            iv_close = itemm.findViewById(R.id.iv_close);
            iv_edit.setVisibility(View.VISIBLE);
            iv_delete.setVisibility(View.VISIBLE);
        }
    }

    public class MyChildHolder {
        TextView tv_type, tv_option, tv_required;
        ConstraintLayout cl_click;

        public MyChildHolder(View itemm) {
            tv_option = itemm.findViewById(R.id.tv_option);
            tv_type = itemm.findViewById(R.id.tv_type);
            tv_required = itemm.findViewById(R.id.tv_required);
            cl_click = itemm.findViewById(R.id.cl_click);
        }
    }
}
