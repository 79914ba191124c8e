/*
 * Room converter that stores an OptionDataModel as a JSON string with name and id keys and reads
 * it back. @ProvidedTypeConverter means the database builder must be handed an instance.
 */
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
                // JSONObject.put drops a key whose value is null, so OptionDataModel(null, 3)
                // stores as {"id":3}.
                put("name", it.optionName)
                put("id", it.optionId)
            }.toString()
        }
    }

    @TypeConverter
    fun toSource(value: String?): OptionDataModel? {
        // A model with both fields null stores as {}, which reads back as null rather than as an
        // empty model.
        val jsonValues = if (value.isNullOrEmpty() || value == "{}") null else JSONObject(value)
        // An absent or null name or id reads back as null.
        return jsonValues?.let {
            OptionDataModel(
                if (it.isNull("name")) null else it.getString("name"),
                if (it.isNull("id")) null else it.getInt("id")
            )
        }
    }
}
