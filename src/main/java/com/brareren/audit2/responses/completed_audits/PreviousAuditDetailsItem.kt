package com.brareren.audit2.responses.completed_audits

import com.google.gson.annotations.SerializedName

/**
 * One question of a completed audit with its answered options.
 */
data class PreviousAuditDetailsItem(
    @field:SerializedName("question")
    val question: String? = null,
    @field:SerializedName("question_option")
    val questionOption: List<QuestionOptionItem>? = null
)
