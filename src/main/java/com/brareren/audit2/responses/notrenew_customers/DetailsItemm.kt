package com.brareren.audit2.responses.notrenew_customers

/**
 * An active customer offered when scheduling an audit: the same shape as DetailsItem.
 */
typealias DetailsItemm = DetailsItem
