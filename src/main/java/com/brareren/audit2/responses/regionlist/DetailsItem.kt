package com.brareren.audit2.responses.regionlist

import com.google.gson.annotations.SerializedName

/**
 * One region; the spinner shows its name.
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
