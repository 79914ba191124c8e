/*
 * Lets Room keep one SelfRatingDataModel, whatever the method names say, as a JSON text column,
 * using a new Gson instance on each call.
 */
package com.brareren.audit2.auditProcess.model

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class SelfRatingDataModelConverter {

    @TypeConverter
    fun fromStandardQuestion(selfRatingDataModel: SelfRatingDataModel?): String? {

        // A null model is stored as a null column.
        return if (selfRatingDataModel != null) {
            val gson = Gson()
            val type = object : TypeToken<SelfRatingDataModel>() {}.type
            return gson.toJson(selfRatingDataModel, type)
        } else {
            null
        }
    }

    @TypeConverter
    fun toStandardQuestion(selfRatingDataModelString: String?): SelfRatingDataModel? {
        // A null column string reads back as a null model.
        val listType = object : TypeToken<SelfRatingDataModel?>() {}.type
        return Gson().fromJson(selfRatingDataModelString, listType)
    }

}
