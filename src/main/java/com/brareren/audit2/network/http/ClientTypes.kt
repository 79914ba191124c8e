/*
 * Names the two backends, which APIClient maps to base URLs.
 */
package com.brareren.audit2.network.http

enum class ClientTypes {
    HI_CARE, HI_CARE_CONNECT
}
