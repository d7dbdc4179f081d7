package com.cydador.bdd.android.service;

/**
 * Membership check for groups by id.
 */
public interface GroupService {

    /**
     * Return whether the login user is group member of the current group domainId or not
     */
    public boolean isMemberOf(final String groupId);
}
