/*
 * Holds the signed-in user's data. Getters read the token, date format, name and category from a
 * private SharedPreferences file and fall back to defaults. saveUserProfile unpacks a profile
 * response, passes its fields to sessionManger and tags Crashlytics with the role name and email.
 * It then hands the settings to saveUserSetting, which stores them and splits the operating-hours
 * string into a start hour and an end hour.
 */
package com.brareren.audit2.utils

import android.content.SharedPreferences

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.brareren.audit2.responses.profile.ProfileJResponse
import com.brareren.audit2.responses.profile.Settings

object UserUtils {

    /**
     * Built once, when UserUtils is first used, from the application instance; every save below
     * writes through it.
     */
    val sessionManger = SessionManager(MyApp.instance)

    /**
     * Mode 0 is the private mode, so only this app can read the file; the getters below read it
     * directly by key.
     */
    private val preference: SharedPreferences? =
        MyApp.instance.getSharedPreferences("health_service_pre01", 0)

    /**
     * Returns null when no token is stored, because null is the default.
     */
    fun getAuthToken(): String? {
        return preference?.getString(
            "key_token",
            null
        )
    }

    /**
     * Returns "dd.MMM.yyyy" when no format is stored; the text "null" appears only if preference
     * itself is null.
     */
    fun getGetUserTimeFormat(): String {
        return preference?.getString(
            "key_date_format",
            "dd.MMM.yyyy"
        ).toString()
    }

    fun getGetUserName(): String {
        return preference
            ?.getString("key_name", "").toString()
    }

    val getUserTimeFormat: String @JvmName("userTimeFormatValue") get() = getGetUserTimeFormat()
    val getUserName: String @JvmName("userNameValue") get() = getGetUserName()

    fun getGetUserCategory(): String {
        return preference
            ?.getString("key_category", "").toString()
    }


    fun saveUserProfile(profile: ProfileJResponse?) {
        // Nothing is saved when the profile or its details are null. Otherwise, fields wrapped in
        // let are forwarded only when non-null, so a null field leaves the session value
        // unchanged.
        profile?.details?.let { details ->
            val mFirebaseCrashlytics = FirebaseCrashlytics.getInstance()
            details.role?.let {
                sessionManger.setRole(it)
            }
            details.roleName?.let {
                sessionManger.setRoleName(it)
                // The role name becomes a Crashlytics custom key; the email below becomes its user
                // id.
                mFirebaseCrashlytics.setCustomKey("User Role", it)
            }
            // Always written: toString on a null gives the text "null". The same holds for the
            // region id, the lock flag and the counters below.
            sessionManger.setUserId(details.userId.toString())
            details.contactName?.let {
                sessionManger.setContactName(it)
            }
            details.deviceId?.let {
                sessionManger.setDeviceId(it)
            }
            details.email?.let {
                sessionManger.setEmail(it)
                mFirebaseCrashlytics.setUserId(it)
            }
            details.latitude?.let {
                sessionManger.setLatitude(it)
            }
            details.longitude?.let {
                sessionManger.setLongitude(it)
            }
            details.name?.let {
                sessionManger.setName(it)
            }
            details.phone?.let {
                sessionManger.setPhone(it)
            }
            details.region?.let {
                sessionManger.setRegion(it)
            }
            sessionManger.setRegionId(details.regionId.toString())
            sessionManger.setIsLock(details.isLocked.toString())
            details.isActive?.let {
                sessionManger.setIsActive(it)
            }
            details.auditCapacity?.let {
                sessionManger.setAuditCapacity(it)
            }
            // optionalCounters may be null, and then both counts are stored as "null".
            sessionManger.setUnconfirmedAudit(details.optionalCounters?.unconfirmedAudits.toString())
            sessionManger.setTodayAudit(details.optionalCounters?.todayAudits.toString())
            details.settings?.let {
                saveUserSetting(it)
            }
            sessionManger.setAllowShareDb(details.isDbShared)

        }



    }

    private fun saveUserSetting(userSetting: Settings) {

        // The remaining settings are only stored when an audit duration is present
        userSetting.auditDuration?.let {
            sessionManger.setMeetingDuration(it)
            userSetting.dateFormat?.let {
                sessionManger.setDateFormat(it)
            }
            userSetting.hoEmail?.let {
                sessionManger.setHoEmail(it)
            }
            userSetting.operatingHours?.let {
                sessionManger.setOperatingHour(it)

            }
            userSetting.monthlyPlan?.let {
                sessionManger.setMonthlyPlan(it)

            }
            userSetting.showRating?.let {
                sessionManger.setShowRating(it)

            }
            userSetting.distance?.let {
                sessionManger.setDistance(it)

            }
            userSetting.daysAuditReschedule?.let {
                sessionManger.setDayRescheduler(it)

            }
            userSetting.rescheduleAllowedWithCustomerConfirmation?.let {
                sessionManger.setRescheduleAllowWithCustConfirm(it)

            }
            userSetting.editableAudits?.let {
                sessionManger.setEditableAuditPrevious(it)

            }
            userSetting.greenColorCode?.let {
                sessionManger.setGreenColorCode(it)

            }
            userSetting.redColorCode?.let {
                sessionManger.setRedColorCode(it)

            }
            userSetting.amberColorCode?.let {
                sessionManger.setAmberColorCode(it)

            }
            userSetting.customerSpecificQuestions?.let{
                sessionManger.putDataInSessionManager("key_user_specific_question",it)
            }
        }

        // Runs outside the audit-duration check, so the start and end hours are split even when
        // the raw string above was not stored.
        userSetting.operatingHours?.let {

            // Only uppercase AM and PM are removed and spaces are kept. "9AM-6PM" becomes ["9",
            // "6"], while "9 AM - 6 PM" gives "9  " and " 6 ".
            val operatingHoursSplit =
                it?.replace("AM", "", ignoreCase = false)?.replace(
                    "PM",
                    "",
                    ignoreCase = false
                )?.split("-")
            // With fewer than two parts, for example a string with no dash, neither hour is
            // stored; any parts after the second are ignored.
            if (operatingHoursSplit?.toTypedArray()!=null && operatingHoursSplit?.toTypedArray()?.size!! >= 2) {
                sessionManger.setOperatingStartHour(operatingHoursSplit.toTypedArray().get(0))
                sessionManger.setOperatingEndHour(operatingHoursSplit.toTypedArray().get(1))
            }
        }


    }


}
