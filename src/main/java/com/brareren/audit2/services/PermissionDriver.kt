package com.brareren.audit2.services

/**
 * Codes must stay distinct so each result maps back to its request.
 */
const val GPS_LOCATION_REQUEST_CODE = 101
const val GPS_LOCATION_REQUEST_CODE_SECOND = 102
const val LOCATION_REQUEST_CODE = 103
const val REQUEST_CODE_BETTERY_OPTIMIZATION = 105
const val REQUEST_CODE_AUTO_START = 106
const val REQUEST_CODE_GO_TO_SETTING = 107
const val REQUEST_CODE_SYSTEM_ALERT_WINDOW=104
/**
 * Same value as PackageManager.PERMISSION_GRANTED.
 */
const val GRANTED=0
const val GPS_ENABLE_REQUEST_CODE=400
const val PREF_NAME = "auto_start_shared_pref"
const val KEY_AUTO_START_CHECK = "auto_start_key"
