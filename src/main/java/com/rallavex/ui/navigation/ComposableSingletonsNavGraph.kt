/*
 * Holds content lambdas for two destinations, shaped as navigation composable content that runs in
 * the animated scope and receives the back stack entry.
 */
package com.rallavex.ui.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.rallavex.ui.screens.notifications.NotificationsScreen
import com.rallavex.ui.screens.people.PeopleDirectoryScreen

// Destination content for the people and notifications routes
object ComposableSingletonsNavGraph {
    /**
     * Ignores the entry because the screen takes no route arguments.
     */
    internal val peopleDestination: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        PeopleDirectoryScreen()
    }

    internal val notificationsDestination: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        NotificationsScreen()
    }
}
