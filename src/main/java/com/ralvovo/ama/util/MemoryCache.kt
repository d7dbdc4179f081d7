package com.ralvovo.ama.util

/**
 * Holds one value in memory, loaded from dataGetter on first get or replaced by set; dataSetter
 * runs only when compare reports a difference.
 */
class MemoryCache<T : Any>(private val dataGetter: () -> T, private val dataSetter: (T) -> Unit, private val compare: (T, T) -> Boolean) {
    @Volatile
    private var cache: T? = null
    @Volatile
    private var initialized: Boolean = false

    private fun init(): T {
        return synchronized_ {
            cache = dataGetter()
            initialized = true
            cache!!
        }
    }

    fun get(): T {
        // Unlocked fast path; the flag is checked again under the lock so concurrent first reads
        // load only once.
        return if (initialized) {
            cache!!
        } else {
            synchronized_ {
                if (initialized) {
                    cache!!
                } else {
                    init()
                }
            }
        }
    }

    fun set(value: T) {
        synchronized_ {
            // Only write through to the backing store when the value actually changed
            val changed = if (initialized) !compare(cache!!, value) else true
            cache = value
            initialized = true

            if (changed) {
                // The lock is released before dataSetter runs, so a slow store never blocks
                // readers.
                bgSilent {
                    dataSetter(value)
                }
            }
        }
    }
}
