/*
 * Wraps a tenant id string, plus batchKeyItems, as serializable arguments for one request.
 */
package com.belvalia.hrs.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EmployeeUploadAllPhotoInTenantToAwsRekoArgData implements Serializable {
    private static final long serialVersionUID = 1L;
    private final static Logger logger = LoggerFactory.getLogger(EmployeeUploadAllPhotoInTenantToAwsRekoArgData.class);
    public Integer[] batchKeyItems;
    /**
     * Stays null until set, and toString then prints it as the text "null".
     */
    public String tenantId = null;

    public EmployeeUploadAllPhotoInTenantToAwsRekoArgData() {
        super();
    }

    /**
     * Builds the class name, '@', the hex identity hash and tenantId. On any exception it logs a
     * warning and returns the text put together up to that point.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        try {
            sb.append(this.getClass().getName());
            sb.append('@');
            sb.append(Integer.toHexString(System.identityHashCode(this)));
            sb.append("[");

            sb.append("tenantId=");
            sb.append(tenantId);
            sb.append("]");
        } catch (Exception e) {
            logger.warn("toString() failed", e);
        }
        return sb.toString();
    }
}
