/*
 * An activity that shows activity_notification_manager and reads the "type" and "notificationID"
 * extras as text. It closes itself at once when extras are present; without extras it stays open.
 * The companion holds strings that name interview and candidate events.
 */
package com.dravovex.web_service

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.Gson
import com.dravovex.R

class NotificationManager : AppCompatActivity() {
    companion object {
        const val NOTIF_TYPE_INTVIEW_SCHEDULED = "interview_scheduled"
        const val NOTIF_TYPE_INTVIEW_CANCELLED_BY_CANDIDATE = "candidate_cancelled_interview"
        const val NOTIF_TYPE_INTVIEW_CANCELLED_BY_COMPANY = "company_cancel_interview"
        const val NOTIF_TYPE_INTVIEW_ACCEPT_BY_CANDIDATE = "candidate_accepted_interview"
        const val NOTIF_TYPE_INTVIEW_REJECTED_BY_COMPANY =
            "company_reject_candidate"
        const val NOTIF_TYPE_SHORTLIST_CANDIDATE =
            "shortlist_candidate"
        const val NOTIF_TYPE_INTVIEW_SELECTED_BY_COMPANY =
            "company_select_candidate"
        const val NOTIF_TYPE_NOTIFY_CANDIDATE =
            "notify_candidate"
    }

    var gson = Gson()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_notification_manager)
        val bundle = intent.extras
        if (bundle != null) {
            // Indexing the bundle and calling toString gives the text "null" for a missing key
            // rather than throwing.
            val notiType = bundle["type"].toString()
            val notiID = bundle["notificationID"].toString()

            finish()
        }
    }
}
