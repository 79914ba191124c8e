/*
 * Holds one customer record decoded by Gson from a JSON response in this package, mapping each
 * snake_case JSON key to a Kotlin property.
 */
package com.brareren.audit2.responses.meetlistbtdates

import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so Kotlin generates a no-argument constructor that Gson can
 * call, and any key missing from the JSON stays null. The field target puts SerializedName on the
 * backing field, which is where Gson reads it. Latitude, longitude and pincode arrive as strings,
 * so callers must parse them, and the customerId key is camelCase unlike the others.
 */
data class Customer(

	@field:SerializedName("pincode")
	val pincode: String? = null,

	@field:SerializedName("location_size")
	val locationSize: String? = null,

	@field:SerializedName("industry_id")
	val industryId: Int? = null,

	@field:SerializedName("address")
	val address: String? = null,

	@field:SerializedName("city")
	val city: String? = null,

	@field:SerializedName("contact_person")
	val contactPerson: String? = null,

	@field:SerializedName("customer_pic")
	val customerPic: String? = null,

	@field:SerializedName("latitude")
	val latitude: String? = null,

	@field:SerializedName("industry_type")
	val industryType: String? = null,

	@field:SerializedName("otp_confirm")
	val otpConfirm: Int? = null,

	@field:SerializedName("contract_end_date")
	val contractEndDate: String? = null,

	@field:SerializedName("phone")
	val phone: String? = null,

	@field:SerializedName("customerId")
	val customerId: Int? = null,

	@field:SerializedName("name")
	val name: String? = null,

	@field:SerializedName("audit_frequency")
	val auditFrequency: String? = null,

	@field:SerializedName("state")
	val state: String? = null,

	@field:SerializedName("region")
	val region: String? = null,

	@field:SerializedName("email")
	val email: String? = null,

	@field:SerializedName("longitude")
	val longitude: String? = null
)
