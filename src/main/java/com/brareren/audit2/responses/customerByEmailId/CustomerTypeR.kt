package com.brareren.audit2.responses.customerByEmailId

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import java.io.Serializable

/**
 * The customer's type, a Salesforce relation, carried inside CustomerByIdDetails.
 */
@Parcelize
data class CustomerTypeR(
    @SerializedName("Name") val name: String? = null
) : Serializable, Parcelable
