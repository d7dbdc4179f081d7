/*
 * Wraps a single userOid number in a public serializable field that stays null until set; toString
 * prints it for logs.
 */
package com.cydador.acc.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("unused")
public class TenantUserMapListTenantOidsByUserOidArgData implements Serializable	{

    private static final long serialVersionUID = 1L;

    private static final Logger logger = LoggerFactory.getLogger(TenantUserMapListTenantOidsByUserOidArgData.class);

    /**
     * Boxed, so an unset value stays null and toString prints "userOid=null".
     */
    public Integer userOid = null;

    public Integer[] batchKeyItems;

    @Override
    public String toString() {
        // The hex part comes from identityHashCode, so it follows object identity rather than the
        // field values.
        StringBuilder buf = new StringBuilder();

        try {
            buf.append(getClass().getName());
            buf.append('@');
            buf.append(Integer.toHexString(System.identityHashCode(this)));
            buf.append("[");

            buf.append("userOid="); //$NON-NLS-1$
            buf.append(this.userOid);

            buf.append("]");
        } catch (Exception e) {
            logger.warn("toString() failed", e); //$NON-NLS-1$
        }

        return buf.toString();
    }

}
