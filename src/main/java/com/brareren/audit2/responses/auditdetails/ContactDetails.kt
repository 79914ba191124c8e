/*
 * Holds one customer's contact, location and contract details as Gson reads them from JSON, with
 * each property bound to its key by @SerializedName, so renaming a property does not change the
 * key it maps to.
 */
package com.brareren.audit2.responses.auditdetails

import com.google.gson.annotations.SerializedName

/**
 * Every parameter defaults to null, so the JVM class gets a no-argument constructor and a missing
 * JSON key leaves that field null. Callers must null-check each value. Latitude and longitude
 * arrive as strings, and only industryId, otpConfirm and customerId are integers.
 */
data class ContactDetails(
    @SerializedName("pincode") val pincode: String? = null,
    @SerializedName("location_size") val locationSize: String? = null,
    @SerializedName("industry_id") val industryId: Int? = null,
    @SerializedName("address") val address: String? = null,
    @SerializedName("city") val city: String? = null,
    @SerializedName("contact_person") val contactPerson: String? = null,
    @SerializedName("customer_pic") val customerPic: String? = null,
    @SerializedName("latitude") val latitude: String? = null,
    @SerializedName("industry_type") val industryType: String? = null,
    @SerializedName("otp_confirm") val otpConfirm: Int? = null,
    @SerializedName("contract_end_date") val contractEndDate: String? = null,
    @SerializedName("phone") val phone: String? = null,
    @SerializedName("customerId") val customerId: Int? = null,
    @SerializedName("customer_salesforce_id") val customerSalesforceId: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("audit_frequency") val auditFrequency: String? = null,
    @SerializedName("state") val state: String? = null,
    @SerializedName("region") val region: String? = null,
    @SerializedName("email") val email: String? = null,
    @SerializedName("longitude") val longitude: String? = null
)
