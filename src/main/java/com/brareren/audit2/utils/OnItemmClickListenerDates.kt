package com.brareren.audit2.utils

import com.brareren.audit2.responses.meetlistbtdates.AuditListItemm

/**
 * Call, map and whole-item callbacks, each passing an AuditListItemm and its list position.
 */
interface OnItemmClickListenerDates {
    fun onCallClick(examData: AuditListItemm, pos: Int)
    fun onMapClick(examData: AuditListItemm, pos: Int)
    fun onItemClick(examData: AuditListItemm, pos: Int)

}
