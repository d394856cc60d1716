package com.rallavex.data.repository

import android.content.Context
import android.net.Uri
import com.rallavex.data.remote.ApiService
import com.rallavex.data.remote.toBackendMessage
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Uploads a file as the multipart part "file" and returns the url the server serves it at.
 */
@Singleton
class UploadRepository @Inject constructor(
    private val api: ApiService,
    @ApplicationContext private val context: Context,
) {
    /** Reads a content Uri (e.g. a picked photo) and uploads it as an image. */
    suspend fun uploadImage(uri: Uri): Result<String> = runCatching {
        // When the resolver knows no type, the upload is labelled image/jpeg.
        val type = context.contentResolver.getType(uri) ?: "image/jpeg"
        val bytes = withContext(Dispatchers.IO) {
            // If the resolver returns no stream, !! throws inside runCatching, so the call fails
            // instead of crashing. The whole file is read into memory.
            context.contentResolver.openInputStream(uri)!!.use { it.readBytes() }
        }
        val part = MultipartBody.Part.createFormData(
            "file",
            "image.${type.substringAfter('/')}",
            bytes.toRequestBody(type.toMediaTypeOrNull()),
        )
        api.uploadImage(part).url
    }.recoverCatching { throw Exception(it.toBackendMessage()) }

    /** Uploads a recorded voice comment. */
    suspend fun uploadAudio(file: File): Result<String> = runCatching {
        // The match is exact and case-sensitive. Any other extension, e.g. "rec.m4a", is sent as
        // audio/mp4.
        val type = if (file.extension == "3gp") "audio/3gpp" else "audio/mp4"
        // asRequestBody reads the file when the request is sent, so the file must still exist
        // then.
        val part = MultipartBody.Part.createFormData("file", file.name, file.asRequestBody(type.toMediaTypeOrNull()))
        api.uploadAudio(part).url
    }.recoverCatching { throw Exception(it.toBackendMessage()) }
}
