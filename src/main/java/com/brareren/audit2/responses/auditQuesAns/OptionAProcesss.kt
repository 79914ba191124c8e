/*
 * Holds one answer option that Gson reads from JSON: its option text, open-ended and yes/no
 * answers, flag and image lists.
 */
package com.brareren.audit2.responses.auditQuesAns

import com.google.gson.annotations.SerializedName

/**
 * The image property has no SerializedName, so Gson uses its own name; isResolved and isSelection
 * have no defaults and must be passed when building one in code.
 */
data class OptionAProcesss (
    @SerializedName("id")
    var id: Int? =null,
    @SerializedName("option")
    var option: String? =null,
    @SerializedName("open_end_answer")
    var openEndAnswer: String? =null,
    @SerializedName("yes_no_answer")
    var yesNoAnswer: String? =null,
    @SerializedName("open_end_answer_flag")
    var openEndAnswerFlag: String? =null,
    @SerializedName("images")
    var images : List<String> = ArrayList(),
    var image : List<String> = ArrayList(),
    @SerializedName("is_resolved")
    var isResolved: Boolean,
    @SerializedName("isSelection")
    var isSelection: Boolean,


    )
