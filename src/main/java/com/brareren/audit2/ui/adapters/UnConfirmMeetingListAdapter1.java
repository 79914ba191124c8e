/*
 * Shows a list of audit meetings as cards with customer details, time range and a status label.
 * Audits of type "rtm" are restyled, and their customer fields are swapped for the assigned user's
 * details or the RTM user's details, depending on the role passed to the constructor. That role
 * also decides, when a holder is created, whether the user line is shown. A tap on a card first
 * checks connectivity. It then opens the selfie screen for the current user's own incomplete
 * audit, or the details fragment for any other audit. Map and call taps are handed to the supplied
 * listener.
 */
package com.brareren.audit2.ui.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.brareren.audit2.R;
import com.brareren.audit2.responses.meetlistbyday.AuditListItem;
import com.brareren.audit2.responses.meetlistbyday.Customer;
import com.brareren.audit2.ui.BaseActivity;
import com.brareren.audit2.ui.home.AuditDetailsFrag;
import com.brareren.audit2.ui.selfie.AuditDistanceSelfieActivity;
import com.brareren.audit2.utils.AddressUtill;
import com.brareren.audit2.utils.AuditStatus;
import com.brareren.audit2.utils.CustomToast1;
import com.brareren.audit2.utils.FragBackStackUtil;
import com.brareren.audit2.utils.OnItemClickListener;
import com.brareren.audit2.utils.RolePrivileges;
import com.brareren.audit2.utils.SessionManager;
import com.brareren.audit2.utils.VerticalTextView;

import java.util.List;
import java.util.Objects;

public class UnConfirmMeetingListAdapter1 extends RecyclerView.Adapter<UnConfirmMeetingListAdapter1.MyHolder> {
    private List<AuditListItem> list;
    private Context context;
    private OnItemClickListener phoneCallListener;
    private BaseActivity activity;
    private String userRole ="";

    SessionManager sessionManager ;
    private String userId ;
    public UnConfirmMeetingListAdapter1(Context context, List<AuditListItem> list, OnItemClickListener listener,String userType){
        this.context = context;
        // The context is cast to BaseActivity here, so the adapter can only be built with an
        // activity of that type; any other context throws ClassCastException.
        this.activity= (BaseActivity) context;
        this.list = list;
        this.phoneCallListener = listener;
        this.userRole = userType;

        sessionManager =new SessionManager(context);
        // The session user id is read once and kept as text; the card click handler compares it
        // with each item's user id turned into a string.
        this.userId = sessionManager.getUserDetails().get("user_id").toString();
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        TextView tv_comp_name;
        TextView tv_name_mob;
        TextView tv_address,tv_time;
        TextView tv_amount,tv_user_meet;
        VerticalTextView tv_con_uncon;
        ConstraintLayout cl_click;
        LinearLayout ll_view,ll_call,ll_map;
        /**
         * Keeps the amount view's inflated text colors so a recycled holder that was grayed for an
         * "rtm" item can be restored for a normal item.
         */
        ColorStateList amountColors;

        public MyHolder(@NonNull View view) {
            super(view);
            tv_comp_name = view.findViewById(R.id.tv_comp_name);
            tv_name_mob = view.findViewById(R.id.tv_name_mob);
            tv_address = view.findViewById(R.id.tv_address);
            tv_amount = view.findViewById(R.id.tv_amount);
            tv_time = view.findViewById(R.id.tv_time);
            tv_user_meet = view.findViewById(R.id.tv_user_meet);
            tv_con_uncon=view.findViewById(R.id.tv_con_uncon);
            cl_click=view.findViewById(R.id.cl_click);
            ll_map=view.findViewById(R.id.ll_map);
            ll_call=view.findViewById(R.id.ll_call);
            ll_view=view.findViewById(R.id.ll_view);
            amountColors = tv_amount.getTextColors();

            // Runs once per holder rather than per bind, which works because userRole is fixed in
            // the constructor.
            if (userRole.equalsIgnoreCase(RolePrivileges.INSTANCE.getROLE_PM())
                    ||userRole.equalsIgnoreCase(RolePrivileges.INSTANCE.getROLE_RTM())){
                tv_user_meet.setVisibility(View.VISIBLE);
            }else{
                tv_user_meet.setVisibility(View.GONE);
            }
        }
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent with attach set to false gives the row the parent's layout params
        // while leaving attachment to RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.customer_list_item1, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, @SuppressLint("RecyclerView") int position) {
        AuditListItem data = list.get(position);
        data.getUser();

        Customer customerData = data.getCustomer();
        if (customerData!=null) {
            holder.tv_comp_name.setText(customerData.getName());
      // A contact person value containing "null null" counts as missing, and the row falls back to
      // showing only the phone number.
      if(customerData.getContactPerson()!=null && !customerData.getContactPerson().contains("null null")){
                  // Html.fromHtml renders the contact name in bold before the phone number.
                  String text = "<b>" + customerData.getContactPerson() + "</b>  - " + customerData.getPhone();
                  holder.tv_name_mob.setText(Html.fromHtml(text));
              }else if(customerData.getPhone()!=null){
                  String text = customerData.getPhone();
                  holder.tv_name_mob.setText(Html.fromHtml(text));
              }
            holder.tv_address.setText(AddressUtill.getAuditAddress(customerData));
            // The text is cleared when the size is empty, so a recycled row does not keep the
            // previous item's size; a size of 1200 shows as "1200 Sq. Ft.".
            if (customerData.getLocationSize()!=null && !customerData.getLocationSize().equals("")){
                holder.tv_amount.setText(data.getCustomer().getLocationSize()+" Sq. Ft.");
            }else {
                holder.tv_amount.setText("");
            }
        }
        holder.tv_time.setText(data.getTimeStart()+" - "+data.getTimeEnd());
        holder.tv_user_meet.setText(data.getUser().getUserId()+" - "+data.getUser().getUserName());
        // The white background is reset on every bind because "rtm" items turn it gray and holders
        // are reused.
        holder.cl_click.setBackgroundResource(R.color.white);
        // Completed status takes precedence over confirmation; otherwise isConfirmed() equal to 1
        // shows the confirmed label, and any other value shows the red unconfirmed label.
        if (Objects.equals(data.getStatus(), AuditStatus.INSTANCE.getCOMPLETED())){
            holder.tv_con_uncon.setText(context.getString(R.string.completed));
            holder.tv_con_uncon.setBackgroundResource(R.color.colorPrimary);
        }else if (data.isConfirmed()==1){
            holder.tv_con_uncon.setText(R.string.confirm);
            holder.tv_con_uncon.setBackgroundResource(R.color.colorPrimary);
        }else {
            holder.tv_con_uncon.setText(R.string.unconfirm);
            holder.tv_con_uncon.setBackgroundResource(R.color.red);
        }

        // For "rtm" audits (any case), the time range moves into the amount field, the time field
        // is cleared, map and view actions are hidden and the amount is grayed.
        if (data.getAuditType()!=null &&
                data.getAuditType().equalsIgnoreCase("rtm")){
            holder.cl_click.setBackgroundResource(R.color.fp_gray);
            holder.tv_amount.setText(data.getTimeStart()+" - "+data.getTimeEnd());
            holder.tv_time.setText("");
            holder.ll_map.setVisibility(View.GONE);
            holder.ll_view.setVisibility(View.GONE);
            holder.tv_amount.setTextColor(context.getResources().getColor(R.color.hintcolor));


            // An RTM viewer sees the item's own user details; a TSE or PM viewer sees the RTM
            // user's details, but only when getRtmUser() is non-null, otherwise the customer
            // values set above stay.
            if (userRole.equalsIgnoreCase(RolePrivileges.INSTANCE.getROLE_RTM())){
                holder.tv_comp_name.setText(data.getUser().getUserName());
                String text = "<b>" + data.getUser().getUserContactName() + "</b>  - " +data.getUser().getUserPhone();
                holder.tv_name_mob.setText(Html.fromHtml(text));
                holder.tv_user_meet.setText(data.getUser().getUserName());
                holder.tv_address.setText(data.getUser().getUserEmail());
            }else if (userRole.equalsIgnoreCase(RolePrivileges.INSTANCE.getROLE_TSE()) ||
                    userRole.equalsIgnoreCase(RolePrivileges.INSTANCE.getROLE_PM()) ){
                if (data.getRtmUser()!=null){
                    holder.tv_comp_name.setText(data.getRtmUser().getUserName());
                    String text = "<b>" + data.getRtmUser().getUserContactName() + "</b>  - " +data.getRtmUser().getUserPhone();
                    holder.tv_name_mob.setText(Html.fromHtml(text));
                    holder.tv_user_meet.setText(data.getRtmUser().getUserName());
                    holder.tv_address.setText(data.getRtmUser().getUserEmail());
                }
            }
        }else {
            // This restores what an earlier "rtm" bind may have changed on this recycled holder:
            // action visibility and the original amount color.
            holder.ll_map.setVisibility(View.VISIBLE);
            holder.ll_view.setVisibility(View.VISIBLE);
            holder.tv_amount.setTextColor(holder.amountColors);
        }

        // Nothing happens beyond an error toast while offline; online, the route depends on
        // ownership and status, and both routes pass the audit id under "AUDIT_ID".
        holder.cl_click.setOnClickListener((View view)->{
            if (isOnline(context)){
                // The status is only read when the user ids match, so items owned by the current
                // user need a non-null status here.
                if (userId.equals(""+data.getUser().getUserId()) &&
                        data.getStatus().equalsIgnoreCase("Incomplete")){

                  Intent  intent = new Intent(activity, AuditDistanceSelfieActivity.class);
                    intent.putExtra("AUDIT_ID", data.getId());
                    context.startActivity(intent);
                }else{
                    Bundle bundle = new Bundle();
                    bundle.putInt("AUDIT_ID", data.getId());
                    AuditDetailsFrag auditDetailsFrag = new AuditDetailsFrag();
                    auditDetailsFrag.setArguments(bundle);
                    FragBackStackUtil.showFreg(auditDetailsFrag,activity);
                }
            }else{
                CustomToast1.showToast(context,activity.getString(R.string.error_no_internet), Toast.LENGTH_LONG, CustomToast1.ToastType.ERROR);
            }
        });
        holder.ll_map.setOnClickListener((View view)->{
            // The lambda captures the position from this bind (hence the lint suppression), so the
            // listener receives the index the item had when bound.
            phoneCallListener.onMapClick(data,position);
        });
        holder.ll_call.setOnClickListener((View view)->{
            // Every branch makes the same onCallClick call, so the outcome does not depend on
            // audit type or role.
            if (data.getAuditType()!=null && data.getAuditType().equalsIgnoreCase("rtm")){
                if (userRole.equalsIgnoreCase(RolePrivileges.INSTANCE.getROLE_RTM())){
                    phoneCallListener.onCallClick(data,position);
                }else {
                    phoneCallListener.onCallClick(data,position);
                }
            }else {
                phoneCallListener.onCallClick(data,position);
            }
        });

    }

    @Override
    public int getItemCount() { return this.list.size(); }

    /**
     * Returns true only when the active network reports a cellular, Wi-Fi or Ethernet transport.
     * No active network, null capabilities or another transport type all give false. Whether the
     * internet can actually be reached is not checked.
     */
    public static boolean isOnline(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            Network network = cm.getActiveNetwork();
            NetworkCapabilities capabilities = cm.getNetworkCapabilities(network);
            if (capabilities != null) {
                if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                    return true;
                } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                    return true;
                } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                    return true;
                }
            }
        }
        return false;
    }

}
