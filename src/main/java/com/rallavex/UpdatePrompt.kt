package com.rallavex

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import com.rallavex.data.remote.UpdateChecker
import com.rallavex.data.remote.UpdateInfo

/**
 * Asks the update feed once per start and, when it offers a newer build, offers to download it.
 * Either button closes the prompt until the next start.
 */
@Composable
fun UpdatePrompt(updateChecker: UpdateChecker) {
  // remember keeps the offer across recompositions, but a recreated composition starts from null
  // and checks the feed again.
  var update by remember { mutableStateOf<UpdateInfo?>(null) }
  // The Unit key runs the check once, when the prompt enters composition, not on every
  // recomposition.
  LaunchedEffect(Unit) { update = updateChecker.check() }
  // Null covers no update, a check still pending, and a dismissed prompt. In each case nothing is
  // drawn.
  val info = update ?: return
  AlertDialog(
    onDismissRequest = { update = null },
    title = ComposableSingletonsMainActivity.updateTitleText,
    text = { Text(listOfNotNull(info.versionName, info.notes).joinToString("\n")) },
    confirmButton = {
      TextButton(
        onClick = {
          update = null
          updateChecker.openDownload(info)
        },
        content = ComposableSingletonsMainActivity.updateNowText,
      )
    },
    dismissButton = {
      TextButton(onClick = { update = null }, content = ComposableSingletonsMainActivity.updateLaterText)
    },
  )
}
