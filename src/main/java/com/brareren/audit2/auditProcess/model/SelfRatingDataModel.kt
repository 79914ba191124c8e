/*
 * Carries a self-rating with remarks and representative contact details; Gson maps the snake_case
 * JSON keys to camelCase properties, and any field whose key is absent stays null.
 */
package com.brareren.audit2.auditProcess.model

import com.google.gson.annotations.SerializedName

data class SelfRatingDataModel(
    @SerializedName("rating")
    val rating: Int? = null,
    @SerializedName("remarks")
    val remarks: String? = null,
    @SerializedName("representative_contact")
    val representativeContact: String? = null,
    @SerializedName("representative_email")
    val representativeEmail: String? = null,
    @SerializedName("representative_name")
    val representativeName: String? = null,

    @SerializedName("other_email")
    val otherEmail: String? = null

)
