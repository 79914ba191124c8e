/*
 * Named option parsed by Gson, whose name may come from either a name or a recommendationDetails
 * field.
 */
package com.brareren.audit2.common

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class OptionDataModel(
    @SerializedName(value = "name", alternate = ["recommendationDetails"])
    val optionName: String? = null,
    @SerializedName(value = "id")
    val optionId: Int? = null
) : Serializable {
    override fun toString(): String {
        // A null name shows as empty text.
        return optionName ?: ""
    }
}
