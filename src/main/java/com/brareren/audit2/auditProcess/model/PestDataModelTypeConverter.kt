/*
 * Lets Room keep a list of PestDataModel in one text column by writing it to JSON with Gson and
 * reading it back.
 */
package com.brareren.audit2.auditProcess.model

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class PestDataModelTypeConverter {
    @TypeConverter
    fun fromPestDataModel(pestDataModelList: List<PestDataModel>?): String? {
        // A null list becomes a null column, not JSON text.
        return if (pestDataModelList != null) {
            val gson = Gson()
            val type = object : TypeToken<List<PestDataModel>>() {}.type
            return gson.toJson(pestDataModelList, type)
        } else {
            null
        }
    }

    @TypeConverter
    fun toPestDataModel(pestDataModelList: String?): java.util.ArrayList<PestDataModel>? {
        // Elements are typed nullable, so a JSON null in the array comes back as a null entry, and
        // a null column gives a null list.
        val listType = object : TypeToken<ArrayList<PestDataModel?>?>() {}.type
        return Gson().fromJson(pestDataModelList, listType)
    }
}
