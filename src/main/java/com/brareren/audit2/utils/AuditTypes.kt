package com.brareren.audit2.utils

/**
 * Audit categories as the login response names them (stored under key_category), and the
 * upper-case user types sent to the customer lookup by e-mail.
 */
object AuditTypes {

    var TECHNICAL_AUDIT = "Technical"
    var SALES_AUDIT = "Sales"
    var RM_AUDIT = "RM"

    var TM_CAPS_AUDIT = "TECHNICAL"
    var RM_CAPS_AUDIT = "RM"
}
