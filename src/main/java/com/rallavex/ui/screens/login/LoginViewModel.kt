package com.rallavex.ui.screens.login

/**
 * PIN entry and validation assume exactly four digits; changing this alters accepted PINs.
 */
private const val PIN_LENGTH = 4
