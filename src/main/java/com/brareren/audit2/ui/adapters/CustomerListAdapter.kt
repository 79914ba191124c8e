/*
 * Shows customer cards in a RecyclerView: setTodos swaps in a new list, keeps the activity and a
 * listener, and rebinds all rows. Each bind fills name with mobile, company, an optional
 * bold-labelled email and an address from AddressUtill. Map and call taps go to the listener,
 * while a tap on the whole card opens CustomerDetailsFragment through FragBackStackUtil.
 */
package com.brareren.audit2.ui.adapters

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brareren.audit2.databinding.CustomerListItemTsBinding
import com.brareren.audit2.responses.customerByEmailId.CustomerByIdDetails
import com.brareren.audit2.ui.BaseActivity
import com.brareren.audit2.ui.home.CustomerDetailsFragment
import com.brareren.audit2.utils.AddressUtill
import com.brareren.audit2.utils.FragBackStackUtil

class CustomerListAdapter : RecyclerView.Adapter<CustomerViewHolder>() {
    private var activity: BaseActivity? = null
    var todosList: MutableList<CustomerByIdDetails?> = ArrayList()
    lateinit var mListener: OnItemClickListener

    fun setTodos(
        auditList: List<CustomerByIdDetails>?,
        activity: BaseActivity?,
        mListener: OnItemClickListener
    ) {
        todosList.clear()
        // A null auditList is tolerated and leaves the adapter empty after the clear.
        if (auditList != null) {
            todosList.addAll(auditList)
        }
        this.activity = activity
        this.mListener = mListener
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CustomerViewHolder {
        return CustomerViewHolder(
            CustomerListItemTsBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: CustomerViewHolder, position: Int) {
        val pos = todosList[position]
        // A null item or null fields become the text "null" through string concatenation, e.g.
        // "null - null".
        holder.binding.tvNameMob.setText(pos?.firstNameC + " - " + pos?.mobileC)
        holder.binding.tvCompName.setText(pos?.name)

        // Covers a null item as well as a missing or empty email; VISIBLE is set again in the
        // other branch because recycled holders may arrive hidden.
        if (pos?.emailC.isNullOrEmpty()) {
            holder.binding.tvEmail.visibility = View.GONE

        } else {
            holder.binding.tvEmail.visibility = View.VISIBLE
            // Html.fromHtml renders the label in bold, e.g. an email x gives "Email  - x" with
            // "Email" bold.
            val emailData: String = "<b>" + "Email" + "</b>" + "  - " + pos?.emailC
            holder.binding.tvEmail.setText(Html.fromHtml(emailData))
        }

        holder.binding.tvAddress.setText(AddressUtill.getCustomerAddress(pos))


        // Map and call taps require a non-null item; the card tap below passes pos unchecked.
        holder.binding.llMap.setOnClickListener {
            mListener.onMapClick(pos!!, position)
        }

        holder.binding.llCall.setOnClickListener {
            mListener.onCallClick(pos!!, position)
        }
        holder.itemView.setOnClickListener {
            val bundle = Bundle()
            // The item rides under the key "DATA" as Serializable; activity may be null here, as
            // given to setTodos.
            bundle.putSerializable("DATA", pos)
            val fragment = CustomerDetailsFragment()
            fragment.arguments = bundle
            FragBackStackUtil.showFreg(fragment, activity)
        }

    }

    override fun getItemCount(): Int {
        return todosList.size
    }

    /**
     * Card taps are handled inside the adapter, so the listener sees only call and map taps.
     */
    interface OnItemClickListener {
        fun onCallClick(
            examData: CustomerByIdDetails,
            pos: Int
        )

        fun onMapClick(
            examData: CustomerByIdDetails,
            pos: Int
        )
    }
}
