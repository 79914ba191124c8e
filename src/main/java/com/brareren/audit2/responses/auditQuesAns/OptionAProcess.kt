package com.brareren.audit2.responses.auditQuesAns

import com.google.gson.annotations.SerializedName

/**
 * The answer given to one option of an audit question: text, yes/no, flag, photos and the
 * resolved and selected marks. Sent back inside AQProcessList.
 */
data class OptionAProcess(
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("option")
    var option: String? = null,
    @SerializedName("open_end_answer")
    var openEndAnswer: String? = null,
    @SerializedName("yes_no_answer")
    var yesNoAnswer: String? = null,
    @SerializedName("open_end_answer_flag")
    var openEndAnswerFlag: String? = null,
    @SerializedName("images")
    var images: MutableList<String>? = arrayListOf(),
    @SerializedName("image")
    var image: MutableList<String>? = arrayListOf(),
    @SerializedName("is_resolved")
    var isResolved: Boolean = false,
    @SerializedName("isSelection")
    var isSelection: Boolean = false
)
