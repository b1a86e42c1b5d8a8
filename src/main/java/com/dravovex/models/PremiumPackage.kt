/*
 * Mutable, serializable package record whose fields are all nullable, defaulting to empty or null.
 */
package com.dravovex.models

import java.io.Serializable

/**
 * price_amount_micros stays a String, so callers must parse it before arithmetic.
 */
data class PremiumPackage
    (
    var tId:Int?=null,
    var description:String?="",
    var price:String?="",
    var price_amount_micros:String?="",
    var price_currency_code:String?="",
    var productId:String?="",
    var skuDetailsToken:String?="",
    var subscriptionPeriod:String?="",
    var title:String?="",
    var type:String?=""

):Serializable
