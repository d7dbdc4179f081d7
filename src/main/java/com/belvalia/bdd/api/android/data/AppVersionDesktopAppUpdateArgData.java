/*
 * Serializable argument holder with the same two fields and the same toString output as
 * AppVersionCheckDesktopAppUpdateArgData: a client version code and batch key items.
 */
package com.belvalia.bdd.api.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AppVersionDesktopAppUpdateArgData implements Serializable {
    private static final long serialVersionUID = 1L;
    private static final Logger logger = LoggerFactory.getLogger(AppVersionDesktopAppUpdateArgData.class);

    public String CLIENT_VERSION_CODE = null;

    /**
     * Starts null and is left out of toString, so log lines show only CLIENT_VERSION_CODE.
     */
    public Integer[] batchKeyItems;

    public AppVersionDesktopAppUpdateArgData() {
    }
    
    /**
     * Builds Name@hexIdentityHash[CLIENT_VERSION_CODE=value]. A failure logs a warning and returns
     * whatever was built so far.
     */
    public String toString() {
        StringBuilder dbgScd = new StringBuilder();
        try {
            dbgScd.append(getClass().getName()).
                append('@').
                append(Integer.toHexString(System.identityHashCode(this)));
            dbgScd.append("[");
            dbgScd.append("CLIENT_VERSION_CODE").append("=").append(CLIENT_VERSION_CODE);
            dbgScd.append("]");
        }
        catch (Exception e) {
            logger.warn("toString() failed", e);
        }
        return dbgScd.toString();
    }
}
