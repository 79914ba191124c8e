/*
 * Holds one user record with the same JSON keys as DetailsItem, but with camelCase property names.
 * Here device_id, latitude and longitude are typed Any?, so Gson picks their runtime type from the
 * JSON value; a JSON number, for example, becomes a Double.
 */
package com.brareren.audit2.responses.userslist

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DetailsItemm(

	@SerializedName("audit_capacity")
	val auditCapacity: String? = null,

	@SerializedName("is_locked")
	val isLocked: Boolean? = null,

	@SerializedName("contact_name")
	val contactName: String? = null,

	@SerializedName("is_active")
	val isActive: Int? = null,

	@SerializedName("role")
	val role: String? = null,

	@SerializedName("device_id")
	val deviceId: Any? = null,

	@SerializedName("latitude")
	val latitude: Any? = null,

	@SerializedName("role_name")
	val roleName: String? = null,

	@SerializedName("phone")
	val phone: String? = null,

	@SerializedName("name")
	val name: String? = null,

	@SerializedName("id")
	val id: Int? = null,

	@SerializedName("region")
	val region: String? = null,

	@SerializedName("email")
	val email: String? = null,

	@SerializedName("longitude")
	val longitude: Any? = null
):Serializable{
	/**
	 * Gives the name alone, or "null" when the name is missing.
	 */
	override fun toString(): String {
		return name.toString()
	}
}
