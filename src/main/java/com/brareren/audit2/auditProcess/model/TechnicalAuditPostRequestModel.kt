/*
 * Describes one technical audit submission, which is both saved as a row of a Room table and
 * turned into JSON by Gson under the snake_case keys shown.
 */
package com.brareren.audit2.auditProcess.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.google.gson.annotations.SerializedName

/**
 * Room stores each list field and the self-rating object through these converters, since it cannot
 * keep such types as plain columns.
 */
@Entity(tableName = "PostTechnicalAuditPostRequestModel")
@TypeConverters(ObservationDetailTypeConverter::class, ObservationSummaryListConverter::class,
    StandardQuestionListConverter::class, SelfRatingDataModelConverter::class)
/**
 * Every property is a nullable var with a default, so an empty instance can be built; only
 * actionPoints starts as an empty list rather than null. Room's primary key is customerId, kept in
 * column id and generated on insert when null.
 */
data class TechnicalAuditPostRequestModel(
    @SerializedName("audit_id")
    var auditId: Int? = null,
    @SerializedName("audit_date")
    var auditDate: Long? = null,
    @SerializedName("time_start")
    var timeStart: String? = null,
    @SerializedName("end_time")
    var endTime: String? = null,
    @SerializedName("user_id")
    var userId: Int? = null,
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "id")
    @SerializedName("customer_id")
    var customerId: Int? = null,
    @SerializedName("actionPoints")
    var actionPoints: ArrayList<ObservationDetail>? = arrayListOf(),
    @SerializedName("observation_summary")
    var observationSummary: List<String>? = null,
    @SerializedName("standard_questions")
    var standardQuestions: List<StandardQuestion>? = null,
    @SerializedName("self_rating")
    var selfRating: SelfRatingDataModel? = null
)
