package com.brareren.audit2.responses.eventmodel

/**
 * A calendar-day marker: the day (epoch text), how many meetings it has and its colour name
 * ("Primary", "Amber" or "Red").
 */
data class MeetingModel(
    var date: String? = null,
    var color: String? = null,
    var meetings: String? = null
)
