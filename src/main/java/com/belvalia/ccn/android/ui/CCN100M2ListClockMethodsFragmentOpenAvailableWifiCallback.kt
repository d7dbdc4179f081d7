/*
 * Boolean callback that opens the available-Wi-Fi screen only when it receives true. It starts
 * SingleFragmentActivity_ from the fragment's activity and names
 * CCN100M2ListAvailableWifiFragment_ as the fragment to host. On false it does nothing.
 */
package com.belvalia.ccn.android.ui

import com.cydador.acc.android.ui.SingleFragmentActivity_

internal class CCN100M2ListClockMethodsFragmentOpenAvailableWifiCallback : (Boolean) -> Unit {
    private var fragment: CCN100M2ListClockMethodsFragment? = null

    constructor(fragment: CCN100M2ListClockMethodsFragment) {
        this.fragment = fragment
    }
    override fun invoke(showAvailWifi: Boolean) {
        if (showAvailWifi) {
            SingleFragmentActivity_.intent(fragment!!.activity)
                .fragmentClass(CCN100M2ListAvailableWifiFragment_::class.java.canonicalName).start()
        }
    }
}
