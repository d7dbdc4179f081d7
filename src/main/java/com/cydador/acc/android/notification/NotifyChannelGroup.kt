/*
 * The channel groups initChannels keeps; groups with any other id are deleted.
 */
package com.cydador.acc.android.notification

import androidx.annotation.StringRes
import com.belvalia.bdd.R

enum class NotifyChannelGroup(val id: String, @StringRes val nameRes: Int) {
    Alert("group_alert", R.string.bdd_system_common_txt_cagAlert),
    Others("group_others", R.string.bdd_system_common_txt_cagOthers),
}
