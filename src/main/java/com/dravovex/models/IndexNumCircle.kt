/*
 * Mutable Serializable number whose nullable checked flag defaults to false.
 */
package com.dravovex.models

import java.io.Serializable

data class IndexNumCircle(var number: Int, var isChecked: Boolean? = false) : Serializable
