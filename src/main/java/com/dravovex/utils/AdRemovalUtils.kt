package com.dravovex.utils

import android.content.Context
import android.view.View
import com.android.billingclient.api.BillingClient

/**
 * The remove-ads purchase (product "remove_ads_premiumId" from the content server). checkOld asks
 * Play for it and keeps "removeAdsPurchased" in prefs.xml; ads are allowed while it is not owned.
 */
class AdRemovalUtils(val context: Context, val view: View) {

    private val prefs = context.getSharedPreferences("prefs.xml", Context.MODE_PRIVATE)

    val isAdAllowed: Boolean
        get() = !prefs.getBoolean(KEY_REMOVE_ADS_PURCHASED, false)

    fun checkOld() {
        val productId = prefs.getString("remove_ads_premiumId", "new_adsremove_iap_ios4") ?: return
        try {
            queryRemoveAds(productId)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun queryRemoveAds(productId: String) {
        queryOwnedProducts(context, listOf(BillingClient.ProductType.INAPP)) { owned ->
            if (owned != null) {
                prefs.edit().putBoolean(KEY_REMOVE_ADS_PURCHASED, productId in owned).apply()
            }
        }
    }

    companion object {
        const val KEY_REMOVE_ADS_PURCHASED = "removeAdsPurchased"
    }
}
