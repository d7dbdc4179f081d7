/*
 * Each call creates a new HandlerThread, not yet started, named after NetworkQualityManager's
 * simple class name.
 */
package com.belvalia.bdd.vcall.service

import android.os.HandlerThread

internal object NetworkQualityManagerCollectionThreadFactory : () -> HandlerThread {

    override fun invoke(): HandlerThread {
        return HandlerThread(NetworkQualityManager::class.java.simpleName)
    }
}
