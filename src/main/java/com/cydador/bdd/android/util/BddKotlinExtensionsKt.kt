/*
 * Top-level helpers that look up the application and account manager singletons on each access and
 * build on them.
 */
package com.cydador.bdd.android.util

import android.view.View
import androidx.constraintlayout.widget.Group
import com.cydador.bdd.android.app.BuddyAccountManager
import com.cydador.bdd.android.app.BuddyAccountManager_
import com.ralvovo.ama.CoreApplication
import com.ralvovo.ama.CoreApplication_

val app: CoreApplication get() = CoreApplication_.getInstance()

val buddyAccountManager: BuddyAccountManager get() = BuddyAccountManager_.getInstance_(app)

/**
 * Runs task only for a logged-in user; otherwise returns null without calling it.
 */
inline fun <T : Any> loggedIn(task: () -> T) = if (buddyAccountManager.isUserLogin) task() else null

/**
 * Every referenced id must resolve under the group's root view; if one does not, the call on the
 * missing view throws.
 */
fun Group.setAllChildViewOnClickListener(listener: (View) -> Unit) = referencedIds.forEach { id ->
    rootView.findViewById<View>(id).setOnClickListener { listener(it) }
}

/**
 * Truncates to Int before converting, so 1.7 is treated as 1 dp.
 */
fun Number.toDp(): Float = UiUtils.getPxFromDp(app, toInt())
