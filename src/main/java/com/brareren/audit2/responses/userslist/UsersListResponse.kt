/*
 * Wraps a user list response: details holds DetailsItem records, alongside the message and success
 * flag.
 */
package com.brareren.audit2.responses.userslist

import com.google.gson.annotations.SerializedName

data class UsersListResponse(

	@SerializedName("details")
	val details: List<DetailsItem>,

	@SerializedName("message")
	val message: String? = null,

	@SerializedName("isSuccess")
	val isSuccess: Boolean? = null
)
