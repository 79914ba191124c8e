package com.brareren.audit2.responses.notrenew_customers

/**
 * The active customers reply: the same shape as NotRenewedCustomersResponse.
 */
typealias NotRenewedCustomersJResponse = NotRenewedCustomersResponse
