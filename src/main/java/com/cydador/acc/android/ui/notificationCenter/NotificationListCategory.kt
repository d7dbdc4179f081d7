/*
 * Defines three notification list categories, each carrying the string resource id passed to its
 * constructor as textRes.
 */
package com.cydador.acc.android.ui.notificationCenter

import com.belvalia.bdd.R

enum class NotificationListCategory constructor(val textRes: Int) {
    All(R.string.bdd_704m_1_subHeader_all),
    Mention(R.string.bdd_704m_1_subHeader_mention),
    Attention(R.string.bdd_704m_1_subHeader_attention),
}
