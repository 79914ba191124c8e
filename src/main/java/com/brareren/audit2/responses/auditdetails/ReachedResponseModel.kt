/*
 * Wraps a success flag, a message and a ReachedLocationDetails decoded by Gson from one JSON
 * response.
 */
package com.brareren.audit2.responses.auditdetails

import com.google.gson.annotations.SerializedName

/**
 * An absent isSuccess key gives null, not false.
 */
data class ReachedResponseModel(
    @SerializedName("isSuccess") val isSuccess: Boolean? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("details") val details: ReachedLocationDetails? = null)
