/*
 * Holds one ad campaign key and renders it for logs as the fully qualified class name, '@', the
 * identity hash in hex and the campaignId in brackets.
 */
package com.belvalia.bdd.api.android.data;

import com.ralvovo.ama.data.AmaEbo;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Ad campaign row, identified by campaignId.
 */
public class AdCampaignEbo extends AmaEbo {

    private static final Logger logger = LoggerFactory.getLogger(AdCampaignEbo.class);

    public String campaignId = null;

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        try {
            sb.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this)));
            sb.append("[");
            sb.append("campaignId=").append(campaignId);
            sb.append("]");
        } catch (Exception e) {
            // A failure is only logged, not rethrown, and the text built so far is still returned.
            logger.warn("toString() failed", e);
        }
        return sb.toString();
    }
}
