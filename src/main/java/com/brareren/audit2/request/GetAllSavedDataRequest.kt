/*
 * Requests saved data for one audit, identified by audit_id.
 */
package com.brareren.audit2.request

import com.google.gson.annotations.SerializedName

data class GetAllSavedDataRequest(
    @SerializedName("audit_id")
    var auditId: Int? = null
)
