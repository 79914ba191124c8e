/*
 * Turns a string list into a JSON string with Gson and back, so Room can store lists such as the
 * status and responsibility options of OptionListData.
 */
package com.brareren.audit2.auditProcess.model

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

 class ObservationSummaryListConverter {
     @TypeConverter
     fun fromObservationDetail(summaryList: List<String>?): String? {
         // Null input gives a null column value, while an empty list is written as an empty JSON
         // array.
         if(summaryList !=null){
             val gson = Gson()
             val type = object : TypeToken<List<String>>() {}.type
             return gson.toJson(summaryList, type)
         }
         return null
     }

     @TypeConverter
     fun toObservationDetail(summaryList: String?): List<String>? {
         val gson = Gson()
         val type = object : TypeToken<List<String>>() {}.type
         // A null stored string is returned as a null list.
         return gson.fromJson(summaryList, type)
     }
}
