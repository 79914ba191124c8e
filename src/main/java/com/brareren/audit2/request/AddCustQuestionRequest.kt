/*
 * Describes a customer-specific question to send as JSON, with its type, answer options and
 * status.
 */
package com.brareren.audit2.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AddCustQuestionRequest(
    @Expose
    @SerializedName("customer_id")
    val customer_id: Int? = 0,
    @Expose
    @SerializedName("question")
    val question: String? = null,
    @Expose
    @SerializedName("question_option")
    val question_option: List<QuestionOptionItem>? = null,
    @Expose
    @SerializedName("question_type")
    val question_type: String? = null,
    @Expose
    @SerializedName("question_id")
    var question_id: Int? = 0,
    @Expose
    @SerializedName("status")
    val status: Int? = 0
)
