package com.rallavex.ui.screens.profile

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable

/**
 * Shared top app bar slot. Its title comes from the title content of the profile screen's
 * singleton object.
 */
@OptIn(ExperimentalMaterial3Api::class)
internal val ProfileTopBar: @Composable () -> Unit = {
    // Only the title is supplied; the other slots keep their defaults.
    TopAppBar(title = ProfileTitle)
}
