package com.brareren.audit2.responses.tickets

/**
 * The user's tickets: the same shape as TicketListResponse.
 */
typealias TicketListJResponse = TicketListResponse
