/*
 * Builds the HTTP stack in two steps. createOkHttpClient makes a client that adds the device-id
 * header through DeviceIdInterceptor, keeps a disk cache and applies fixed timeouts.
 * createWebService then wraps that client in Retrofit with Moshi JSON conversion and RxJava 2 call
 * adapters, returning a proxy for interface T.
 */
@file:JvmName("ApiClientKt")

package com.lorsara.salse.network

import android.content.Context

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import java.util.concurrent.TimeUnit

import okhttp3.Cache
import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

fun createOkHttpClient(context: Context): OkHttpClient {
    // The cache size 10485760 bytes is 10 MiB under context.cacheDir; all four timeouts are 60000
    // ms, so a whole call can last at most 60 s.
    val builder = OkHttpClient
        .Builder()
        .addInterceptor(DeviceIdInterceptor(context))
        .cache(
            Cache(context.cacheDir, 10485760L)
        )
        .callTimeout(
            60000L,
            TimeUnit.MILLISECONDS
        )
        .connectTimeout(
            60000L,
            TimeUnit.MILLISECONDS
        )
        .readTimeout(
            60000L,
            TimeUnit.MILLISECONDS
        )
        .writeTimeout(
            60000L,
            TimeUnit.MILLISECONDS
        )

    return builder.build()
}

/**
 * Reified T lets T::class.java reach Retrofit.create; each call builds a fresh Retrofit and Moshi.
 */
inline fun <reified T> createWebService(okHttpClient: OkHttpClient): T {
    val retrofit = Retrofit.Builder()
        .baseUrl("https://api.shop.example/")
        .addConverterFactory(
            MoshiConverterFactory.create(
                Moshi
                    .Builder()
                    .add(KotlinJsonAdapterFactory())
                    .build()
            )
        )
        .addCallAdapterFactory(
            RxJava2CallAdapterFactory.create()
        )
        .client(okHttpClient)
        .build()

    return retrofit.create(T::class.java)
}
