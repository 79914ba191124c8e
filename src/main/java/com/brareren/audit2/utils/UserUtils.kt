package com.brareren.audit2.utils

import android.content.SharedPreferences

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.brareren.audit2.responses.profile.ProfileJResponse
import com.brareren.audit2.responses.profile.Settings

object UserUtils {

    val sessionManger = SessionManager(MyApp.getInstance())

    private val preference: SharedPreferences? =
        MyApp.getInstance().getSharedPreferences("health_service_pre01", 0)

    fun getAuthToken(): String? {
        return preference?.getString(
            "key_token",
            null
        )
    }

    fun getGetUserTimeFormat(): String {
        // If preference is null, toString() gives the text "null" rather than a Kotlin null.
        return preference?.getString(
            "key_date_format",
            "dd.MMM.YYYY"
        ).toString()
    }

    fun getGetUserName(): String {
        return preference
            ?.getString("key_name", "").toString()
    }

    fun getGetUserCategory(): String {
        return preference
            ?.getString("key_category", "").toString()
    }


    fun saveUserProfile(profile: ProfileJResponse?) {
        // A null profile or null details stores nothing. A null field inside details keeps the
        // value saved earlier, except for the fields written unconditionally below.
        profile?.details?.let { details ->
            val mFirebaseCrashlytics = FirebaseCrashlytics.getInstance()
            details.role?.let {
                sessionManger.role = it
            }
            details.roleName?.let {
                sessionManger.roleName = it
                mFirebaseCrashlytics.setCustomKey("User Role", it)
            }
            // Written without a null check. toString() on a null value would store "null".
            sessionManger.userId = details.userId.toString()
            details.contactName?.let {
                sessionManger.contactName = it
            }
            details.deviceId?.let {
                sessionManger.deviceId = it
            }
            details.email?.let {
                sessionManger.setEmail(it)
                // The email becomes the Crashlytics user id, and the role name above becomes a
                // custom key on crash reports.
                mFirebaseCrashlytics.setUserId(it)
            }
            details.latitude?.let {
                sessionManger.latitude = it
            }
            details.longitude?.let {
                sessionManger.longitude = it
            }
            details.name?.let {
                sessionManger.setName(it)
            }
            details.phone?.let {
                sessionManger.phone = it
            }
            details.region?.let {
                sessionManger.region = it
            }
            sessionManger.regionId = details.regionId.toString()
            sessionManger.isLock = details.isLocked.toString()
            details.isActive?.let {
                sessionManger.isActive = it
            }
            details.auditCapacity?.let {
                sessionManger.auditCapacity = it
            }
            // The safe call lets a missing optionalCounters reach toString(), which then stores
            // the text "null".
            sessionManger.unconfirmedAudit = details.optionalCounters?.unconfirmedAudits.toString()
            sessionManger.todayAudit = details.optionalCounters?.todayAudits.toString()
            details.settings?.let {
                saveUserSetting(it)
            }
            // Always assigned, so an absent flag overwrites the stored one too.
            sessionManger.allowShareDb = details.isDbShared

        }



    }

    private fun saveUserSetting(userSetting: Settings) {

        // The remaining settings are only stored when an audit duration is present
        userSetting.auditDuration?.let {
            sessionManger.meetingDuration = it
            userSetting.dateFormat?.let {
                sessionManger.dateFormat = it
            }
            userSetting.hoEmail?.let {
                sessionManger.hoEmail = it
            }
            userSetting.operatingHours?.let {
                sessionManger.operatingHour = it

            }
            userSetting.monthlyPlan?.let {
                sessionManger.monthlyPlan = it

            }
            userSetting.showRating?.let {
                sessionManger.showRating = it

            }
            userSetting.distance?.let {
                sessionManger.distance = it

            }
            userSetting.daysAuditReschedule?.let {
                sessionManger.dayRescheduler = it

            }
            userSetting.rescheduleAllowedWithCustomerConfirmation?.let {
                sessionManger.rescheduleAllowWithCustConfirm = it

            }
            userSetting.editableAudits?.let {
                sessionManger.editableAuditPrevious = it

            }
            userSetting.greenColorCode?.let {
                sessionManger.greenColorCode = it

            }
            userSetting.redColorCode?.let {
                sessionManger.redColorCode = it

            }
            userSetting.amberColorCode?.let {
                sessionManger.amberColorCode = it

            }
            userSetting.customerSpecificQuestions?.let{
                sessionManger.putDataInSessionManager("key_user_specific_question",it)
            }
        }

        // This runs whether or not auditDuration is set, unlike the block above. "10:00 AM-06:00
        // PM" becomes ["10:00 ", "06:00 "]. Trailing spaces are kept and lowercase "am"/"pm" stay,
        // because ignoreCase is false.
        userSetting.operatingHours?.let {

            val operatingHoursSplit =
                it?.replace("AM", "", ignoreCase = false)?.replace(
                    "PM",
                    "",
                    ignoreCase = false
                )?.split("-")
            // With fewer than two parts, for example no "-", the previous start and end hours are
            // left unchanged. Parts after the second are ignored.
            if (operatingHoursSplit?.toTypedArray()!=null && operatingHoursSplit?.toTypedArray()?.size!! >= 2) {
                sessionManger.operatingStartHour = operatingHoursSplit.toTypedArray().get(0)
                sessionManger.operatingEndHour = operatingHoursSplit.toTypedArray().get(1)
            }
        }


    }


}
