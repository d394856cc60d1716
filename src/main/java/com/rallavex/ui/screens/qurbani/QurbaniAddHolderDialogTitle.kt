package com.rallavex.ui.screens.qurbani

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.rallavex.R

internal object QurbaniAddHolderDialogTitle {
    @Composable
    public operator fun invoke() {
        Text(stringResource(R.string.qurbani_add_holder))
    }
}
