package com.dravovex.web_service

/**
 * Product ids the content server names in "premiumIds" (grid.php?type=isLang); an id the server
 * does not send is null.
 */
data class IapIds(
    val monthly: String? = null,
    val sixMonth: String? = null,
    val lifetime: String? = null,
    val article: String? = null,
    val removeAds: String? = null,
    val fullAppSevenDay: String? = null,
    val dietPlanSevenDay: String? = null,
    val assistant: String? = null,
    val oneTimePlan: String? = null
)
