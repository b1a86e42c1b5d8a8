package com.dravovex.utils.onetime

import android.content.Context
import android.util.Log
import android.view.View
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryPurchasesParams
import com.dravovex.web_service.ApiCallsHelper

/**
 * Restores the one-time offer: "onetimeSubscribed" follows whether Play holds a purchase of the
 * one-time plan product (id from the content server). Nothing is written when the id or the
 * store is unavailable.
 */
class OneTimeOfferUtils(val context: Context, val view: View) {

    fun checkOldRestore() {
        ApiCallsHelper(context).getIapIds { ids ->
            val oneTimeId = ids?.oneTimePlan.orEmpty()
            if (oneTimeId.isEmpty()) return@getIapIds
            try {
                restore(oneTimeId)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun restore(oneTimeId: String) {
        val client = BillingClient.newBuilder(context)
            .enablePendingPurchases()
            .setListener { _, _ -> }
            .build()
        client.startConnection(object : BillingClientStateListener {
            override fun onBillingServiceDisconnected() {
            }

            override fun onBillingSetupFinished(result: BillingResult) {
                if (result.responseCode != BillingClient.BillingResponseCode.OK) {
                    Log.d("OneTimeOfferUtils", "billing unavailable: ${result.responseCode}")
                    client.endConnection()
                    return
                }
                query(client, BillingClient.ProductType.INAPP) { inApp ->
                    query(client, BillingClient.ProductType.SUBS) { subs ->
                        if (inApp != null && subs != null) {
                            val owned = (inApp + subs).any {
                                it.purchaseState == Purchase.PurchaseState.PURCHASED && it.products.contains(oneTimeId)
                            }
                            context.getSharedPreferences("prefs.xml", Context.MODE_PRIVATE)
                                .edit().putBoolean("onetimeSubscribed", owned).apply()
                        }
                        client.endConnection()
                    }
                }
            }
        })
    }

    private fun query(client: BillingClient, type: String, callback: (List<Purchase>?) -> Unit) {
        val params = QueryPurchasesParams.newBuilder().setProductType(type).build()
        client.queryPurchasesAsync(params) { result, purchases ->
            callback(if (result.responseCode == BillingClient.BillingResponseCode.OK) purchases else null)
        }
    }
}
