package com.dravovex.utils

import android.content.Context
import android.util.Log
import android.view.View
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryPurchasesParams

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
        val client = BillingClient.newBuilder(context)
            .enablePendingPurchases()
            .setListener { _, _ -> }
            .build()
        client.startConnection(object : BillingClientStateListener {
            override fun onBillingServiceDisconnected() {
            }

            override fun onBillingSetupFinished(result: BillingResult) {
                if (result.responseCode != BillingClient.BillingResponseCode.OK) {
                    Log.d("AdRemovalUtils", "billing unavailable: ${result.responseCode}")
                    client.endConnection()
                    return
                }
                val params = QueryPurchasesParams.newBuilder()
                    .setProductType(BillingClient.ProductType.INAPP)
                    .build()
                client.queryPurchasesAsync(params) { queryResult, purchases ->
                    if (queryResult.responseCode == BillingClient.BillingResponseCode.OK) {
                        val owned = purchases.any {
                            it.purchaseState == Purchase.PurchaseState.PURCHASED && it.products.contains(productId)
                        }
                        prefs.edit().putBoolean(KEY_REMOVE_ADS_PURCHASED, owned).apply()
                    }
                    client.endConnection()
                }
            }
        })
    }

    companion object {
        const val KEY_REMOVE_ADS_PURCHASED = "removeAdsPurchased"
    }
}
