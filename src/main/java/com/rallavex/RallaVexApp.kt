package com.rallavex

import android.app.Application
import com.rallavex.push.PushNotifier
import dagger.hilt.android.HiltAndroidApp

/**
 * Application entry point. [HiltAndroidApp] triggers Hilt's code generation and
 * sets up the application-level dependency container.
 */
@HiltAndroidApp(Application::class)
class RallaVexApp : Hilt_RallaVexApp() {
  override fun onCreate() {
    // Channels are created before any component runs, so a notification posted at any later point
    // finds its channel already present.
    super.onCreate()
    // Create the notification channels on startup.
    PushNotifier.createChannels(this)
  }
}
