package com.brareren.audit2.responses.customerlist

/**
 * One element of CustomerListJResponse: a customer of the list.
 */
typealias CustomerListJResponseItem = DetailsItem
