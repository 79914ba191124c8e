/*
 * Gson-mapped answer for one option: its text, open-ended and yes/no answers, two image lists,
 * resolution and selection state.
 */
package com.brareren.audit2.request

import com.google.gson.annotations.SerializedName

class OptionAProcess(
    @SerializedName("id") val id: Int? = 0,
    @SerializedName("option") var option: String? = null,
    @SerializedName("open_end_answer") var open_end_answer: String? = null,
    @SerializedName("yes_no_answer") var yes_no_answer: String? = null,
    @SerializedName("open_end_answer_flag") var open_end_answer_flag: String? = null,
    @SerializedName("images") var images: List<String>,
    @SerializedName("image") var image: List<String>,
    @SerializedName("is_resolved") var is_resolved: Int? = null,
    @SerializedName("isSelection") var isSelection: Boolean? = null,
)
