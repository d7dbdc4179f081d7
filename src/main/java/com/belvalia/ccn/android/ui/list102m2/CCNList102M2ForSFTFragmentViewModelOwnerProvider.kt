/*
 * Returns the same fragment it was built with, for use as a view-model owner producer.
 */
package com.belvalia.ccn.android.ui.list102m2

import androidx.fragment.app.Fragment

class CCNList102M2ForSFTFragmentViewModelOwnerProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
