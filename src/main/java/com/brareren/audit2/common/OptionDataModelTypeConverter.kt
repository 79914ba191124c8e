package com.brareren.audit2.common

import androidx.room.ProvidedTypeConverter
import androidx.room.TypeConverter
import org.json.JSONObject

@ProvidedTypeConverter
class OptionDataModelTypeConverter {

    @TypeConverter
    fun fromSource(value: OptionDataModel?): String? {
        return value?.let {
            JSONObject().apply {
                put("name", it.optionName)
                put("id", it.optionId)
            }.toString()
        }
    }

    @TypeConverter
    fun toSource(value: String?): OptionDataModel? {
        // Null, empty and "{}" all read back as a null model.
        val jsonValues = if (value.isNullOrEmpty() || value == "{}") null else JSONObject(value)
        // getString and getInt throw JSONException when name or id is absent.
        return jsonValues?.let { OptionDataModel(it.getString("name"), it.getInt("id")) }
    }
}
