package com.rallavex

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.rallavex.data.repository.AuthRepository
import com.rallavex.ui.navigation.RallaVexNavHost
import com.rallavex.ui.screens.login.LoginScreen
import com.rallavex.ui.screens.profilesetup.ProfileSetupScreen
import com.rallavex.ui.screens.samaj.SamajGateScreen

/**
 * Picks the screen from the session: login, then profile setup for an account without a PIN, then
 * the samaj gate, and the app itself once a samaj is current. Every screen inside the app reads
 * the current samaj when it opens, so the gate has to come first.
 */
@Composable
fun AppRoot(authRepository: AuthRepository) {
  // Nothing shows until the stored token has been read.
  val session by authRepository.sessionState.collectAsState(initial = null)
  // Returning early leaves the composition empty, so a user who is already signed in never sees
  // the login screen flash while the token is read.
  val state = session ?: return
  // Branches are checked in order: a logged-out session never reaches the profile check, and the
  // gate is built only when no profile setup is needed.
  when {
    !state.isLoggedIn -> LoginScreen()
    state.needsProfileSetup -> ProfileSetupScreen()
    else -> SamajGateScreen { RallaVexNavHost() }
  }
}
