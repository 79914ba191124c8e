/*
 * Holds one user record from a JSON user list, with Gson mapping each JSON key named in
 * SerializedName to a property. Every property is nullable and defaults to null, so a key missing
 * from the JSON leaves its property null. The class is Serializable, so whole records can go
 * through Java serialization.
 */
package com.brareren.audit2.responses.userslist

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DetailsItem(

	@SerializedName("id")
	val id: Int? = null,

	@SerializedName("role")
	val role: String? = null,

	@SerializedName("role_name")
	val role_name: String? = null,

	@SerializedName("contact_name")
	val contact_name: String? = null,

	@SerializedName("name")
	val name: String? = null,

	@SerializedName("email")
	val email: String? = null,

	@SerializedName("phone")
	val phone: String? = null,

	@SerializedName("region")
	val region: String? = null,

	@SerializedName("device_id")
	val device_id: String? = null,

	@SerializedName("is_locked")
	val is_locked: Boolean? = null,

	@SerializedName("is_active")
	val is_active: Int? = null,

	@SerializedName("latitude")
	val latitude: String? = null,

	@SerializedName("longitude")
	val longitude: String? = null,

	@SerializedName("audit_capacity")
	val audit_capacity: String? = null

):Serializable{
/**
 * String conversion shows only the user's name; a null name becomes the text "null", since
 * toString on a null String? returns "null".
 */
override fun toString(): String {
		return name.toString()
	}
}
