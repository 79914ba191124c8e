/*
 * Callback for a screen with back and next buttons, one method each.
 */
package com.brareren.audit2.common

interface OnTwoButtonClickListener {
    fun onBackButtonClick()
    fun onNextButtonClick()
}
