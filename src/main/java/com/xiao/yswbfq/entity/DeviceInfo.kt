/*
 * Holds two mutable strings and is Serializable, so instances can be serialized whole.
 */
package com.xiao.yswbfq.entity

import java.io.Serializable

class DeviceInfo(var left: String, var right:String) : Serializable {
}
