/*
 * Carries a tid and a uid string as public serializable fields, both null until set; toString
 * prints them and leaves batchKeyItems out.
 */
package com.cydador.acc.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("unused")
public class TenantUserMapRemoveAdminArgData implements Serializable	{

    private static final long serialVersionUID = 1L;

    private static final Logger logger = LoggerFactory.getLogger(TenantUserMapRemoveAdminArgData.class);

    public String tid = null;

    /**
     * Any string is accepted, including an empty one; this class does no validation.
     */
    public String uid = null;

    public Integer[] batchKeyItems;

    @Override
    public String toString() {
        StringBuilder buf = new StringBuilder();

        try {
            buf.append(getClass().getName());
            buf.append('@');
            buf.append(Integer.toHexString(System.identityHashCode(this)));
            buf.append("[");

            // For tid "a" and uid "b" the bracketed part reads "[tid=a,uid=b]".
            buf.append("tid="); //$NON-NLS-1$
            buf.append(this.tid);
            buf.append(","); //$NON-NLS-1$
            buf.append("uid="); //$NON-NLS-1$
            buf.append(this.uid);

            buf.append("]");
        } catch (Exception e) {
            logger.warn("toString() failed", e); //$NON-NLS-1$
        }

        // Returned even after a caught failure, possibly without the closing bracket.
        return buf.toString();
    }

}
