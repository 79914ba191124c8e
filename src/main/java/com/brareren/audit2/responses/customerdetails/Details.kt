/*
 * Groups the customer detail sections of one response, nesting LastAudit, CustomerQuestionsItem
 * and contact objects that Gson fills from the matching JSON keys.
 */
package com.brareren.audit2.responses.customerdetails

import com.google.gson.annotations.SerializedName

/**
 * List elements are nullable, so callers must skip null entries; lastAuditDetails is typed Any?,
 * so Gson builds its elements as generic maps, lists or primitives.
 */
data class Details(

	@field:SerializedName("last_completed_audits")
	val lastCompletedAudits: List<LastAudit?>? = null,

	@field:SerializedName("contact_details")
	val contactDetails: ContactDetails? = null,

	@field:SerializedName("last_audits")
	val lastAudits: List<LastAudit?>? = null,

	@field:SerializedName("last_audit_details")
	val lastAuditDetails: List<Any?>? = null,

	@field:SerializedName("customer_questions")
	val customerQuestions: List<CustomerQuestionsItem?>? = null,

	@field:SerializedName("secondary_contact_details")
	val secondaryContactDetails: SecondaryContactDetails? = null
)
