/*
 * Abstract base holding the statistics row key; toString prints the runtime class name, so a
 * subclass instance is labelled with the subclass, followed by its identity hash and cmpgnStatOid.
 */
package com.belvalia.bdd.api.android.data;

import com.ralvovo.ama.data.AmaEbo;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Base of AdCampaignStatEbo, an ad campaign statistics row identified by cmpgnStatOid.
 */
public abstract class AdCampaignStatCoreEbo extends AmaEbo {

    private static final Logger logger = LoggerFactory.getLogger(AdCampaignStatCoreEbo.class);

    public Integer cmpgnStatOid = null;

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        try {
            sb.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this)));
            sb.append("[");
            // A null cmpgnStatOid is appended as the text null, e.g. "...[cmpgnStatOid=null]".
            sb.append("cmpgnStatOid=").append(cmpgnStatOid);
            sb.append("]");
        } catch (Exception e) {
            logger.warn("toString() failed", e);
        }
        return sb.toString();
    }
}
