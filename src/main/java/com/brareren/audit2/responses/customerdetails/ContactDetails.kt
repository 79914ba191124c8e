package com.brareren.audit2.responses.customerdetails

import com.google.gson.annotations.SerializedName

/**
 * The customer's own contact block in the customer details reply.
 */
data class ContactDetails(
	@field:SerializedName("name")
	val name: String? = null,
	@field:SerializedName("contact_person")
	val contactPerson: String? = null,
	@field:SerializedName("location_size")
	val locationSize: String? = null,
	@field:SerializedName("industry_type")
	val industryType: String? = null
)
