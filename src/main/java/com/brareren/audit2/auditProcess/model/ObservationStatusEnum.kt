/*
 * Pairs each observation status label with a fixed priority number and finds a constant from its
 * label.
 */
package com.brareren.audit2.auditProcess.model

enum class ObservationStatusEnum(val value:String, val priority:Int) {

    PENDING_FROM_HI_CARE(value = "Pending from Brareren", priority=0),
    PENDING_FROM_HI_CUSTOMER(value = "Pending from Customer", priority=1),
    OPEN(value = "Open", priority = 2),
    CLOSED(value = "Closed", priority = 3),
    NEW(value = "New", priority=4);

    companion object {
        /**
         * Lookup is by exact label text, e.g. "Open" gives OPEN with priority 2; any other text
         * gives null.
         */
        private val map = ObservationStatusEnum.values().associateBy(ObservationStatusEnum::value)
        fun getPriorityFromValue(value: String) = map[value]
    }

}
