package com.dravovex.modules.health

import com.dravovex.app.BasicApp
import com.dravovex.models.DailyStepEntity

/**
 * Returns null when neither lookup finds a row whose date equals today exactly.
 */
private suspend fun todayDailyStepRow(today: String): DailyStepEntity? {
    // Both lookups share this one DAO instance from the application database.
    val dao = BasicApp.appDb.dailyStepDao()
    // If the direct lookup fails, search the rows since that date for an exact date match.
    return runCatching { dao.getByDate(today) }
        .getOrElse { dao.getSinceDate(today).firstOrNull { r -> r.date == today } }
}
