/*
 * Carries a nullable result and a nullable error for one operation.
 */
package com.brareren.audit2.network

class DataWrapper<T> {
    var data: T? = null
    var throwable: Throwable? = null
}
