package com.brareren.audit2.utils

import java.util.Date

/**
 * Receives the day picked in a month grid, and the request to list that day's meetings.
 */
interface CalDateListener {

    fun onDateChange(date: Date?)

    fun showMeetingsList(date: Date?, meetings: String?)
}
