/*
 * Shared base for the lifecycle states. Every event handler defaults to logging the call and
 * leaving the state unchanged, so a state ignores any event it does not override. Subclasses call
 * super so that the log line comes before their own transition.
 */
package com.ralvovo.ama.lifecycle.state

import android.content.Context
import com.ralvovo.ama.CoreApplication_
import com.ralvovo.ama.lifecycle.AppLifecycleManager
import org.slf4j.LoggerFactory

abstract class BaseAppState : IAppState {
  private val logger = LoggerFactory.getLogger(BaseAppState::class.java)

  /**
   * This is resolved on first use, so the application instance must already exist by then.
   */
  val context: Context by lazy { CoreApplication_.getInstance() }

  override fun onAppCoreInitialized(manager: AppLifecycleManager) {
    log("onAppCoreInitialized() called")
  }

  override fun onUserLogin(manager: AppLifecycleManager) {
    log("onUserLogin() called")
  }

  override fun onDataReady(manager: AppLifecycleManager) {
    log("onDataReady() called")
  }

  override fun onUserLogout(manager: AppLifecycleManager) {
    log("onUserLogout() called")
  }

  private fun log(msg: String) {
    logger.info("[AppLifecycle:${name()}] $msg")
  }
}
