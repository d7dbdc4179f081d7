/*
 * Carries the UID of a buddy to block, as a Serializable holder with public fields. Its toString
 * shows only buddyUid.
 */
package com.belvalia.bdd.api.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BuddyBlockListBlockUserArgData implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * These keys do not appear in toString.
     */
    public Integer[] batchKeyItems;

    public String buddyUid = null;

    private final static Logger logger = LoggerFactory.getLogger(BuddyBlockListBlockUserArgData.class);

    @Override
    public String toString() {
        final StringBuilder _sb = new StringBuilder();
        try {
            // An exception while appending is caught and logged, so toString returns the text
            // built so far rather than throwing.
            _sb.append(getClass().getName())
            .append('@')
            .append(Integer.toHexString(System.identityHashCode(this)))
            .append("[")
            .append("buddyUid").append("=").append(this.buddyUid).append("]");
        } catch (final Exception e) {
            logger.warn("toString() failed", e);
        }
        return _sb.toString();
    }
}
