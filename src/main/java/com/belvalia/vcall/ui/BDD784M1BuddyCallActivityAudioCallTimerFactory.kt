/*
 * Each call returns a new Timer, since a cancelled java.util.Timer cannot schedule again.
 */
package com.belvalia.vcall.ui

import java.util.Timer

object BDD784M1BuddyCallActivityAudioCallTimerFactory : () -> Timer {
    override fun invoke() = Timer()
}
