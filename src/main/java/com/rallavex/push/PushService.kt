package com.rallavex.push

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.rallavex.data.repository.AuthRepository
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/** Receives FCM messages and token changes. */
@AndroidEntryPoint(FirebaseMessagingService::class)
class PushService : Hilt_PushService() {

    @Inject lateinit var authRepository: AuthRepository

    // Not cancelled in onDestroy: FCM stops the service right after onNewToken returns, and the
    // token upload must still finish.
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        // A no-op while logged out; login registers the token then.
        scope.launch { authRepository.registerPushToken(token) }
    }

    override fun onMessageReceived(message: RemoteMessage) {
        // The backend may send a notification part or a data-only message.
        val data = message.data
        // The notification part wins over the data keys when both are present.
        val title = message.notification?.title ?: data["title"]
        val body = message.notification?.body ?: data["body"]
        // With neither title nor body there is nothing to show, so the message is dropped.
        if (title == null && body == null) return
        // Tried in order: the notification part's channel, then the data keys "channel" and
        // "type"; show checks whatever comes through.
        val channel = message.notification?.channelId ?: data["channel"] ?: data["type"]
        PushNotifier.show(this, title, body, channel)
    }
}
