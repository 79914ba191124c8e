/*
 * Holds one pest entry read by Gson, with option lists for observations, the action plan and
 * customer recommendations, and is Serializable for Java serialization.
 */
package com.brareren.audit2.auditProcess.model

import com.google.gson.annotations.SerializedName
import com.brareren.audit2.common.OptionDataModel

import java.io.Serializable

data class PestDataModel(
    @SerializedName("id")
    val pestId: Int? = null,
    @SerializedName("pestName")
    val pestName: String? = null,
    @SerializedName("observations")
    val observation: List<OptionDataModel>? = null,
    @SerializedName("actionPlanBrareRen")
    val brareRenAction: List<OptionDataModel>? = null,
    @SerializedName("recommendationCustomer")
    val recommendationForCustomer: List<OptionDataModel>? = null,
) : Serializable {
    /**
     * Shows only the pest name, giving an empty string instead of "null" when the name is missing.
     */
    override fun toString(): String {
        return pestName ?: ""
    }
}
