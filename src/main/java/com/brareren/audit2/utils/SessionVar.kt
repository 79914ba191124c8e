/*
 * Holds the string keys under which SessionManager stores each session value in SharedPreferences,
 * while the values themselves live in the preferences file. Two constants must never share the
 * same text, or their settings would overwrite each other. If a constant's text changes, values
 * saved under the old text are no longer read, and the getters fall back to their defaults or to
 * the text "null".
 */
package com.brareren.audit2.utils

object SessionVar {
    // Session variables
    const val KEY_APP_VERSION = "key_appversion"
    const val KEY_REMEMBER_ME = "key_remember_me"
    /**
     * Unlike the other keys, this one has no "key_" prefix. Its text has to stay as it is for ids
     * already stored to be read back.
     */
    const val KEY_USER_ID = "user_id"
    const val KEY_USER_TYPE = "key_user_type"
    const val KEY_USER_SPECIFIC_QUESTION = "key_user_specific_question"
    const val KEY_NAME = "key_name"
    const val KEY_TOKEN = "key_token"
    const val KEY_ROLE = "key_role"
    const val KEY_CATEGORY = "key_category"
    const val KEY_CATEGORY_ID = "key_category_id"
    const val KEY_DEVICE_ID = "key_device_id"
    const val KEY_EMAIL = "key_email"
    const val KEY_CONTACT_NAME = "key_contact_name"
    const val KEY_PHONE = "key_phone"
    const val KEY_ALLOW_SHARED_DB = "key_allow_shared_db"
    /**
     * Used by both setRegion and setUserRegion in SessionManager, so the two share one stored
     * value.
     */
    const val KEY_REGION = "key_region"
    const val KEY_REGION_ID = "key_region_id"
    const val KEY_IS_LOCK = "key_is_lock"
    const val KEY_IS_ACTIVE = "key_is_active"
    const val KEY_AUDIT_CAPACITY = "key_audit_capacity"
    const val KEY_UNCONFIRMED_AUDITS = "key_unconfirmed_audits"
    const val KEY_TODAY_AUDITS = "key_today_audits"
    const val KEY_MEETING_DURATION = "key_meeting_duration"
    const val KEY_DATE_FORMAT = "key_date_format"
    const val KEY_HO_EMAIL = "key_ho_email"
    const val KEY_OPERATING_HOURS = "key_operating_hours"
    const val KEY_MONTHLY_PLAN = "key_monthly_plan"
    const val KEY_SHOW_RATING = "key_show_rating"
    const val KEY_DISTANCE = "key_distance"
    const val KEY_DAY_RESCHEDULERS = "key_day_reschedulers"
    const val KEY_RESCHEDULE_ALLOW_WITH_CUSTOMER_CONFIRMATION = "key_reschedule_allow_with_customer_confirmation"
    const val KEY_RESCHEDULE_ALLOW_WITHOUT_CUSTOMER_CONFIRMATION = "key_reschedule_allow_without_customer_confirmation"
    const val KEY_EDITABLE_AUDIT_PREVIOUS= "key_editable_audit_previous"
    const val KEY_GREEN_COLOR_CODE = "key_green_color_code"
    const val KEY_RED_COLOR_CODE = "key_red_color_code"
    const val KEY_AMBER_COLOR_CODE = "key_amber_color_code"
    const val KEY_OPERATING_START_HOUR = "key_operating_start_hour"
    const val KEY_OPERATING_END_HOUR = "key_operating_end_hour"
    const val KEY_ROLE_NAME = "key_role_name"
    const val KEY_LATITUDE = "key_latitude"
    const val KEY_LONGITUDE = "key_longitude"
    const val KEY_FCM_TOKEN = "key_fcm_token"

}
