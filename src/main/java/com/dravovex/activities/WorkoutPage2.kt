package com.dravovex.activities

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.dravovex.app.BasicApp
import com.dravovex.databinding.ActivityWorkoutPageBinding
import com.dravovex.models.WalkTimer
import com.dravovex.models.WorkoutReport
import com.dravovex.service.MyForegroundService
import com.dravovex.test.TestActivity
import com.dravovex.utils.convertDurationToFormatWithoutHour
import com.dravovex.utils.getTodayTimeStamp
import com.dravovex.utils.isMyServiceRunning

/**
 * The walking-workout page the walking timer's notification opens (extra data="fromWalkService").
 * It runs the walks of AppPref.currentWalkData one after another in MyForegroundService, shows the
 * service's broadcast updates, and opens WalkingFinishedPage after the last walk.
 */
class WorkoutPage2 : AppCompatActivity() {

    lateinit var binding: ActivityWorkoutPageBinding

    /** The running service, while bound; it keeps the calories of the current run. */
    private var walkService: MyForegroundService? = null
    private var bound = false

    /** Length and time left of the current timer run, in milliseconds, from the last update. */
    private var runFuture = 0L
    private var timeLeft = 0L

    private val connection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            walkService = (service as? MyForegroundService.LocalBinder)?.getService()
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            walkService = null
        }
    }

    private val walkTimerReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val timer = BasicApp.gson.fromJson(intent.getStringExtra("data"), WalkTimer::class.java)
            if (timer.method == MyForegroundService.METHOD_FINISH) {
                walkFinished()
            } else {
                showUpdate(timer)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWorkoutPageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ContextCompat.registerReceiver(
            this, walkTimerReceiver, IntentFilter(TestActivity.ACTION_WALK_TIMER),
            ContextCompat.RECEIVER_NOT_EXPORTED
        )

        binding.imageView12.setOnClickListener { finish() }
        binding.barBtnPause.setOnClickListener { pauseWalk() }
        binding.barBtnPlay.setOnClickListener { startWalk(timeLeft) }
        binding.barBtnNextWorkout.setOnClickListener { moveToWalk(1) }
        binding.barBtnPrevWorkout.setOnClickListener { moveToWalk(-1) }

        showWalk()
        if (!isMyServiceRunning(MyForegroundService::class.java)) {
            startCurrentWalk()
        } else {
            bindWalkService()
        }
    }

    override fun onDestroy() {
        unregisterReceiver(walkTimerReceiver)
        unbindWalkService()
        super.onDestroy()
    }

    private fun startCurrentWalk() {
        val walk = BasicApp.appPref.currentWalkExercise ?: return
        startWalk(walk.duration * 1000L)
    }

    /** Starts (or restarts) the service's timer for the current walk with [future] milliseconds. */
    private fun startWalk(future: Long) {
        runFuture = future
        timeLeft = future
        val intent = Intent(this, MyForegroundService::class.java).putExtra("future", future.toString())
        ContextCompat.startForegroundService(this, intent)
        bindWalkService()
        showPlaying(true)
    }

    private fun pauseWalk() {
        foldRun()
        stopWalkService()
        showPlaying(false)
    }

    /** Moves the series' current walk by [step] and starts it. */
    private fun moveToWalk(step: Int) {
        val series = BasicApp.appPref.currentWalkData
        val index = series.currentExIndex + step
        if (index < 1 || index > series.exersiceList.size) return
        foldRun()
        series.currentExIndex = index
        BasicApp.appPref.setCurrentWalkData(series)
        showWalk()
        startCurrentWalk()
    }

    /** The current walk's timer ran out: go on to the next walk, or finish the series. */
    private fun walkFinished() {
        timeLeft = 0L
        val series = BasicApp.appPref.currentWalkData
        if (series.currentExIndex < series.exersiceList.size) {
            moveToWalk(1)
            return
        }
        foldRun()
        // Built as ExerciseFinishActivity.finishWorkout builds its report: calories rounded,
        // duration in milliseconds.
        val calories = Math.round(currentCalories())
        val report = WorkoutReport(
            null, BasicApp.appUtils.getToday(), "0", "" + calories,
            BasicApp.appPref.totalPrevDuration.toString(), BasicApp.appPref.currentDayCode,
            getTodayTimeStamp(), BasicApp.appPref.currentSelectedPlan.name.trim()
        )
        // The service saves its last calories when it is destroyed; stop it before the finished
        // page clears the totals.
        stopWalkService()
        startActivity(
            Intent(this, WalkingFinishedPage::class.java).putExtra("data", BasicApp.gson.toJson(report))
        )
        finish()
    }

    /** Adds the time walked in the current run to the saved total duration. */
    private fun foldRun() {
        BasicApp.appPref.saveTotalDuration(BasicApp.appPref.totalPrevDuration + runFuture - timeLeft)
        runFuture = timeLeft
    }

    /** The saved total plus the calories the service counted in its current run. */
    private fun currentCalories(): Float =
        BasicApp.appPref.totalWalkingCalories + (walkService?._caloriesBurned ?: 0f)

    private fun showWalk() {
        val series = BasicApp.appPref.currentWalkData
        binding.tvCurrentWorkOut.text = "${series.currentExIndex}/${series.exersiceList.size}"
        walkName()?.let { binding.tvExTitle.text = it }
    }

    /** The current walk's name, from the workouts table. */
    private fun walkName(): String? =
        BasicApp.appPref.currentWalkExercise?.let { BasicApp.appPref.getTitleFromArray(it.title) }

    private fun showUpdate(timer: WalkTimer) {
        runFuture = timer.future
        timeLeft = timer.millisUntilFinished
        binding.tvBigTimer.text = convertDurationToFormatWithoutHour(timeLeft)
        if (runFuture > 0) {
            binding.circularProgressBar.progress = 100f * (runFuture - timeLeft) / runFuture
        }
        val message = listOf(timer.message, timer.subMessage).firstOrNull { it.isNotBlank() }
        binding.tvExTitle.text = message ?: walkName()
        binding.tvCalBurned.text = String.format("%.1f Kcal", currentCalories())
        binding.tvDuration.text =
            convertDurationToFormatWithoutHour(BasicApp.appPref.totalPrevDuration + runFuture - timeLeft)
    }

    private fun showPlaying(playing: Boolean) {
        binding.barBtnPause.isVisible = playing
        binding.barBtnPlay.isVisible = !playing
    }

    private fun bindWalkService() {
        unbindWalkService()
        bound = bindService(Intent(this, MyForegroundService::class.java), connection, 0)
    }

    private fun stopWalkService() {
        unbindWalkService()
        stopService(Intent(this, MyForegroundService::class.java))
    }

    private fun unbindWalkService() {
        if (bound) {
            unbindService(connection)
            bound = false
        }
        walkService = null
    }
}
