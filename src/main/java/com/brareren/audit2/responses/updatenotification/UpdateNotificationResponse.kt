/*
 * Gson model for a notification update reply; details is typed Any?, so Gson fills it with
 * whatever JSON shape arrives.
 */
package com.brareren.audit2.responses.updatenotification

import com.google.gson.annotations.SerializedName

data class UpdateNotificationResponse(
    @SerializedName("details")
    val details: Any? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("isSuccess")
    val isSuccess: Boolean? = null
)
