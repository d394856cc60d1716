/*
 * Runs the app's activity. Once Hilt has injected its two dependencies, onCreate turns on
 * edge-to-edge drawing. It then sets a Compose tree that places the app root and the update prompt
 * on a full-screen surface in the app theme.
 */
package com.rallavex

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.ui.Modifier
import com.rallavex.data.remote.UpdateChecker
import com.rallavex.data.repository.AuthRepository
import com.rallavex.ui.theme.RallaVexTheme
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(ComponentActivity::class)
class MainActivity : Hilt_MainActivity() {
  /**
   * Being lateinit, reading this before Hilt injects it throws
   * UninitializedPropertyAccessException.
   */
  @Inject lateinit var authRepository: AuthRepository
  @Inject lateinit var updateChecker: UpdateChecker

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Allow the app to draw behind the system bars.
    enableEdgeToEdge()
    setContent {
      RallaVexTheme {
        Surface(modifier = Modifier.fillMaxSize()) {
          // AppRoot and UpdatePrompt share one surface, and UpdatePrompt is composed after
          // AppRoot.
          AppRoot(authRepository)
          // Prompt to install a newer build when one exists.
          UpdatePrompt(updateChecker)
        }
      }
    }
  }
}
