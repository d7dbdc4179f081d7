package com.belvalia.ccn.android.ui.ccn101m3

import kotlinx.coroutines.flow.FlowCollector

class CCN101M3ClockingMethodsViewModelDiscardResultCollector : FlowCollector<Boolean> {
    // The emitted value is ignored; collecting only drives the flow to completion.
    override suspend fun emit(value: Boolean) {
    }
}
