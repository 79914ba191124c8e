package com.brareren.audit2.utils

/**
 * Request code and intent extra used by the location setup and location-tracking screens.
 */
object LocationConstants {

    var REQUEST_CODE_ACTIVITY_TRANSITION = 108
    var CLICKED_ON_NOTIFICATION_KEY = "clicked_on_notification"
}
