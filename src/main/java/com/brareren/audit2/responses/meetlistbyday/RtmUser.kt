package com.brareren.audit2.responses.meetlistbyday

/**
 * The RTM user of a meeting: the same user_* shape as auditdetails.RtmUser.
 */
typealias RtmUser = com.brareren.audit2.responses.auditdetails.RtmUser
