/*
 * Entity for one AndReferrerDetail row; its public fields mirror the columns, from click and
 * install times and referrer text to UTM parts, clipboard, uid, brand, category and delta values.
 * It also holds a primary-key object, the table name, a map for temporary upload files and its
 * parent ad campaign, either as a loaded AdCampaignEbo or by app id. toString prints only the
 * column fields.
 */
package com.belvalia.bdd.api.android.data;

import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class AndReferrerDetailCoreEbo extends AmaEbo {

    private static final Logger logger = LoggerFactory.getLogger(AndReferrerDetailCoreEbo.class);

    /**
     * Key object kept apart from detailOid; nothing in this class keeps the two in step.
     */
    public AndReferrerDetailPk pk = null;

    /**
     * An instance field rather than a constant, so each object carries its own copy of the table
     * name.
     */
    public String tblName = "AndReferrerDetail";

    public Integer detailOid = null;

    public String clientHwId = null;

    /**
     * Stored as Long, separate from the Date-typed clickDateTime; nothing here converts between
     * them.
     */
    public Long clickTime = null;

    public Long installTime = null;

    public String referrer = null;

    public Date installRptTime = null;

    public Date openRptTime = null;

    public String utmSource = null;

    public String utmMedium = null;

    public String utmCampaign = null;

    public String utmContent = null;

    public String utmTerm = null;

    public String campaignId = null;

    public String clipboard = null;

    public Date createTime = null;

    public String uid = null;

    public BrandTypeEnum brandType = null;

    /**
     * The four delta fields are plain Longs with no link in this class to the times they sit
     * beside.
     */
    public Long deltaClickTime = null;

    public Long deltaInstallTime = null;

    public Long deltaOpenRptTime = null;

    public Long deltaInstallRptTime = null;

    public InstallCategoryEnum category = null;

    public Date clickDateTime = null;

    public Date installDateTime = null;

    /**
     * To hold upload temporary files.
     */
    public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();

    //parent association

    public AdCampaignEbo adCmpgnEbo = null;
    /**
     * Parent reference by id, set independently of adCmpgnEbo; either may be null while the other
     * is filled.
     */
    public String adCmpgnAppId = null;

    /**
     * Lists every column in declaration order but leaves out pk, tblName, fileInfoMap and the
     * parent campaign. Dates print with Date.toString in the JVM default time zone. A failure is
     * logged as a warning and the partial text is returned.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        try {
            sb.append(this.getClass().getName());
            sb.append('@');
            sb.append(Integer.toHexString(System.identityHashCode(this)));
            sb.append("[");
            sb.append("detailOid=");
            sb.append(detailOid);
            sb.append(",");
            sb.append("clientHwId=");
            sb.append(clientHwId);
            sb.append(",");
            sb.append("clickTime=");
            sb.append(clickTime);
            sb.append(",");
            sb.append("installTime=");
            sb.append(installTime);
            sb.append(",");
            sb.append("referrer=");
            sb.append(referrer);
            sb.append(",");
            sb.append("installRptTime=");
            sb.append(installRptTime);
            sb.append(",");
            sb.append("openRptTime=");
            sb.append(openRptTime);
            sb.append(",");
            sb.append("utmSource=");
            sb.append(utmSource);
            sb.append(",");
            sb.append("utmMedium=");
            sb.append(utmMedium);
            sb.append(",");
            sb.append("utmCampaign=");
            sb.append(utmCampaign);
            sb.append(",");
            sb.append("utmContent=");
            sb.append(utmContent);
            sb.append(",");
            sb.append("utmTerm=");
            sb.append(utmTerm);
            sb.append(",");
            sb.append("campaignId=");
            sb.append(campaignId);
            sb.append(",");
            sb.append("clipboard=");
            sb.append(clipboard);
            sb.append(",");
            sb.append("createTime=");
            sb.append(createTime);
            sb.append(",");
            sb.append("uid=");
            sb.append(uid);
            sb.append(",");
            sb.append("brandType=");
            sb.append(brandType);
            sb.append(",");
            sb.append("deltaClickTime=");
            sb.append(deltaClickTime);
            sb.append(",");
            sb.append("deltaInstallTime=");
            sb.append(deltaInstallTime);
            sb.append(",");
            sb.append("deltaOpenRptTime=");
            sb.append(deltaOpenRptTime);
            sb.append(",");
            sb.append("deltaInstallRptTime=");
            sb.append(deltaInstallRptTime);
            sb.append(",");
            sb.append("category=");
            sb.append(category);
            sb.append(",");
            sb.append("clickDateTime=");
            sb.append(clickDateTime);
            sb.append(",");
            sb.append("installDateTime=");
            sb.append(installDateTime);
            sb.append("]");
        } catch (Exception e) {
            logger.warn("dbgstr failed", e);
        }
        return sb.toString();
    }
}
