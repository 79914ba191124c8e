package com.brareren.audit2.responses.customerByEmailId

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import java.io.Serializable

/**
 * The customer's shipping region, a Salesforce relation, carried inside CustomerByIdDetails.
 */
@Parcelize
data class HRShippingRegionR(
    @SerializedName("Name") val name: String? = null
) : Serializable, Parcelable
