package com.brareren.audit2.responses.tickets

/**
 * A ticket of the ticket list: the same shape as DetailsItem.
 */
typealias Details = DetailsItem
