/*
 * Orders lifecycle states; a registered task runs once the current ordinal reaches its state's.
 */
package com.ralvovo.ama.lifecycle

enum class AppStateName {
    AppCoreInitializing,
    AppCoreInitialized,
    NotLogin,
    UserLoggedIn,
    DataReady,
}
