package com.dravovex.utils.onetime

import android.content.Context
import android.view.View
import com.android.billingclient.api.BillingClient
import com.dravovex.utils.queryOwnedProducts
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
        queryOwnedProducts(context, listOf(BillingClient.ProductType.INAPP, BillingClient.ProductType.SUBS)) { owned ->
            if (owned != null) {
                context.getSharedPreferences("prefs.xml", Context.MODE_PRIVATE)
                    .edit().putBoolean("onetimeSubscribed", oneTimeId in owned).apply()
            }
        }
    }
}
