/*
 * Callback that passes a list of StaticQuestion objects to a listener.
 */
package com.brareren.audit2.utils

import com.brareren.audit2.request.StaticQuestion

interface StaticQuestionsListener {
    fun getStaticQuestions(bankModel: List<StaticQuestion>)
}
