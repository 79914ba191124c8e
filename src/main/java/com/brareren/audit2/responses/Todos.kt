package com.brareren.audit2.responses

import com.google.gson.annotations.SerializedName

/**
 * One row of the test todo list.
 */
data class Todos(
    @SerializedName("title")
    val title: String? = null
)
