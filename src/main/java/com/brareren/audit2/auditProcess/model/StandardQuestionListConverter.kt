/*
 * Lets Room store a list of StandardQuestion as one JSON string column, converting with Gson in
 * both directions.
 */
package com.brareren.audit2.auditProcess.model

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class StandardQuestionListConverter {

    @TypeConverter
    fun fromStandardQuestion(summaryList: List<StandardQuestion>?): String? {

        // A null list maps to a null column rather than to JSON text.
        return if (summaryList != null) {
            val gson = Gson()
            val type = object : TypeToken<List<StandardQuestion>>() {}.type
            return gson.toJson(summaryList, type)
        } else {
            null
        }
    }

    @TypeConverter
    fun toStandardQuestion(summaryList: String?): List<StandardQuestion>? {
        // Elements are typed nullable, so JSON nulls inside the array survive as null entries.
        val listType = object : TypeToken<List<StandardQuestion?>?>() {}.type
        return Gson().fromJson(summaryList, listType)
    }

}
