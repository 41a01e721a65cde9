/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package com.pelvitor.adgselfservice;

public class DataBindingTriggerClass {
}
