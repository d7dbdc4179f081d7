/*
 * Buddy search states, each paired with an integer code from zero to five.
 */
package com.cydador.bdd.android.ui

enum class BDDCustom737M1SearchBuddyState(val state: Int) {
    DONE(0),
    REQUEST_SENT(1),
    APPLIED(2),
    BLOCKED(3),
    NOT_YET(4),
    BUDDY_BLOCKED(5)
}
