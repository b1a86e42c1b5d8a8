/*
 * Works out which paid plans the user currently holds and stores the result as boolean flags in a
 * SharedPreferences file. refreshStatus first fetches the product IDs from ApiCallsHelper, then
 * opens a BillingClient, queries subscriptions and then in-app purchases, matches each completed
 * purchase against those IDs, and writes all five flags in one edit. Every step runs inside the
 * callback of the step before it, so onComplete fires asynchronously, after the flags are saved or
 * as soon as a step fails. Each refresh makes its own BillingClient and ends its connection on the
 * paths that finish.
 */
package com.dravovex.helper

import android.content.Context
import android.util.Log
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryPurchasesParams
import com.dravovex.web_service.ApiCallsHelper

object PremiumStatusUtil {

    private const val TAG = "PremiumStatusUtil"
    /**
     * WidgetPopupGate also opens a preferences file with this same name, so both objects share one
     * file.
     */
    private const val PREFS_NAME = "prefs.xml"
    private const val KEY_PURCHASED = "purchased"

    private const val KEY_MONTHLY_SUBSCRIBED = "monthlySubscribed"

    private const val KEY_SIXMONTH_SUBSCRIBED = "sixMonthSubscribed"

    private const val KEY_ONETIME_SUBSCRIBED = "onetimeSubscribed"

    private const val KEY_CONSUMABLE_FULL_APP = "ConsumablePremiumFullApp"

    // Helper to query by product type; passes null to the callback on failure
    private fun queryPurchases(client: BillingClient, productType: String, callback: (List<Purchase>?) -> Unit) {
        val params = QueryPurchasesParams.newBuilder()
            .setProductType(productType)
            .build()

        // A non-OK response is passed on as null rather than an empty list, though refreshStatus
        // treats both the same way.
        client.queryPurchasesAsync(params) { queryResult, purchasesList ->
            if (queryResult.responseCode != BillingClient.BillingResponseCode.OK) {
                Log.e(TAG, "Query $productType failed: ${queryResult.debugMessage}")
                callback(null)
                return@queryPurchasesAsync
            }
            callback(purchasesList)
        }
    }

    /**
     * Refreshes purchase status from Play Billing and saves to SharedPreferences.
     * Always calls onComplete() when done.
     */
    fun refreshStatus(context: Context, onComplete: () -> Unit) {
        Log.d(TAG, "refreshStatus() called")

        // 1. Web services -> fetch product IDs
        val helper = ApiCallsHelper(context)
        // Everything after this runs inside the getIapIds callback. A null result ends the refresh
        // without touching the saved flags.
        helper.getIapIds { data ->
            if (data == null) {
                Log.e(TAG, "Failed to fetch IAP IDs from API")
                onComplete()
                return@getIapIds
            }

            Log.e("PremiumStatusUtil","oneTimePlan iap id -> "+data!!.oneTimePlan)
            // orEmpty turns missing IDs into strings so they can serve as when branches below.
            // Only five of these IDs are matched in the loop.
            val monthlyId = data.monthly.orEmpty()
            val sixMonthId = data.sixMonth.orEmpty()
            val lifetimeId = data.lifetime.orEmpty()
            val articleId = data.article.orEmpty()
            val removeAdsId = data.removeAds.orEmpty()

            val fullAppSevenDayId = data.fullAppSevenDay.orEmpty()
            val dietPlanSevenDayId = data.dietPlanSevenDay.orEmpty()
            val assistantId = data.assistant.orEmpty()
            val oneTimePlan = data.oneTimePlan.orEmpty()

            val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

            // 2. Start BillingClient
            val billingClient = BillingClient.newBuilder(context)
                .enablePendingPurchases()
                .setListener { _, _ -> }
                .build()

            // The flags are computed only in onBillingSetupFinished. A disconnect just reports
            // completion.
            billingClient.startConnection(object : BillingClientStateListener {
                override fun onBillingServiceDisconnected() {
                    Log.w(TAG, "Billing service disconnected")
                    onComplete()
                }

                override fun onBillingSetupFinished(result: BillingResult) {
                    // If setup fails, the connection is closed before onComplete, and the earlier
                    // flags stay as they were.
                    if (result.responseCode != BillingClient.BillingResponseCode.OK) {
                        Log.e(TAG, "Billing setup failed: ${result.debugMessage}")
                        billingClient.endConnection()
                        onComplete()
                        return
                    }

                    // 3. Query subs
                    queryPurchases(billingClient, BillingClient.ProductType.SUBS) { subsList ->
                        // 4. Query in-app
                        queryPurchases(billingClient, BillingClient.ProductType.INAPP) { inappList ->

                            val allPurchases = (subsList ?: emptyList()) +
                                    (inappList ?: emptyList())

                            // A query that failed (null) adds nothing here, so its purchases count
                            // as absent and the matching flags are saved as false.
                            Log.d(TAG, "Total purchases count=${allPurchases.size}")

                            // Every flag starts false, so a plan not found in this pass clears any
                            // true value saved by an earlier refresh.
                            var isPurchased = false
                            var monthlySubscribed = false
                            var sixmonthSubscribed = false
                            var onetimeSubscribed = false
                            var isPurchasedFullApp = false

                            for (purchase in allPurchases) {
                                // Pending or unspecified purchases are left out, so a plan still
                                // awaiting payment reads as not held.
                                if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) {
                                    Log.d(TAG, "Skipping purchase in state ${purchase.purchaseState}")
                                    continue
                                }
                                // Only the first product of each purchase is checked. A purchase
                                // with no products gives null, which matches no branch.
                                val productId = purchase.products.firstOrNull()
                                Log.d(TAG, "Found purchase SKU: $productId")

                                Log.e(TAG, "$productId == $oneTimePlan")
                                // when stops at the first equal branch, so if two IDs were the
                                // same string, only the earlier flag would be set.
                                when (productId) {
                                    monthlyId -> monthlySubscribed = true
                                    sixMonthId -> sixmonthSubscribed = true
                                    lifetimeId -> isPurchased = true
                                    oneTimePlan -> onetimeSubscribed = true
                                    fullAppSevenDayId -> isPurchasedFullApp = true
                                }
                            }

                            // 5. Save prefs
                            prefs.edit().apply {
                                // All five keys are written together in one editor, so readers see
                                // either the old set or the new set.
                                putBoolean(KEY_PURCHASED, isPurchased)
                                putBoolean(KEY_MONTHLY_SUBSCRIBED, monthlySubscribed)
                                putBoolean(KEY_SIXMONTH_SUBSCRIBED, sixmonthSubscribed)
                                putBoolean(KEY_ONETIME_SUBSCRIBED, onetimeSubscribed)
                                putBoolean(KEY_CONSUMABLE_FULL_APP, isPurchasedFullApp)
                                apply()
                            }

                            // apply() updates the in-memory preferences at once, so these reads
                            // already show the new values before the disk write ends.
                            Log.d(
                                TAG,
                                "Saved prefs: purchased=${prefs.getBoolean(KEY_PURCHASED, false)}, " +
                                        "monthlySubscribed=${prefs.getBoolean(KEY_MONTHLY_SUBSCRIBED, false)}, " +
                                        "sixMonthSubscribed=${prefs.getBoolean(KEY_SIXMONTH_SUBSCRIBED, false)}, " +
                                        "onetimeSubscribed=${prefs.getBoolean(KEY_ONETIME_SUBSCRIBED, false)}, " +
                                        "ConsumablePremiumFullApp=${prefs.getBoolean(KEY_CONSUMABLE_FULL_APP, false)}"
                            )

                            // The client is closed before the caller is told the refresh is
                            // complete.
                            billingClient.endConnection()
                            onComplete()
                        }
                    }
                }
            })
        }
    }
}
