/*
 * Immutable pairing of a drawable resource id with a display name.
 */
package com.zt.scanner.bean

data class CardBean(val drawableId: Int, val name: String)
