package com.brareren.audit2.responses.auditdetails

import com.google.gson.annotations.SerializedName

/**
 * The customer contact inside Details. Read from the same JSON as ContactDetails, but customerId is
 * kept as text and the row id is added.
 */
data class ContactDetailss(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("customerId") val customerId: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("contact_person") val contactPerson: String? = null,
    @SerializedName("phone") val phone: String? = null,
    @SerializedName("email") val email: String? = null,
    @SerializedName("location_size") val locationSize: String? = null,
    @SerializedName("otp_confirm") val otpConfirm: Int? = null
)
