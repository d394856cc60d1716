/*
 * Tests the push handling in `PushService` on Robolectric. A data message's `title`, `body` and
 * `channel` keys become a posted notification in the named channel, which already exists with high
 * importance. A token given while a user is logged in must end up in `Store.deviceTokens` under
 * that user.
 */
package com.rallavex.push

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import backend.Store
import com.google.firebase.messaging.RemoteMessage
import com.rallavex.AppTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class PushTest : AppTest() {
    @Test
    fun pushMessageShowsNotificationInItsChannel() {
        // `setupService` creates the service and runs its `onCreate`, as the system would before a
        // message arrives.
        val service = Robolectric.setupService(PushService::class.java)
        service.onMessageReceived(
            RemoteMessage(
                Bundle().apply {
                    putString("title", "জরুরি রক্ত প্রয়োজন")
                    putString("body", "ও+ রক্ত, সদর হাসপাতাল")
                    putString("channel", PushNotifier.CHANNEL_BLOOD)
                },
            ),
        )
        val manager = service.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // `single` fails unless exactly one notification was posted.
        val posted = shadowOf(manager).allNotifications.single()
        assertEquals("জরুরি রক্ত প্রয়োজন", posted.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("ও+ রক্ত, সদর হাসপাতাল", posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        assertEquals(PushNotifier.CHANNEL_BLOOD, posted.channelId)
        // The channel exists (made at app start), so the system would show it.
        assertEquals(NotificationManager.IMPORTANCE_HIGH, manager.getNotificationChannel(posted.channelId).importance)
    }

    @Test
    fun newTokenWhileLoggedInReachesTheBackend() {
        val me = user("01811111111", "রহিম")
        signIn(me.phone)
        waitFor("আপনার সমাজ")
        Robolectric.setupService(PushService::class.java).onNewToken("device-token-1")
        // The token reaches the backend asynchronously, so `Store` is polled under its lock for up
        // to 10 s before the owner is checked.
        compose.waitUntil(10_000) { synchronized(Store) { Store.deviceTokens.any { it.token == "device-token-1" } } }
        assertEquals(me.id, synchronized(Store) { Store.deviceTokens.single { it.token == "device-token-1" }.userId })
    }
}
