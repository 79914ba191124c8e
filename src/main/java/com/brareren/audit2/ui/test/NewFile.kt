/*
 * Entry point that only calls ToBeCalled's companion function callMe and then exits.
 */
package com.brareren.audit2.ui.test

fun main(args: Array<String>) {
    ToBeCalled.Test.callMe()
}
