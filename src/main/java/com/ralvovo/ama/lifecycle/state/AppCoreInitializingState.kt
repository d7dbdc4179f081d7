/*
 * This is a waiting state: entering it does nothing, and only the core-initialized event moves it
 * forward.
 */
package com.ralvovo.ama.lifecycle.state

import com.ralvovo.ama.lifecycle.AppLifecycleManager
import com.ralvovo.ama.lifecycle.AppStateName

object AppCoreInitializingState: BaseAppState() {
  override fun name() = AppStateName.AppCoreInitializing

  override fun onAppCoreInitialized(manager: AppLifecycleManager) {
    // The base call only logs the event.
    super.onAppCoreInitialized(manager)
    manager.enterState(AppCoreInitializedState)
  }

  override fun enterState(manager: AppLifecycleManager) {
    // Do nothing
  }
}
