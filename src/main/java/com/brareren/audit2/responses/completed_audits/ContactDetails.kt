package com.brareren.audit2.responses.completed_audits

import com.google.gson.annotations.SerializedName

/**
 * The customer's contact and premises data of a completed audit.
 */
data class ContactDetails(
    @field:SerializedName("name")
    val name: String? = null,
    @field:SerializedName("contact_person")
    val contactPerson: String? = null,
    @field:SerializedName("address")
    val address: String? = null,
    @field:SerializedName("phone")
    val phone: String? = null,
    @field:SerializedName("location_size")
    val locationSize: String? = null,
    @field:SerializedName("industry_type")
    val industryType: String? = null
)
