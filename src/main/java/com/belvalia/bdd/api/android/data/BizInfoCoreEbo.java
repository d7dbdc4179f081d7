/*
 * Holds one BizInfo record as public, mutable fields. All fields start null except tblName, which
 * starts as "BizInfo", and fileInfoMap, which starts as an empty HashMap. The class is abstract,
 * so instances come from the empty subclass BizInfoEbo. toString builds a debug dump of the 26
 * scalar and list data fields in declaration order. If a nested value fails to print, toString
 * logs the failure and returns the partial text instead of throwing.
 */
package com.belvalia.bdd.api.android.data;

import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.GeoPoint;
import com.ralvovo.ama.data.Phone;
import com.ralvovo.ama.data.T3File;
import com.ralvovo.ama.data.UploadFileInfo;
import com.ralvovo.ama.data.Url;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * BizInfo的EBO物件
 */
public abstract class BizInfoCoreEbo extends AmaEbo {
    private static final Logger logger = LoggerFactory.getLogger(BizInfoCoreEbo.class);

    /**
     * Primary-key object. toString leaves it out, along with tblName, fileInfoMap, tenantExtEbo
     * and tenantExtAppId.
     */
    public BizInfoPk pk = null;

    /**
     * This is a per-instance field that is public and non-final, so a caller can overwrite it;
     * every new instance starts with "BizInfo".
     */
    public String tblName = "BizInfo";

    public Date createTime = null;

    public String tid = null;

    public String address = null;

    public GeoPoint geoPoint = null;

    public Phone phoneNumber = null;

    public Url homePage = null;

    public String timeInfo = null;

    public String remark = null;

    public Boolean deleted = null;

    public Date updateTime = null;

    public String name = null;

    public T3File photo = null;

    public String dscr = null;

    public DomainTypeEnum domainType = null;

    public String domainTypeName = null;

    public Boolean isNew = null;

    public Integer numOfMembers = null;

    public Date domainCreateTime = null;

    public String domainUrl = null;

    public String welcomeMessage = null;

    public CountryEnum country = null;

    public String countryL10N = null;

    public CurrencyEnum currency = null;

    public String timeZone = null;

    public String timeZoneL10N = null;

    /**
     * This is a list here, while the matching filter in BizInfoCoreQueryBean is a single String.
     * toString prints it through List.toString, for example [a, b], or as null.
     */
    public List<RegionTimezoneData> availRegion = null;

    /**
     * This is the only field created eagerly, with one map per instance, so entries can be added
     * without a null check.
     */
    public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();

    public TenantExtEbo tenantExtEbo = null;

    public String tenantExtAppId = null;

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();

        try {
            // Writes the fully qualified class name, then @ and the identity hash in hex, so two
            // instances with equal fields still print differently.
            sb.append(getClass().getName());
            sb.append('@').append(Integer.toHexString(System.identityHashCode(this)));
            sb.append("[");
            // Each field is appended as name=value plus a comma; a null field prints as the text
            // null through StringBuilder.append(Object).
            sb.append("createTime="); sb.append(this.createTime); sb.append(",");
            sb.append("tid="); sb.append(this.tid); sb.append(",");
            sb.append("address="); sb.append(this.address); sb.append(",");
            sb.append("geoPoint="); sb.append(this.geoPoint); sb.append(",");
            sb.append("phoneNumber="); sb.append(this.phoneNumber); sb.append(",");
            sb.append("homePage="); sb.append(this.homePage); sb.append(",");
            sb.append("timeInfo="); sb.append(this.timeInfo); sb.append(",");
            sb.append("remark="); sb.append(this.remark); sb.append(",");
            sb.append("deleted="); sb.append(this.deleted); sb.append(",");
            sb.append("updateTime="); sb.append(this.updateTime); sb.append(",");
            sb.append("name="); sb.append(this.name); sb.append(",");
            sb.append("photo="); sb.append(this.photo); sb.append(",");
            sb.append("dscr="); sb.append(this.dscr); sb.append(",");
            sb.append("domainType="); sb.append(this.domainType); sb.append(",");
            sb.append("domainTypeName="); sb.append(this.domainTypeName); sb.append(",");
            sb.append("isNew="); sb.append(this.isNew); sb.append(",");
            sb.append("numOfMembers="); sb.append(this.numOfMembers); sb.append(",");
            sb.append("domainCreateTime="); sb.append(this.domainCreateTime); sb.append(",");
            sb.append("domainUrl="); sb.append(this.domainUrl); sb.append(",");
            sb.append("welcomeMessage="); sb.append(this.welcomeMessage); sb.append(",");
            sb.append("country="); sb.append(this.country); sb.append(",");
            sb.append("countryL10N="); sb.append(this.countryL10N); sb.append(",");
            sb.append("currency="); sb.append(this.currency); sb.append(",");
            sb.append("timeZone="); sb.append(this.timeZone); sb.append(",");
            sb.append("timeZoneL10N="); sb.append(this.timeZoneL10N); sb.append(",");
            // The last field gets no comma before the closing bracket.
            sb.append("availRegion="); sb.append(this.availRegion);            sb.append("]");
        } catch (Exception e) {
            // Catches a failure thrown by a nested value's own toString, such as geoPoint,
            // phoneNumber, photo or a list element. The warning carries the stack trace, and the
            // text built so far is still returned, without the closing bracket.
            logger.warn("dbgstr failed", e);
        }

        return sb.toString();
    }
}
