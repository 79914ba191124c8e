/*
 * Lets Room keep a list of ObservationDetail in one column by writing it to a JSON string with
 * Gson and reading it back.
 */
package com.brareren.audit2.auditProcess.model

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class ObservationDetailTypeConverter {
    @TypeConverter
    fun fromObservationDetail(observationDetail: ArrayList<ObservationDetail>?): String? {
        // A null list stays null in the column rather than becoming an empty JSON array.
        if(observationDetail !=null){
            val gson = Gson()
            // The TypeToken keeps the generic element type, so Gson writes and rebuilds
            // ObservationDetail objects, not untyped maps.
            val type = object : TypeToken<ArrayList<ObservationDetail>>() {}.type
            return gson.toJson(ArrayList(observationDetail), type)
        }
        return null
    }

    @TypeConverter
    fun toObservationDetail(observationDetail: String?): ArrayList<ObservationDetail>? {
        val gson = Gson()
        val type = object : TypeToken<ArrayList<ObservationDetail>>() {}.type
        // A null stored string gives back a null list.
        return gson.fromJson(observationDetail, type)
    }
}
