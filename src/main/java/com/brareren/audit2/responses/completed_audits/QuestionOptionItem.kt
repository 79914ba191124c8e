package com.brareren.audit2.responses.completed_audits

import com.google.gson.annotations.SerializedName

/**
 * One answered option of a completed audit's question.
 */
data class QuestionOptionItem(
    @field:SerializedName("option")
    val option: String? = null,
    @field:SerializedName("open_end_answer")
    val openEndAnswer: String? = null,
    @field:SerializedName("yes_no_answer")
    val yesNoAnswer: String? = null
)
