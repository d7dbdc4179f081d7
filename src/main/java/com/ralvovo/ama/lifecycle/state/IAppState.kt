/*
 * Contract for a lifecycle state: its name, an entry action that runs when the manager switches to
 * it, and handlers for four app events.
 */
package com.ralvovo.ama.lifecycle.state

import com.ralvovo.ama.lifecycle.AppLifecycleManager
import com.ralvovo.ama.lifecycle.AppStateName

/**
 * Interface for Application state object
 */
interface IAppState {
  fun name(): AppStateName
  fun enterState(manager: AppLifecycleManager)
  fun onAppCoreInitialized(manager: AppLifecycleManager)
  fun onUserLogin(manager: AppLifecycleManager)
  fun onDataReady(manager: AppLifecycleManager)
  fun onUserLogout(manager: AppLifecycleManager)
}
