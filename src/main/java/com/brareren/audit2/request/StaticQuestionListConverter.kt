/*
 * Turns a StaticQuestion list into JSON with Gson, returning null for a null list.
 */
package com.brareren.audit2.request

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class StaticQuestionListConverter {

    fun fromStaticQuestion(staticQuesstionList: List<StaticQuestion?>?): String? {
        if (staticQuesstionList == null) {
            return null
        }
        val gson = Gson()
        // TypeToken keeps the list's erased generic type.
        val type =
            object : TypeToken<List<StaticQuestion?>?>() {}.type
        return gson.toJson(staticQuesstionList, type)
    }
}
