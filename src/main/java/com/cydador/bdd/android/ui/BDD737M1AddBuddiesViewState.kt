/*
 * Lets a row's buddy status, display state and isBuddy flag be set and read.
 */
package com.cydador.bdd.android.ui

import com.belvalia.bdd.api.android.data.BuddyStatusEnum

interface BDD737M1AddBuddiesViewState {
    fun changeState(buddyStatus: BuddyStatusEnum?)
    fun setIsBuddy(isBuddy: Boolean)
    fun getIsBuddy(): Boolean
    fun setState(state: BDDCustom737MAddBuddiesState)
}
