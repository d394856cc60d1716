/*
 * Finds mosques near a point so one can be picked for the samaj. currentLocation supplies a
 * starting point from cached fixes. search queries the places endpoint around any point and parses
 * the reply into NearbyMosque items. The two calls are independent: a caller can search a point
 * from currentLocation or from anywhere else.
 */
package com.rallavex.data.remote

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.rallavex.BuildConfig
import dagger.hilt.android.qualifiers.ApplicationContext
import java.net.URL
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The device's position and a mosque search around a point. The search is served at
 * BuildConfig.PLACES_URL?lat=&lng=&radius= and answers a JSON array of [NearbyMosque].
 */
@Singleton
class NearbyMosqueFinder @Inject constructor(
    @ApplicationContext private val context: Context,
    private val gson: Gson,
) {
    /** The newest last-known fix of the enabled providers; null without location permission. */
    @SuppressLint("MissingPermission")
    suspend fun currentLocation(): Location? {
        // Either permission is enough to go on.
        val granted = listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
            .any { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }
        if (!granted) return null
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Only cached fixes are read and no new fix is requested, so the result may be old, or
        // null when no enabled provider has one; for example, fixes with times 1000 and 5000 give
        // the one at 5000.
        return manager.getProviders(true)
            .mapNotNull { manager.getLastKnownLocation(it) }
            .maxByOrNull { it.time }
    }

    suspend fun search(lat: Double, lng: Double, radiusMeters: Int): Result<List<NearbyMosque>> =
        withContext(Dispatchers.IO) {
            // The blocking readText runs on Dispatchers.IO, not on the caller's thread.
            runCatching {
                // appendQueryParameter percent-encodes each value; the numbers go in their Kotlin
                // toString form, e.g. 23.81 as "23.81".
                val url = Uri.parse(BuildConfig.PLACES_URL).buildUpon()
                    .appendQueryParameter("lat", lat.toString())
                    .appendQueryParameter("lng", lng.toString())
                    .appendQueryParameter("radius", radiusMeters.toString())
                    .build()
                    .toString()
                // The TypeToken keeps the List element type at runtime, so Gson builds
                // NearbyMosque objects; any read or parse failure becomes a failed Result carrying
                // toBackendMessage text, e.g. the network notice for an IOException.
                gson.fromJson<List<NearbyMosque>>(URL(url).readText(), object : TypeToken<List<NearbyMosque>>() {}.type)
            }.recoverCatching { throw Exception(it.toBackendMessage()) }
        }
}
