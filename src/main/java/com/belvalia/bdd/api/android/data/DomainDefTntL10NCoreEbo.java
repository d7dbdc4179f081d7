/*
 * Record data for the DomainDefTntL10N table. It holds a locale value, a tenant name and a
 * description, linked by defTntOid, along with timestamps, a file info map and a back link to a
 * DomainDefTntEbo. toString prints only the seven column fields, so it never calls toString on
 * tenantEbo.
 */
package com.belvalia.bdd.api.android.data;

import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class DomainDefTntL10NCoreEbo extends AmaEbo {

    private static final Logger log = LoggerFactory.getLogger(DomainDefTntL10NCoreEbo.class);

    public DomainDefTntL10NPk pk = null;

    public String tblName = "DomainDefTntL10N";

    public Integer dataOid = null;

    public Integer defTntOid = null;

    public LocaleEnum localeVal = null;

    public String tenantName = null;

    public String description = null;

    public Date createTime = null;

    public Date updateTime = null;

    /**
     * Each instance gets its own empty HashMap, so entries can be added without a null check.
     */
    public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();

    /**
     * Typed DomainDefTntEbo, the class whose domainDefTntL10NList holds DomainDefTntL10NEbo items,
     * so the two types refer to each other. toString skips this field.
     */
    public DomainDefTntEbo tenantEbo = null;

    public String tenantAppId = null;

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        try {
            builder.append(getClass().getName()).append('@')
                    .append(Integer.toHexString(System.identityHashCode(this)))
                    .append("[");
            builder.append("dataOid").append('=').append(dataOid).append(',');
            builder.append("defTntOid").append('=').append(defTntOid).append(',');
            builder.append("localeVal").append('=').append(localeVal).append(',');
            builder.append("tenantName").append('=').append(tenantName).append(',');
            builder.append("description").append('=').append(description).append(',');
            builder.append("createTime").append('=').append(createTime).append(',');
            builder.append("updateTime").append('=').append(updateTime);
            builder.append("]");
        } catch (Exception e) {
            log.warn("dbgstr failed", e);
        }
        return builder.toString();
    }
}
