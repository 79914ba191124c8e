/*
 * Feeds an ExpandableListView with audit meetings grouped by date. Each DetailsItemm is a group,
 * and its audit list supplies the children. A group row shows the formatted date followed by the
 * child count in parentheses, and the count's colour reflects how many audits are confirmed. A
 * child row fills a recycled holder with customer data and a status tag. For "rtm" audits it
 * switches to a grey layout whose contact fields come from either the audit's user or its RTM
 * user, depending on the role given to the constructor. Taps, long presses, map taps and call taps
 * all go to the listener with the audit item and its child position.
 */
package com.brareren.audit2.ui.adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.brareren.audit2.R;
import com.brareren.audit2.responses.meetlistbtdates.AuditListItemm;
import com.brareren.audit2.responses.meetlistbtdates.Customer;
import com.brareren.audit2.responses.meetlistbtdates.DetailsItemm;
import com.brareren.audit2.ui.BaseActivity;
import com.brareren.audit2.utils.AddressUtill;
import com.brareren.audit2.utils.AuditStatus;
import com.brareren.audit2.utils.DateUtil;
import com.brareren.audit2.utils.OnItemmClickListenerDates;
import com.brareren.audit2.utils.RolePrivileges;
import com.brareren.audit2.utils.SessionManager;
import com.brareren.audit2.utils.UserUtils;
import com.brareren.audit2.utils.Utill;
import com.brareren.audit2.utils.VerticalTextView;

import java.util.List;
import java.util.Objects;

public class MyExpandableListAdapter extends BaseExpandableListAdapter {
    String TAG = getClass().getSimpleName();
    private BaseActivity activity;
    private List<DetailsItemm> listDataHeader;
    private OnItemmClickListenerDates phoneCallListener;
    /**
     * Compared case-insensitively against the role constants in getChildView and in each child
     * holder's constructor, so it must be non-null by the time rows are built.
     */
    private String userRole = "";
    private String userId;
    SessionManager sessionManager;

    /**
     * The context is cast to BaseActivity, so passing any other Context type throws
     * ClassCastException here.
     */
    public MyExpandableListAdapter(Context context, List<DetailsItemm> listDataHeader, OnItemmClickListenerDates phoneCallListener, String role, String userId) {
        this.activity = (BaseActivity) context;
        this.listDataHeader = listDataHeader;
        this.phoneCallListener = phoneCallListener;
        this.userRole = role;
        this.userId = userId;
        sessionManager = new SessionManager(activity);
        Log.e(TAG, "MyExpandableListAdapter userId : " + userId);
        Log.e(TAG, "MyExpandableListAdapter userRole : " + userRole);
    }

    @Override
    public int getGroupCount() {
        return this.listDataHeader.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Each group's audit list must be non-null, because its size is read directly to get the
        // child count.
        return listDataHeader.get(groupPosition).getAuditList().size();

    }

    @Override
    public Object getGroup(int groupPosition) {
        return this.listDataHeader.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosititon) {
        return listDataHeader.get(groupPosition).getAuditList().get(childPosititon);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, and hasStableIds returns false, so the list does not treat an
        // id as belonging to one item across data changes.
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
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        DetailsItemm groupItemm = (DetailsItemm) getGroup(groupPosition);

        MyGroupHolder groupHolder;

        // A new row is inflated only when no recycled view is offered. The holder is stored in the
        // view's tag so a reused row skips the findViewById lookups.
        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.meeting_date_gruop_item, null);
            groupHolder = new MyGroupHolder(convertView);
            convertView.setTag(groupHolder);
        } else {
            groupHolder = (MyGroupHolder) convertView.getTag();
        }
        // The arrow shows left while the group is expanded and down while it is collapsed.
        if (isExpanded) {
            groupHolder.iv_close.setImageResource(R.drawable.ic_keyboard_arrow_left_black_24dp);
        } else {
            groupHolder.iv_close.setImageResource(R.drawable.ic_keyboard_arrow_down_black_24dp);
        }

        long counter = groupItemm.getAuditList().size();
        long confirmCount = groupItemm.getConfirmedCounter();
        Log.e(TAG, "getGroupView confirmCount : " + confirmCount);
        Log.e(TAG, "getGroupView counter : " + counter);

        // Colour rules: with 3 audits and 3 confirmed the count is primary, with 1 confirmed it is
        // amber, and with 0 confirmed it is red. An empty group (0 of 0) matches the equality test
        // first, so it shows primary.
        String countNum = "";
        if (confirmCount == counter) {
            countNum = Utill.getColoredSpanned("" + counter, activity.getResources().getString(R.string.primary));
        } else if (confirmCount != 0) {
            countNum = Utill.getColoredSpanned("" + counter, activity.getResources().getString(R.string.amber));
        } else {
            countNum = Utill.getColoredSpanned("" + counter, activity.getResources().getString(R.string.red));
        }

        String open = Utill.getColoredSpanned("(", activity.getResources().getString(R.string.primary));
        String close = Utill.getColoredSpanned(")", activity.getResources().getString(R.string.primary));
        // The group's date is converted with Long.valueOf and formatted using the user's time
        // format before it is coloured.
        String date = Utill.getColoredSpanned("" + DateUtil.getFormattedDate(UserUtils.INSTANCE.getGetUserTimeFormat(), Long.valueOf(groupItemm.getDate())), activity.getResources().getString(R.string.primary));

        // The text is cleared first because a recycled view still holds the previous group's date.
        // The four coloured pieces are then appended in order, giving a result such as date(3).
        groupHolder.tv_date.setText("");
        groupHolder.tv_date.append(Utill.fromHtml(date));
        groupHolder.tv_date.append(Utill.fromHtml(open));
        groupHolder.tv_date.append(Utill.fromHtml(countNum));
        groupHolder.tv_date.append(Utill.fromHtml(close));
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        MyChildHolder childHolder;
        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.customer_list_item1, null);
            childHolder = new MyChildHolder(convertView);
            convertView.setTag(childHolder);
        } else {
            childHolder = (MyChildHolder) convertView.getTag();
        }

        AuditListItemm details = (AuditListItemm) getChild(groupPosition, childPosition);
        final Customer customer = details.getCustomer();

        // Map and detail views are made visible only here. This matters because the rtm branch
        // below hides them, and the row may be reused.
        if (customer != null) {
            childHolder.ll_view.setVisibility(View.VISIBLE);
            childHolder.ll_map.setVisibility(View.VISIBLE);

            childHolder.tv_comp_name.setText(customer.getName());

            // The contact person is shown in bold, followed by " - " and the phone number, and
            // parsed as HTML.
            String contact = "<b>" + customer.getContactPerson() + "</b>  - " + customer.getPhone();
            childHolder.tv_name_mob.setText(Utill.fromHtml(contact));

            // Location size gets a " Sq. Ft." suffix only when it is non-null and non-empty.
            // Otherwise the field is cleared so a recycled row does not show an old value.
            if (customer.getLocationSize() != null && !customer.getLocationSize().equals("")) {
                childHolder.tv_amount.setText(customer.getLocationSize() + " Sq. Ft.");
            } else {
                childHolder.tv_amount.setText("");
            }

            childHolder.tv_time.setText(details.getTimeStart() + " - " + details.getTimeEnd());
            childHolder.tv_user_meet.setText(details.getUser().getUserId() + " - " + details.getUser().getUserName());
            childHolder.tv_address.setText(AddressUtill.getAuditAddress(customer));
        }

        // Status precedence: a completed audit shows "completed" whatever its confirmation flag
        // is. Otherwise a confirmed flag of exactly 1 shows "confirm", and any other value shows
        // "unconfirm" on red.
        if (Objects.equals(details.getStatus(), AuditStatus.INSTANCE.getCOMPLETED())) {
            childHolder.tv_con_uncon.setText(convertView.getContext().getString(R.string.completed));
            childHolder.tv_con_uncon.setBackgroundResource(R.color.colorPrimary);
        } else if (details.isConfirmed() == 1) {
            childHolder.tv_con_uncon.setText(R.string.confirm);
            childHolder.tv_con_uncon.setBackgroundResource(R.color.colorPrimary);
        } else {
            childHolder.tv_con_uncon.setText(R.string.unconfirm);
            childHolder.tv_con_uncon.setBackgroundResource(R.color.red);
        }

        // Restores the background and amount colour captured when the holder was created. The rtm
        // branch changes both, so without this reset a reused row would keep the grey styling.
        childHolder.cl_click.setBackground(childHolder.defaultBackground);
        childHolder.tv_amount.setTextColor(childHolder.defaultAmountColors);

        // For audits whose type is "rtm" (in any case), the amount field shows the time range, the
        // time field is cleared, and the map and detail sections are hidden.
        if (details.getAuditType() != null && details.getAuditType().equalsIgnoreCase("rtm")) {
            childHolder.cl_click.setBackgroundResource(R.color.fp_gray);
            childHolder.tv_amount.setText(details.getTimeStart() + " - " + details.getTimeEnd());
            childHolder.tv_time.setText("");
            childHolder.ll_map.setVisibility(View.GONE);
            childHolder.ll_view.setVisibility(View.GONE);
            childHolder.tv_amount.setTextColor(activity.getResources().getColor(R.color.hintcolor));

            // A user with the RTM role sees the audit user's own name, contact, phone and email.
            // TSE and PM users see the RTM user's details instead, but only when an RTM user is
            // present. Otherwise the customer fields set earlier stay in place.
            if (userRole.equalsIgnoreCase(RolePrivileges.INSTANCE.getROLE_RTM())) {
                childHolder.tv_comp_name.setText(details.getUser().getUserName());

                String contactRTM = "<b>" + details.getUser().getUserContactName() + "</b>  - " + details.getUser().getUserPhone();
                childHolder.tv_name_mob.setText(Utill.fromHtml(contactRTM));
                childHolder.tv_user_meet.setText(details.getUser().getUserName());
                childHolder.tv_address.setText(details.getUser().getUserEmail());
            } else if (userRole.equalsIgnoreCase(RolePrivileges.INSTANCE.getROLE_TSE()) || userRole.equalsIgnoreCase(RolePrivileges.INSTANCE.getROLE_PM())) {
                if (details.getRtmUser() != null) {
                    childHolder.tv_comp_name.setText(details.getRtmUser().getUserName());

                    String contactRTM = "<b>" + details.getRtmUser().getUserContactName() + "</b>  - " + details.getRtmUser().getUserPhone();
                    childHolder.tv_name_mob.setText(Utill.fromHtml(contactRTM));
                    childHolder.tv_user_meet.setText(details.getRtmUser().getUserName());
                    childHolder.tv_address.setText(details.getRtmUser().getUserEmail());
                }
            }
        }

        // Logs the current user and the audit's fields, then forwards the item and its child
        // position to the listener.
        childHolder.cl_click.setOnClickListener(view -> {
            Log.e(getClass().getSimpleName(), "getChildView: "+ userId);
            Log.e(getClass().getSimpleName(), "getChildView details.getUser().getUserId() : " + details.getUser().getUserId());
            Log.e(getClass().getSimpleName(), "getChildView details.getStatus() : " + details.getStatus());
            Log.e(getClass().getSimpleName(), "getChildView details.getAuditType() : " + details.getAuditType());
            Log.e(getClass().getSimpleName(), "getChildView details.getUser().getUserRole() : " + details.getUser().getUserRole());
            phoneCallListener.onItemClick(details, childPosition);
        });

        // A long press sends the same onItemClick as a tap. Returning true marks the long press as
        // handled.
        childHolder.cl_click.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                phoneCallListener.onItemClick(details, childPosition);
                return true;
            }
        });
        childHolder.ll_map.setOnClickListener(view -> phoneCallListener.onMapClick(details, childPosition));
        // Every branch calls onCallClick with the same item and position, so a call tap always
        // reaches the listener whatever the audit type or role.
        childHolder.ll_call.setOnClickListener(view -> {
            if (details.getAuditType() != null && details.getAuditType().equalsIgnoreCase("rtm")) {
                if (userRole.equalsIgnoreCase(RolePrivileges.INSTANCE.getROLE_RTM()))
                    phoneCallListener.onCallClick(details, childPosition);
                else
                    phoneCallListener.onCallClick(details, childPosition);
            } else
                phoneCallListener.onCallClick(details, childPosition);
        });
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true lets child rows receive selection and click events from the list.
        return true;
    }

    /**
     * Caches the date text and the expand arrow of a group row.
     */
    public class MyGroupHolder {
        TextView tv_date;
        ImageView iv_close;

        public MyGroupHolder(View itemm) {
            tv_date = itemm.findViewById(R.id.tv_date);
            iv_close = itemm.findViewById(R.id.iv_close);
        }
    }

    /**
     * This is an inner (non-static) class so its constructor can read the adapter's userRole.
     */
    public class MyChildHolder {

        TextView tv_address, tv_comp_name,
                tv_name_mob, tv_amount, tv_user_meet, tv_time;
        VerticalTextView tv_con_uncon;
        ConstraintLayout cl_click;
        LinearLayout ll_map, ll_call, ll_view, ll_list;
        Drawable defaultBackground;
        ColorStateList defaultAmountColors;

        public MyChildHolder(View itemm) {
            tv_comp_name = itemm.findViewById(R.id.tv_comp_name);
            tv_name_mob = itemm.findViewById(R.id.tv_name_mob);
            tv_address = itemm.findViewById(R.id.tv_address);
            tv_amount = itemm.findViewById(R.id.tv_amount);
            tv_time = itemm.findViewById(R.id.tv_time);
            tv_user_meet = itemm.findViewById(R.id.tv_user_meet);
            tv_con_uncon = itemm.findViewById(R.id.tv_con_uncon);

            cl_click = itemm.findViewById(R.id.cl_click);
            ll_map = itemm.findViewById(R.id.ll_map);
            ll_call = itemm.findViewById(R.id.ll_call);
            ll_view = itemm.findViewById(R.id.ll_view);
            ll_list = itemm.findViewById(R.id.ll_list);
            // Taken before any styling is applied, these defaults hold the layout's original
            // background and amount colour for getChildView to restore.
            defaultBackground = cl_click.getBackground();
            defaultAmountColors = tv_amount.getTextColors();

            // The meeting-user line is shown only for PM and RTM roles. It is set once per holder
            // because the role does not change after construction.
            if (userRole.equalsIgnoreCase(RolePrivileges.INSTANCE.getROLE_PM()) ||
                    userRole.equalsIgnoreCase(RolePrivileges.INSTANCE.getROLE_RTM())) {
                tv_user_meet.setVisibility(View.VISIBLE);
            } else {
                tv_user_meet.setVisibility(View.GONE);
            }
        }
    }
}
