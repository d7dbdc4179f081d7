/*
 * This is the logged-in state while data is awaited. Entering it broadcasts logged-in, and logout
 * broadcasts the logout and falls back to NotLoginState.
 */
package com.ralvovo.ama.lifecycle.state

import com.ralvovo.ama.lifecycle.AppLifecycleManager
import com.ralvovo.ama.lifecycle.AppStateName

object UserLoggedInState : BaseAppState() {
  override fun name() = AppStateName.UserLoggedIn

  override fun enterState(manager: AppLifecycleManager) {
    manager.dispatchUserLoggedIn()
  }

  override fun onDataReady(manager: AppLifecycleManager) {
    super.onDataReady(manager)
    // Nothing is dispatched here because DataReadyState broadcasts data-ready on entry.
    manager.enterState(DataReadyState)
  }

  override fun onUserLogout(manager: AppLifecycleManager) {
    super.onUserLogout(manager)
    manager.dispatchUserLogout()
    manager.enterState(NotLoginState)
  }

}
