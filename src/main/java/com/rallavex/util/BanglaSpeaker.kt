package com.rallavex.util

import android.content.Context
import android.speech.tts.TextToSpeech
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton

/** Reads Bangla text aloud with the device's text-to-speech engine. */
@Singleton
class BanglaSpeaker @Inject constructor(@ApplicationContext private val context: Context) {

    private var tts: TextToSpeech? = null
    private var ready = false

    // The engine starts asynchronously; the text asked for meanwhile is spoken once it is up.
    private var pending: String? = null

    fun speak(text: String) {
        val engine = tts
        if (engine == null) {
            // Started on first use, so an app that never speaks binds no TTS service.
            pending = text
            tts = TextToSpeech(context) { status -> onInit(status) }
        } else if (ready) {
            engine.speak(text, TextToSpeech.QUEUE_FLUSH, null, UTTERANCE_ID)
        } else {
            pending = text
        }
    }

    private fun onInit(status: Int) {
        val engine = tts ?: return
        if (status != TextToSpeech.SUCCESS) return
        engine.language = BANGLA
        ready = true
        pending?.let { engine.speak(it, TextToSpeech.QUEUE_FLUSH, null, UTTERANCE_ID) }
        pending = null
    }

    fun shutdown() {
        tts?.shutdown()
        tts = null
        ready = false
        pending = null
    }

    private companion object {
        val BANGLA: Locale = Locale.forLanguageTag("bn-BD")
        const val UTTERANCE_ID = "bangla"
    }
}
