/*
 * Three nullable string ids, each defaulting to empty; this class is not Serializable.
 */
package com.dravovex.models

data class PremIds
    (
    var lifetime:String?="",
    var monthly:String?="",
    var sixMonth:String?=""
)
