/*
 * Holds a code, a message and a nested PolicyInfoObjModel, each defaulted so none starts null.
 */
package com.xiao.yswbfq.entity

class PolicyInfoModel {
    var code: Int = 0
    var msg: String = ""
    var obj: PolicyInfoObjModel = PolicyInfoObjModel()
    override fun toString(): String {
        return "PolicyInfoModel(code=$code, msg='$msg', obj=$obj)"
    }

}
