/*
 * Relationship states of another user; the request cache stores RequestSent and InvitedMe.
 */
package com.cydador.bdd.android.data.cache;

import java.io.Serializable;

public enum BuddyStatus implements Serializable {
    UnBuddy,
    MyBuddy,
    RequestSent,
    InvitedMe,
    Blocked;
}
