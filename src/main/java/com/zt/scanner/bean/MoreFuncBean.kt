/*
 * Immutable value holder for one function entry, carrying its name, icon and camera type.
 */
package com.zt.scanner.bean

data class MoreFuncBean(
    val id: Int,
    val name: String,
    val icon: Int,
    val cameraType: Int
)
