/*
 * Prints a fixed greeting to standard output when run as a program.
 */
package com.brareren.audit2.ui.test;

public class Test {
    public static void main(String[] args) {
        System.out.println("Hello World");
    }
}
