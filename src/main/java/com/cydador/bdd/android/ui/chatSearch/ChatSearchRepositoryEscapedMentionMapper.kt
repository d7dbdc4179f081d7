/*
 * Maps a regex match to the text of its first capture group, so a replace call keeps only that
 * group.
 */
package com.cydador.bdd.android.ui.chatSearch

import kotlin.text.MatchResult

internal object ChatSearchRepositoryEscapedMentionMapper : Function1<MatchResult, CharSequence> {
    override operator fun invoke(it: MatchResult): CharSequence {
        return it.groupValues[1]
    }
}
