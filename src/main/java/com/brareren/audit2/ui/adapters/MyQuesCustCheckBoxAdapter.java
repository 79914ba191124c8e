/*
 * Shows one row per AuditQuesTableCheck: a text label plus three checkboxes that act as a single
 * Low, Medium or High choice. Each call to getView inflates a new row and sets the boxes from the
 * item's pest type. A tap on one of three surrounding layouts checks its own box, clears the other
 * two, and reports the chosen level with the row position to the listener. The row does not change
 * the list item itself; only the listener receives the value.
 */
package com.brareren.audit2.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brareren.audit2.R;
import com.brareren.audit2.request.AuditQuesTableCheck;
import com.brareren.audit2.utils.AddQuesCheckBoxListener;

import java.util.List;
import java.util.Objects;

public class MyQuesCustCheckBoxAdapter extends BaseAdapter {

    private List<AuditQuesTableCheck> list;
    private Context context;
    private AddQuesCheckBoxListener listener;

    public MyQuesCustCheckBoxAdapter(Context context, List<AuditQuesTableCheck> list, AddQuesCheckBoxListener addQuesCheckBoxListener) {
        this.context = context;
        this.list = list;
        this.listener = addQuesCheckBoxListener;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Every row reports the same id of 0.
        return 0;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        // The recycled view argument is ignored and a fresh row is inflated each time. This means
        // the check state is always rebuilt from the data rather than carried over from another
        // row.
        view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).
                inflate(R.layout.ques_table_item, viewGroup, false);
        final TextView tv_check0 = view.findViewById(R.id.tv_check0);
        final CheckBox tv_check1 = view.findViewById(R.id.tv_check1);
        final CheckBox tv_check2 = view.findViewById(R.id.tv_check2);
        final CheckBox tv_check3 = view.findViewById(R.id.tv_check3);

        LinearLayout ll1 = view.findViewById(R.id.ll1);
        LinearLayout ll2 = view.findViewById(R.id.ll2);
        LinearLayout ll3 = view.findViewById(R.id.ll3);

        final AuditQuesTableCheck ques = list.get(i);
        tv_check0.setText(ques.getInfestation_level());
        // Throws NullPointerException when the pest type is null. Matching is exact and
        // case-sensitive: "Low" checks box 1, "Medium" box 2 and "High" box 3, while anything
        // else, such as "low", clears all three.
        switch (Objects.requireNonNull(ques.getPest_type())) {
            case "High":
                tv_check1.setChecked(false);
                tv_check2.setChecked(false);
                tv_check3.setChecked(true);
                break;
            case "Low":
                tv_check1.setChecked(true);
                tv_check2.setChecked(false);
                tv_check3.setChecked(false);
                break;
            case "Medium":
                tv_check1.setChecked(false);
                tv_check2.setChecked(true);
                tv_check3.setChecked(false);
                break;
            default:
                tv_check1.setChecked(false);
                tv_check2.setChecked(false);
                tv_check3.setChecked(false);
                break;
        }

        // The three layouts map to Low, Medium and High in order. Each one sets the boxes itself,
        // so at most one stays checked after a tap.
        ll1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tv_check1.setChecked(true);
                tv_check2.setChecked(false);
                tv_check3.setChecked(false);
                listener.setQuesEditText("Low", i);
            }
        });

        ll2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tv_check1.setChecked(false);
                tv_check2.setChecked(true);
                tv_check3.setChecked(false);
                listener.setQuesEditText("Medium", i);
            }
        });

        ll3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tv_check1.setChecked(false);
                tv_check2.setChecked(false);
                tv_check3.setChecked(true);
                listener.setQuesEditText("High", i);
            }
        });
        return view;
    }
}
