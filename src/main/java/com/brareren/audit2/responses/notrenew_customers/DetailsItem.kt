/*
 * Holds one customer record parsed by Gson from snake_case JSON keys. Every property is nullable
 * but defaults to an empty string or zero, so a key missing from the payload yields a non-null
 * value. An explicit JSON null still yields null.
 */
package com.brareren.audit2.responses.notrenew_customers

import com.google.gson.annotations.SerializedName

data class DetailsItem(

	@field:SerializedName("pincode")
	val pincode: String? = "",

	@field:SerializedName("location_size")
	val locationSize: String? = "",

	@field:SerializedName("industry_id")
	val industryId: Int? = 0,

	@field:SerializedName("address")
	val address: String? = "",

	@field:SerializedName("city")
	val city: String? = "",

	@field:SerializedName("contact_person")
	val contactPerson: String? = "",

	@field:SerializedName("latitude")
	val latitude: String? = "",

	@field:SerializedName("industry_type")
	val industryType: String? = "",

	@field:SerializedName("audit_frequency_id")
	val auditFrequencyId: String? = "",

	@field:SerializedName("otp_confirm")
	val otpConfirm: Int? = 0,

	@field:SerializedName("contract_end_date")
	val contractEndDate: String? = "",

	@field:SerializedName("audit_frequency_name")
	val auditFrequencyName: String? = "",

	@field:SerializedName("phone")
	val phone: String? = "",

	@field:SerializedName("name")
	val name: String? = "",

	@field:SerializedName("id")
	val id: Int? = 0,

	@field:SerializedName("state")
	val state: String? = "",

	@field:SerializedName("customer_id")
	val customerId: String? = "",

	@field:SerializedName("region")
	val region: String? = "",

	@field:SerializedName("email")
	val email: String? = "",

	@field:SerializedName("longitude")
	val longitude: String? = ""
) {
	/**
	 * Returns only the customer ID, so any string display of an item shows that ID alone. A null
	 * customerId becomes the text "null", while the generated equals and hashCode still compare
	 * every field.
	 */
	override fun toString(): String {
		return customerId.toString()
	}
}
