package com.brareren.audit2.responses.completed_audits

/**
 * The RTM user of a completed audit: the same user_* shape as auditdetails.RtmUser.
 */
typealias RtmUser = com.brareren.audit2.responses.auditdetails.RtmUser
