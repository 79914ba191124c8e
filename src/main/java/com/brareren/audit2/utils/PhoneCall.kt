/*
 * Callback contract for passing a non-null phone number to call.
 */
package com.brareren.audit2.utils

interface PhoneCall {
    fun onCallNumber(phoneNumer: String)
}
