/*
 * Looks up the CCN102MRsc REST resource from RestRscHolder on each call, for the repository.
 */
package com.belvalia.ccn.android.ui.list102m2

import com.belvalia.ccn.android.resource.CCN102MRsc
import com.ralvovo.ama.http.RestRscHolder

internal object CCNList102M2RepositoryRestResourceProvider : () -> CCN102MRsc {
    override fun invoke(): CCN102MRsc = RestRscHolder.getObjectMap(CCN102MRsc::class.java)
}
