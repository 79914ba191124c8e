package com.brareren.audit2.responses.industrylist

import com.google.gson.annotations.SerializedName

/**
 * One industry; the spinner shows its name.
 */
data class DetailsItem(
	@SerializedName("id")
	val id: Int? = null,
	@SerializedName("name")
	val name: String? = null
) {
	override fun toString(): String {
		return name.toString()
	}
}
