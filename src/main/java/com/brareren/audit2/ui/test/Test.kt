/*
 * Shows that a nullable Int can be reassigned and printed, then calls the companion function. The
 * private helpers read a fresh Person's name through let and with.
 */
package com.brareren.audit2.ui.test

fun main(args: Array<String>) {
    // It is declared Int? so that the null assignment below compiles.
    var a: Int? = 5
    println(a) //Normal null safety
    a=null
    println(a) //Prints "null"

    ToBeCalled.Test.callMe()
}

// Let Operation
private fun performLetOperation() {
    print( "The name of the Person is: " + Person().let { it.name })
}

private fun performWithOperation() {
    print("The name of the Person is: " + with(Person()) { this.name })
}

private fun performApplyOperation() {
}
