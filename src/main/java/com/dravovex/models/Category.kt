/*
 * Immutable Serializable category record; difficulty is typed Any, so it accepts a value of any
 * type.
 */
package com.dravovex.models

import java.io.Serializable

data class Category(
    val category: String,
    val difficulty: Any,
    val docked: Int,
    val imgurl: String
) : Serializable
