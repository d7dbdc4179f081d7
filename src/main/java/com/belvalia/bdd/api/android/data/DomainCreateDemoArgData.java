/*
 * Serializable holder for three optional arguments (a domain name, a brand type and a country)
 * plus a batchKeyItems array. toString prints the three named fields for logging and leaves the
 * array out.
 */
package com.belvalia.bdd.api.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DomainCreateDemoArgData implements Serializable {

    private static final long serialVersionUID = 1L;

    private static final Logger log = LoggerFactory.getLogger(DomainCreateDemoArgData.class);

    public String domainName = null;

    public BrandTypeEnum brandType = null;

    public CountryEnum country = null;

    /**
     * Unlike the other fields it has no explicit initialiser, but as an object field it still
     * starts null. toString leaves it out.
     */
    public String[] batchKeyItems;

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        try {
            builder.append(getClass().getName()).append('@')
                    .append(Integer.toHexString(System.identityHashCode(this)))
                    .append("[");
            builder.append("domainName").append('=').append(domainName).append(',');
            builder.append("brandType").append('=').append(brandType).append(',');
            builder.append("country").append('=').append(country);
            builder.append("]");
        } catch (Exception e) {
            // Any exception while building is logged and swallowed, so toString returns whatever
            // prefix was already built instead of throwing.
            log.warn("toString() failed", e);
        }
        return builder.toString();
    }
}
