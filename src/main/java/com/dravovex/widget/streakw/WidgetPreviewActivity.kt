/*
 * Shows a preview screen for the streak home-screen widget, loads the widget's current title and
 * image from an HTTPS endpoint, and lets the user ask the launcher to pin the widget. onCreate
 * inflates the binding, calls StreakWidgetWorker.startNow, starts the network load, builds the two
 * pulse animators and wires the buttons through init. onResume and onPause start and cancel the
 * pulses. Between onStart and onStop a receiver listens for ACTION_WIDGET_PINNED_DONE and finishes
 * the activity when it arrives. The pin request gives the launcher a broadcast PendingIntent aimed
 * at StreakWidgetPinnedReceiver, carrying the widget count read just before the request.
 */
package com.dravovex.widget.streakw

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.lifecycle.lifecycleScope

import com.bumptech.glide.Glide
import com.dravovex.R
import com.dravovex.databinding.ActivityWidgetPreview2Binding

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request

import org.json.JSONObject

class WidgetPreviewActivity : AppCompatActivity() {
	/**
	 * Stays null until setupLoopingAnimations runs, so the safe calls in start and stop do nothing
	 * before then.
	 */
	private var previewPulseAnimator: ObjectAnimator? =
		null
	private var buttonPulseAnimator: ObjectAnimator? =
		null

	/**
	 * Assigned in onCreate before any other member reads it; touching it earlier throws
	 * UninitializedPropertyAccessException.
	 */
	lateinit var binding: ActivityWidgetPreview2Binding

	/**
	 * Animates each view back to full opacity, zero offset and scale 1 from the state set by
	 * setupInitialAnimationState, so that method must run first. The start delays run from 80 to
	 * 380 ms, and the button finishes last at 380 + 260 = 640 ms.
	 */
	private fun playEnterAnimations() {
		val interpolator =
			FastOutSlowInInterpolator()
		binding.tvTitle.animate().alpha(1f)
			.translationY(0f).setDuration(260)
			.setStartDelay(80).setInterpolator(interpolator)
			.start()
		binding.tvSubtitle.animate().alpha(1f)
			.translationY(0f).setDuration(260)
			.setStartDelay(140).setInterpolator(interpolator)
			.start()
		binding.previewImage.animate().alpha(1f)
			.translationY(0f).setDuration(320)
			.setStartDelay(200).setInterpolator(interpolator)
			.start()
		binding.widget2TopRightBadge.animate().alpha(1f)
			.translationY(0f).setDuration(280)
			.setStartDelay(260).setInterpolator(interpolator)
			.start()
		binding.featureRowPrimary.animate().alpha(1f)
			.translationY(0f).setDuration(300)
			.setStartDelay(260).setInterpolator(interpolator)
			.start()
		binding.featureRowSecondary.animate().alpha(1f)
			.translationY(0f).setDuration(300)
			.setStartDelay(320).setInterpolator(interpolator)
			.start()
		binding.btnAddWidget.animate().alpha(1f).scaleX(1f)
			.scaleY(1f).setDuration(260).setStartDelay(380)
			.setInterpolator(interpolator).start()
	}

	/**
	 * Hides the views and offsets them: text and the badge sit 40 px above their place, the image
	 * and feature rows 60 px below, and the button is at 96% scale.
	 */
	private fun setupInitialAnimationState() {
		binding.tvTitle.alpha = 0f
		binding.tvTitle.translationY = -40f
		binding.tvSubtitle.alpha = 0f
		binding.tvSubtitle.translationY = -40f
		binding.previewImage.alpha = 0f
		binding.previewImage.translationY = 60f
		binding.widget2TopRightBadge.alpha = 0f
		binding.widget2TopRightBadge.translationY = -40f
		binding.featureRowPrimary.alpha = 0f
		binding.featureRowPrimary.translationY = 60f
		binding.featureRowSecondary.alpha = 0f
		binding.featureRowSecondary.translationY = 60f
		binding.btnAddWidget.alpha = 0f
		binding.btnAddWidget.scaleX = 0.96f
		binding.btnAddWidget.scaleY = 0.96f
	}

	/**
	 * Only builds the animators; startLoopingAnimations starts them.
	 */
	private fun setupLoopingAnimations() {
		val density = resources.displayMetrics.density
		// Each value list goes 1 → 1.03 → 1, so every 2400 ms cycle ends where it began and
		// RESTART repeats without a visible jump.
		previewPulseAnimator = ObjectAnimator.ofPropertyValuesHolder(
			binding.previewImage,
			PropertyValuesHolder.ofFloat(
				View.SCALE_X,
				1f,
				1.03f,
				1f
			),
			PropertyValuesHolder.ofFloat(
				View.SCALE_Y,
				1f,
				1.03f,
				1f
			)
		).apply {
			duration = 2400
			interpolator =
				FastOutSlowInInterpolator()
			repeatCount =
				ObjectAnimator.INFINITE
			repeatMode =
				ObjectAnimator.RESTART
			startDelay =
				1200
		}
		// The lift is 4 dp converted to pixels; for example, a density of 2.75 gives a peak of -11
		// px.
		buttonPulseAnimator = ObjectAnimator.ofPropertyValuesHolder(
			binding.btnAddWidget,
			PropertyValuesHolder.ofFloat(
				View.TRANSLATION_Y,
				0f,
				-(4f * density),
				0f
			),
			PropertyValuesHolder.ofFloat(
				View.ALPHA,
				1f,
				0.96f,
				1f
			)
		).apply {
			duration = 2600
			interpolator =
				FastOutSlowInInterpolator()
			repeatCount =
				ObjectAnimator.INFINITE
			repeatMode =
				ObjectAnimator.RESTART
			startDelay =
				1600
		}
	}

	/**
	 * This starts in onResume and is cancelled in onPause, so the infinite pulses never run while
	 * the activity is not in the foreground.
	 */
	private fun startLoopingAnimations() {
		previewPulseAnimator?.start()
		buttonPulseAnimator?.start()
	}

	private fun stopLoopingAnimations() {
		previewPulseAnimator?.cancel()
		buttonPulseAnimator?.cancel()
	}

	/**
	 * setContentView must come before loadWidgetImageFromServer because that method finds its
	 * views with findViewById. The animators are built here so they already exist when onResume
	 * starts them.
	 */
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		binding = ActivityWidgetPreview2Binding.inflate(
			layoutInflater
		)
		setContentView(binding.root)
		val controller =
			WindowCompat.getInsetsController(
				window,
				window.decorView
			)
		controller.isAppearanceLightStatusBars = true
		StreakWidgetWorker.startNow(
			applicationContext,
			true
		)
		loadWidgetImageFromServer()
		setupLoopingAnimations()
		init()
	}

	override fun onPause() {
		super.onPause()
		stopLoopingAnimations()
	}

	override fun onResume() {
		super.onResume()
		startLoopingAnimations()
	}

	companion object {
		const val ACTION_WIDGET_PINNED_DONE =
			"com.dravovex.ACTION_WIDGET_PINNED_DONE"
	}

	/**
	 * Checking isFinishing and isDestroyed means that a repeated or late broadcast does not call
	 * finish again.
	 */
	private val widgetPinnedCloseReceiver =
		object : BroadcastReceiver() {
			override fun onReceive(
				context: Context?,
				intent: Intent?
			) {
				if (intent?.action == ACTION_WIDGET_PINNED_DONE && !isFinishing && !isDestroyed) {
					finish()
				}
			}
		}

	/**
	 * On API 34 and above, RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent from this app.
	 * The receiver is paired with unregisterReceiver in onStop, so it is live only while the
	 * activity is started.
	 */
	override fun onStart() {
		super.onStart()
		val filter = IntentFilter(
			ACTION_WIDGET_PINNED_DONE
		)
		if (android.os.Build.VERSION.SDK_INT >= 34) {
			registerReceiver(
				widgetPinnedCloseReceiver,
				filter,
				RECEIVER_NOT_EXPORTED
			)
		} else {
			registerReceiver(
				widgetPinnedCloseReceiver,
				filter
			)
		}
	}

	override fun onStop() {
		super.onStop()
		unregisterReceiver(
			widgetPinnedCloseReceiver
		)
	}

	/**
	 * Sets up the pin button, the close button and the sizing of the two square column cards. The
	 * support check outside the listener is only logged; the listener reads the value again on
	 * every tap.
	 */
	fun init() {
		val appContext = applicationContext
		val appWidgetManager =
			AppWidgetManager.getInstance(
				appContext
			)
		val componentName = ComponentName(
			appContext,
			StreakWidgetProvider::class.java
		)

		val supported =
			appWidgetManager.isRequestPinAppWidgetSupported
		Log.d(
			"WidgetPin",
			"supported=$supported sdk=${android.os.Build.VERSION.SDK_INT}"
		)


		binding.btnAddWidget.setOnClickListener {
			try {

				// This count is read before the request is made and goes into the callback as
				// EXTRA_WIDGET_COUNT_BEFORE.
				val previousWidgetCount = StreakWidgetProvider
					.getWidgetCount(appContext)

				val supported =
					appWidgetManager.isRequestPinAppWidgetSupported

				if (supported) {

					val callbackIntent =
						Intent(
							appContext,
							StreakWidgetPinnedReceiver::class.java
						).apply {
							action =
								"text.transcription.audio.transcribe.ACTION_WIDGET_PINNED"

							putExtra(
								"EXTRA_WIDGET_COUNT_BEFORE",
								previousWidgetCount
							)
						}

					// With request code 0 and FLAG_UPDATE_CURRENT, repeated taps reuse one
					// PendingIntent and replace its extras with the latest count.
					val pendingIntent =
						PendingIntent.getBroadcast(
							appContext,
							0,
							callbackIntent,
							PendingIntent.FLAG_UPDATE_CURRENT or
									PendingIntent.FLAG_IMMUTABLE
						)

					val requested =
						appWidgetManager.requestPinAppWidget(
							componentName,
							Bundle(),
							pendingIntent
						)

					// requestPinAppWidget returns false when the launcher declines the request. In
					// that case the user sees the same manual instructions as on a device without
					// pin support.
					if (!requested) {

						Toast.makeText(
							appContext,
							appContext.getString(
								R.string.widget_manual_instructions
							),
							Toast.LENGTH_LONG
						).show()
					}

				} else {

					Toast.makeText(
						appContext,
						appContext.getString(
							R.string.widget_manual_instructions
						),
						Toast.LENGTH_LONG
					).show()
				}

			} catch (e: Exception) {

				// Any exception thrown while pinning ends up here and produces a short toast
				// instead of a crash.
				e.printStackTrace()

				Toast.makeText(
					appContext,
					"Something went wrong, please try again.",
					Toast.LENGTH_SHORT
				).show()
			}
		}
		// Make the column cards square, matching the width of the first feature card
		val cardW = binding.featureCard1
		// If featureCard1 already has a valid size, its width is used at once. Otherwise the
		// listener waits for the next layout pass. For example, a width of 312 px makes both
		// column cards 312 × 312 px.
		if (cardW.isLaidOut && !cardW.isLayoutRequested) {
			val side = cardW.width
			binding.colCard1.layoutParams.width = side
			binding.colCard1.layoutParams.height = side
			binding.colCard2.layoutParams.width = side
			binding.colCard2.layoutParams.height = side
			binding.colCard1.requestLayout()
			binding.colCard2.requestLayout()
		} else {
			cardW.addOnLayoutChangeListener(
				object : View.OnLayoutChangeListener {
					override fun onLayoutChange(
						v: View,
						left: Int,
						top: Int,
						right: Int,
						bottom: Int,
						oldLeft: Int,
						oldTop: Int,
						oldRight: Int,
						oldBottom: Int
					) {
						// The listener removes itself on its first call, so later layout passes do
						// not resize the cards again.
						v.removeOnLayoutChangeListener(this)
						val side = v.width
						binding.colCard1.layoutParams.width = side
						binding.colCard1.layoutParams.height = side
						binding.colCard2.layoutParams.width = side
						binding.colCard2.layoutParams.height = side
						binding.colCard1.requestLayout()
						binding.colCard2.requestLayout()
					}
				})
		}
		binding.clickClose.setOnClickListener {
			finish()
		}
	}

	/**
	 * Shows the loading drawable and an empty title, then replaces them with the server's title
	 * and image. If no user token is stored, the method returns early and the loading state stays.
	 */
	fun loadWidgetImageFromServer() {

		val imageView =
			findViewById<ImageView>(R.id.widget2Image)

		val textView =
			findViewById<TextView>(R.id.widget2MainText)

		// loading state
		textView.text = ""
		imageView.setImageResource(
			R.drawable.loading_bg
		)

		val prefs =
			getSharedPreferences(
				"prefs.xml",
				Context.MODE_PRIVATE
			)

		// getString returns a nullable type, so the elvis operator keeps "en" as the fallback.
		val languageCode =
			prefs.getString(
				"lang",
				"en"
			) ?: "en"

		val userId =
			prefs.getString(
				"aiCalorieUserIdToken",
				null
			)?.trim().orEmpty()

		if (userId.isBlank()) return

		val client =
			OkHttpClient.Builder()
				.connectTimeout(
					15,
					TimeUnit.SECONDS
				)
				.readTimeout(
					20,
					TimeUnit.SECONDS
				)
				.writeTimeout(
					20,
					TimeUnit.SECONDS
				)
				.build()

		val url =
			HttpUrl.Builder()
				.scheme("https")
				.host("widget-api.example")
				.addPathSegments("app/current-streak-widget")
				.addQueryParameter(
					"lang",
					languageCode
				)
				.addQueryParameter(
					"userId",
					userId
				)
				.addQueryParameter(
					"appname",
					packageName
				)
				.build()

		val request =
			Request.Builder()
				.url(url)
				.get()
				.build()

		// lifecycleScope ties the request to the activity's lifetime. Only the network call runs
		// on the IO dispatcher; JSON parsing and view updates run back on the main thread.
		lifecycleScope.launch {
			try {

				val json =
					withContext(Dispatchers.IO) {
						client.newCall(request)
							.execute()
							.use { response ->

								if (!response.isSuccessful)
									throw RuntimeException(
										"HTTP ${response.code}"
									)

								response.body?.string()
									.orEmpty()
							}
					}

				// An empty body makes JSONObject throw, which is handled by the catch below. A
				// missing cookAiData object or missing keys give empty strings instead.
				val body =
					JSONObject(json)

				val cookAiData =
					body.optJSONObject(
						"cookAiData"
					)

				val title =
					cookAiData?.optString(
						"title"
					).orEmpty()

				val imageUrl =
					cookAiData?.optString(
						"imageUrl"
					).orEmpty()

				textView.text =
					title

				if (imageUrl.isNotBlank()) {

					Glide.with(
						this@WidgetPreviewActivity
					)
						.load(imageUrl)
						.placeholder(
							R.drawable.loading_bg
						)
						.error(
							R.drawable.loading_bg
						)
						.into(imageView)

				} else {

					imageView.setImageResource(
						R.drawable.loading_bg
					)
				}

			} catch (_: Throwable) {

				// Any failure puts the views back into the loading state: empty title and the
				// loading drawable.
				textView.text = ""

				imageView.setImageResource(
					R.drawable.loading_bg
				)
			}
		}
	}
}
