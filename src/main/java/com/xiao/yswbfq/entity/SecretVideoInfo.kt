/*
 * LocalVideoInfo plus an isAddBtn flag that defaults to false.
 */
package com.xiao.yswbfq.entity

class SecretVideoInfo(var isAddBtn: Boolean = false) :
    LocalVideoInfo() {}
