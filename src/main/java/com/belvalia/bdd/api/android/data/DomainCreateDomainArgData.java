/*
 * Serializable holder for an email, a DomainEbo and a form oid, with a batchKeyItems array that
 * toString leaves out.
 */
package com.belvalia.bdd.api.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DomainCreateDomainArgData implements Serializable {

    private static final long serialVersionUID = 1L;

    private static final Logger log = LoggerFactory.getLogger(DomainCreateDomainArgData.class);

    public String email = null;

    public DomainEbo domain = null;

    /**
     * Boxed Integer, so an absent form oid stays null rather than zero.
     */
    public Integer formOid = null;

    public String[] batchKeyItems;

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        try {
            builder.append(getClass().getName()).append('@')
                    .append(Integer.toHexString(System.identityHashCode(this)))
                    .append("[");
            builder.append("email").append('=').append(email).append(',');
            // Appending domain calls its own toString. If that throws, the catch below takes over
            // and the output ends right after "domain=".
            builder.append("domain").append('=').append(domain).append(',');
            builder.append("formOid").append('=').append(formOid);
            builder.append("]");
        } catch (Exception e) {
            log.warn("toString() failed", e);
        }
        return builder.toString();
    }
}
