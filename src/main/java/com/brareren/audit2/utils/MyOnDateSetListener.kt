/*
 * Callback that receives the picker's formatted date, an empty second date and a result code.
 */
package com.brareren.audit2.utils

interface MyOnDateSetListener {
    fun setDateCallBack(date1: String?, date2: String?, gl: Int)
}
