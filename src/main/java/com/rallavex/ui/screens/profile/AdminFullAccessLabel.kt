/*
 * Supplies a parameterless composable slot that renders fixed Bengali text.
 */
package com.rallavex.ui.screens.profile

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val AdminFullAccessLabel: @Composable () -> Unit = { Text("অ্যাডমিন (পূর্ণ ক্ষমতা)") }
