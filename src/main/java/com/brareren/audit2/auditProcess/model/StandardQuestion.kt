/*
 * Describes one standard question; inputTypeNumber has no SerializedName, so its JSON key is the
 * property name.
 */
package com.brareren.audit2.auditProcess.model

import com.google.gson.annotations.SerializedName

data class StandardQuestion(
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("count")
    var count: Int? = null,
    @SerializedName("answer")
    var answer: String? = null,
    val inputTypeNumber: Boolean? = null
) {
    /**
     * Builds a question from its text and flag, leaving count and answer null to be set later.
     */
    constructor(question: String?, anwser: Boolean?) : this(name = question, inputTypeNumber = anwser)
}
