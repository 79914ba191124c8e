package com.brareren.audit2.responses.customerlist

import com.google.gson.annotations.SerializedName

/**
 * One customer of the customer list, with its address parts.
 */
data class DetailsItem(
	@field:SerializedName(value = "id", alternate = ["Customer_id__c"])
	val id: Int? = null,
	@field:SerializedName("name")
	val name: String? = null,
	@field:SerializedName("address")
	val address: String? = null,
	@field:SerializedName("city")
	val city: String? = null,
	@field:SerializedName("state")
	val state: String? = null,
	@field:SerializedName("pincode")
	val pincode: String? = null
)
