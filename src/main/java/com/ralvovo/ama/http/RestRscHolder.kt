/*
 * Caches one instance per class, built on first request by calling the class's first listed Kotlin
 * constructor with the application context.
 */
package com.ralvovo.ama.http

import android.content.Context
import com.ralvovo.ama.AmaApplication

@Suppress("UNCHECKED_CAST")
object RestRscHolder {
    val context: Context by lazy { AmaApplication.getInstance() }
    val map = mutableMapOf<Class<*>, Any?>()

    @JvmStatic
    fun <T : Any> getObjectMap(clazz: Class<T>) = map.run {
        getOrPut(clazz) { clazz.kotlin.constructors.first().call(context) } as T
    }
}
