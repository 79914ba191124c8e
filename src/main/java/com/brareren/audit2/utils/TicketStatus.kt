/*
 * Shared, reassignable text labels for the three ticket statuses.
 */
package com.brareren.audit2.utils

object TicketStatus {

    var RESOLVED="Resolved"
    var CLOSED ="Closed"
    var PROCESSING = "Processing"
}
