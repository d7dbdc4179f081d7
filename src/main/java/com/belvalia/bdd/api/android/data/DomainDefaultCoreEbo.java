/*
 * Abstract record type for DomainDefault entries: public fields hold defOid, brand and domain
 * type, an enabled flag and two timestamps, plus a list of DomainDefTntEbo children and a map of
 * UploadFileInfo keyed by string. DomainDefaultEbo extends it without adding members, and toString
 * renders the scalar fields for logging.
 */
package com.belvalia.bdd.api.android.data;

import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class DomainDefaultCoreEbo extends AmaEbo {

	private static final Logger logger = LoggerFactory.getLogger(DomainDefaultCoreEbo.class);

    /**
     * Every value field starts null, so a reader must treat null as not set; tblName alone starts
     * with a fixed string.
     */
    public DomainDefaultPk pk = null;
    public String tblName = "DomainDefault";
    public Integer defOid = null;
    public BrandTypeEnum brandType = null;
    public DomainTypeEnum domainType = null;
    public Boolean enabled = null;
    public Date createTime = null;
    public Date updateTime = null;
    public List<com.belvalia.bdd.api.android.data.DomainDefTntEbo> domainDefTntList;

    /**
     * Starts as an empty map, unlike domainDefTntList above, so entries can be put without a null
     * check.
     */
    public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();

    /** {@inheritDoc} */
    public String toString() {
        // Output looks like ClassName@hexIdentityHash[defOid=5,brandType=...,updateTime=null],
        // with null fields printed as null; pk, tblName, the child list and fileInfoMap are left
        // out. If an append throws, the warning is logged and whatever was built so far is
        // returned.
        StringBuilder __dbgstrSB = new StringBuilder();

        try {
            __dbgstrSB.append(getClass().getName());
            __dbgstrSB.append('@');
            __dbgstrSB.append(Integer.toHexString(System.identityHashCode(this)));

            __dbgstrSB.append("[");
            __dbgstrSB.append("defOid=");
            __dbgstrSB.append(defOid);
            __dbgstrSB.append(',');
            __dbgstrSB.append("brandType=");
            __dbgstrSB.append(brandType);
            __dbgstrSB.append(',');
            __dbgstrSB.append("domainType=");
            __dbgstrSB.append(domainType);
            __dbgstrSB.append(',');
            __dbgstrSB.append("enabled=");
            __dbgstrSB.append(enabled);
            __dbgstrSB.append(',');
            __dbgstrSB.append("createTime=");
            __dbgstrSB.append(createTime);
            __dbgstrSB.append(',');
            __dbgstrSB.append("updateTime=");
            __dbgstrSB.append(updateTime);
            __dbgstrSB.append("]");
        } catch(Exception e) {
            logger.warn("dbgstr failed", e);
        }

        return __dbgstrSB.toString();
    }
}
