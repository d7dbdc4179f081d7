/*
 * Identifies a fan page by a brandType and a pageLocale pair, both public and null until set.
 * toString lists both after the qualified class name and the identity hash.
 */
package com.belvalia.bdd.api.android.data;

import com.ralvovo.ama.data.AmaEbo;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Facebook fan page row, identified by brandType and pageLocale together.
 */
public class FacebookFanPageEbo extends AmaEbo {

    private static final Logger logger = LoggerFactory.getLogger(FacebookFanPageEbo.class);

    public BrandTypeEnum brandType = null;
    public LocaleEnum pageLocale = null;

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        try {
            sb.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this)));
            sb.append("[");
            // Enum values are printed through their toString, and an unset value appears as the
            // text null.
            sb.append("brandType=").append(brandType).append(",");
            sb.append("pageLocale=").append(pageLocale);
            sb.append("]");
        } catch (Exception e) {
            logger.warn("toString() failed", e);
        }
        return sb.toString();
    }
}
