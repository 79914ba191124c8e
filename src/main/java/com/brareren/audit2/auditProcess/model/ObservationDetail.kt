/*
 * Holds one audit observation as exchanged in JSON through Gson, with each key mapped to a
 * property by @SerializedName; area, pest and the three text-choice fields are OptionDataModel
 * values, while status, priority and responsibility are plain strings.
 */
package com.brareren.audit2.auditProcess.model

import com.google.gson.annotations.SerializedName
import com.brareren.audit2.common.OptionDataModel

/**
 * Every property has a default, null except isOffline which is false, so Gson or a caller can
 * build an instance from partial data; suArea is read from the "area" key and isOffline has no
 * serialized name of its own.
 */
data class ObservationDetail(

	@field:SerializedName("actionPointId")
	var actionPointId: String? = null,

	@field:SerializedName("createdAt")
	val createdAt: Long? = null,

	@field:SerializedName("updatedAt")
	val updatedAt: Long? = null,

	@field:SerializedName("image_url")
	var imageUrl: String? = null,

	@field:SerializedName("area")
	var suArea: OptionDataModel? = null,

	@field:SerializedName("pest")
	var pest: OptionDataModel? = null,

	@field:SerializedName("status")
	var status: String? = null,

	@field:SerializedName("priority")
	var priority: String? = null,

	@field:SerializedName("responsibility")
	var responsibility: String? = null,

	@field:SerializedName("audit_observation")
	var auditObservation: OptionDataModel? = null,

	@field:SerializedName("action_plan_by_brareren")
	var actionPlanByBrareren: OptionDataModel? = null,

	@field:SerializedName("recommendations_to_customer")
	var recommendationsToCustomer: OptionDataModel? = null,

	var isOffline: Boolean? = false,

	)
