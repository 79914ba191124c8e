/*
 * Shows DetailsItem customer records as rows of customer_list_item_ts, with the company name, the
 * contact person in bold followed by the email, and an address built by AddressUtill. Taps on the
 * map and call areas pass the record and its position to the OnCustomerItemClickListener. When
 * contract is "Non", in any letter case, the row also shows the contract end date and a renew
 * label. Taps on that label report only the position to the PositionListener. The adapter never
 * changes the list it is given.
 */
package com.brareren.audit2.ui.adapters

import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.brareren.audit2.R
import com.brareren.audit2.responses.notrenew_customers.DetailsItem
import com.brareren.audit2.ui.BaseActivity
import com.brareren.audit2.utils.AddressUtill
import com.brareren.audit2.utils.OnCustomerItemClickListener
import com.brareren.audit2.utils.PositionListener

class ExpiredCustomerListAdapter(private val context: Context, private val list: List<DetailsItem>, private val phoneCallListener: OnCustomerItemClickListener,private val contract : String ,private val listener : PositionListener):RecyclerView.Adapter<ExpiredCustomerListAdapter.MyHolder>() {

    /**
     * The cast runs at construction, so a Context that is not a BaseActivity throws
     * ClassCastException before any row is bound.
     */
    private val activity: BaseActivity = context as BaseActivity
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.customer_list_item_ts, parent, false)
        return  MyHolder(view)
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        val model = list[position]
            holder.tv_comp_name.text = model.name
            // Html.fromHtml turns the markup into styled text, so only the contact person is bold
            // and the email after the dash stays plain.
            holder.tv_name_mob.text =Html.fromHtml("<b>"+ model.contactPerson +"</b>  - "+ model.email)
            holder.tv_address.text =   AddressUtill.getCustomerAddress(model)

            // Both click lambdas capture the model and position of this bind, so a reused holder
            // reports whichever row was bound to it most recently.
            holder.ll_map.setOnClickListener{
                phoneCallListener.onMapClick(model,position)
            }

            holder.ll_call.setOnClickListener {
                phoneCallListener.onCallClick(model,position)
            }
        // Because of ignoreCase, "non", "Non" and "NON" all take this branch.
        if (contract.equals("Non", ignoreCase = true)){
            holder.cl_click.isClickable = false
            holder.tv_renew.visibility = View.VISIBLE
            holder.tv_end_date.visibility = View.VISIBLE
            holder.tv_end_date.text = model.contractEndDate
            // The renew tap sends only the position, so the receiver has to look up the record in
            // its own copy of the list.
            holder.tv_renew.setOnClickListener {
                listener.onListPosition(position)
            }
        }else{
            holder.cl_click.setOnClickListener{

            }
        }


    }

    override fun getItemCount(): Int {
        return  list.size
    }

    /**
     * Each view is found once, when the row is inflated, and the holder is then reused across
     * binds.
     */
    inner class MyHolder(itemView: View) :RecyclerView.ViewHolder(itemView){
        var tv_comp_name: TextView = itemView.findViewById(R.id.tv_comp_name)
        var tv_name_mob: TextView = itemView.findViewById(R.id.tv_name_mob)
        var tv_address: TextView = itemView.findViewById(R.id.tv_address)
        var tv_end_date: TextView = itemView.findViewById(R.id.tv_end_date)
        var ll_map: LinearLayout = itemView.findViewById(R.id.ll_map)
        var ll_call: LinearLayout = itemView.findViewById(R.id.ll_call)
        var tv_renew: TextView = itemView.findViewById(R.id.tv_renew)
        var cl_click: ConstraintLayout = itemView.findViewById(R.id.cl_click)


    }
}
