/*
 * Supplies the activity's default ViewModelProvider.Factory, read from the activity each time it
 * is invoked.
 */
package com.cydador.bdd.android.ui.chatSearch

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class BDD749M4ChatSearchBaseActivityViewModelFactoryProvider(private val activity: ComponentActivity) :
    (() -> ViewModelProvider.Factory) {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
