/*
 * Carries a customer id, observation details from the actionPoints key and counts from the count
 * key; each may be null.
 */
package com.brareren.audit2.auditProcess.model

import com.google.gson.annotations.SerializedName

data class AuditActionPointDetailDataModel(@SerializedName("customer_id") val customerId: Int? = null,
                                           @SerializedName("actionPoints") val actionPoint: ArrayList<ObservationDetail>? = null,
                                           @SerializedName("count") val observationCounts: ObservationCounts? = null)
