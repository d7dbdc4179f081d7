package com.cydador.bdd.android.util

import com.ralvovo.ama.util.AppType

/**
 * Debug mode is on for test users and for the Go version.
 *
 */
internal object DisplayNameRetrieverDebugModeProvider: () -> Boolean {
    /**
     * Evaluated anew on each call, so a change in test-user status or app type takes effect right
     * away.
     */
    override fun invoke() =
            DisplayNameRetriever.bam.isTestUser || AppType.isGoVersion(DisplayNameRetriever.context)
}
