/*
 * Carries the arguments for changing a tenant's privacy settings, identified by tid, as a
 * Serializable bundle of nullable fields that toString renders for logs.
 */
package com.cydador.acc.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TenantSetPrivacyArgData implements Serializable {

    /**
     * A fixed version id keeps serialized forms compatible while the class's shape stays
     * compatible; the static logger is not part of the serialized state.
     */
    private static final long serialVersionUID = 1L;
    private static final Logger logger = LoggerFactory.getLogger(TenantSetPrivacyArgData.class);

    public String tid = null;
    public TenantPermTypeEnum whoCanInvite = null;
    public AutoAcceptTypeEnum autoAccept = null;
    public Boolean explorable = null;
    /**
     * This field has no initializer but still starts null, and toString does not print it.
     */
    public Integer[] batchKeyItems;

    public TenantSetPrivacyArgData() {
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();

        try {
            sb.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");
            sb.append("tid=").append(this.tid).append(",");
            sb.append("whoCanInvite=").append(this.whoCanInvite).append(",");
            sb.append("autoAccept=").append(this.autoAccept).append(",");
            sb.append("explorable=").append(this.explorable);
            sb.append("]");
        } catch(Exception e) {
            // The error is logged and the text built so far is still returned.
            logger.warn("toString() failed", e);
        }
        return sb.toString();
    }
}
