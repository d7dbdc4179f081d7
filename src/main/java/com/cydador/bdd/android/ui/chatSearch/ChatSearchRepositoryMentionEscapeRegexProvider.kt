/*
 * Builds a new Regex from MentionUtils.escapeRegex on every call, so the pattern is compiled each
 * time.
 */
package com.cydador.bdd.android.ui.chatSearch

import com.cydador.common.android.widget.mention.MentionUtils

import kotlin.text.Regex

internal object ChatSearchRepositoryMentionEscapeRegexProvider : Function0<Regex> {
    override operator fun invoke(): Regex {
        return Regex(MentionUtils.escapeRegex)
    }
}
