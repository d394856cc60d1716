/*
 * Holds composable lambdas that draw the localized labels and the submit caption for a profile
 * setup form. Each looks up its string resource when composed, so it follows the current locale.
 */
package com.rallavex.ui.screens.profilesetup

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.rallavex.R

/**
 * The fields are vars, so any code in the module can swap a lambda and change what later
 * compositions draw.
 */
object ComposableSingletonsProfileSetupScreen {
    internal var nameLabel: @Composable () -> Unit = {
        Text(stringResource(R.string.login_name_hint))
    }

    internal var pinLabel: @Composable () -> Unit = {
        Text(stringResource(R.string.profile_setup_pin_hint))
    }

    internal var pinSupportingText: @Composable () -> Unit = {
        Text(stringResource(R.string.profile_setup_pin_supporting))
    }

    internal var confirmPinLabel: @Composable () -> Unit = {
        Text(stringResource(R.string.profile_setup_confirm_pin_hint))
    }

    /**
     * The RowScope receiver lets this fill content slots typed that way, such as a Material3
     * Button's content.
     */
    internal var submitButtonText: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.profile_setup_submit), style = MaterialTheme.typography.titleMedium)
    }
}
