package com.brareren.audit2.responses.addquestion

import com.google.gson.annotations.SerializedName

/**
 * Reply to adding or updating a customer question.
 */
data class AddQuestionResponse(
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("isSuccess")
    val isSuccess: Boolean? = null
)
