package com.brareren.audit2.auditProcess.model

import com.google.gson.annotations.SerializedName

/**
 * Every count is nullable, and percentage is kept as a String. ongoingCounts leaves out the open
 * and closed counts, so customer 3 and BrareRen null gives 3.
 */
data class ObservationCounts(@SerializedName("openCount") val openCount: Int? = null,
                             @SerializedName("closedCount") val closedCount: Int? = null,
                             @SerializedName("pendingFromCustomerCount") val pendingFromCustomerCount: Int? = null,
                             @SerializedName("pendingFromBrareRenCount") val pendingFromBrareRenCount: Int? = null,
                             @SerializedName("percentage") val percentage: String? = null,
                             @SerializedName("total") val total: Int? = null) {
    // Sum of the pending counts; a missing count adds nothing
    val ongoingCounts: Int
        get() = 0 +
                (pendingFromCustomerCount?.let { it } ?: 0) +
                (pendingFromBrareRenCount?.let {  it } ?: 0);
}
