package com.brareren.audit2.utils

import com.brareren.audit2.responses.meetlistbtdates.AuditListItem

/**
 * Call, map and whole-item callbacks, each passing an AuditListItem from meetlistbtdates and its
 * position.
 */
interface OnItemClickListenerDates {
    fun onCallClick(examData: AuditListItem, pos: Int)
    fun onMapClick(examData: AuditListItem, pos: Int)
    fun onItemClick(examData: AuditListItem, pos: Int)

}
