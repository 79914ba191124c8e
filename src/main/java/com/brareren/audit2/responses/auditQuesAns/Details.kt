package com.brareren.audit2.responses.auditQuesAns

import com.google.gson.annotations.SerializedName

/**
 * One answered question of an audit with its answered options.
 */
data class Details(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("audit_id")
    val auditId: Int? = null,
    @SerializedName("question")
    val question: String? = null,
    @SerializedName("option")
    val option: List<OptionAProcess>? = null
)
