package com.belvalia.hrs.android.data;

import com.ralvovo.ama.data.AmaEbo;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Department that an employee manages, listed on the Grid710M11 child page of View710M2.
 */
public class ManageDeptEbo extends AmaEbo {
    private static final Logger logger = LoggerFactory.getLogger(ManageDeptEbo.class);

    /**
     * Encoded department oid, used as the key in resource paths.
     */
    public String depOidEnc = null;

    public String name = null;

    /**
     * Number of employees in the department.
     */
    public Integer empNum = null;

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        try {
            sb.append(getClass().getName()).append('@');
            sb.append(Integer.toHexString(System.identityHashCode(this)));
            sb.append("[");
            sb.append("depOidEnc=").append(depOidEnc).append(",");
            sb.append("name=").append(name).append(",");
            sb.append("empNum=").append(empNum);
            sb.append("]");
        } catch (Exception e) {
            logger.warn("toString() failed", e);
        }
        return sb.toString();
    }
}
