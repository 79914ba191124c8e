package com.brareren.audit2.responses.meetlistbtdates

/**
 * The RTM user of a meeting: the same user_* shape as auditdetails.RtmUser.
 */
typealias RtmUserr = com.brareren.audit2.responses.auditdetails.RtmUser
