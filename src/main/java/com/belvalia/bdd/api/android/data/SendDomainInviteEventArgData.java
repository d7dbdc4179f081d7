/*
 * Serializable argument bundle for a domain invite event, holding a did string, a brand type and a
 * domain request, all public and initially null.
 */
package com.belvalia.bdd.api.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SendDomainInviteEventArgData implements Serializable{
    private static final long serialVersionUID = 1L;
    /**
     * Being static, the logger is not part of the serialized state and is shared by all instances.
     */
    private static final Logger logger = LoggerFactory.getLogger(SendDomainInviteEventArgData.class);
    public String did = null;
    public BrandTypeEnum brandType = null;
    public DomainReqEbo domainReq = null;
    /**
     * Unlike the AmaData holders it has no dbgstr. A failure goes to the slf4j logger at warn
     * level, and the partial text is returned.
     */
    public String toString() {
        StringBuilder $ = new StringBuilder();
        try {
            $.append(getClass().getName());
            $.append('@');
            $.append(Integer.toHexString(System.identityHashCode(this)));
            $.append("[");
            $.append("did=");
            $.append(this.did);
            $.append(",");
            $.append("brandType=");
            $.append(this.brandType);
            $.append(",");
            $.append("domainReq=");
            $.append(this.domainReq);
            $.append("]");
        } catch (Exception e) {
            logger.warn("toString() failed", e);
        }
        return $.toString();
    }
}
