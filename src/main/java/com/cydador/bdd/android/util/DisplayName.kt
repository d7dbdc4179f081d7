/*
 * Holds a resolved display name with its team name, and computes a display name from a user name
 * resource, preferring the team name when team names are enabled.
 */
package com.cydador.bdd.android.util

import android.content.Context
import com.cydador.bdd.android.provider.DomainDao
import com.ralvovo.ama.CoreApplication_
import com.ralvovo.ama.data.UserNameResource

/**
 * A user's resolved display name, with the team name that goes with it.
 */
class DisplayName(val name: String?, val teamName: String?) {

    companion object {

        @JvmStatic
        @JvmOverloads
        fun compute(userNameResource: UserNameResource, enableTeamName: Boolean? =
        null): String? {
            with(userNameResource) {
                // When enableTeamName is null, the domain's setting for rscDid decides. A blank or
                // null team name falls back to the nickname.
                return if (enableTeamName ?: isEnableTeamName(rscDid)) {
                    if (this.rscUserTeamName.isNullOrBlank()) this.rscUserNickName else this.rscUserTeamName
                } else {
                    this.rscUserNickName
                }
            }
        }

        val context: Context
            get() = CoreApplication_.getInstance()

        private fun isEnableTeamName(did: String?): Boolean {
            return DomainDao.isTeamNameEnabled(did)
        }
    }
}
