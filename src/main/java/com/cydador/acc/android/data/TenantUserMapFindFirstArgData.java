/*
 * Carries a uid string, a BrandTypeEnum value and a list of strings to skip as public serializable
 * fields, all null until a caller fills them; toString renders the first three for log output.
 */
package com.cydador.acc.android.data;

import java.io.Serializable;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("unused")
public class TenantUserMapFindFirstArgData implements Serializable	{

    private static final long serialVersionUID = 1L;

    private static final Logger logger = LoggerFactory.getLogger(TenantUserMapFindFirstArgData.class);

    public String uid = null;

    public BrandTypeEnum brandType = null;

    /**
     * Left null means no list at all, which toString prints as "null"; when serialized, the
     * runtime List type must itself be serializable.
     */
    public List<String> ignoreDidList = null;

    /**
     * Has no initializer and is left out of toString, so it never shows in log output.
     */
    public Integer[] batchKeyItems;

    @Override
    public String toString() {
        StringBuilder buf = new StringBuilder();

        try {
            buf.append(getClass().getName());
            buf.append('@');
            buf.append(Integer.toHexString(System.identityHashCode(this)));
            buf.append("[");

            buf.append("uid="); //$NON-NLS-1$
            buf.append(this.uid);
            buf.append(","); //$NON-NLS-1$
            buf.append("brandType="); //$NON-NLS-1$
            buf.append(this.brandType);
            buf.append(","); //$NON-NLS-1$
            buf.append("ignoreDidList="); //$NON-NLS-1$
            buf.append(this.ignoreDidList);

            buf.append("]");
        } catch (Exception e) {
            logger.warn("toString() failed", e); //$NON-NLS-1$
        }

        return buf.toString();
    }

}
