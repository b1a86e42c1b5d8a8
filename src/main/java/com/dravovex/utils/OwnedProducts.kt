/*
 * Collects the product ids the user owns across several Play product types with one short-lived
 * billing client. It queries the types strictly one after another and passes the growing set
 * forward, so the final callback receives the union over all types.
 */
package com.dravovex.utils

import android.content.Context
import android.util.Log
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryPurchasesParams

/**
 * Asks Play which of the given product types' purchases the user holds, one type after another,
 * and hands back every purchased product id; null when the store or a query is unavailable.
 */
fun queryOwnedProducts(context: Context, types: List<String>, onResult: (Set<String>?) -> Unit) {
    // The purchase listener does nothing, because this client only reads existing purchases.
    val client = BillingClient.newBuilder(context)
        .enablePendingPurchases()
        .setListener { _, _ -> }
        .build()
    client.startConnection(object : BillingClientStateListener {
        override fun onBillingServiceDisconnected() {
        }

        override fun onBillingSetupFinished(result: BillingResult) {
            if (result.responseCode != BillingClient.BillingResponseCode.OK) {
                Log.d("queryOwnedProducts", "billing unavailable: ${result.responseCode}")
                client.endConnection()
                return
            }
            // index is the next type to query and owned is the union so far; an empty types list
            // ends the connection and reports an empty set at once.
            fun query(index: Int, owned: Set<String>) {
                if (index == types.size) {
                    client.endConnection()
                    onResult(owned)
                    return
                }
                val params = QueryPurchasesParams.newBuilder().setProductType(types[index]).build()
                client.queryPurchasesAsync(params) { queryResult, purchases ->
                    if (queryResult.responseCode != BillingClient.BillingResponseCode.OK) {
                        client.endConnection()
                        onResult(null)
                        return@queryPurchasesAsync
                    }
                    // Pending purchases are dropped, and a purchase that lists several products
                    // adds each of them. Example: INAPP gives {a} and SUBS gives {b, a}, so the
                    // result is {a, b}.
                    query(index + 1, owned + purchases
                        .filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }
                        .flatMap { it.products })
                }
            }
            query(0, emptySet())
        }
    })
}
