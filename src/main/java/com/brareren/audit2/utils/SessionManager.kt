/*
 * Persists the signed-in user's session and settings as key/value pairs in one private
 * SharedPreferences file named by PREF_NAME, and clears it on logout. Most setters write one key
 * through a shared editor and apply it at once. Most getters read one key and wrap it in a new
 * single-entry HashMap keyed by that same constant, so callers look the value up with the
 * SessionVar or PrefConstants key. Several setters and getters share a key and so read and write
 * the same value. logoutUser wipes every key and opens LoginActivity in a fresh task.
 */
package com.brareren.audit2.utils

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences

import com.brareren.audit2.ui.auth.LoginActivity

class SessionManager(context: Context) {

    /**
     * The application context is kept instead of the passed one, so an Activity given to the
     * constructor is not held by this object, and logoutUser can start an activity from it with
     * FLAG_ACTIVITY_NEW_TASK.
     */
    private val appContext = context.applicationContext
    private val preference: SharedPreferences = appContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
    /**
     * One editor is created per instance and reused by every setter. Each setter calls apply right
     * after its put, so no edit stays pending between calls, and getters see the new value in
     * memory at once while the disk write finishes in the background.
     */
    private val editor: SharedPreferences.Editor = preference.edit()

    /**
     * Stores the four login values with four separate apply calls. KEY_USER_ID and KEY_ROLE are
     * also written by setUserId and setRole, so whichever call ran last decides what getUserId and
     * getUserRole return.
     */
    fun createUserSession(
        userId: String,
        authToken: String,
        role: String,
        category: String
    ) {
        editor.putString(SessionVar.KEY_USER_ID, userId).apply()
        editor.putString(SessionVar.KEY_TOKEN, authToken).apply()
        editor.putString(SessionVar.KEY_ROLE, role).apply()
        editor.putString(SessionVar.KEY_CATEGORY, category).apply()

    }

    /**
     * Builds a new map on each call, so changes a caller makes to it are never written back to the
     * preferences.
     */
    fun getUserRole(): HashMap<String, String?> {
        val user: HashMap<String, String?> = HashMap()
        // getString returns null when the key was never written, and Kotlin's toString on a null
        // String? gives the text "null", so the map holds that text rather than null. Getters
        // below built the same way behave alike. For example, before createUserSession runs,
        // user[SessionVar.KEY_ROLE] is "null".
        user[SessionVar.KEY_ROLE] = preference.getString(SessionVar.KEY_ROLE, null).toString()
        return user
    }

    /**
     * KEY_CATEGORY is written only by createUserSession and is a separate key from
     * KEY_CATEGORY_ID, which setCategoryID writes.
     */
    fun getAuditCategory(): HashMap<String, String?> {
        val user: HashMap<String, String?> = HashMap()
        user[SessionVar.KEY_CATEGORY] = preference.getString(SessionVar.KEY_CATEGORY, null).toString()
        return user
    }

    /**
     * Reads the same KEY_USER_ID as getUserId, so both return the id from createUserSession or
     * setUserId, whichever ran last.
     */
    fun getUserDetails(): HashMap<String, String?> {
        val user: HashMap<String, String?> = HashMap()
        user[SessionVar.KEY_USER_ID] = preference.getString(SessionVar.KEY_USER_ID, null).toString()
        return user
    }

    /**
     * No setter here writes KEY_TOKEN, so this getter returns the token stored by
     * createUserSession, or "null" before that call.
     */
    fun getAccessToken(): HashMap<String, String?> {
        val user: HashMap<String, String?> = HashMap()
        user[SessionVar.KEY_TOKEN] = preference.getString(SessionVar.KEY_TOKEN, null).toString()
        return user
    }

    /**
     * Coordinates are stored as the caller's text unchanged. Nothing here parses them or checks
     * their range.
     */
    fun setLatitude(latitude: String) {
        editor.putString(SessionVar.KEY_LATITUDE, latitude).apply()
    }

    fun getLatitude(): HashMap<String, String?> {
        val user: HashMap<String, String?> = HashMap()
        user[SessionVar.KEY_LATITUDE] = preference.getString(SessionVar.KEY_LATITUDE, null).toString()
        return user
    }

    fun setLongitude(longitude: String) {
        editor.putString(SessionVar.KEY_LONGITUDE, longitude).apply()
    }

    fun getLongitude(): HashMap<String, String?> {
        val user: HashMap<String, String?> = HashMap()
        user[SessionVar.KEY_LONGITUDE] = preference.getString(SessionVar.KEY_LONGITUDE, null).toString()
        return user
    }

    fun setRole(role: String) {
        editor.putString(SessionVar.KEY_ROLE, role).apply()
    }

    /**
     * Reads the same key as getUserRole and the userRole property, so all three return the same
     * value.
     */
    val role: HashMap<String, String?>
        get() {
        val user: HashMap<String, String?> = HashMap()
        user[SessionVar.KEY_ROLE] = preference.getString(SessionVar.KEY_ROLE, null).toString()
        return user
    }

    /**
     * Writes KEY_REGION, the same key as setRegion, so the later of the two calls wins and both
     * getUserRegion and getRegion return it.
     */
    fun setUserRegion(userRegion: String) {
        editor.putString(SessionVar.KEY_REGION, userRegion).apply()
    }

    fun getUserRegion(): HashMap<String, String?> {
        val user: HashMap<String, String?> = HashMap()
        user[SessionVar.KEY_REGION] = preference.getString(SessionVar.KEY_REGION, null).toString()
        return user
    }

    fun setContactName(contactName: String) {
        editor.putString(SessionVar.KEY_CONTACT_NAME, contactName).apply()
    }

    val contactName: HashMap<String, String?>
        get() {
        val user: HashMap<String, String?> = HashMap()
        user[SessionVar.KEY_CONTACT_NAME] = preference.getString(SessionVar.KEY_CONTACT_NAME, null).toString()
        return user
    }

    fun setDeviceId(deviceId: String) {
        editor.putString(SessionVar.KEY_DEVICE_ID, deviceId).apply()
    }

    fun getDeviceId(): HashMap<String, String?> {
        val user: HashMap<String, String?> = HashMap()
        user[SessionVar.KEY_DEVICE_ID] = preference.getString(SessionVar.KEY_DEVICE_ID, null).toString()
        return user
    }

    fun setEmail(email: String) {
        editor.putString(SessionVar.KEY_EMAIL, email).apply()
    }

    fun getEmail(): HashMap<String, String?> {
        val user = HashMap<String, String?>()
        user[SessionVar.KEY_EMAIL] = preference.getString(SessionVar.KEY_EMAIL, null).toString()
        return user
    }

    fun setName(name: String) {
        editor.putString(SessionVar.KEY_NAME, name).apply()
    }

    fun getName(): HashMap<String, String?> {
        val user = HashMap<String, String?>()
        user[SessionVar.KEY_NAME] = preference.getString(SessionVar.KEY_NAME, null).toString()
        return user
    }

    fun setPhone(phone: String) {
        editor.putString(SessionVar.KEY_PHONE, phone).apply()
    }

    fun getPhone(): HashMap<String, String?> {
        val user = HashMap<String, String?>()
        user[SessionVar.KEY_PHONE] = preference.getString(SessionVar.KEY_PHONE, null).toString()
        return user
    }

    /**
     * Stored as a Boolean, unlike most settings here. getAllowShareDb returns false when the key
     * was never set.
     */
    fun setAllowShareDb(allowShareDb: Boolean) {
        editor.putBoolean(SessionVar.KEY_ALLOW_SHARED_DB, allowShareDb).apply()
    }

    fun getAllowShareDb(): Boolean {
        return preference.getBoolean(SessionVar.KEY_ALLOW_SHARED_DB, false)
    }

    fun setRegion(region: String) {
        editor.putString(SessionVar.KEY_REGION, region).apply()
    }

    fun getRegion(): HashMap<String, String?> {
        val user = HashMap<String, String?>()
        user[SessionVar.KEY_REGION] = preference.getString(SessionVar.KEY_REGION, null).toString()
        return user
    }

    fun setRegionId(regionId: String) {
        editor.putString(SessionVar.KEY_REGION_ID, regionId).apply()
    }

    fun getRegionId(): HashMap<String, String?> {
        val user = HashMap<String, String?>()
        user[SessionVar.KEY_REGION_ID] = preference.getString(SessionVar.KEY_REGION_ID, null).toString()
        return user
    }

    /**
     * The flag is kept as text, so a reader has to compare strings rather than read a Boolean.
     */
    fun setIsLock(isLock: String) {
        editor.putString(SessionVar.KEY_IS_LOCK, isLock).apply()
    }

    fun getIsLock(): HashMap<String, String?> {
        val user = HashMap<String, String?>()
        user[SessionVar.KEY_IS_LOCK] = preference.getString(SessionVar.KEY_IS_LOCK, null).toString()
        return user
    }

    fun setIsActive(isActive: String) {
        editor.putString(SessionVar.KEY_IS_ACTIVE, isActive).apply()
    }

    fun getIsActive(): HashMap<String, String?> {
        val user = HashMap<String, String?>()
        user[SessionVar.KEY_IS_ACTIVE] = preference.getString(SessionVar.KEY_IS_ACTIVE, null).toString()
        return user
    }

    fun setAuditCapacity(auditCapacity: String) {
        editor.putString(SessionVar.KEY_AUDIT_CAPACITY, auditCapacity).apply()
    }

    fun getAuditCapacity(): HashMap<String, String?> {
        val user = HashMap<String, String?>()
        // When no capacity has been stored, the default "5" is returned, so this getter never
        // yields the text "null".
        user[SessionVar.KEY_AUDIT_CAPACITY] = preference.getString(SessionVar.KEY_AUDIT_CAPACITY, "5").toString()
        return user
    }

    fun setUnconfirmedAudit(unconfirmedAudit: String) {
        editor.putString(SessionVar.KEY_UNCONFIRMED_AUDITS, unconfirmedAudit).apply()
    }

    fun getUnconfirmedAudit(): HashMap<String, String?> {
        val user = HashMap<String, String?>()
        user[SessionVar.KEY_UNCONFIRMED_AUDITS] = preference.getString(SessionVar.KEY_UNCONFIRMED_AUDITS, null).toString()
        return user
    }

    fun setTodayAudit(todayAudit: String) {
        editor.putString(SessionVar.KEY_TODAY_AUDITS, todayAudit).apply()
    }

    fun getTodayAudit(): HashMap<String, String?> {
        val user = HashMap<String, String?>()
        user[SessionVar.KEY_TODAY_AUDITS] = preference.getString(SessionVar.KEY_TODAY_AUDITS, null).toString()
        return user
    }

    fun setMeetingDuration(meetingDuration: String) {
        editor.putString(SessionVar.KEY_MEETING_DURATION, meetingDuration).apply()
    }

    val meetingDuration: HashMap<String, String?>
        get() {
        val user = HashMap<String, String?>()
        // With no stored value this returns "120" instead of "null".
        user[SessionVar.KEY_MEETING_DURATION] = preference.getString(SessionVar.KEY_MEETING_DURATION, "120").toString()
        return user
    }

    fun setDateFormat(dateFormat: String) {
        editor.putString(SessionVar.KEY_DATE_FORMAT, dateFormat).apply()
    }

    val dateFormat: HashMap<String, String?>
        get() {
        val user = HashMap<String, String?>()
        // With no stored value this returns "dd-MMMM-yyyy". As a SimpleDateFormat pattern, that
        // gives a two-digit day, the full month name and a four-digit year.
        user[SessionVar.KEY_DATE_FORMAT] = preference.getString(SessionVar.KEY_DATE_FORMAT, "dd-MMMM-yyyy").toString()
        return user
    }

    fun setHoEmail(hoEmail: String) {
        editor.putString(SessionVar.KEY_HO_EMAIL, hoEmail).apply()
    }

    fun getHoEmail(): HashMap<String, String?> {
        val user = HashMap<String, String?>()
        user[SessionVar.KEY_HO_EMAIL] = preference.getString(SessionVar.KEY_HO_EMAIL, null).toString()
        return user
    }

    fun setOperatingHour(operatingHour: String) {
        editor.putString(SessionVar.KEY_OPERATING_HOURS, operatingHour).apply()
    }

    /**
     * Kept under its own key, separate from the start and end hours below, so setting one of these
     * does not change the others.
     */
    val operatingHour: HashMap<String, String?>
        get() {
        val user = HashMap<String, String?>()
        user[SessionVar.KEY_OPERATING_HOURS] = preference.getString(SessionVar.KEY_OPERATING_HOURS, null).toString()
        return user
    }

    fun setMonthlyPlan(monthlyPlan: String) {
        editor.putString(SessionVar.KEY_MONTHLY_PLAN, monthlyPlan).apply()
    }

    fun getMonthlyPlan(): HashMap<String, String?> {
        val user = HashMap<String, String?>()
        user[SessionVar.KEY_MONTHLY_PLAN] = preference.getString(SessionVar.KEY_MONTHLY_PLAN, null).toString()
        return user
    }

    fun setShowRating(showRating: String) {
        editor.putString(SessionVar.KEY_SHOW_RATING, showRating).apply()
    }

    fun getShowRating(): HashMap<String, String?> {
        val user = HashMap<String, String?>()
        user[SessionVar.KEY_SHOW_RATING] = preference.getString(SessionVar.KEY_SHOW_RATING, null).toString()
        return user
    }

    fun setDistance(distance: String) {
        editor.putString(SessionVar.KEY_DISTANCE, distance).apply()
    }

    fun getDistance(): HashMap<String, String?> {
        val user = HashMap<String, String?>()
        user[SessionVar.KEY_DISTANCE] = preference.getString(SessionVar.KEY_DISTANCE, null).toString()
        return user
    }

    fun setDayRescheduler(dayrescheduler: String) {
        editor.putString(SessionVar.KEY_DAY_RESCHEDULERS, dayrescheduler).apply()
    }

    fun getDayRescheduler(): HashMap<String, String?> {
        val user = HashMap<String, String?>()
        user[SessionVar.KEY_DAY_RESCHEDULERS] = preference.getString(SessionVar.KEY_DAY_RESCHEDULERS, null).toString()
        return user
    }

    fun setRescheduleAllowWithCustConfirm(reschedulerallowwithconfirm: String) {
        editor.putString(SessionVar.KEY_RESCHEDULE_ALLOW_WITH_CUSTOMER_CONFIRMATION, reschedulerallowwithconfirm).apply()
    }

    fun getRescheduleAllowWithCustConfirm(): HashMap<String, String?> {
        val user = HashMap<String, String?>()
        user[SessionVar.KEY_RESCHEDULE_ALLOW_WITH_CUSTOMER_CONFIRMATION] = preference.getString(SessionVar.KEY_RESCHEDULE_ALLOW_WITH_CUSTOMER_CONFIRMATION, null).toString()
        return user
    }

    fun setRescheduleAllowWithoutCustConfirm(reschedulerallowwithconfirm: String) {
        editor.putString(SessionVar.KEY_RESCHEDULE_ALLOW_WITHOUT_CUSTOMER_CONFIRMATION, reschedulerallowwithconfirm).apply()
    }

    fun getRescheduleAllowWithoutCustConfirm(): HashMap<String, String?> {
        val user = HashMap<String, String?>()
        user[SessionVar.KEY_RESCHEDULE_ALLOW_WITHOUT_CUSTOMER_CONFIRMATION] = preference.getString(SessionVar.KEY_RESCHEDULE_ALLOW_WITHOUT_CUSTOMER_CONFIRMATION, null).toString()
        return user
    }

    fun setEditableAuditPrevious(editableAuditPrev: String) {
        editor.putString(SessionVar.KEY_EDITABLE_AUDIT_PREVIOUS, editableAuditPrev).apply()
    }

    val editableAuditPrevious: HashMap<String, String?>
        get() {
        val user = HashMap<String, String?>()
        user[SessionVar.KEY_EDITABLE_AUDIT_PREVIOUS] = preference.getString(SessionVar.KEY_EDITABLE_AUDIT_PREVIOUS, null).toString()
        return user
    }

    fun setGreenColorCode(greenCode: String) {
        editor.putString(SessionVar.KEY_GREEN_COLOR_CODE, greenCode).apply()
    }

    val greenColorCode: HashMap<String, String?>
        get() {
        val user = HashMap<String, String?>()
        // Colour codes are stored as the caller's text and have no default, so an unset code reads
        // "null".
        user[SessionVar.KEY_GREEN_COLOR_CODE] = preference.getString(SessionVar.KEY_GREEN_COLOR_CODE, null).toString()
        return user
    }

    fun setRedColorCode(redCode: String) {
        editor.putString(SessionVar.KEY_RED_COLOR_CODE, redCode).apply()
    }

    val redColorCode: HashMap<String, String?>
        get() {
        val user = HashMap<String, String?>()
        user[SessionVar.KEY_RED_COLOR_CODE] = preference.getString(SessionVar.KEY_RED_COLOR_CODE, null).toString()
        return user
    }

    fun setAmberColorCode(amberColorCode: String) {
        editor.putString(SessionVar.KEY_AMBER_COLOR_CODE, amberColorCode).apply()
    }

    val amberColorCode: HashMap<String, String?>
        get() {
        val user = HashMap<String, String?>()
        user[SessionVar.KEY_AMBER_COLOR_CODE] = preference.getString(SessionVar.KEY_AMBER_COLOR_CODE, null).toString()
        return user
    }

    fun setOperatingStartHour(startHour: String) {
        editor.putString(SessionVar.KEY_OPERATING_START_HOUR, startHour).apply()
    }

    fun getOperatingStartHour(): HashMap<String, String?> {
        val user = HashMap<String, String?>()
        user[SessionVar.KEY_OPERATING_START_HOUR] = preference.getString(SessionVar.KEY_OPERATING_START_HOUR, null).toString()
        return user
    }

    fun setOperatingEndHour(endHour: String) {
        editor.putString(SessionVar.KEY_OPERATING_END_HOUR, endHour).apply()
    }

    fun getOperatingEndHour(): HashMap<String, String?> {
        val user = HashMap<String, String?>()
        user[SessionVar.KEY_OPERATING_END_HOUR] = preference.getString(SessionVar.KEY_OPERATING_END_HOUR, null).toString()
        return user
    }

    fun setRoleName(roleName: String) {
        editor.putString(SessionVar.KEY_ROLE_NAME, roleName).apply()
    }

    fun getRoleName(): HashMap<String, String?> {
        val user = HashMap<String, String?>()
        user[SessionVar.KEY_ROLE_NAME] = preference.getString(SessionVar.KEY_ROLE_NAME, null).toString()
        return user
    }

    fun setUserId(userId: String) {
        editor.putString(SessionVar.KEY_USER_ID, userId).apply()
    }

    fun getUserId(): HashMap<String, String?> {
        val user = HashMap<String, String?>()
        user[SessionVar.KEY_USER_ID] = preference.getString(SessionVar.KEY_USER_ID, null).toString()
        return user
    }

    fun setCategoryID(categoryID: String) {
        editor.putString(SessionVar.KEY_CATEGORY_ID, categoryID).apply()
    }

    fun getCategoryID(): HashMap<String, String?> {
        val user = HashMap<String, String?>()
        user[SessionVar.KEY_CATEGORY_ID] = preference.getString(SessionVar.KEY_CATEGORY_ID, null).toString()
        return user
    }

    /**
     * Stored under its own key, so setting it leaves the auth token from createUserSession
     * unchanged.
     */
    fun setFcmToken(fcmToken: String) {
        editor.putString(SessionVar.KEY_FCM_TOKEN, fcmToken).apply()
    }

    fun getFcmToken(): HashMap<String, String?> {
        val user = HashMap<String, String?>()
        user[SessionVar.KEY_FCM_TOKEN] = preference.getString(SessionVar.KEY_FCM_TOKEN, null).toString()
        return user
    }

    /**
     * Uses a PrefConstants key rather than a SessionVar key, but writes to the same preferences
     * file, so logoutUser clears it too.
     */
    fun createHavePlan(havePlan: String) {
        editor.putString(PrefConstants.KEY_HAVE_PLAN, havePlan).apply()
    }

    fun getHavePlan(): HashMap<String, String?> {
        val user = HashMap<String, String?>()
        // The default is the text "null" given directly, so an unset value reads the same as in
        // the getters that pass null and then call toString.
        user[PrefConstants.KEY_HAVE_PLAN] = preference.getString(PrefConstants.KEY_HAVE_PLAN, "null").toString()
        return user
    }

    fun createCity(city: String) {
        editor.putString(PrefConstants.KEY_CITY, city).apply()
    }

    val city: HashMap<String, String?>
        get() {
        val user = HashMap<String, String?>()
        user[PrefConstants.KEY_CITY] = preference.getString(PrefConstants.KEY_CITY, "null").toString()
        return user
    }

    fun createLoginStatus(isLogin: Boolean) {
        editor.putBoolean(PrefConstants.ISLOGIN, isLogin).apply()
    }

    val loginStatus: HashMap<String, Boolean>
        get() {
        val user = HashMap<String, Boolean>()
        // Defaults to false, so a fresh install or a cleared session reads as logged out. Unlike
        // the string getters, the map value is a non-null Boolean.
        user[PrefConstants.ISLOGIN] = preference.getBoolean(PrefConstants.ISLOGIN, false)
        return user
    }

    fun createVerifyEmailStatus(status: String) {
        editor.putString(PrefConstants.ISVERIFYEMAIL, status).apply()
    }

    val verifyEmailStatus: HashMap<String, String?>
        get() {
        val user = HashMap<String, String?>()
        // The status is kept as text, unlike the Boolean login flag, so an unset value reads
        // "null".
        user[PrefConstants.ISVERIFYEMAIL] = preference.getString(PrefConstants.ISVERIFYEMAIL, null).toString()
        return user
    }

    /**
     * Clear session details
     */
    fun logoutUser() {
        // clear removes every key in this file, including PrefConstants keys and any written
        // through putDataInSessionManager, and apply commits the removal. Every setter has already
        // applied its own edit, so no earlier put is left pending in this shared editor.
        editor.clear()
        editor.apply()
        // The activity is started from the application context, which requires
        // FLAG_ACTIVITY_NEW_TASK. Combined with FLAG_ACTIVITY_CLEAR_TASK, it clears any existing
        // task for LoginActivity first, so Back does not return to screens from the ended session.
        val i = Intent(appContext, LoginActivity::class.java)
        // Assigning flags replaces any earlier value, and the two addFlags calls then add to it.
        i.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        appContext.startActivity(i)
    }

    /**
     * Writes under any key the caller supplies, in the same file, so a key that matches a
     * SessionVar or PrefConstants constant overwrites that setting.
     */
    fun putDataInSessionManager(keyName: String, value: String) {
        editor.putString(keyName, value).apply()
    }

    /**
     * Unlike the map getters, this returns the stored value or defaultValue as it is, so a null
     * default comes back as null rather than as the text "null".
     */
    fun getDataFromSessionManagerByKey(keyName: String, defaultValue: String?): String? {
        return preference.getString(keyName, defaultValue)
    }

    val userRole: HashMap<String, String?> @JvmName("userRoleMap") get() = getUserRole()
    val auditCategory: HashMap<String, String?> @JvmName("auditCategoryMap") get() = getAuditCategory()
    val userDetails: HashMap<String, String?> @JvmName("userDetailsMap") get() = getUserDetails()
    val accessToken: HashMap<String, String?> @JvmName("accessTokenMap") get() = getAccessToken()
    val latitude: HashMap<String, String?> @JvmName("latitudeMap") get() = getLatitude()
    val longitude: HashMap<String, String?> @JvmName("longitudeMap") get() = getLongitude()
    val email: HashMap<String, String?> @JvmName("emailMap") get() = getEmail()
    val region: HashMap<String, String?> @JvmName("regionMap") get() = getRegion()
    val regionId: HashMap<String, String?> @JvmName("regionIdMap") get() = getRegionId()
    val roleName: HashMap<String, String?> @JvmName("roleNameMap") get() = getRoleName()
    val categoryID: HashMap<String, String?> @JvmName("categoryIDMap") get() = getCategoryID()
}
