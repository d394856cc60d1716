package com.rallavex.push

import android.app.PendingIntent
import android.content.Context
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

/** The app's notification channels and the posting of a received push. */
object PushNotifier {
    const val CHANNEL_GENERAL = "general"
    const val CHANNEL_BLOOD = "blood"
    const val CHANNEL_JANAZA = "janaza"

    private val channelIds = setOf(CHANNEL_GENERAL, CHANNEL_BLOOD, CHANNEL_JANAZA)

    /**
     * Creating a channel that already exists keeps the user's own settings for it, so this can run
     * on every start.
     */
    fun createChannels(context: Context) {
        // Blood requests and janaza announcements are urgent, so they may pop up over other apps.
        NotificationManagerCompat.from(context).createNotificationChannelsCompat(
            listOf(
                NotificationChannelCompat.Builder(CHANNEL_GENERAL, NotificationManagerCompat.IMPORTANCE_DEFAULT)
                    .setName("সাধারণ বিজ্ঞপ্তি")
                    .build(),
                NotificationChannelCompat.Builder(CHANNEL_BLOOD, NotificationManagerCompat.IMPORTANCE_HIGH)
                    .setName("রক্তের অনুরোধ")
                    .build(),
                NotificationChannelCompat.Builder(CHANNEL_JANAZA, NotificationManagerCompat.IMPORTANCE_HIGH)
                    .setName("জানাজার ঘোষণা")
                    .build(),
            ),
        )
    }

    /** Posts one notification; a channel this app does not have falls back to the general one. */
    fun show(context: Context, title: String?, body: String?, channelId: String? = null) {
        // Lowercased first, so "BLOOD" and "Blood" both reach the blood channel; null or unknown
        // ids fall back to general.
        val channel = channelId?.lowercase()?.takeIf { it in channelIds } ?: CHANNEL_GENERAL
        // Tapping opens the app at its start screen.
        val open = context.packageManager.getLaunchIntentForPackage(context.packageName)?.let {
            // Null when the package has no launch intent; the notification is then posted with no
            // tap action.
            PendingIntent.getActivity(context, 0, it, PendingIntent.FLAG_IMMUTABLE)
        }
        // The id is the millisecond clock cut to Int, so two pushes in the same millisecond share
        // one id and the later replaces the earlier.
        val notification = NotificationCompat.Builder(context, channel)
            .setSmallIcon(android.R.drawable.ic_dialog_info)
            .setContentTitle(title)
            .setContentText(body)
            .setStyle(NotificationCompat.BigTextStyle().bigText(body))
            .setContentIntent(open)
            .setAutoCancel(true)
            .build()
        // A fresh id per message, so a new push does not replace the previous one.
        NotificationManagerCompat.from(context).notify(System.currentTimeMillis().toInt(), notification)
    }
}
