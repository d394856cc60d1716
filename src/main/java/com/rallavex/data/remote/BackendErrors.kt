package com.rallavex.data.remote

import com.google.gson.JsonParser
import java.io.IOException
import retrofit2.HttpException

/**
 * The text to show for a failed call: the backend's {"message": "..."} for an HTTP error, a
 * network notice for an IO failure, else the throwable's own message (repositories rethrow
 * failures as Exception(message), so a second pass keeps the text).
 */
fun Throwable.toBackendMessage(): String = when (this) {
    is HttpException -> response()?.errorBody()?.string()
        ?.let { body -> runCatching { JsonParser.parseString(body).asJsonObject.get("message").asString }.getOrNull() }
        ?: "সার্ভারে সমস্যা হয়েছে (${code()})"
    is IOException -> "সার্ভারের সাথে সংযোগ করা যায়নি — ইন্টারনেট সংযোগ পরীক্ষা করুন"
    else -> message ?: "কিছু একটা সমস্যা হয়েছে"
}

// The plain-function form AdminRepository calls; its own JVM name keeps it apart from the
// extension, which compiles to the same static signature.
@JvmName("backendMessageOf")
fun toBackendMessage(t: Throwable): String = t.toBackendMessage()

/** The HTTP status of a failed call, or null when the failure was not an HTTP response. */
fun httpStatusOrNull(t: Throwable): Int? = (t as? HttpException)?.code()
