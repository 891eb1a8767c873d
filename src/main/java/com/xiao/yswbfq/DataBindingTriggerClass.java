/*
 * Declares an empty public class with no fields or methods.
 */
package com.xiao.yswbfq;

public class DataBindingTriggerClass {
}
