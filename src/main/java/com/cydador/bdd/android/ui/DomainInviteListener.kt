/*
 * Callbacks for inviting a member by uid or reporting a non-user invite.
 */
package com.cydador.bdd.android.ui

interface DomainInviteListener
{
    fun onInvite(uid: String, listener: BDD757MInvitedDomainMemberActivity.InviteSuccessListener);
    fun onNotUserInvite(info: String)
}
