/*
 * Holds three preset string fields, which displayInfo prints on separate labelled lines.
 */
package com.brareren.audit2.ui.test

class Person {
    var name: String = "Abcd"
    var contactNumber: String = "1234567890"
    var address: String = "xyz"

    fun displayInfo() {
        print("\n Name: $name\n Contact Number: $contactNumber\n Address: $address")
    }
}
