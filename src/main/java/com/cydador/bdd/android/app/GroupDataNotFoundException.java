/*
 * Deprecated checked exception whose message names the did being switched from and the current
 * did.
 */
package com.cydador.bdd.android.app;

@Deprecated
public class GroupDataNotFoundException extends Exception {
    public GroupDataNotFoundException(String srcDid, String currentDid) {
        // Null dids appear as "null" through string concatenation.
        super("GroupData not found, switch did from " + srcDid + " to "
                + currentDid);
    }
}
