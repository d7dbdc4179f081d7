/*
 * Keeps the current domain id stored in the setting valid, and switches domains. The app and
 * setting singletons are resolved lazily on first use. Every change of domain also clears the
 * stored current fragment, then either restarts the app or opens the global home. The no-argument
 * validateCurrentDomain reads the stored id and passes the check to threadUIReuse.
 */
package com.cydador.acc.android.util

import androidx.fragment.app.FragmentActivity

import com.cydador.bdd.android.provider.DomainDao
import com.ralvovo.ama.CoreApplication
import com.ralvovo.ama.CoreApplication_
import com.ralvovo.ama.util.SkyMobileConstant
import com.ralvovo.ama.util.SkyMobileSetting
import com.ralvovo.ama.util.SkyMobileSetting_
import com.ralvovo.ama.util.startLongTermTask
import com.ralvovo.ama.util.threadUIReuse

object DomainUtil {
    private val app: CoreApplication by lazy { CoreApplication_.getInstance() }
    private val setting: SkyMobileSetting by lazy { SkyMobileSetting_.getInstance_(app) }

    fun validateCurrentDomain(did: String?) {
        // && binds tighter than ||, so a domain is reassigned when the id is null or blank, or
        // when it is neither the user's shelf nor an active domain. Example: "d1" that fails both
        // checks is replaced.
        if (did.isNullOrBlank() || !setting.isMyShelf(did) && !DomainDao.isActiveDomain(did)) {
            assignNewCurrentDomain()
        }
    }

    fun validateCurrentDomain() = threadUIReuse(action = { validateCurrentDomain(setting.currentDomainId) })

    private fun assignNewCurrentDomain() {
        // Fallback order: first the first active domain from DomainDao, otherwise the
        // buddy-or-domain id for the app type.
        val firstActive = DomainDao.queryFirstActiveDomain()
        if (firstActive != null) {
            setting.currentDomainId = firstActive.id
        } else {
            setting.currentDomainId = setting.buddyOrDomainIdByAppType
        }
        setting.clearCurrentFragment()
    }

    @JvmStatic
    fun switchAndRestart(did: String) {
        setting.currentDomainId = did
        setting.clearCurrentFragment()
        app.restart()
    }

    @JvmStatic
    fun switchAndStartGlobalHome(did: String) {
        setting.currentDomainId = did
        setting.clearCurrentFragment()
        SkyMobileConstant.startGlobalHome(app)
    }

    @JvmStatic
    fun assignNewCurrentDomainAndRestart() {
        assignNewCurrentDomain()
        app.restart()
    }

    /**
     * The first lambda syncs domains with the server; the second lambda sets the current domain to
     * the buddy-or-domain id for the app type.
     */
    fun syncAndSwitchToDefaultDomain(activity: FragmentActivity) = activity.startLongTermTask(
        { DomainDao.syncWithServer() }, { setting.currentDomainId = setting.getBuddyOrDomainIdByAppType() }
    )
}
