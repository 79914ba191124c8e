/*
 * Holds the customer record nested in an audit list entry, mapped by Gson from JSON keys to
 * nullable properties that stay null when a key is missing.
 */
package com.brareren.audit2.responses.meetlistbyday

import com.google.gson.annotations.SerializedName

/**
 * Every key is snake_case except customerId, which has to match the JSON exactly; latitude,
 * longitude, pincode and the contract end date arrive as strings, so any numeric or date use needs
 * parsing first, and otp_confirm is an Int rather than a Boolean.
 */
data class Customer(
	@field:SerializedName("pincode")
	val pincode: String? = null,
	@SerializedName("location_size")
	val locationSize: String? = null,
	@SerializedName("industry_id")
	val industryId: Int? = null,
	@SerializedName("address")
	val address: String? = null,
	@SerializedName("city")
	val city: String? = null,
	@SerializedName("contact_person")
	val contactPerson: String? = null,
	@SerializedName("latitude")
	val latitude: String? = null,
	@SerializedName("industry_type")
	val industryType: String? = null,
	@SerializedName("otp_confirm")
	val otpConfirm: Int? = null,
	@SerializedName("contract_end_date")
	val contractEndDate: String? = null,
	@SerializedName("phone")
	val phone: String? = null,
	@SerializedName("customerId")
	val customerId: Int? = null,
	@SerializedName("name")
	val name: String? = null,
	@SerializedName("audit_frequency")
	val auditFrequency: String? = null,
	@SerializedName("state")
	val state: String? = null,
	@SerializedName("region")
	val region: String? = null,
	@SerializedName("email")
	val email: String? = null,
	@SerializedName("longitude")
	val longitude: String? = null
)
