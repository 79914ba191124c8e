/*
 * Holds a customer's secondary phone, email and contact person as Gson reads them from JSON.
 */
package com.brareren.audit2.responses.customerdetails

import com.google.gson.annotations.SerializedName

/**
 * Each value may be null if its key is missing.
 */
data class SecondaryContactDetails(

	@field:SerializedName("secondary_phone")
	val secondaryPhone: String? = null,

	@field:SerializedName("secondary_email")
	val secondaryEmail: String? = null,

	@field:SerializedName("secondary_contact_person")
	val secondaryContactPerson: String? = null
)
