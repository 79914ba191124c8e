/*
 * Exposes callMe through a named companion object, so no instance is needed.
 */
package com.brareren.audit2.ui.test

class ToBeCalled {
    companion object Test {
        fun callMe() {
            println("You are calling me :)")
        }
    }
}
