/*
 * Five add-buddy states, each paired with a fixed integer from 0 to 4.
 */
package com.cydador.bdd.android.ui

enum class BDDCustom737MAddBuddiesState(val state: Int) {
    DONE(0),
    REQUEST_SENT(1),
    APPLIED(2),
    BLOCKED(3),
    NOT_YET(4);
}
