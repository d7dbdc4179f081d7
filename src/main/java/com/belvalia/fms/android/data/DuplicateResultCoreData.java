/*
 * Holds the result of a duplicate-file check in value, which stays null until set, and gives it a
 * readable toString.
 */
package com.belvalia.fms.android.data;

import com.ralvovo.ama.data.AmaData;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Answer of the duplicate-file check.
 */
public abstract class DuplicateResultCoreData extends AmaData implements Serializable {
    private static final long serialVersionUID = 1L;
    private static final Logger logger = LoggerFactory.getLogger(DuplicateResultCoreData.class);

    /**
     * true when a file with the same subject and extension already exists.
     */
    public Boolean value = null;

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Output looks like Name@hash[value=true]. A failure is only logged, and whatever was
        // appended so far is still returned.
        try {
            sb.append(getClass().getName()).append('@');
            sb.append(Integer.toHexString(System.identityHashCode(this)));
            sb.append("[");
            sb.append("value=").append(value);
            sb.append("]");
        } catch (Exception e) {
            logger.warn("toString() failed", e);
        }
        return sb.toString();
    }
}
