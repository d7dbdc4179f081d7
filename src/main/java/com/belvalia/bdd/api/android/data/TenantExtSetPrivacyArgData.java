/*
 * Holds a set of tenant privacy settings as nullable public fields alongside a tenant id: who may
 * invite, the auto-accept type, explorability, post and chat authority, the name display rule and
 * two group-creation flags. It has the same eight setting fields as TenantPrivacyCoreData. Unlike
 * that class, it gives canPost and canChat no default, so every field here starts null.
 */
package com.belvalia.bdd.api.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TenantExtSetPrivacyArgData implements Serializable {
    private static final long serialVersionUID = 1;
    private static final Logger logger = LoggerFactory.getLogger(TenantExtSetPrivacyArgData.class);
    public String tid = null;
    public TenantPermTypeEnum whoCanInvite = null;
    public AutoAcceptTypeEnum autoAccept = null;
    public Boolean explorable = null;
    public PostAuthorityEnum canPost = null;
    public ChatAuthorityEnum canChat = null;
    public NameDispRuleEnum nameDispRule = null;
    public Boolean allowCrPublicGrp = null;
    public Boolean allowCrPrivateGrp = null;
    // Record IDs, internal use
    public String[] batchKeyItems;

    public TenantExtSetPrivacyArgData() {
    }

    /**
     * Appends the nine fields in declaration order and skips batchKeyItems. An exception logs a
     * warning, and the partial text is returned.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        try {
            sb.append(this.getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");
            sb.append("tid=").append(tid).append(",");
            sb.append("whoCanInvite=").append(whoCanInvite).append(",");
            sb.append("autoAccept=").append(autoAccept).append(",");
            sb.append("explorable=").append(explorable).append(",");
            sb.append("canPost=").append(canPost).append(",");
            sb.append("canChat=").append(canChat).append(",");
            sb.append("nameDispRule=").append(nameDispRule).append(",");
            sb.append("allowCrPublicGrp=").append(allowCrPublicGrp).append(",");
            sb.append("allowCrPrivateGrp=").append(allowCrPrivateGrp).append("]");
        } catch (Exception ex) {
            logger.warn("toString() failed", ex);
        }
        return sb.toString();
    }

}
