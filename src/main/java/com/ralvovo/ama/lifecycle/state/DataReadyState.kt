/*
 * This is the state after login once data is ready. Entering it broadcasts data-ready, and a
 * logout broadcasts the logout and returns to NotLoginState.
 */
package com.ralvovo.ama.lifecycle.state

import com.ralvovo.ama.lifecycle.AppLifecycleManager
import com.ralvovo.ama.lifecycle.AppStateName

object DataReadyState: BaseAppState() {
  override fun name() = AppStateName.DataReady

  override fun enterState(manager: AppLifecycleManager) {
    manager.dispatchDataReady()
  }

  override fun onUserLogout(manager: AppLifecycleManager) {
    super.onUserLogout(manager)
    manager.dispatchUserLogout()
    manager.enterState(NotLoginState)
  }
}
