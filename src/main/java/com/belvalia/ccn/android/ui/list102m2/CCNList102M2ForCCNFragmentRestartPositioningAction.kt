/*
 * Wraps the fragment's startPositioning(true) call as a no-argument action.
 */
package com.belvalia.ccn.android.ui.list102m2

class CCNList102M2ForCCNFragmentRestartPositioningAction(val fragment: CCNList102M2ForCCNFragment) : () -> Unit {
    override fun invoke() {
        fragment.startPositioning(true)
    }
}
