/*
 * Shared extra-key strings, so that senders and receivers of Intents agree on the names.
 */
package com.brareren.audit2

object IntentConstants {
    const val KEY_OBSERVATION_DETAILS = "observation_details"
    const val AUDIT_DETAILS = "audit_details"
}
