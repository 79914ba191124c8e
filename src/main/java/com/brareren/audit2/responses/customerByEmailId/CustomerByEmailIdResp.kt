/*
 * Gson fills these nullable properties from a JSON reply carrying a success flag, customer details
 * and a message.
 */
package com.brareren.audit2.responses.customerByEmailId

import com.google.gson.annotations.SerializedName

data class CustomerByEmailIdResp(
    @SerializedName("IsSuccess")
    val isSuccess: Boolean? = null,

    @SerializedName("Data")
    val data: List<CustomerByIdDetails?>? = null,

    @SerializedName("ResponseMessage")
    val responseMessage: String? = null,

)
