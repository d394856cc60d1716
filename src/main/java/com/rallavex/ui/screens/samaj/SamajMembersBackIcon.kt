/*
 * Supplies the back-navigation arrow icon as a stored composable lambda.
 */
package com.rallavex.ui.screens.samaj

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.rallavex.R

// Back navigation icon.
internal object SamajMembersBackIcon {
  /**
   * The description comes from login_back during composition, and the auto-mirrored arrow flips in
   * right-to-left layouts.
   */
  internal val lambda: @Composable () -> Unit = {
    Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.login_back))
  }
}
