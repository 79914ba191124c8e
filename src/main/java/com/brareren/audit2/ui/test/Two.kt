/*
 * Repeats the let and with examples as members of a class. It uses its own nested Person, which
 * has the same preset values.
 */
package com.brareren.audit2.ui.test

class Two {
    /**
     * Because this main is a member function, it runs only when called on a Two instance.
     */
    fun main(args: Array<String>) {
        performLetOperation()     // The name of the Person is: Abcd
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

    /**
     * Inside Two, this nested class takes precedence over the package-level Person.
     */
    class Person {
        var name = "Abcd"
        var contactNumber = "1234567890"
        var address = "xyz"

        fun displayInfo() {
            print("\n Name: " + name + "\n" + " Contact Number: " + contactNumber + "\n" + " Address: " + address)
        }
    }
}
