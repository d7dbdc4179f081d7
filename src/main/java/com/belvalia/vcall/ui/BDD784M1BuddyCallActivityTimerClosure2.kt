package com.belvalia.vcall.ui

import java.util.Timer

/**
 * Makes a new Timer on every call, never a shared one.
 */
object BDD784M1BuddyCallActivityTimerClosure2 : () -> Timer {
    override fun invoke() = Timer()
}
