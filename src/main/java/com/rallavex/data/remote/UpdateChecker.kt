package com.rallavex.data.remote

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.google.gson.Gson
import com.rallavex.BuildConfig
import dagger.hilt.android.qualifiers.ApplicationContext
import java.net.URL
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Reads the update feed at BuildConfig.UPDATE_URL, a JSON object shaped like [UpdateInfo], and
 * tells whether it offers a build newer than this one.
 */
@Singleton
class UpdateChecker @Inject constructor(
    private val gson: Gson,
    @ApplicationContext private val context: Context,
) {
    /** The newer build, or null when there is none or the feed could not be read. */
    suspend fun check(): UpdateInfo? = withContext(Dispatchers.IO) {
        // Any network or JSON failure gives null, meaning no prompt. Only a strictly greater
        // versionCode counts as newer.
        runCatching { gson.fromJson(URL(BuildConfig.UPDATE_URL).readText(), UpdateInfo::class.java) }
            .getOrNull()
            ?.takeIf { it.versionCode > BuildConfig.VERSION_CODE }
    }

    /** Opens the download url in the browser (or whatever handles it). */
    fun openDownload(info: UpdateInfo) {
        // FLAG_ACTIVITY_NEW_TASK is required because the context is the application's, not an
        // activity.
        context.startActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse(info.url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
        )
    }
}
