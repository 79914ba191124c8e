/*
 * Defines a Room table row that holds the option lists for areas, pests, statuses and
 * responsibilities received as JSON, with each list column stored through the listed Gson-based
 * converters.
 */
package com.brareren.audit2.auditProcess.model

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.google.gson.annotations.SerializedName
import com.brareren.audit2.common.OptionDataModel

/**
 * The id defaults to 0 and is the primary key, so instances left at the default share one key;
 * area and responsibilityOptionsList default to empty lists, while pest and statusOptionsList may
 * be null.
 */
@Keep
@Entity(tableName = "OptionListData")
@TypeConverters(OptionDataModelListConverter::class, PestDataModelTypeConverter::class,
    ObservationSummaryListConverter::class)
data class OptionListData(
    @PrimaryKey
    val id: Int = 0,

    @field:SerializedName("areas")
    val area: List<OptionDataModel> = arrayListOf(),

    @field:SerializedName("pests")
    val pest: List<PestDataModel>? = null,

    @field:SerializedName("status")
    var statusOptionsList: List<String>? = null,

    @field:SerializedName("responsibility")
    var responsibilityOptionsList: List<String> = arrayListOf(),
)
