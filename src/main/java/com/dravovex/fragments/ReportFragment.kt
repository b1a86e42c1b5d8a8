/*
 * Loads every saved workout from Room on the IO dispatcher each time the tab resumes, then sorts
 * and sums them on the main thread. showLoader and the empty check decide which of three areas is
 * visible: loading, no data or content. The totals parse each report's text fields and count any
 * unparsable value as zero.
 */
package com.dravovex.fragments

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.dravovex.R
import com.dravovex.activities.HomeActivity
import com.dravovex.adapters.ReportListAdapter
import com.dravovex.app.BasicApp
import com.dravovex.databinding.FragmentReportBinding
import com.dravovex.models.WorkoutReport
import com.dravovex.utils.getFormattedDurationString
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Report tab: the saved WorkoutReports, newest first, with the number of workouts, the calories
 * and the time they add up to. With none saved, the no-data view shows instead.
 */
class ReportFragment : Fragment(R.layout.fragment_report) {

    lateinit var binding: FragmentReportBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentReportBinding.bind(view)
        binding.rcViewWorkouts.layoutManager = LinearLayoutManager(requireContext())
        binding.btnStartWalking.setOnClickListener {
            // The cast only works when HomeActivity hosts this fragment. Any other host, or a null
            // context after detaching, is caught and the tap does nothing.
            try {
                (context as HomeActivity).openHomeFragment()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume picks up workouts saved while another screen was on top.
        showReports()
    }

    private fun showReports() {
        showLoader(true)
        viewLifecycleOwner.lifecycleScope.launch {
            val reports = withContext(Dispatchers.IO) {
                ArrayList(BasicApp.appDb.workoutRepoDao().getWorkoutReportAll())
            }
            reports.sortByDescending { it.tId ?: 0 }
            showLoader(false)
            if (reports.isEmpty()) {
                binding.layoutNoData.visibility = View.VISIBLE
                binding.contentLayout.visibility = View.GONE
                return@launch
            }
            binding.layoutNoData.visibility = View.GONE
            binding.contentLayout.visibility = View.VISIBLE
            showTotals(reports)
            binding.rcViewWorkouts.adapter = ReportListAdapter(reports, requireContext()) { _, _ -> }
        }
    }

    private fun showTotals(reports: ArrayList<WorkoutReport>) {
        // Example: caloriesBurned values "12.5", "abc" and null add up to 12.5. Duration is summed
        // the same way.
        var calories = 0f
        var duration = 0L
        reports.forEach {
            calories += it.caloriesBurned?.toFloatOrNull() ?: 0f
            duration += it.duration?.toLongOrNull() ?: 0L
        }
        binding.tvTotalWorkouts.text = reports.size.toString()
        // No locale is passed, so the decimal separator follows the device's default locale.
        binding.tvCaloriesBurnedSum.text = String.format("%.2f", calories)
        // The summed duration is passed back as text, the same form each report stores.
        binding.tvDurationSum.text = getFormattedDurationString(duration.toString())
    }

    private fun showLoader(loader: Boolean) {
        binding.loadingLayout.visibility = if (loader) View.VISIBLE else View.GONE
        if (loader) {
            // INVISIBLE rather than GONE keeps the content's space while loading.
            // showLoader(false) does not undo this; showReports sets the final visibility.
            binding.contentLayout.visibility = View.INVISIBLE
            binding.layoutNoData.visibility = View.GONE
        }
    }
}
