/*
 * Defines fixed light and dark Material 3 color schemes and a composable that hands one of them to
 * MaterialTheme. The choice defaults to the system's dark-mode setting, but a caller can force
 * either mode through darkTheme.
 */
package com.rallavex.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Sets primary and secondary with their on and container roles, plus tertiary and onTertiary.
 * Every other role keeps the value lightColorScheme gives it by default.
 */
private val LightColors = lightColorScheme(
    primary = Color(0xFF1B7F4B),
    onPrimary = Color.White,
    primaryContainer = Color(0xFFA6F2C3),
    onPrimaryContainer = Color(0xFF002111),
    secondary = Color(0xFF4F6354),
    onSecondary = Color.White,
    secondaryContainer = Color(0xFFD1E8D5),
    onSecondaryContainer = Color(0xFF0C1F13),
    tertiary = Color(0xFF3A646F),
    onTertiary = Color.White,
)

/**
 * Sets the same roles as LightColors, so switching modes changes the same set of roles. Roles left
 * out fall back to darkColorScheme's defaults.
 */
private val DarkColors = darkColorScheme(
    primary = Color(0xFF8BD6A8),
    onPrimary = Color(0xFF003920),
    primaryContainer = Color(0xFF005230),
    onPrimaryContainer = Color(0xFFA6F2C3),
    secondary = Color(0xFFB5CCB9),
    onSecondary = Color(0xFF213527),
    secondaryContainer = Color(0xFF374B3D),
    onSecondaryContainer = Color(0xFFD1E8D5),
    tertiary = Color(0xFFA2CEDA),
    onTertiary = Color(0xFF02363F),
)

/** The app's Material 3 theme; follows the system's light/dark setting. */
@Composable
fun RallaVexTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit,
) {
    // Content reads these colors through MaterialTheme.colorScheme. The scheme is picked again on
    // each recomposition, so a change in darkTheme recolors the whole tree.
    MaterialTheme(
        colorScheme = if (darkTheme) DarkColors else LightColors,
        content = content,
    )
}
