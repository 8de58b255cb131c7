/*
 * An empty class with no fields, methods or behavior of its own.
 */
package com.welronor.telrerio;

public class DataBindingTriggerClass {

}
