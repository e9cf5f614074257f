/*
 * Builds a new OkHttp client with default settings on each call.
 */
package id.jalvazo.bus_wallpaper.data.remote

import okhttp3.OkHttpClient

fun provideOkHttpClient(): OkHttpClient = OkHttpClient.Builder().build()
