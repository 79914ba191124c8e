package com.brareren.audit2.responses.meetlistbtdates

/**
 * The user who holds a meeting: the same user_* shape as auditdetails.NormalUser.
 */
typealias NormalUser = com.brareren.audit2.responses.auditdetails.NormalUser
