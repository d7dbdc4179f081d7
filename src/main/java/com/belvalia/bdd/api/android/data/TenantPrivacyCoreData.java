/*
 * Base class for tenant privacy settings, holding eight public fields on top of AmaData. canPost
 * starts as Allow and canChat as AllowAll, and the others start null. A copy constructor
 * duplicates the fields, and toString delegates to dbgstr for a debug line.
 */
package com.belvalia.bdd.api.android.data;

import android.util.Log;

import com.ralvovo.ama.data.AmaData;

import java.io.Serializable;

public abstract class TenantPrivacyCoreData extends AmaData implements Serializable {
    private static final long serialVersionUID = 1;
    public TenantPermTypeEnum whoCanInvite = null;
    public AutoAcceptTypeEnum autoAccept = null;
    public Boolean explorable = null;
    public PostAuthorityEnum canPost = PostAuthorityEnum.Allow;
    public ChatAuthorityEnum canChat = ChatAuthorityEnum.AllowAll;
    public NameDispRuleEnum nameDispRule = null;
    public Boolean allowCrPublicGrp = null;
    public Boolean allowCrPrivateGrp = null;


    public TenantPrivacyCoreData() {
    }

    /**
     * Copies only these eight fields; the AmaData part comes from its no-argument constructor, not
     * from src. The copy shares the same Boolean objects and enum constants with src. A null src
     * throws NullPointerException on the first assignment.
     */
    public TenantPrivacyCoreData(TenantPrivacyCoreData src) throws Exception {
        this.whoCanInvite = src.whoCanInvite;
        this.autoAccept = src.autoAccept;
        this.explorable = src.explorable;
        this.canPost = src.canPost;
        this.canChat = src.canChat;
        this.nameDispRule = src.nameDispRule;
        this.allowCrPublicGrp = src.allowCrPublicGrp;
        this.allowCrPrivateGrp = src.allowCrPrivateGrp;
    }

    /**
     * Lists every field in declaration order after the class name and hex identity hash. On an
     * exception it logs at debug level through android.util.Log and returns the partial text.
     */
    public String dbgstr() {
        StringBuilder sb = new StringBuilder();
        try {
            sb.append(this.getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this)))
                    .append("[");
            sb.append("whoCanInvite=").append(whoCanInvite).append(",");
            sb.append("autoAccept=").append(autoAccept).append(",");
            sb.append("explorable=").append(explorable).append(",");
            sb.append("canPost=").append(canPost).append(",");
            sb.append("canChat=").append(canChat).append(",");
            sb.append("nameDispRule=").append(nameDispRule).append(",");
            sb.append("allowCrPublicGrp=").append(allowCrPublicGrp).append(",");
            sb.append("allowCrPrivateGrp=").append(allowCrPrivateGrp).append("]");
        } catch (Exception ex) {
            Log.d(getClass().getSimpleName(), "dbgstr failed!", ex);
        }

        return sb.toString();
    }

    public String toString() {
        return dbgstr();
    }
}
