/*
 * Base for list fragments that take two string arguments, tid and did. The companion factories
 * build fragments with those values in their arguments bundle, and the getters read them back on
 * each access. State is shared through a view model scoped to the host activity.
 */
package com.belvalia.ccn.android.ui.list102m2

import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels

abstract class CCNList102M2ForSvcFragment(@LayoutRes layoutResId: Int) : Fragment(layoutResId) {
    companion object {
        private const val ARG_TID: String = "tid"
        private const val ARG_DID: String = "did"

        /**
         * The getters below find tid and did only if the fragment's bundle uses these same keys,
         * as both factories set them.
         */
        fun newCCNClockInstance(tid: String, did: String): CCNList102M2ForCCNFragment =
            CCNList102M2ForCCNFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_TID, tid)
                    putString(ARG_DID, did)
                }
            }

        fun newSFTClockInstance(tid: String, did: String): CCNList102M2ForSFTFragment =
            CCNList102M2ForSFTFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_TID, tid)
                    putString(ARG_DID, did)
                }
            }
    }

    /**
     * Scoped to the activity, so every fragment in the same activity gets the same instance.
     */
    internal val sharedViewModel: CCNList102M2SharedViewModel by activityViewModels()

    /**
     * Throws when arguments are null or the key is absent, for example if the fragment was created
     * without a factory.
     */
    internal val tid: String get() = arguments?.getString(ARG_TID) ?: throw IllegalArgumentException("The required argument [$ARG_TID] is not found.")
    internal val did: String get() = arguments?.getString(ARG_DID) ?: throw IllegalArgumentException("The required argument [$ARG_DID] is not found.")
}
