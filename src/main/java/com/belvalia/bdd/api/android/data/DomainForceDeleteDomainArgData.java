/*
 * Serializable argument holder for a force-delete call: a did string, starting null, plus a
 * batchKeyItems string array; toString prints only did.
 */
package com.belvalia.bdd.api.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DomainForceDeleteDomainArgData implements Serializable {

	private static final long serialVersionUID = 1L;
	private static final Logger logger = LoggerFactory.getLogger(DomainForceDeleteDomainArgData.class);

    public String did = null;


    public String[] batchKeyItems;

    /** {@inheritDoc} */
    public String toString() {
        // With did null the output ends in [did=null]; if an append throws, the warning is logged
        // and the partial string returned.
        StringBuilder __dbgstrSB = new StringBuilder();

        try {
            __dbgstrSB.append(getClass().getName());
            __dbgstrSB.append('@');
            __dbgstrSB.append(Integer.toHexString(System.identityHashCode(this)));

            __dbgstrSB.append("[");
            __dbgstrSB.append("did=");
            __dbgstrSB.append(did);
            __dbgstrSB.append("]");
        } catch(Exception e) {
            logger.warn("toString() failed", e);
        }

        return __dbgstrSB.toString();
    }

}
