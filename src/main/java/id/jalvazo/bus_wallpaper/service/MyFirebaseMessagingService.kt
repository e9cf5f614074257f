/*
 * Handles incoming Firebase Cloud Messaging messages. onMessageReceived strips transport keys from
 * the data payload and starts UpdateDataService when the update flag is "yes". Then, if the
 * payload has a title, body or link, it posts a notification that opens the link or launches
 * SplashActivity. On Android O and above the notification channel is created on every message,
 * before notify is called.
 */
package id.jalvazo.bus_wallpaper.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import com.jalvazo.bus_wallpaper.R
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import id.jalvazo.bus_wallpaper.presentation.main.SplashActivity
import java.util.Random

class MyFirebaseMessagingService : FirebaseMessagingService() {

    override fun onMessageReceived(message: RemoteMessage) {
        // Keys added by the messaging transport are dropped so only app-defined keys remain. For
        // example, {"from":"x","collapse_key":"y","title":"Hi"} becomes {"title":"Hi"}.
        val data = message.data.filterKeys {
            !it.startsWith("google.") &&
            !it.startsWith("gcm.") &&
            it != "from" &&
            it != "message_type" &&
            it != "collapse_key"
        }
        // The string template turns a missing key into "null", so only the exact value "yes"
        // starts the update. "Yes" or "true" do not.
        if ("${data["update"]}" == "yes"){
            val serviceIntent = Intent(this, UpdateDataService::class.java)
            // From O on the service is started with startForegroundService. UpdateDataService
            // answers this by calling startForeground in its onCreate.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForegroundService(serviceIntent)
            } else {
                startService(serviceIntent)
            }
        }
        // A missing title or body shows empty; a message with none of them and no link, such as a
        // bare update, posts no notification.
        val title = data["title"] ?: ""
        val body = data["body"] ?: ""
        val url = data["moreapp"] ?: ""
        if (title.isEmpty() && body.isEmpty() && url.isEmpty()) return
        // A link takes precedence: with moreapp set, a tap opens it through ACTION_VIEW. Only
        // without one does it launch SplashActivity.
        val intent = when {
            url.isNotEmpty() -> {
                Intent(Intent.ACTION_VIEW).apply {
                    this.data = Uri.parse(url)
                }
            }
            else -> Intent(this, SplashActivity::class.java)
        }
        // The request code is always 0. Below M, FLAG_UPDATE_CURRENT lets a matching existing
        // PendingIntent take this intent's contents. From M on, only FLAG_IMMUTABLE is passed.
        val pendingIntent = PendingIntent.getActivity(
            this, 0, intent,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                PendingIntent.FLAG_IMMUTABLE
            } else {
                PendingIntent.FLAG_UPDATE_CURRENT
            }
        )

        val channelId = getString(R.string.app_notification_channel_id)
        val soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val notificationBuilder = NotificationCompat.Builder(this, channelId)

        notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(resources,R.drawable.logo))

        notificationBuilder.setSmallIcon(R.drawable.logo)

        notificationBuilder.setContentTitle(title)
        notificationBuilder.setContentText(body)
        notificationBuilder.setAutoCancel(true)
        notificationBuilder.setSound(soundUri)

        notificationBuilder.setContentIntent(pendingIntent)

        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Channels exist only from O on. Creating one with an existing id keeps a single channel,
        // so repeating this per message adds none.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                channelId,
                getString(R.string.app_notification_channel_name),
                NotificationManager.IMPORTANCE_HIGH
            )
            notificationManager.createNotificationChannel(channel)
        }

        // The id is drawn from 0..59999, so messages usually get separate notifications. Two
        // messages that draw the same id replace each other.
        notificationManager.notify(Random().nextInt(60000), notificationBuilder.build())
    }
}
