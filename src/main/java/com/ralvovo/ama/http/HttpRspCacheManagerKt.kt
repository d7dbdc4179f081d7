/*
 * Folder name and 10 MiB size limit of the on-disk response cache.
 */
@file:JvmName("HttpRspCacheManagerKt")

package com.ralvovo.ama.http

internal const val OWNED_CACHE_FOLDER_NAME = "OwnedHttpCache"
internal const val CACHE_SIZE_BYTES = 1024L * 1024L * 10 // 10M
