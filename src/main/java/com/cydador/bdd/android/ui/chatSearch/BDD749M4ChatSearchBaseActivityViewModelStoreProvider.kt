/*
 * Returns the activity's ViewModelStore, looked up from the activity on each invocation.
 */
package com.cydador.bdd.android.ui.chatSearch

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class BDD749M4ChatSearchBaseActivityViewModelStoreProvider(private val activity: ComponentActivity) :
    (() -> ViewModelStore) {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
