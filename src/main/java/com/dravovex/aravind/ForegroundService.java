/*
 * Runs as a started foreground service that shows one notification for an exercise session.
 * onStartCommand reads the "walkingName" extra. When it is not blank, sendNotification builds a
 * notification titled with the "categoryName" pref and passes it to startForeground. Tapping the
 * notification reopens ExerciseActivity with the exercise list, image URL, pack name and total
 * duration saved in prefs.xml. onBind returns null, and START_NOT_STICKY keeps the system from
 * recreating the service after killing it unless start requests are pending.
 */
package com.dravovex.aravind;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.dravovex.R;

public class ForegroundService extends Service {
    private ServiceHandler serviceHandler;
    private Looper serviceLooper;
    SharedPreferences sharedPreferences;

    @Override
    public IBinder onBind(Intent intent) {

        return null;
    }

    @Override
    public void onCreate() {
        // Opened here so that sendNotification can read the saved session values.
        sharedPreferences = getSharedPreferences("prefs.xml", MODE_PRIVATE);
        super.onCreate();
    }

    private final class ServiceHandler extends Handler {
        public ServiceHandler(Looper looper) {
            super(looper);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // intent is not null here, since START_NOT_STICKY does not restart the service with a null
        // intent.
        String walkingName = intent.getStringExtra("walkingName");
        Log.e("fldksdlkfj", "" + walkingName);


        // A null or blank name posts no notification.
        if (!(walkingName == null || walkingName.trim().equals(""))) {
            sendNotification(this, walkingName);
        }
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    private void sendNotification(Context context, String message) {
        try {
            // Notification title; "Your Plan" when no category is stored.
            String title = sharedPreferences.getString("categoryName", "Your Plan");
            Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

            Intent intent = new Intent(context, ExerciseActivity.class);
            intent.putExtra("from_notification", true);
            // The session screen needs its exercise list; this is the copy ExerciseActivity saved.
            intent.putExtra("exercises", sharedPreferences.getString("exerciseListVal", null));
            intent.putExtra("imageUrl", sharedPreferences.getString("imageUrlVal", ""));
            intent.putExtra("pack_name", sharedPreferences.getString("pack_name_Exe", ""));
            intent.putExtra("totalDuration", sharedPreferences.getLong("totalDurationExe", 0L));
            // With CLEAR_TOP and SINGLE_TOP, an ExerciseActivity already at the top receives this
            // intent in onNewIntent instead of a new instance starting.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // FLAG_UPDATE_CURRENT replaces the extras of an existing pending intent with request
            // code 0, so a tap opens the most recently saved session. FLAG_IMMUTABLE is required
            // from Android 12.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);


            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationCompat.Builder mBuilder = null;


            // Creating a channel whose ID already exists only updates its name and description, so
            // repeated calls keep a single channel.
            String CHANNEL_ID = "102";
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, "Notification", NotificationManager.IMPORTANCE_DEFAULT);

            notificationChannel.setDescription("Walking Notifications");
            notificationChannel.enableLights(true);
            // setVibrationPattern turns vibration on for a non-empty pattern, so
            // enableVibration(false) has to come after it for the channel to end up without
            // vibration.
            notificationChannel.setVibrationPattern(new long[]{200});
            notificationChannel.enableVibration(false);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(notificationChannel);
                mBuilder = new NotificationCompat.Builder(this, CHANNEL_ID)
                        .setSmallIcon(R.drawable.ic_walking_01)
                        .setContentTitle(title)
                        .setContentText(message)
                        .setSound(defaultSoundUri)
                        .setContentIntent(pendingIntent);

                Notification notification = mBuilder.build();
                // ID 1 is reused, so a later start with a new name replaces the same notification.
                // Exceptions are logged under "Tokenmessage".
                startForeground(1, notification);
            }
        } catch (Exception e) {
            Log.d("Tokenmessage", "error : " + e.getMessage());
            e.printStackTrace();
        }
    }
}
