package com.brareren.audit2.auditProcess.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.brareren.audit2.common.OptionDataModel

@Keep
data class OptionListData(
    @field:SerializedName("areas")
    val area: List<OptionDataModel> = arrayListOf(),

    @field:SerializedName("pests")
    val pest: List<PestDataModel?>? = null,

    @field:SerializedName("status")
    var statusOptionsList: List<String>? = null,

    @field:SerializedName("responsibility")
    var responsibilityOptionsList: List<String> = arrayListOf(),
)
