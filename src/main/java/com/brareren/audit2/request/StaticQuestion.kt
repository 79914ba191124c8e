package com.brareren.audit2.request

import com.google.gson.annotations.SerializedName

/**
 * One question of the audit assessment: its group (type), text, the chosen response and a remark.
 */
data class StaticQuestion(
    @SerializedName("type")
    var type: String? = null,
    @SerializedName("question")
    var question: String? = null,
    @SerializedName("response")
    var response: String? = null,
    @SerializedName("remark")
    var remark: String? = null
)
