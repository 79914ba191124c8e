/*
 * Orders observations by the priority that their status string maps to in ObservationStatusEnum. A
 * status with no match gives a null priority, which compareValues places before any non-null
 * priority.
 */
package com.brareren.audit2.auditProcess.fragments

import com.brareren.audit2.auditProcess.model.ObservationDetail
import com.brareren.audit2.auditProcess.model.ObservationStatusEnum

class ObservationStatusComparator<T> : Comparator<Any?> {

    override fun compare(o1: Any?, o2: Any?): Int {
        return compareValues(
            ObservationStatusEnum.getPriorityFromValue(
                (o1 as ObservationDetail).status.toString()
            )?.priority, ObservationStatusEnum.getPriorityFromValue(
                (o2 as ObservationDetail).status.toString()
            )?.priority)
    }

}
