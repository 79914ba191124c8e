/*
 * Wraps the customer list that Gson reads under the key CustomerListJResponse; the list and its
 * items are nullable.
 */
package com.brareren.audit2.responses.customerlist

import com.google.gson.annotations.SerializedName

data class CustomerListJResponse(

	@field:SerializedName("CustomerListJResponse")
	val customerListJResponse: List<CustomerListJResponseItem?>? = null
)
