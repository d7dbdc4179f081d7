/*
 * Record data for the DomainDefTnt table, named in tblName. It extends AmaEbo with a key, typed
 * tenant settings, timestamps, a list of DomainDefTntL10NEbo rows, a file info map, and a
 * DomainDefaultEbo with its app id. toString lists only the thirteen column fields and leaves out
 * pk, tblName, the localized list, fileInfoMap, domainEbo and domainAppId, so printing never calls
 * toString on those related objects.
 */
package com.belvalia.bdd.api.android.data;

import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.T3File;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class DomainDefTntCoreEbo extends AmaEbo {

    private static final Logger log = LoggerFactory.getLogger(DomainDefTntCoreEbo.class);

    public DomainDefTntPk pk = null;

    /**
     * Defaults to the table name DomainDefTnt; as a public non-final field it can be reassigned.
     */
    public String tblName = "DomainDefTnt";

    public Integer defTntOid = null;

    public Integer domainDefOid = null;

    public TenantTypeEnum tenantType = null;

    public TenantPermTypeEnum whoCanInvite = null;

    public AutoAcceptTypeEnum autoAccept = null;

    public Boolean publicTenant = null;

    public T3File tenantPhoto = null;

    public InvitePolicyEnum invitePolicy = null;

    public Boolean mbrNotif = null;

    public Boolean mbrBcst = null;

    public Boolean enabled = null;

    public Date createTime = null;

    public Date updateTime = null;

    /**
     * Has no initialiser, so it is null until set, unlike fileInfoMap, which starts as an empty
     * HashMap.
     */
    public List<DomainDefTntL10NEbo> domainDefTntL10NList;

    /**
     * Each instance starts with its own empty HashMap, so entries can be added without a null
     * check. Keys are Strings mapping to UploadFileInfo.
     */
    public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();

    /**
     * Typed DomainDefaultEbo rather than a DomainDefTnt type. It is left out of toString along
     * with domainAppId.
     */
    public DomainDefaultEbo domainEbo = null;

    public String domainAppId = null;

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        try {
            builder.append(getClass().getName()).append('@')
                    .append(Integer.toHexString(System.identityHashCode(this)))
                    .append("[");
            builder.append("defTntOid").append('=').append(defTntOid).append(',');
            builder.append("domainDefOid").append('=').append(domainDefOid).append(',');
            builder.append("tenantType").append('=').append(tenantType).append(',');
            builder.append("whoCanInvite").append('=').append(whoCanInvite).append(',');
            builder.append("autoAccept").append('=').append(autoAccept).append(',');
            builder.append("publicTenant").append('=').append(publicTenant).append(',');
            builder.append("tenantPhoto").append('=').append(tenantPhoto).append(',');
            builder.append("invitePolicy").append('=').append(invitePolicy).append(',');
            builder.append("mbrNotif").append('=').append(mbrNotif).append(',');
            builder.append("mbrBcst").append('=').append(mbrBcst).append(',');
            builder.append("enabled").append('=').append(enabled).append(',');
            builder.append("createTime").append('=').append(createTime).append(',');
            builder.append("updateTime").append('=').append(updateTime);
            builder.append("]");
        } catch (Exception e) {
            log.warn("dbgstr failed", e);
        }
        return builder.toString();
    }
}
