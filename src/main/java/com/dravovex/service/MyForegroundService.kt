/*
 * Runs a walking workout as a foreground countdown that posts a notification and broadcasts
 * progress once per second. onStartCommand loads the exercise list, the current index and the
 * saved calorie total from BasicApp.appPref. It then reads the countdown length from the "future"
 * extra, promotes the service with a start notification and calls startTimer. Each tick works out
 * calories for the elapsed time from a MET value found through the parallel workouts and
 * met_values arrays, broadcasts a WalkTimer as JSON and rebuilds the notification through the
 * shared mBuilder. Calories are added to the stored total when a timer is replaced and again in
 * onDestroy.
 */
package com.dravovex.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Binder
import android.os.CountDownTimer
import android.os.IBinder
import android.util.Log
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import com.dravovex.R
import com.dravovex.activities.WorkoutPage2
import com.dravovex.app.BasicApp
import com.dravovex.models.WalkExercise
import com.dravovex.models.WalkTimer
import com.dravovex.test.TestActivity
import com.dravovex.utils.convertDurationToFormat
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MyForegroundService : Service() {

    companion object{
         /**
          * These codes tag each WalkTimer sent out: METHOD_SEND_DATA on every tick, METHOD_START
          * for the first notification, METHOD_FINISH when the countdown ends.
          */
         val METHOD_SEND_DATA=0
         val METHOD_START=1
         val METHOD_FINISH=2
         private const val TAG ="MyForegroundService"
         private const val NOTIFICATION_ID =2999
        private  const val CHANNEL_ID="WalkingChannelID"
        private val CHANNEL_NAME: CharSequence="Walking Channel"

    }
     /**
      * Assigned only in startTimer, so any read before the first start throws; startTimer and
      * onDestroy wrap their cancel calls in try/catch for that case.
      */
     lateinit var countDownTimer: CountDownTimer

    lateinit var notificationLayout: RemoteViews

    private val mBinder: IBinder = LocalBinder()

    /**
     * Hands the running service instance to in-process clients that bind, so they can call its
     * methods directly.
     */
    inner class LocalBinder : Binder() {
        fun getService(): MyForegroundService {
            return this@MyForegroundService
        }
    }

    /**
     * Filled in onStartCommand; onTick checks that it is not empty before indexing into it.
     */
    lateinit var  exerciseList: ArrayList<WalkExercise>
    var _totalCaloriesBurned: Float=0F
    var _currentDuration: Long=0L
    /**
     * Calories of the current timer run only, recomputed from the elapsed time on each tick rather
     * than accumulated, so it always reflects the whole run so far.
     */
    var _caloriesBurned: Float=0F
    var _totalDuration: Long=0L

    /**
     * Read as a 1-based position: onTick uses exerciseList[_currentWorkout-1].
     */
    var _currentWorkout=0

    /**
     * Index-aligned with met_values. Some names repeat, and getCurrentMet keeps the last match, so
     * "Fast Walking" (indices 35 and 54) gets 7.0 from index 54. Matching is exact and
     * case-sensitive, so "Brisk walking" and "Brisk Walking" are separate entries.
     */
    var workouts = arrayOf(
        "Warm-up", "Walking with deep breathing", "Moderate walking",
        "Cool-down", "Moderate walking", "Fast walking",
        "Brisk walking", "Warm-up", "Walk at an easy pace", "Quick strolls",
        "Walk and breath deep", "Jogging", "Walking", "Quick stroll", "Walking lunges",
        "Break", "Cool-down", "Easy warm-ups", "Moderate warm-ups", "Easy walking",
        "Speed walking", "Full body stretching", "Easy warm-up", "Moderate warm-up", "Incline walking",
        "Incline walk - level up", "Incline walk - level down", "Brisk walk", "Slow to easy pace",
        "Cool down", "Brisk Walking", "High intensity walking", "Easy strolls", "Plank",
        "Push-up", "Fast Walking", "Walking with deep breath", "Uphill walking", "Downhill walking",
        "Steady walking", "Forward lunges", "Incline walk", "Walk at comfortable pace", "Push-ups",
        "Endurance walking", "Recovery walk", "Slow paced walking", "Walking and breath deep",
        "Quick walking", "High intensity walk and breath deep", "Steady walk", "Quick walk",
        "Quick walk and breath deep", "Full body strectching", "Fast Walking", "Moderate Walking",
        "Warm- up", "Easy stroll", "Walking Lunges", "Cool- down", "Planks", "Stroll", "Easy paced walking",
        "Squats", "Warm up", "Moderate walk", "Air squats", "Knee push ups", "Speed walk", "March in place",
        "Jog in place", "Jumping jacks", "High knees", "Butt kicks", "Mountain climber"
    )

    // MET value for each entry of workouts, by index
    var met_values = arrayOf(
        2.3f, 3.5f, 3.5f, 1.0f, 3.5f, 9.5f, 4.3f, 2.3f, 2.8f, 2.0f,
        3.5f, 7.0f, 2.9f, 2.0f, 3.8f, 1.0f, 1.0f, 2.3f, 3.8f, 3.0f, 8.3f,
        4.0f, 2.3f, 3.8f, 5.3f, 5.3f, 3.3f, 4.3f, 2.5f, 1.0f, 4.3f, 4.0f,
        2.0f, 3.0f, 8.0f, 9.5f, 3.5f, 5.3f, 3.3f, 3.0f, 3.8f, 5.3f, 2.0f, 8.0f,
        8.0f, 6.0f, 2.0f, 3.5f, 7.0f, 8.3f, 3.0f, 7.0f, 7.0f, 4.0f, 7.0f, 3.5f,
        2.3f, 2.0f, 3.8f, 1.0f, 3.0f, 2.0f, 2.5f, 5.0f, 2.3f, 3.5f, 8.0f,
        6.0f, 6.5f, 4.5f, 8.0f, 8.0f, 6.5f, 3.8f, 8.0f
    )
    /**
     * MET used when the exercise title matches no entry in workouts.
     */
    var defaultMet=4.3f

    /**
     * Daily resting energy in kcal; onTick divides it by 24 to get a per-hour rate.
     */
    var defaultBmr=1493f

    /**
     * One builder shared by every createNotification call, so each call overwrites the settings
     * left by the previous one.
     */
    val mBuilder = NotificationCompat.Builder(this, CHANNEL_ID)
     lateinit var mNotificationManager : NotificationManager


    override fun onBind(intent: Intent): IBinder {
        return mBinder
    }

    override fun onRebind(intent: Intent?) {
        super.onRebind(intent)
    }

    override fun onUnbind(intent: Intent?): Boolean {
        return super.onUnbind(intent)
    }

    override fun onCreate() {
        super.onCreate()

        Log.e("ldksjfld","i came here onCreate")
    }


    /**
     * The work runs in a main-thread coroutine that starts after this method returns. A null
     * intent, which the system can pass on a restart, is only logged.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {

        Log.e("ldksjfld","i came here onstatcommand")
        if(intent==null){
            Log.e("ldksjfld","intent is null")

        }else{
            MainScope().launch {
                withContext(Dispatchers.Main){
                    Log.e("ldksjfld","intent is not null")
                    exerciseList=BasicApp.appPref.currentWalkData.exersiceList
                    _currentWorkout=BasicApp.appPref.currentWalkData.currentExIndex
                    _totalCaloriesBurned=BasicApp.appPref.totalWalkingCalories

                    Log.e("flsknfdlk","onStartCommand")

                    Log.e("aidjsa","4kj5")

                    var data:String
                    var future:Long

                    try {
                        // A missing or non-numeric extra falls back to 0, which gives a countdown
                        // with no length.
                        data=intent.getStringExtra("future")!!

                        future=data.toLong()

                    }catch (e:Exception){
                        e.printStackTrace()
                        Log.e("ldksjfld","1->${e.message}")
                        future=0L
                    }

                    try {
                        val walkTimer=WalkTimer(METHOD_START,0L,0L,"","Start Walking")
                        // Promotes the service before the timer starts; any failure here is logged
                        // and skips startTimer.
                        startForeground(NOTIFICATION_ID,createNotification(walkTimer))

                       startTimer(future)

                    }catch (ex:Exception){
                        ex.printStackTrace()
                        Log.e("asljdhasljd","2->${ex.message}")
                    }

                }
            }
        }


        // If the process is killed, the system restarts the service and redelivers the last
        // intent, so the "future" extra is available again.
        return START_REDELIVER_INTENT
    }







    /**
     * Replaces any running countdown with a new one of future milliseconds that ticks every 1000
     * ms.
     */
    fun startTimer(future:Long){

        try {
            countDownTimer.cancel()

        }catch (e:Exception){
        }

        // The calories from the previous run are added to the saved total and then reset, so that
        // run is counted only once.
        try {
            // The calories from the previous run are folded into the saved total before a new
            // timer replaces it. _caloriesBurned is then reset, so the same run is folded once.
            _totalCaloriesBurned=BasicApp.appPref.totalWalkingCalories+_caloriesBurned
            BasicApp.appPref.saveTotalWalkingCalories(_totalCaloriesBurned)
            _caloriesBurned=0F

        }catch (e:Exception){
        }
        countDownTimer=object : CountDownTimer(future, 1000) {
            override fun onTick(millisUntilFinished: Long) {

                if(!exerciseList.isEmpty()){
                val walkTimer=WalkTimer(METHOD_SEND_DATA,future,millisUntilFinished,"","")
                // Elapsed milliseconds; toSeconds truncates them to whole seconds before the
                // conversion to hours.
                var currentDur=future-millisUntilFinished

                var durTimeHour=TimeUnit.MILLISECONDS.toSeconds(currentDur).toFloat()/3600f

               // kcal = BMR/24 × MET × hours. At 90 s with MET 3.5 this gives 1493 × 3.5 / 24 ×
               // 0.025 ≈ 5.44.
               _caloriesBurned=defaultBmr*getCurrentMet(exerciseList[_currentWorkout-1])/24*durTimeHour
                   updateCalories(_caloriesBurned)


                 Log.e("adkjalasdasedskd","_totalCaloriesBurned2-> $_caloriesBurned")
                updateWorkoutActivity(walkTimer)

                showNotification(walkTimer)
                }

            }

            // Broadcasts the finish with 0 ms remaining. This run's calories are not saved here;
            // they are saved by the next startTimer or by onDestroy.
            override fun onFinish() {


                val walkTimer=WalkTimer(METHOD_FINISH,future,0,"","")
                showNotification(walkTimer)

                updateWorkoutActivity(walkTimer)

            }
        }.start()

    }

    fun updateCalories(caloriesBurned: Float){

    }


    /**
     * Serializes the WalkTimer with gson into the "data" extra of a TestActivity.ACTION_WALK_TIMER
     * broadcast, so receivers must parse that JSON back.
     */
    fun  updateWorkoutActivity(walkTimer: WalkTimer){
        val intent =Intent(TestActivity.ACTION_WALK_TIMER)
        intent.putExtra("data",BasicApp.gson.toJson(walkTimer))
        sendBroadcast(intent)
        Log.e("aldhalsdh","updateWorkoutActivity")

    }


    /**
     * The subtitle comes from the stored current exercise title; any exception while resolving it
     * falls back to "walking". Posting with NOTIFICATION_ID replaces the foreground notification
     * rather than adding a second one.
     */
    fun showNotification(walkTimer: WalkTimer){


        val currentExercise=BasicApp.appPref.currentWalkExercise


        try{

            walkTimer.subMessage=BasicApp.appPref.getTitleFromArray(currentExercise.title)
        }catch (e:Exception){
            walkTimer.subMessage="walking"


        }


        val notificationManager=getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager



        notificationManager.notify(NOTIFICATION_ID,createNotification(walkTimer))
        notificationManager.notify(NOTIFICATION_ID,mBuilder.build())



    }



    /**
     * Builds a fresh RemoteViews on each call with the remaining time and the subtitle. The
     * PendingIntent uses the fixed request code 125 with FLAG_UPDATE_CURRENT, so the same pending
     * intent is updated instead of a new one being added.
     */
    fun createNotification(timer: WalkTimer):Notification{

        val timerText=convertDurationToFormat(timer.millisUntilFinished)
        val subMessage=timer.subMessage

        notificationLayout = RemoteViews(packageName, R.layout.notification_main)
        notificationLayout.setTextViewText(R.id.txtTitle, timerText)
        notificationLayout.setTextViewText(R.id.tvBigText, subMessage)

        val intent=Intent(applicationContext, WorkoutPage2::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.putExtra("data","fromWalkService")
        val pendingIntent= PendingIntent.getActivity(
            this,
            125,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val largeIcon= BitmapFactory.decodeResource(resources,R.drawable.circle_shape)

        mBuilder.setContentTitle("WalkingService")
            .setContentText(timerText)
            .setOngoing(true)
            .setLargeIcon(largeIcon)
            .setSmallIcon(R.drawable.ic_walking_01).setContentIntent(pendingIntent)
            .setAutoCancel(false)
            .setCustomBigContentView(notificationLayout)
            .setOnlyAlertOnce(true)

        mNotificationManager=getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager


        val importance = NotificationManager.IMPORTANCE_DEFAULT
        val notificationChannel = NotificationChannel(CHANNEL_ID, CHANNEL_NAME, importance)
        // Clearing the channel sound keeps the ongoing timer notification silent.
        notificationChannel.setSound(null, null);
        mNotificationManager.createNotificationChannel(notificationChannel)
        // Set the Channel ID for Android O.
        mBuilder.setChannelId(CHANNEL_ID)


       return mBuilder.build()

    }


    /**
     * Adds the current run's calories and duration to the in-memory totals without saving them.
     */
    private fun updateCaloriesAndDuration() {

            _totalCaloriesBurned+=_caloriesBurned
            _totalDuration+=_currentDuration



    }




/**
 * Resolves the exercise title through getTitleFromArray and scans every workout name, keeping the
 * last exact match. 999 marks "not found" and gives defaultMet. If the lookup throws, the index
 * found so far is kept.
 */
fun getCurrentMet(exercise: WalkExercise):Float{

    // index of the last matching workout, 999 if none
    var workoutIndex=999
   try{
       workouts.forEachIndexed{index,value->

           if(workouts[index]==BasicApp.appPref.getTitleFromArray(exercise.title)){
               workoutIndex=index
           }
       }
   }catch (e:Exception){
   }

           return  if(workoutIndex!=999){
        met_values[workoutIndex]
    }else{
        defaultMet
    }

}


    /**
     * Saves the current run's calories to the stored total before cancelling the timer. If the
     * timer was never created, cancel throws only after the save has already happened.
     */
    override fun onDestroy() {
        super.onDestroy()
        try {
            _totalCaloriesBurned=BasicApp.appPref.totalWalkingCalories +_caloriesBurned
            BasicApp.appPref.saveTotalWalkingCalories(_totalCaloriesBurned)

             countDownTimer.cancel()


        }catch (e:Exception){
            e.printStackTrace()
        }
        Log.d(TAG,"onDestroy")
    }


}
