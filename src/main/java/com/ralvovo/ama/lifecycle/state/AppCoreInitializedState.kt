/*
 * Announces that core initialization has finished, then immediately moves to a next state chosen
 * by the account manager's login flag.
 */
package com.ralvovo.ama.lifecycle.state

import com.cydador.bdd.android.app.BuddyAccountManager_
import com.ralvovo.ama.lifecycle.AppLifecycleManager
import com.ralvovo.ama.lifecycle.AppStateName

object AppCoreInitializedState : BaseAppState() {
  override fun name() = AppStateName.AppCoreInitialized

  override fun enterState(manager: AppLifecycleManager) {
    // This is dispatched before the transition, so listeners see core-initialized before any
    // logged-in event.
    manager.dispatchAppCoreInitialized()

    if (BuddyAccountManager_.getInstance_(context).isUserLogin) {
      manager.enterState(UserLoggedInState)
    }
    else {
      manager.enterState(NotLoginState)
    }
  }
}
