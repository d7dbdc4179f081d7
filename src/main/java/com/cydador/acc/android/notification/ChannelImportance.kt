/*
 * Maps each notification channel importance level to a string resource id describing how
 * notifications at that level alert the user.
 */
package com.cydador.acc.android.notification

/**
 * @param behavior Short user-friendly description of the behavior.
 */
enum class ChannelImportance(val behavior: Int) {
    MIN(com.belvalia.bdd.R.string.bdd_706m_5_info_alertBehavior_showSilentlyAndMinimize),
    LOW(com.belvalia.bdd.R.string.bdd_706m_5_info_alertBehavior_showSilently),
    DEFAULT(com.belvalia.bdd.R.string.bdd_706m_5_info_alertBehavior_makeSound),
    HIGH(com.belvalia.bdd.R.string.bdd_706m_5_info_alertBehavior_makeSoundAndPopOnScreen)
}
