/*
 * Adds OkHttp Response extensions for status code and body text.
 */
@file:JvmName("SkyOkHttpClientKt")

package com.ralvovo.ama.http

import okhttp3.Response

/**
 * Falls back to code() when no network response exists.
 */
val Response.httpStatusCode: Int
    get() = this.networkResponse()?.code() ?: this.code()

/**
 * Each read consumes the one-shot body.
 */
val Response.bodyString: String?
    get() = this.body()?.string()
