/*
 * Robolectric tests of push handling and the album update. receive feeds a RemoteMessage with the
 * given data pairs to MyFirebaseMessagingService and returns the notification it posts. runUpdate
 * starts UpdateDataService and waits until the service stops itself. cached reads an album's
 * stored image URLs through the Koin PhotoDao.
 */
package id.jalvazo.bus_wallpaper

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import com.google.firebase.messaging.RemoteMessage
import dao.PhotoDao
import data.Albums
import id.jalvazo.bus_wallpaper.service.MyFirebaseMessagingService
import id.jalvazo.bus_wallpaper.service.UpdateDataService
import model.Photo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MessagingTest {

    private val app = RuntimeEnvironment.getApplication()

    private fun receive(vararg data: Pair<String, String>): Notification {
        val message = RemoteMessage.Builder("server").apply { data.forEach { addData(it.first, it.second) } }.build()
        Robolectric.setupService(MyFirebaseMessagingService::class.java).onMessageReceived(message)
        // single() throws unless exactly one notification was posted.
        return shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
    }

    private fun runUpdate() {
        val service = Robolectric.setupService(UpdateDataService::class.java)
        service.onStartCommand(Intent(app, UpdateDataService::class.java), 0, 1)
        // The test treats the service stopping itself as the end of the update.
        waitFor { shadowOf(service).isStoppedBySelf }
    }

    /**
     * Returns the image field of each row, so the seeded Photo("a", "b", "c", "bus") yields "c".
     */
    private fun cached(album: String) = io { koin<PhotoDao>().getAlbum(album).map { it.image } }

    @Test
    fun updateMessagePostsNotificationAndStartsUpdate() {
        val notification = receive("update" to "yes", "title" to "New photos", "body" to "Take a look")
        assertEquals("New photos", notification.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Take a look", notification.extras.getString(Notification.EXTRA_TEXT))
        assertEquals(UpdateDataService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
    }

    @Test
    fun moreappLinkOpensFromNotification() {
        val notification = receive("moreapp" to "market://details?id=x")
        assertEquals("market://details?id=x", shadowOf(notification.contentIntent).savedIntent.dataString)
    }

    @Test
    fun updateCachesEveryAlbum() {
        runUpdate()
        // Every album name must be a key of Pinterest.pins, or getValue throws. Each album must be
        // stored as the 736x URLs of all its pins, in pin order.
        Albums.names.forEach { album ->
            assertEquals((0 until Pinterest.pins.getValue(album)).map { Pinterest.url(album, it, "736x") }, cached(album))
        }
    }

    @Test
    fun failingServerLeavesCache() {
        io { koin<PhotoDao>().insert(listOf(Photo("a", "b", "c", "bus"))) }
        // Pinterest is one object shared by all tests, so the flag is reset in finally even if the
        // update throws.
        Pinterest.failing = true
        try {
            runUpdate()
        } finally {
            Pinterest.failing = false
        }
        // The row seeded before the failing update is still there, so a failed fetch leaves the
        // cache as it was.
        assertEquals(listOf("c"), cached("bus"))
    }
}
