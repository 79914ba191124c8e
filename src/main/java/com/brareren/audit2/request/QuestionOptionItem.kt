/*
 * Gson-mapped question option: id, integer required and resolved flags, text, type, and comments
 * tied to a no or a yes answer.
 */
package com.brareren.audit2.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class QuestionOptionItem(
    @Expose
    @SerializedName("id")
    var id: Int? = 0,
    @Expose
    @SerializedName("is_required")
    val is_required: Int? = 0,
    @Expose
    @SerializedName("is_resolved")
    val is_resolved: Int? = 0,
    @Expose
    @SerializedName("option")
    val option: String? = null,
    @Expose
    @SerializedName("option_type")
    val option_type: String? = null,
    @Expose
    @SerializedName("option_description_no") //On No Comment
    val option_description_no: String? = null,
    @Expose
    @SerializedName("option_description_yes") //On Yes Comment
    val option_description_yes: String? = null
)
