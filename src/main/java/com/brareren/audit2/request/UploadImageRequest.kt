/*
 * Gson request body pairing an audit id with one image string.
 */
package com.brareren.audit2.request

import com.google.gson.annotations.SerializedName

data class UploadImageRequest(
    @SerializedName("audit_id")
    val audit_id: String,

    @SerializedName("image")
    val image: String
)
