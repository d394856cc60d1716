/*
 * Builds the network stack in the singleton component. SessionManager feeds the OkHttpClient's
 * auth interceptor, the client and Gson go into Retrofit, and Retrofit creates ApiService. Every
 * binding here is @Singleton, so all repositories share one client, one Gson and one session.
 */
package com.rallavex.di

import android.content.Context
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.rallavex.BuildConfig
import com.rallavex.data.local.SessionManager
import com.rallavex.data.remote.ApiService
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
@InstallIn(SingletonComponent::class)
object NetworkModule {

    @Provides
    @Singleton
    fun provideSessionManager(@ApplicationContext context: Context): SessionManager = SessionManager(context)

    /** Signs every request with the session's token once there is one. */
    @Provides
    @Singleton
    fun provideOkHttpClient(sessionManager: SessionManager): OkHttpClient =
        OkHttpClient.Builder()
            .addInterceptor { chain ->
                val token = sessionManager.currentToken
                // The token is read on each request, not when the client is built, so a login or
                // logout changes the very next call; a null or blank token sends the request
                // unchanged.
                val request = if (token.isNullOrBlank()) {
                    chain.request()
                } else {
                    chain.request().newBuilder().header("Authorization", "Bearer $token").build()
                }
                // Only the Authorization header is added; the rest of the request and the response
                // pass through as they are.
                chain.proceed(request)
            }
            .build()

    // Nulls are serialized so a body can clear a field (e.g. a member's address) by sending null.
    @Provides
    @Singleton
    fun provideGson(): Gson = GsonBuilder().serializeNulls().create()

    /** API_BASE_URL ends in "/", as the relative endpoint paths need. */
    @Provides
    @Singleton
    fun provideRetrofit(okHttpClient: OkHttpClient, gson: Gson): Retrofit =
        Retrofit.Builder()
            .baseUrl(BuildConfig.API_BASE_URL)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()

    /**
     * Retrofit generates the ApiService implementation from the interface's annotations, once,
     * since the binding is a singleton.
     */
    @Provides
    @Singleton
    fun provideApiService(retrofit: Retrofit): ApiService = retrofit.create(ApiService::class.java)
}
