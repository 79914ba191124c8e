/*
 * Sends only an audit's question answers; questionList serializes under audit_question.
 */
package com.brareren.audit2.request

import com.google.gson.annotations.SerializedName

data class AuditQuesProcessRequest(
    @SerializedName("audit_id")
    var audit_id: Int = 0,
    @SerializedName("audit_question")
    var questionList: MutableList<AQProcessList>

)
