/*
 * Carries a userOid number and a did string as public serializable fields; toString prints both
 * and skips batchKeyItems.
 */
package com.cydador.acc.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("unused")
public class TenantUserMapListUserOidByTenantAndDidArgData implements Serializable	{

    private static final long serialVersionUID = 1L;

    private static final Logger logger = LoggerFactory.getLogger(TenantUserMapListUserOidByTenantAndDidArgData.class);

    public Integer userOid = null;

    /**
     * A null did is allowed and prints as "did=null"; an empty string prints as "did=".
     */
    public String did = null;

    public Integer[] batchKeyItems;

    /**
     * For userOid 2 and did "x" the bracketed part is "[userOid=2,did=x]", with a comma only
     * between fields.
     */
    @Override
    public String toString() {
        StringBuilder buf = new StringBuilder();

        try {
            buf.append(getClass().getName());
            buf.append('@');
            buf.append(Integer.toHexString(System.identityHashCode(this)));
            buf.append("[");

            buf.append("userOid="); //$NON-NLS-1$
            buf.append(this.userOid);
            buf.append(","); //$NON-NLS-1$
            buf.append("did="); //$NON-NLS-1$
            buf.append(this.did);

            buf.append("]");
        } catch (Exception e) {
            logger.warn("toString() failed", e); //$NON-NLS-1$
        }

        return buf.toString();
    }

}
