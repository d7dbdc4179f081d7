/*
 * Takes the store from whatever ownerProducer returns; an owner that is not a ViewModelStoreOwner
 * throws ClassCastException.
 */
package com.belvalia.ccn.android.ui.list102m2

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class CCNList102M2ForSFTFragmentViewModelStoreProvider(private val ownerProducer: () -> Any) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = (ownerProducer() as ViewModelStoreOwner).viewModelStore
}
