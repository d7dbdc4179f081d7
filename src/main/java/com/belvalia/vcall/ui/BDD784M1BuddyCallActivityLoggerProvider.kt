/*
 * Each call asks LoggerFactory for the slf4j logger named after BDD784M1BuddyCallActivity.
 */
package com.belvalia.vcall.ui

import org.slf4j.Logger
import org.slf4j.LoggerFactory

object BDD784M1BuddyCallActivityLoggerProvider : () -> Logger {
    override fun invoke(): Logger = LoggerFactory.getLogger(BDD784M1BuddyCallActivity::class.java)
}
