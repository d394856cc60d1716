/*
 * Holds one instance of each piece of icon and text content used by the admin record screen, so
 * callers pass the same lambda objects on every composition instead of building new ones. Each
 * lambda resolves its string resource when it is composed, so the text follows the current locale.
 */
package com.rallavex.ui.screens.admin

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.rallavex.R

// Shared composable lambdas used by the admin record screen.
@Suppress("ktlint:standard:function-naming")
object ComposableSingletonsAdminRecordScreen {
  /**
   * The auto-mirrored arrow flips to point the other way in right-to-left layouts.
   */
  internal val backIcon: @Composable () -> Unit = {
    Icon(
      imageVector = Icons.AutoMirrored.Filled.ArrowBack,
      contentDescription = stringResource(R.string.login_back),
    )
  }

  /**
   * Tinted with the theme's error color, like deleteButtonText, so both delete entry points
   * look destructive.
   */
  internal val deleteIcon: @Composable () -> Unit = {
    Icon(
      imageVector = Icons.Filled.Delete,
      contentDescription = stringResource(R.string.admin_delete_record),
      tint = MaterialTheme.colorScheme.error,
    )
  }

  /**
   * The RowScope receiver lets this lambda be passed straight to the content slot of a Material 3
   * button.
   */
  internal val deleteButtonText: @Composable RowScope.() -> Unit = {
    Text(
      text = stringResource(R.string.admin_delete_record),
      color = MaterialTheme.colorScheme.error,
    )
  }

  /**
   * Shows the same cancel string as pickerCancelButtonText but is a separate instance, so the two
   * dialogs can diverge.
   */
  internal val deleteCancelButtonText: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(R.string.dialog_cancel))
  }

  internal val deleteTitleText: @Composable () -> Unit = {
    Text(text = stringResource(R.string.admin_delete_record))
  }

  /**
   * This confirmation text is separate from deleteTitleText, so each can change on its own.
   */
  internal val deleteConfirmText: @Composable () -> Unit = {
    Text(text = stringResource(R.string.admin_delete_confirm))
  }

  internal val relationSearchIcon: @Composable () -> Unit = {
    Icon(imageVector = Icons.Filled.Search, contentDescription = null)
  }

  /**
   * The dash is a literal rather than a string resource, so it stays the same in every locale.
   */
  internal val emptyOptionText: @Composable () -> Unit = {
    Text(text = "—")
  }

  internal val clearValueButtonText: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(R.string.admin_clear_value))
  }

  internal val pickerCancelButtonText: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(R.string.dialog_cancel))
  }

  internal val pickerSearchHintText: @Composable () -> Unit = {
    Text(text = stringResource(R.string.admin_search_hint))
  }

  /**
   * The null description keeps screen readers from announcing the icon. The search hint then
   * labels the field.
   */
  internal val pickerSearchIcon: @Composable () -> Unit = {
    Icon(imageVector = Icons.Filled.Search, contentDescription = null)
  }
}
