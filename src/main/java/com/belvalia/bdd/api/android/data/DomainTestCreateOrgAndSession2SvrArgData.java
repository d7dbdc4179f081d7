/*
 * Argument holder with an org server, a session server, a fake session id and a domain name, all
 * strings and null until set. toString prints these four in declaration order after
 * ClassName@hexIdentityHash and leaves out batchKeyItems; unset fields show as "null".
 */
package com.belvalia.bdd.api.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DomainTestCreateOrgAndSession2SvrArgData implements Serializable {
    private static final long                     serialVersionUID = 1L;

    private static final Logger                   logger           = LoggerFactory.getLogger(DomainTestCreateOrgAndSession2SvrArgData.class);

    /**
     * Not printed by toString; typed String[] here, where the other argument classes use Integer[]
     * or UserExtPk[].
     */
    public String[]        batchKeyItems;

    public String                 orgServer                      =  null;

    public String                 sessionServer                  =  null;

    public String                 fakeSessId                     =  null;

    public String                 domainName                     =  null;

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        try {
            sb.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this)))
                .append("[");

            sb.append("orgServer=").append(orgServer);

            sb.append(",").append("sessionServer=").append(sessionServer);

            sb.append(",").append("fakeSessId=").append(fakeSessId);

            sb.append(",").append("domainName=").append(domainName);

            sb.append("]");

        }
        catch (Exception e) {
            // Any failure is logged as a warning and the partial text is returned.
            logger.warn("toString() failed", e);
        }

        return sb.toString();
    }
}
