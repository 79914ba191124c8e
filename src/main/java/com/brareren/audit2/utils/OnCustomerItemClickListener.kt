package com.brareren.audit2.utils

import com.brareren.audit2.responses.notrenew_customers.DetailsItem

/**
 * Call and map callbacks, each passing a DetailsItem and its list position.
 */
interface OnCustomerItemClickListener {
    fun onCallClick(examData: DetailsItem, pos: Int)
    fun onMapClick(examData: DetailsItem, pos: Int)
}
