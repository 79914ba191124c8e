/*
 * Describes a Gson-read response: the "isSuccess" flag and "details" payload, each null when
 * absent.
 */
package com.brareren.audit2.auditProcess.model

import com.google.gson.annotations.SerializedName

data class OptionsDataModel(
    @SerializedName("isSuccess")
    val success: Boolean? = null,

    @SerializedName("details")
    val optionListData: OptionListData? = null,
)
