@file:JvmName("MemoryCacheKt")

package com.ralvovo.ama.util

/**
 * Callers pass compare to decide when set writes through; returning true always skips the store.
 */
fun <T : Any> memoryCacheOf(
        get: () -> T,
        set: (T) -> Unit,
        compare: (T, T) -> Boolean
): MemoryCache<T> {
    return MemoryCache(get, set, compare)
}
