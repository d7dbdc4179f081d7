/*
 * Provides the one-thread dispatcher that serializes AppLifecycleManager's state events, task
 * registration and task scheduling.
 */
@file:JvmName("AppLifecycleManagerKt")

package com.ralvovo.ama.lifecycle

import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher
import java.util.concurrent.Executors

val execThread: ExecutorCoroutineDispatcher = Executors.newSingleThreadExecutor().asCoroutineDispatcher()
