/*
 * Wraps a user list response: details holds DetailsItemm records, alongside the message and
 * success flag.
 */
package com.brareren.audit2.responses.userslist

import com.google.gson.annotations.SerializedName

data class UserListJResponse(

	@SerializedName("details")
	val details: List<DetailsItemm>,

	@SerializedName("message")
	val message: String? = null,

	@SerializedName("isSuccess")
	val isSuccess: Boolean? = null
)
