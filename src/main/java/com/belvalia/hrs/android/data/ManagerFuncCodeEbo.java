/*
 * Carries a manager's function code oid as an AmaEbo, adding only a nullable managerFuncCodeOid
 * field and a debug string.
 */
package com.belvalia.hrs.android.data;

import com.ralvovo.ama.data.AmaEbo;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Function code granted to a manager.
 */
public class ManagerFuncCodeEbo extends AmaEbo {
    private static final Logger logger = LoggerFactory.getLogger(ManagerFuncCodeEbo.class);

    public Integer managerFuncCodeOid = null;

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Uses the full class name, and a null oid prints as null; any exception is logged and
        // whatever text was built is returned.
        try {
            sb.append(getClass().getName()).append('@');
            sb.append(Integer.toHexString(System.identityHashCode(this)));
            sb.append("[");
            sb.append("managerFuncCodeOid=").append(managerFuncCodeOid);
            sb.append("]");
        } catch (Exception e) {
            logger.warn("toString() failed", e);
        }
        return sb.toString();
    }
}
