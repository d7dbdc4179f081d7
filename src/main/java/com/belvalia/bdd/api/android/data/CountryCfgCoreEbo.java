/*
 * Holds one CountryCfg row as public fields and renders them as a debug string. cfgOid comes first
 * in that string, and pk, tblName and fileInfoMap are left out. Five columns are lists of strings
 * here, while the matching query bean filters each of them as a single String.
 */
package com.belvalia.bdd.api.android.data;

import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

abstract public class CountryCfgCoreEbo extends AmaEbo {
    private static final Logger logger = LoggerFactory.getLogger(CountryCfgCoreEbo.class);

    /**
     * Assigned separately from cfgOid; this class does not keep the two consistent.
     */
    public com.belvalia.bdd.api.android.data.CountryCfgPk pk = null;


    /**
     * An instance field, not a static one, so each object carries its own copy of the table name.
     */
    public String tblName = "CountryCfg";

    public java.lang.Integer cfgOid = null;

    public CountryEnum country = null;

    public java.lang.String bizTid = null;

    public BrandTypeEnum brandType = null;

    public java.lang.String demoDid = null;

    public java.lang.String appUrl = null;

    public java.lang.String imHost = null;

    /**
     * List-valued, unlike imHost, and toString prints it through the list's own toString.
     */
    public java.util.List<String> imIpList = null;

    public java.lang.String imWsHost = null;

    /**
     * Ports are Integer, so an unset port stays null instead of defaulting to 0.
     */
    public java.lang.Integer imPort = null;

    public java.lang.Integer imWsPort = null;

    public java.lang.String iceHost = null;

    public java.lang.Integer icePort = null;

    public java.lang.String portalUrl = null;

    public java.util.List<String> exploreCountries = null;

    public java.lang.String storeUrl = null;

    public java.lang.String androidStoreUrl = null;

    public java.lang.String iosStoreUrl = null;

    public java.lang.String fbUrl = null;

    public java.util.List<String> defaultGroupList = null;

    /**
     * A Boolean object, so null is distinct from false and prints as null in toString.
     */
    public java.lang.Boolean googleAnalytEnable = null;

    public java.lang.String googleAnalytKey = null;

    public java.lang.String conferenceDomain = null;

    public java.lang.String conferenceSubject = null;

    public java.lang.String adminHost = null;

    public java.util.List<String> shopUrlKeys = null;

    public java.util.List<String> shopUrls = null;

    /**
     * createTime and updateTime are plain Date objects with no setting logic here, so callers must
     * fill them.
     */
    public java.util.Date createTime = null;

    public java.util.Date updateTime = null;


    /**
     * Starts as an empty HashMap so entries can be added without a null check, and it is not part
     * of toString.
     */
    public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();

    @Override
    public String toString() {
        StringBuilder dbgstr = new StringBuilder();

        try {
            // getClass().getName() gives the fully qualified runtime class, such as the
            // CountryCfgEbo subclass.
            dbgstr.append(this.getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");
            {dbgstr.append("cfgOid").append('=').append(this.cfgOid).append(",");}
            {dbgstr.append("country").append('=').append(this.country).append(",");}
            {dbgstr.append("bizTid").append('=').append(this.bizTid).append(",");}
            {dbgstr.append("brandType").append('=').append(this.brandType).append(",");}
            {dbgstr.append("demoDid").append('=').append(this.demoDid).append(",");}
            {dbgstr.append("appUrl").append('=').append(this.appUrl).append(",");}
            {dbgstr.append("imHost").append('=').append(this.imHost).append(",");}
            {dbgstr.append("imIpList").append('=').append(this.imIpList).append(",");}
            {dbgstr.append("imWsHost").append('=').append(this.imWsHost).append(",");}
            {dbgstr.append("imPort").append('=').append(this.imPort).append(",");}
            {dbgstr.append("imWsPort").append('=').append(this.imWsPort).append(",");}
            {dbgstr.append("iceHost").append('=').append(this.iceHost).append(",");}
            {dbgstr.append("icePort").append('=').append(this.icePort).append(",");}
            {dbgstr.append("portalUrl").append('=').append(this.portalUrl).append(",");}
            {dbgstr.append("exploreCountries").append('=').append(this.exploreCountries).append(",");}
            {dbgstr.append("storeUrl").append('=').append(this.storeUrl).append(",");}
            {dbgstr.append("androidStoreUrl").append('=').append(this.androidStoreUrl).append(",");}
            {dbgstr.append("iosStoreUrl").append('=').append(this.iosStoreUrl).append(",");}
            {dbgstr.append("fbUrl").append('=').append(this.fbUrl).append(",");}
            {dbgstr.append("defaultGroupList").append('=').append(this.defaultGroupList).append(",");}
            {dbgstr.append("googleAnalytEnable").append('=').append(this.googleAnalytEnable).append(",");}
            {dbgstr.append("googleAnalytKey").append('=').append(this.googleAnalytKey).append(",");}
            {dbgstr.append("conferenceDomain").append('=').append(this.conferenceDomain).append(",");}
            {dbgstr.append("conferenceSubject").append('=').append(this.conferenceSubject).append(",");}
            {dbgstr.append("adminHost").append('=').append(this.adminHost).append(",");}
            {dbgstr.append("shopUrlKeys").append('=').append(this.shopUrlKeys).append(",");}
            {dbgstr.append("shopUrls").append('=').append(this.shopUrls).append(",");}
            {dbgstr.append("createTime").append('=').append(this.createTime).append(",");}
            {dbgstr.append("updateTime").append('=').append(this.updateTime).append("]");}
        } catch (Exception ex) {
            // Any Exception while appending is logged and the partly built text is returned, so
            // toString does not propagate it.
            logger.warn("dbgstr failed", ex);
        }
        return dbgstr.toString();
    }
}
