package com.brareren.audit2.utils

/**
 * Audit (meeting) status labels as the server sends them in `status`.
 */
object AuditStatus {

    var INCOMPLETED = "Incomplete"
    var COMPLETED = "Completed"
    var RESCHEDULED = "Rescheduled"
}
