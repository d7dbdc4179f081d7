/*
 * Carries a did string and a BrandTypeEnum value as public fields, with a batchKeyItems array, and
 * can be serialized; toString lists did and brandType only.
 */
package com.cydador.acc.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TenantFixRootDomainMbrDataArgData implements Serializable {

    /**
     * Pinned at 1, so the serialized stream identifier stays the same across field changes.
     */
    private static final long serialVersionUID = 1L;

    private static final Logger logger = LoggerFactory.getLogger(TenantFixRootDomainMbrDataArgData.class);

    /**
     * Left out of toString, so it never appears in log output.
     */
    public java.lang.Integer[] batchKeyItems;


    public java.lang.String did = null;
    public BrandTypeEnum brandType = null;

    @Override
    public String toString() {
        StringBuilder buffer = new StringBuilder();
        try {
            buffer.append(getClass().getName());
            buffer.append('@');
            buffer.append(Integer.toHexString(System.identityHashCode(this)));
            buffer.append("[");
            buffer.append("did=");
            buffer.append(this.did);
            // Comma with no space, giving did=x,brandType=y.
            buffer.append(",");
            buffer.append("brandType=");
            // Uses the enum's toString; null prints as null.
            buffer.append(this.brandType);
            buffer.append("]");
        } catch (final Exception e) {
            // java.lang.StringBuilder don't throw any exception
            logger.warn("toString() failed", e);
        }
        return buffer.toString();
    }
}
