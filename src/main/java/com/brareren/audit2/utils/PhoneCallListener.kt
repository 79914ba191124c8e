/*
 * Same callback as PhoneCall, but the number may be null.
 */
package com.brareren.audit2.utils

interface PhoneCallListener {
    fun onCallNumber(phoneNumer: String?)
}
