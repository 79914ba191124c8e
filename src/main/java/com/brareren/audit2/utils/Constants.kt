package com.brareren.audit2.utils

/**
 * App-wide values: the server addresses (from the system property "audit.server"), the Accept
 * header value and the remember-me login fields.
 */
object Constants {
    val BASE_URL: String get() = System.getProperty("audit.server", "http://127.0.0.1:8085/")
    val HI_CARE_CONNECT_URL: String get() = BASE_URL + "connect/"
    val LATEST_APP_URL: String get() = BASE_URL + "app/latest.apk"
    const val ACCEPT = "application/json"

    var REMEMBER_ME = false
    var SAVED_EMAIL = ""
    var SAVED_PASS = ""
}
