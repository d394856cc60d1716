package com.rallavex.ui.screens.welfare

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

internal class BackButtonContent(private val onBack: () -> Unit) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        IconButton(
            onClick = onBack,
            content = { Icon(Icons.Filled.ArrowBack, contentDescription = null) }
        )
    }
}
