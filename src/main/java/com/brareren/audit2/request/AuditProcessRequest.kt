/*
 * Gathers everything recorded for one audit visit into a single Gson request body. This covers the
 * date and times, customer and representative contacts, and the rating with its low-rating reason.
 * It also holds remarks, location details, and three nested lists for question answers,
 * infestation levels and assessment. Each JSON key comes from @SerializedName and mostly matches
 * the property name; audit_assesment is the exception and is written as auditAssesment. Only
 * audit_id, created_by and user_id are non-null Ints defaulting to 0, so they always appear in the
 * JSON. The nullable fields are left out while null unless Gson has serializeNulls enabled.
 */
package com.brareren.audit2.request

import com.google.gson.annotations.SerializedName

/**
 * This is a plain class rather than a data class, so equals and hashCode compare by identity.
 * toString is the only member written by hand.
 */
class AuditProcessRequest(
    @SerializedName("audit_date")
    var audit_date: String? = null,
    @SerializedName("audit_id")
    var audit_id: Int = 0,
    @SerializedName("created_by")
    var created_by: Int = 0,
    @SerializedName("user_id")
    var user_id: Int = 0,
    @SerializedName("audit_type")
    var audit_type: String? = null,
    @SerializedName("customer_id")
    var customer_id: Int? = null,

    @SerializedName("time_end")
    var time_end: String? = null,
    @SerializedName("time_start")
    var time_start: String? = null,
    @SerializedName("location_size")
    var location_size: Int? = null,
    @SerializedName("remarks")
    var remarks: String? = null,
    @SerializedName("status")
    var status: String? = null,
    @SerializedName("rating")
    var rating: Int? = null,
    @SerializedName("low_rating_reason")
    var low_rating_reason: String? = null,
    @SerializedName("representative_name")
    var representative_name: String? = null,
    @SerializedName("representative_contact")
    var representative_contact: String? = null,
    @SerializedName("representative_email")
    var representative_email: String? = null,

    @SerializedName("other_email")
    var other_email: String? = null,

    @SerializedName("observation")
    var observation: String? = null,
    @SerializedName("audit_question")
    var audit_question: List<AQProcessList>? = null,

    @SerializedName("audit_infestation_level")
    var audit_infestation_level: List<AuditQuesTableCheck>? = null,
    @SerializedName("auditAssesment")
    var audit_assesment: List<StaticQuestion>? = null,
    @SerializedName("remarks_rm")
    var remarks_rm: String? = null,
    @SerializedName("meetingminutes")
    var meetingminutes: String? = null,
    @SerializedName("out_of_range")
    var out_of_range: Int? = null,
    @SerializedName("fetch_location")
    var fetch_location: String? = null,
    @SerializedName("location_name")
    var location_name: String? = null,
    @SerializedName("location_address")
    var location_address: String? = null,
    @SerializedName("contact_email")
    var contact_email: String? = null,
    @SerializedName("contact_number")
    var contact_number: String? = null,
    @SerializedName("from_address")
    var from_address: String? = null,
    @SerializedName("kva")
    var kva: String? = null
) {
    override fun toString(): String {
        // The string lists fields up to meetingminutes only, so other_email, out_of_range, kva and
        // the location and contact fields declared after it do not appear. Nested AQProcessList
        // and AuditQuesTableCheck items print as class name plus hash, because neither class
        // overrides toString.
        return "AuditProcessRequest(audit_date=$audit_date, audit_id=$audit_id, created_by=$created_by, user_id=$user_id, audit_type=$audit_type, customer_id=$customer_id, time_end=$time_end, time_start=$time_start, location_size=$location_size, remarks=$remarks, status=$status, rating=$rating, low_rating_reason=$low_rating_reason, representative_name=$representative_name, representative_contact=$representative_contact, representative_email=$representative_email, observation=$observation, audit_question=$audit_question, audit_infestation_level=$audit_infestation_level, audit_assesment=$audit_assesment, remarks_rm=$remarks_rm, meetingminutes=$meetingminutes)"
    }
}
