/*
 * Shows a milestone popup as a dialog fragment, filled from the arguments bundle that newInstance
 * builds. The bundle carries the title, description, optional streak count and image URL, and
 * whether the view-streaks row is shown. onCreateView inflates the binding, onViewCreated reads
 * the bundle and fills the views, and onStart sizes the window. The two click callbacks are plain
 * properties, not stored in the bundle, so a fragment recreated by the framework starts with both
 * null. Each button runs its callback first and then dismisses the dialog.
 */
package com.dravovex.ui.streak

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.bumptech.glide.Glide
import com.dravovex.R
import com.dravovex.databinding.DialogMilestonePopupBinding

class MilestonePopupDialog : DialogFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; reading binding outside that span
     * throws through the !! below.
     */
    private var _binding: DialogMilestonePopupBinding? = null
    private val binding get() = _binding!!

    var onCloseClicked: (() -> Unit)? = null
    var onViewStreaksClicked: (() -> Unit)? = null

    companion object {
        private const val ARG_TITLE = "arg_title"
        private const val ARG_DESCRIPTION = "arg_description"
        private const val ARG_STREAK_COUNT = "arg_streak_count"
        private const val ARG_IMAGE_URL = "arg_image_url"
        private const val ARG_SHOW_VIEW_STREAKS = "arg_show_view_streaks"

        fun newInstance(
            title: String? = null,
            description: String? = null,
            streakCount: Int? = null,
            imageUrl: String? = null,
            showViewStreaks: Boolean = true
        ): MilestonePopupDialog {
            val dialog = MilestonePopupDialog()
            val args = Bundle()
            // Only non-null values are stored, so a missing key later means the caller gave no
            // value; this is what the containsKey check on the count relies on.
            title?.let { args.putString(ARG_TITLE, it) }
            description?.let { args.putString(ARG_DESCRIPTION, it) }
            streakCount?.let { args.putInt(ARG_STREAK_COUNT, it) }
            imageUrl?.let { args.putString(ARG_IMAGE_URL, it) }
            // Always stored, so the default passed to getBoolean in onViewCreated applies only to
            // bundles not built here.
            args.putBoolean(ARG_SHOW_VIEW_STREAKS, showViewStreaks)
            dialog.arguments = args
            return dialog
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = DialogMilestonePopupBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // The dialog takes 90% of the screen width, e.g. 972 px on a 1080 px wide display, and
            // its height follows the content.
            val width = (resources.displayMetrics.widthPixels * 0.9).toInt()
            attributes = attributes.apply {
                this.width = width
                height = WindowManager.LayoutParams.WRAP_CONTENT
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val args = requireArguments()

        // A missing title or description shows as empty text rather than failing.
        binding.milestoneTitle.text = args.getString(ARG_TITLE) ?: ""
        binding.milestoneDescription.text = args.getString(ARG_DESCRIPTION) ?: ""
        // The count row stays hidden when newInstance was given no count.
        if (args.containsKey(ARG_STREAK_COUNT)) {
            binding.streakCountText.text = formatStreak(args.getInt(ARG_STREAK_COUNT))
            binding.streakCountContainer.visibility = View.VISIBLE
        }

        val showViewStreaks = args.getBoolean(ARG_SHOW_VIEW_STREAKS, true)
        binding.viewStreaksLayout.visibility = if (showViewStreaks) View.VISIBLE else View.GONE

        val imageUrl = args.getString(ARG_IMAGE_URL)
        // A missing or blank URL falls back to the bundled drawable instead of asking Glide to
        // load nothing.
        if (!imageUrl.isNullOrBlank()) {
            Glide.with(requireContext())
                .load(imageUrl)
                .centerCrop()
                .into(binding.milestoneImage)
        } else {
            binding.milestoneImage.setImageResource(R.drawable.ic_walking_01)
        }

        binding.closeButton.setOnClickListener {
            onCloseClicked?.invoke()
            // Allowing state loss keeps a click that arrives after the state has been saved from
            // throwing IllegalStateException, as plain dismiss would.
            dismissAllowingStateLoss()
        }

        binding.viewStreaksLayout.setOnClickListener {
            onViewStreaksClicked?.invoke()
            dismissAllowingStateLoss()
        }
    }

    private fun formatStreak(count: Int): String {
        // Only exactly 1 takes the singular unit: 1 gives "1 " plus the singular string, while 0,
        // 5 and negative counts take the plural string.
        val unit = if (count == 1) getString(R.string.milestone_day) else getString(R.string.milestone_days)
        return "$count $unit"
    }
}
