/*
 * Pairs a user ID with a UserStateFsm value as the arguments for a state update. It is
 * Serializable, and its toString shows uid and userState but not batchKeyItems.
 */
package com.belvalia.bdd.api.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BotRegUpdateUserStateArgData implements Serializable {
    private static final long serialVersionUID = 1L;

    public Integer[] batchKeyItems;

    /**
     * User ID
     */
    public String uid = null;

    /**
     * Printed through String.valueOf, so a null state shows as the text null.
     */
    public UserStateFsm userState = null;

    private final static Logger logger = LoggerFactory.getLogger(BotRegUpdateUserStateArgData.class);

    @Override
    public String toString() {
        final StringBuilder _sb = new StringBuilder();
        try {
            // The warning in the catch keeps toString from throwing, and the caller gets whatever
            // text was built before the failure.
            _sb.append(getClass().getName())
            .append('@')
            .append(Integer.toHexString(System.identityHashCode(this)))
            .append("[")
            .append("uid").append("=").append(this.uid).append(",")
            .append("userState").append("=").append(this.userState).append("]");
        } catch (final Exception e) {
            logger.warn("toString() failed", e);
        }
        return _sb.toString();
    }
}
