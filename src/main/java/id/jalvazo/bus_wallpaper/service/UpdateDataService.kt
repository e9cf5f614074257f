/*
 * Runs album refreshes as a foreground IntentService. onCreate builds an ongoing update
 * notification on its own channel and promotes the service to the foreground with it. Each handled
 * intent asks the repository, resolved lazily through RepositoryInitializer, for an update of
 * every album name. It subscribes an AlbumUpdateConsumer and UpdateErrorConsumer to each update.
 * All of these subscriptions are collected in one CompositeDisposable, which onDestroy disposes.
 */
package id.jalvazo.bus_wallpaper.service

import android.app.IntentService
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import com.jalvazo.bus_wallpaper.R
import consumers.AlbumUpdateConsumer
import data.Albums
import handlers.UpdateErrorConsumer
import id.jalvazo.bus_wallpaper.presentation.main.SplashActivity
import java.util.Locale
import java.util.Random
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.observers.ConsumerSingleObserver

class UpdateDataService : IntentService("UpdateDataService") {

    companion object {
        const val defaultId = 0
    }

    override fun onBind(intent: Intent?): IBinder? {
        throw UnsupportedOperationException("Not yet implemented")
    }

    /**
     * The repository is resolved lazily, so the Repository lookup waits until the first intent
     * is handled.
     */
    private val repositoryLazy = lazy(RepositoryInitializer(this))
    /**
     * Collects the observer of every album update subscribed in onHandleIntent, across all intents
     * this instance handles.
     */
    private val disposables = CompositeDisposable()

    override fun onCreate() {
        super.onCreate()

        // Tapping the update notification opens SplashActivity.
        val notificationIntent = Intent(this,SplashActivity::class.java)
        val pendingIntent = PendingIntent.getActivity(
            this, 0, notificationIntent,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                PendingIntent.FLAG_IMMUTABLE
            } else {
                PendingIntent.FLAG_UPDATE_CURRENT
            }
        )

        val channelId = getString(R.string.update_notification_channel_id)
        val soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val notificationBuilder = NotificationCompat.Builder(this, channelId)

        notificationBuilder.setSmallIcon(R.drawable.logo)

        notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(resources,R.drawable.logo))

        notificationBuilder.setContentTitle(getString(R.string.app_name))
        notificationBuilder.setContentText(getString(R.string.update_photo))
        // Auto-cancel is off, so tapping the notification does not clear it.
        notificationBuilder.setAutoCancel(false)
        notificationBuilder.setSound(soundUri)

        notificationBuilder.setContentIntent(pendingIntent)

        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                channelId,
                getString(R.string.update_notification_channel_name),
                NotificationManager.IMPORTANCE_HIGH
            )
            notificationManager.createNotificationChannel(channel)
        }

        // A new random id in 0..59999 is drawn each time the service is created.
        val nId = Random().nextInt(60000)

        // This runs in onCreate, before any intent is handled, as a service started with
        // startForegroundService must call startForeground soon after starting.
        startForeground(nId, notificationBuilder.build())
    }

    override fun onDestroy() {
        // Album updates complete on the worker thread before the queue empties, so disposing here
        // only releases finished subscriptions.
        disposables.dispose()
        super.onDestroy()
    }

    /**
     * Runs on the IntentService worker thread, one intent at a time, over every name in
     * Albums.names.
     */
    override fun onHandleIntent(intent: Intent?) {
        Albums.names.forEach { album ->
            val name = album.lowercase(Locale.getDefault())

            // The first access triggers the Koin lookup. Later albums and later intents reuse the
            // same Repository.
            val update = repositoryLazy.value.updateAlbum(name)

            val observer = ConsumerSingleObserver(AlbumUpdateConsumer(this, name), UpdateErrorConsumer)
            // Each album's update is subscribed in turn, and its observer is kept in disposables
            // so onDestroy can dispose it.
            update.subscribe(observer)

            disposables.add(observer)
        }
    }
}
