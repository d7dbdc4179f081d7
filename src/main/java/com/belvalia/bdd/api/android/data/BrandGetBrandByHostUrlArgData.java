/*
 * Carries a hostUrl string for a brand lookup by host URL, with batch keys typed as BrandTypeEnum.
 * Its toString prints only the hostUrl.
 */
package com.belvalia.bdd.api.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BrandGetBrandByHostUrlArgData implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * These enum-typed keys are not part of the toString output.
     */
    public BrandTypeEnum[] batchKeyItems;

    public String hostUrl = null;

    private final static Logger logger = LoggerFactory.getLogger(BrandGetBrandByHostUrlArgData.class);

    @Override
    public String toString() {
        final StringBuilder _sb = new StringBuilder();
        try {
            // Any exception while building the text is logged, and the partial string is returned.
            // A null hostUrl prints as null.
            _sb.append(getClass().getName())
            .append('@')
            .append(Integer.toHexString(System.identityHashCode(this)))
            .append("[")
            .append("hostUrl").append("=").append(this.hostUrl).append("]");
        } catch (final Exception e) {
            logger.warn("toString() failed", e);
        }
        return _sb.toString();
    }
}
