/*
 * Lists scheduled audits as cards, one per AuditDetails, and routes taps on a card to the selfie
 * screen, the audit details fragment, a meeting-time check or a phone call. The constructor reads
 * the user id from preferences and casts the context to BaseActivity. The role string it receives
 * decides which people an "rtm" audit card shows and whether the meeting-user line appears.
 * Binding first restores every view the "rtm" branch changes, then fills the customer fields and
 * status badge, and finally applies the role-specific overrides.
 */
package com.brareren.audit2.ui.adapters;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.brareren.audit2.R;
import com.brareren.audit2.responses.meetlistbyday.Customer;
import com.brareren.audit2.responses.userdetails.AuditDetails;
import com.brareren.audit2.ui.BaseActivity;
import com.brareren.audit2.ui.home.AuditDetailsFrag;
import com.brareren.audit2.ui.selfie.AuditDistanceSelfieActivity;
import com.brareren.audit2.utils.AddressUtill;
import com.brareren.audit2.utils.AuditStatus;
import com.brareren.audit2.utils.CustomToast1;
import com.brareren.audit2.utils.DateUtil;
import com.brareren.audit2.utils.FragBackStackUtil;
import com.brareren.audit2.utils.PhoneCallListener;
import com.brareren.audit2.utils.RolePrivileges;
import com.brareren.audit2.utils.Utill;
import com.brareren.audit2.utils.VerticalTextView;

import java.util.List;
import java.util.Objects;

public class UnConfirmMeetingListAdapter extends RecyclerView.Adapter<UnConfirmMeetingListAdapter.MyHolder> {

    private Context context;
    private List<AuditDetails> list;
    private PhoneCallListener phoneCallListener;
    private BaseActivity activity;
    private String userId;
    /**
     * Must be non-null, because equalsIgnoreCase is called on it when holders are built and bound.
     */
    private String userRole = "";

    public UnConfirmMeetingListAdapter(Context context, List<AuditDetails> list, PhoneCallListener phoneCallListener, String userRole) {
        this.context = context;
        // The context must be a BaseActivity, or construction throws ClassCastException. It is
        // used to start the selfie activity and to show the details fragment.
        this.activity = (BaseActivity) context;
        this.list = list;
        this.phoneCallListener = phoneCallListener;
        this.userRole = userRole;
        // Read only once, so a later change of signed-in user is not seen by this adapter. The
        // card tap handler compares it as a string with the audit user's id.
        userId = Utill.LoadPrefString(context, context.getString(R.string.user_id));
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(context);
        final View view = inflater.inflate(R.layout.customer_list_item1, parent, false);
        MyHolder myHolder = new MyHolder(view);
        return myHolder;
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {

        AuditDetails auditDetails = list.get(position);
        Customer customer = auditDetails.getCustomer();

        holder.tv_comp_name.setText(customer.getName());

        // The contact name is left out when it is null or contains "null null". Otherwise it is
        // bolded before the phone, so "A B" and "123" render as bold A B followed by "  - 123".
        if (customer.getContactPerson() != null && !customer.getContactPerson().contains("null null")) {
            String cp = "<b>" + customer.getContactPerson() + "</b>  " + "- " + customer.getPhone();
            holder.tv_name_mob.setText(Html.fromHtml(cp));
        } else {
            String phoneNumber = customer.getPhone();
            holder.tv_name_mob.setText(Html.fromHtml(phoneNumber));

        }

        holder.tv_address.setText(AddressUtill.getAuditAddress(customer));

        // set area for all auditor items
        if (customer.getLocationSize() != null && !customer.getLocationSize().equals("")) {
            holder.tv_amount.setText(customer.getLocationSize() + " Sq. Ft.");
        } else holder.tv_amount.setText("");

        holder.tv_time.setText(auditDetails.getTimeStart() + " - " + auditDetails.getTimeEnd());
        holder.tv_user_meet.setText(auditDetails.getUser().getUserId() + " - " + auditDetails.getUser().getUserName());

        // A recycled holder may still carry the grey background, hidden map and view actions and
        // hint colour of an earlier "rtm" card, so the defaults are restored before the branch
        // below.
        holder.cl_click.setBackgroundResource(R.color.white);
        holder.ll_map.setVisibility(View.VISIBLE);
        holder.ll_view.setVisibility(View.VISIBLE);
        holder.tv_amount.setTextColor(holder.amountTextColors);

        // A completed status wins over the confirmed flag. Objects.equals accepts a null status,
        // which falls through to isConfirmed(), where 1 means confirmed and any other value
        // unconfirmed.
        if (Objects.equals(auditDetails.getStatus(), AuditStatus.INSTANCE.getCOMPLETED())) {
            holder.tv_con_uncon.setText("Completed");
            holder.tv_con_uncon.setBackgroundResource(R.color.colorPrimary);
        } else if (auditDetails.isConfirmed() == 1) {
            holder.tv_con_uncon.setText(R.string.confirm);
            holder.tv_con_uncon.setBackgroundResource(R.color.colorPrimary);
        } else {
            holder.tv_con_uncon.setText(R.string.unconfirm);
            holder.tv_con_uncon.setBackgroundResource(R.color.red);
        }


        // An "rtm" audit (matched case-insensitively) turns the card grey, moves the time range
        // into the amount field and clears the time. It also hides the map and view actions and
        // shows the amount in the hint colour.
        if (auditDetails.getAuditType() != null && auditDetails.getAuditType().equalsIgnoreCase("rtm")) {
            holder.cl_click.setBackgroundResource(R.color.fp_gray);
            holder.tv_amount.setText(auditDetails.getTimeStart() + " - " + auditDetails.getTimeEnd());
            holder.tv_time.setText("");
            holder.ll_map.setVisibility(View.GONE);
            holder.ll_view.setVisibility(View.GONE);
            holder.tv_amount.setTextColor(context.getResources().getColor(R.color.hintcolor));
            // For an "rtm" audit the RTM role sees the audit's own user, while TSE and PM both see
            // the rtm user. Any other role keeps the customer details set above.
            if (userRole.equalsIgnoreCase(RolePrivileges.INSTANCE.getROLE_RTM())) {
                holder.tv_comp_name.setText(auditDetails.getUser().getUserName());

                String cp = "<b>" + auditDetails.getUser().getUserContactName() + "</b>  " + "- " + auditDetails.getUser().getUserPhone();
                holder.tv_name_mob.setText(Html.fromHtml(cp));
                holder.tv_user_meet.setText(auditDetails.getUser().getUserName());
                holder.tv_address.setText(auditDetails.getUser().getUserEmail());
            } else if (userRole.equalsIgnoreCase(RolePrivileges.INSTANCE.getROLE_TSE())) {
                holder.tv_comp_name.setText(auditDetails.getRtmUser().getUserName());

                String cp = "<b>" + auditDetails.getRtmUser().getUserContactName() + "</b>  " + "- " + auditDetails.getRtmUser().getUserPhone();
                holder.tv_name_mob.setText(Html.fromHtml(cp));
                holder.tv_user_meet.setText(auditDetails.getRtmUser().getUserName());

                holder.tv_address.setText(auditDetails.getRtmUser().getUserEmail());
            } else if (userRole.equalsIgnoreCase(RolePrivileges.INSTANCE.getROLE_PM())) {
                holder.tv_comp_name.setText(auditDetails.getRtmUser().getUserName());

                String cp = "<b>" + auditDetails.getRtmUser().getUserContactName() + "</b>  " + "- " + auditDetails.getRtmUser().getUserPhone();
                holder.tv_name_mob.setText(Html.fromHtml(cp));
                holder.tv_user_meet.setText(auditDetails.getRtmUser().getUserName());

                holder.tv_address.setText(auditDetails.getRtmUser().getUserEmail());
            }
        }


        holder.cl_click.setOnClickListener(view -> {
            // Only the audit's own user, with status "Incomplete" in any letter case, goes to the
            // selfie screen with the id as AUDIT_ID. Everyone else, or any other status, opens the
            // details fragment with the id as the long "ID". A stored id "42" matches a user id of
            // 42 because concatenating with "" turns it into "42".
            if (userId.equals(auditDetails.getUser().getUserId() + "") && auditDetails.getStatus().equalsIgnoreCase("Incomplete")) {
                Intent intent = new Intent(activity, AuditDistanceSelfieActivity.class);
                intent.putExtra("AUDIT_ID", auditDetails.getId());
                context.startActivity(intent);
            } else {
                Bundle bundle = new Bundle();
                bundle.putLong("ID", auditDetails.getId());
                AuditDetailsFrag auditDetailsFrag = new AuditDetailsFrag();
                auditDetailsFrag.setArguments(bundle);
                FragBackStackUtil.showFreg((auditDetailsFrag), activity);
            }

        });

        holder.ll_map.setOnClickListener(view -> {
            // here physical meeting allow only current date
            String dateFormat = Utill.LoadPrefString(context, context.getString(R.string.date_format));
            // The date format comes from preferences so that DateUtil can read the audit date
            // against the start and end times. When the check passes, the audit is serialised to
            // JSON with Gson into a bundle; otherwise an error toast is shown.
            if (DateUtil.compareMeetingTimeCurrent(dateFormat, auditDetails.getAuditDate(), auditDetails.getTimeStart(), auditDetails.getTimeEnd())) {
                Bundle bundle = new Bundle();
                bundle.putString("object", Utill.getGson().toJson(auditDetails));
                bundle.putString("callType", "Adapter");
            } else {
                CustomToast1.showToast(context, context.getString(R.string.no_meeting_for_current), Toast.LENGTH_LONG, CustomToast1.ToastType.ERROR);
            }
        });

        holder.ll_call.setOnClickListener(view -> {
            // For an "rtm" audit the RTM role calls the audit's user and every other role calls
            // the rtm user. Any other audit type, including null, calls the customer's phone.
            if ("rtm".equalsIgnoreCase(auditDetails.getAuditType())) {
                if (userRole.equalsIgnoreCase(RolePrivileges.INSTANCE.getROLE_RTM())) {
                    phoneCallListener.onCallNumber(auditDetails.getUser().getUserPhone());
                } else {
                    phoneCallListener.onCallNumber(auditDetails.getRtmUser().getUserPhone());
                }

            } else {
                phoneCallListener.onCallNumber(customer.getPhone());
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        TextView tv_comp_name, tv_name_mob, tv_address, tv_amount, tv_time, tv_user_meet;
        VerticalTextView tv_con_uncon;
        ConstraintLayout cl_click;
        LinearLayout ll_map, ll_call, ll_view;
        ColorStateList amountTextColors;

        public MyHolder(View itemView) {
            super(itemView);
            tv_comp_name = itemView.findViewById(R.id.tv_comp_name);
            tv_name_mob = itemView.findViewById(R.id.tv_name_mob);
            tv_address = itemView.findViewById(R.id.tv_address);
            tv_amount = itemView.findViewById(R.id.tv_amount);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_user_meet = itemView.findViewById(R.id.tv_user_meet);
            tv_con_uncon = itemView.findViewById(R.id.tv_con_uncon);
            cl_click = itemView.findViewById(R.id.cl_click);
            ll_map = itemView.findViewById(R.id.ll_map);
            ll_call = itemView.findViewById(R.id.ll_call);
            ll_view = itemView.findViewById(R.id.ll_view);
            // Saves the layout's original amount colours before any bind changes them, so
            // onBindViewHolder can restore them when the holder is reused.
            amountTextColors = tv_amount.getTextColors();

            // The role is fixed for the adapter's life, so the meeting-user line is set once per
            // holder: visible only for the PM and RTM roles.
            if (userRole.equalsIgnoreCase(RolePrivileges.INSTANCE.getROLE_PM()) || userRole.equalsIgnoreCase(RolePrivileges.INSTANCE.getROLE_RTM())) {
                tv_user_meet.setVisibility(View.VISIBLE);
            } else {
                tv_user_meet.setVisibility(View.GONE);
            }
        }
    }
}
