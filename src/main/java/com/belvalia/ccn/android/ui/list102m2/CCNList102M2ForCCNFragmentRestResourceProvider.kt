/*
 * Looks up the CCN102MRsc REST resource from RestRscHolder on each call, acting as a no-argument
 * provider for the fragment.
 */
package com.belvalia.ccn.android.ui.list102m2

import com.belvalia.ccn.android.resource.CCN102MRsc
import com.ralvovo.ama.http.RestRscHolder

object CCNList102M2ForCCNFragmentRestResourceProvider : () -> CCN102MRsc {
    override fun invoke(): CCN102MRsc {
        return RestRscHolder.getObjectMap(CCN102MRsc::class.java)
    }
}
