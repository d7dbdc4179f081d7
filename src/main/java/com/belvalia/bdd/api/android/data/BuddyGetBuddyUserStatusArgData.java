/*
 * Serializable argument bean for a buddy-user status request. It carries a list of emails or phone
 * numbers, a list of names, a flag restricting results and batch key items, all null until the
 * caller sets them. toString prints the first three fields and never throws.
 */
package com.belvalia.bdd.api.android.data;

import java.io.Serializable;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BuddyGetBuddyUserStatusArgData implements Serializable {
    /**
     * Fixed at 1L, so serialized instances stay compatible only as long as the field layout does.
     * The static logger below is not part of the serialized state.
     */
    private static final long serialVersionUID = 1L;

    private static final Logger logger = LoggerFactory.getLogger(BuddyGetBuddyUserStatusArgData.class);

    public List<String>  emailOrPhoneList = null;

    public List<String>  names = null;

    /**
     * A Boolean rather than a boolean, so null, true and false are three distinct states for
     * whoever reads it.
     */
    public Boolean bddUserOnly = null;

    public String toString() {
        StringBuilder  sb = new StringBuilder();

        try {
        sb.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");
        sb.append("emailOrPhoneList=").append(emailOrPhoneList).append(",");
        sb.append("names=").append(names).append(",");
        sb.append("bddUserOnly=").append(bddUserOnly).append("]");
        }
        catch(Exception ex) {
            logger.warn("toString() failed", ex);
        }

        return sb.toString();
    }

    /* batch key items */
    public Integer[] batchKeyItems = null;
}
