/*
 * Caches per domain id whether team names are enabled, so false results are stored as well as true
 * ones.
 */
package com.cydador.bdd.android.util

import android.content.Context
import com.cydador.bdd.android.provider.DomainDao

class TeamNameEnabledMap(private val context: Context) {

    private val cache = HashMap<String, Boolean>()

    fun isTeamNameEnabled(did : String) : Boolean = cache.getOrPut(did) { DomainDao.isTeamNameEnabled(did) }
}
