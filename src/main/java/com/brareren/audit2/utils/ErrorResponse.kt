/*
 * Models an error reply with free-form details, a nullable success flag and a message.
 */
package com.brareren.audit2.utils

data class ErrorResponse(val details: Any?, val isSuccess: Boolean?, val message: String?)
