package com.dravovex.utils

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.dravovex.R
import nl.dionsegijn.konfetti.core.Party
import nl.dionsegijn.konfetti.core.Position
import nl.dionsegijn.konfetti.core.emitter.Emitter
import nl.dionsegijn.konfetti.xml.KonfettiView
import java.time.LocalDate
import java.util.concurrent.TimeUnit

/**
 * Small UI and formatting helpers shared by the screens. BasicApp keeps one instance built on the
 * application context.
 */
class AppUtils(private val context: Context) {

    /**
     * Two digits for 0 to 9 ("07"), the plain number otherwise; used for clock-style durations.
     */
    fun checkDigit(number: Int): String = if (number in 0..9) "0$number" else number.toString()

    fun showToasty(message: String) {
        message.showAsToast(context)
    }

    /**
     * Loads a plan or day image; an empty or failing URL leaves the default tile.
     */
    fun showImage(url: String?, imageView: ImageView, context: Context) {
        Glide.with(context).load(url).placeholder(R.drawable.tile_default)
            .error(R.drawable.tile_default).into(imageView)
    }

    /**
     * Today's date as yyyy-MM-dd in the device time zone, the form the reports and the cloud
     * backup store.
     */
    fun getToday(): String = LocalDate.now().toString()

    /**
     * One short confetti burst from the upper middle of the view.
     */
    fun startParty(konfettiView: KonfettiView) {
        konfettiView.start(
            Party(
                speed = 0f,
                maxSpeed = 30f,
                damping = 0.9f,
                spread = 360,
                colors = listOf(0xfce18a, 0xff726d, 0xf4306d, 0xb48def),
                position = Position.Relative(0.5, 0.3),
                emitter = Emitter(duration = 100, TimeUnit.MILLISECONDS).max(100)
            )
        )
    }
}
