/*
 * Lets Room store a list of OptionDataModel in one column by writing it to a JSON string with Gson
 * and reading it back, as used for the areas of OptionListData.
 */
package com.brareren.audit2.auditProcess.model

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.brareren.audit2.common.OptionDataModel

class OptionDataModelListConverter {
    @TypeConverter
    fun fromObservationDetail(summaryList: List<OptionDataModel?>?): String? {
        // A null list stays null in the column instead of becoming an empty JSON array.
        if(summaryList !=null){
            val gson = Gson()
            // The TypeToken keeps the element type so entries come back as OptionDataModel
            // objects; the type allows null entries.
            val type = object : TypeToken<List<OptionDataModel?>?>() {}.type
            return gson.toJson(summaryList, type)
        }
        return null
    }

    @TypeConverter
    fun toObservationDetail(summaryList: String?): List<OptionDataModel?>? {
        val gson = Gson()
        val type = object : TypeToken<List<OptionDataModel?>?>() {}.type
        return gson.fromJson(summaryList, type)
    }
}
