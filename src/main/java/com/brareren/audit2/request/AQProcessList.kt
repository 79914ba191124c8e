/*
 * Carries one audit question for Gson serialization, together with its selected options and the
 * ids of the question and its audit.
 */
package com.brareren.audit2.request

import com.google.gson.annotations.SerializedName
import com.brareren.audit2.responses.auditQuesAns.OptionAProcess

class AQProcessList(
    @SerializedName("option")
    var option: List<OptionAProcess>,
    @SerializedName("question")
    var question: String? = null,
    @SerializedName("id")
    var id: Int = 0,
    @SerializedName("audit_id")
    var audit_id: Int = 0
)
