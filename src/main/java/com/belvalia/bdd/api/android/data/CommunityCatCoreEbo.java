/*
 * Entity object for one CommunityCat row, extending AmaEbo with public fields for the category
 * oid, domain type, photo, enabled flag, order and the country white and black lists. Callers read
 * and write the fields directly, and toString renders them for logs.
 */
package com.belvalia.bdd.api.android.data;

import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.T3File;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("unused")
public abstract class CommunityCatCoreEbo extends AmaEbo {

    private static final Logger logger = LoggerFactory.getLogger(CommunityCatCoreEbo.class);

    public CommunityCatPk pk = null;

    /**
     * Preset to "CommunityCat" rather than null, so a new instance carries its table name without
     * being set.
     */
    public String tblName = "CommunityCat";

    public Integer catOid = null;

    public DomainTypeEnum domainType = null;

    public T3File catPhoto = null;

    public Boolean enabled = null;

    public Integer catOrder = null;

    public List<com.ralvovo.ama.data.CountryEnum> countryWhiteList = null;

    public List<com.ralvovo.ama.data.CountryEnum> countryBlackList = null;

    /**
     * Starts as an empty HashMap, so on a new instance it is never null and callers can put
     * entries keyed by string without a null check.
     */
    public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();

    /**
     * Lists the category fields but leaves out pk, tblName and fileInfoMap; a null list prints as
     * "null", and a filled one through List.toString, e.g. countryWhiteList=[...].
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        try {
            sb.append(this.getClass().getName());
            sb.append('@');
            sb.append(Integer.toHexString(System.identityHashCode(this)));
            sb.append("[");
            sb.append("catOid=");
            sb.append(this.catOid);
            sb.append(",");
            sb.append("domainType=");
            sb.append(this.domainType);
            sb.append(",");
            sb.append("catPhoto=");
            sb.append(this.catPhoto);
            sb.append(",");
            sb.append("enabled=");
            sb.append(this.enabled);
            sb.append(",");
            sb.append("catOrder=");
            sb.append(this.catOrder);
            sb.append(",");
            sb.append("countryWhiteList=");
            sb.append(this.countryWhiteList);
            sb.append(",");
            sb.append("countryBlackList=");
            sb.append(this.countryBlackList);
            sb.append("]");
        } catch (final Exception e) {
            // Failures are logged as slf4j warnings, and the partial text is returned.
            logger.warn("dbgstr failed", e);
        }
        return sb.toString();
    }
}
