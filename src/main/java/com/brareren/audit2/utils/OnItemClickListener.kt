package com.brareren.audit2.utils

import com.brareren.audit2.responses.meetlistbyday.AuditListItem

/**
 * Call and map callbacks, each passing an AuditListItem and its list position.
 */
interface OnItemClickListener {
    fun onCallClick(examData: AuditListItem, pos: Int)
    fun onMapClick(examData: AuditListItem, pos: Int)

}
