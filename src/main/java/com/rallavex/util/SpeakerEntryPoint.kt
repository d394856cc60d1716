package com.rallavex.util

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/** Reaches the app's one BanglaSpeaker from code Hilt does not inject, such as composables. */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface SpeakerEntryPoint {
    fun speaker(): BanglaSpeaker
}
