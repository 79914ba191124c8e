package com.brareren.audit2.responses.ticketdetails

/**
 * The ticket itself inside Detailss: the same shape as Details.
 */
typealias TicketInfo = Details
