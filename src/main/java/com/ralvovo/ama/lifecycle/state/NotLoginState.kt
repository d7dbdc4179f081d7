/*
 * This is the idle state while no user is logged in. Only a login event leaves it, broadcasting
 * the login and then entering UserLoggedInState.
 */
package com.ralvovo.ama.lifecycle.state

import com.ralvovo.ama.lifecycle.AppLifecycleManager
import com.ralvovo.ama.lifecycle.AppStateName

object NotLoginState: BaseAppState() {
  override fun name() = AppStateName.NotLogin

  override fun enterState(manager: AppLifecycleManager) {
    // Do nothing
  }

  override fun onUserLogin(manager: AppLifecycleManager) {
    super.onUserLogin(manager)
    manager.dispatchUserLogin()
    manager.enterState(UserLoggedInState)
  }
}
