/*
 * Pairs a pest type with its infestation level for an audit's infestation list.
 */
package com.brareren.audit2.request

import com.google.gson.annotations.SerializedName

class AuditQuesTableCheck(
    @SerializedName("infestation_level")
    var infestation_level: String? = null,
    @SerializedName("pest_type")
    var pest_type: String? = null
)
