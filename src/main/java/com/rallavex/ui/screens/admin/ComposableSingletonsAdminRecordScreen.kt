@file:Suppress("unused", "ObjectPropertyName")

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
object ComposableSingletonsAdminRecordScreenKt {
  internal val lambda_1: @Composable () -> Unit = {
    Icon(
      imageVector = Icons.AutoMirrored.Filled.ArrowBack,
      contentDescription = stringResource(R.string.login_back),
    )
  }

  /**
   * Tinted with the theme's error color, like the delete label at 36, so both delete entry points
   * look destructive.
   */
  internal val lambda_2: @Composable () -> Unit = {
    Icon(
      imageVector = Icons.Filled.Delete,
      contentDescription = stringResource(R.string.admin_delete_record),
      tint = MaterialTheme.colorScheme.error,
    )
  }

  /**
   * The RowScope receiver lets this label fill a row-scoped content slot, such as a button's.
   */
  internal val lambda_3: @Composable RowScope.() -> Unit = {
    Text(
      text = stringResource(R.string.admin_delete_record),
      color = MaterialTheme.colorScheme.error,
    )
  }

  internal val lambda_4: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(R.string.dialog_cancel))
  }

  internal val lambda_5: @Composable () -> Unit = {
    Text(text = stringResource(R.string.admin_delete_record))
  }

  /**
   * This confirmation text is separate from the delete title at 47, so each can change on its own.
   */
  internal val lambda_6: @Composable () -> Unit = {
    Text(text = stringResource(R.string.admin_delete_confirm))
  }

  /**
   * The null description leaves this search icon out of the accessibility tree, so screen readers
   * skip it and announce only the text around it.
   */
  internal val lambda_7: @Composable () -> Unit = {
    Icon(imageVector = Icons.Filled.Search, contentDescription = null)
  }

  /**
   * A literal dash with no string resource, so it shows the same in every locale.
   */
  internal val lambda_8: @Composable () -> Unit = {
    Text(text = "—")
  }

  internal val lambda_9: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(R.string.admin_clear_value))
  }

  internal val lambda_10: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(R.string.dialog_cancel))
  }

  internal val lambda_11: @Composable () -> Unit = {
    Text(text = stringResource(R.string.admin_search_hint))
  }

  internal val lambda_12: @Composable () -> Unit = {
    Icon(imageVector = Icons.Filled.Search, contentDescription = null)
  }
}
