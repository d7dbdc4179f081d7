/*
 * Groups a GcmChannel can belong to, each with an id and a name resource.
 */
package com.cydador.acc.android.gcm

import com.belvalia.bdd.R

enum class GcmChannelGroup(val id: String, val nameRes: Int) {
    Alert("group_alert", R.string.bdd_system_common_txt_cagAlert),
    Others("group_others", R.string.bdd_system_common_txt_cagOthers)
}
