package com.brareren.audit2.responses.taskusers

import com.google.gson.annotations.SerializedName

/**
 * One user a task can be assigned to; the spinner shows the name.
 */
data class DetailsItem(
	@field:SerializedName("id")
	val id: Int? = null,
	@field:SerializedName("name")
	val name: String? = null
) {
	override fun toString(): String {
		return name.toString()
	}
}
