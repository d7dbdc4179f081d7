/*
 * Holds one tracked request for an info URL as a mutable entity with public fields, meant to be
 * subclassed, and renders its scalar columns as a debug string. The key holder, table name, file
 * map, linked InfoUrlEbo and infoUrlAppId are kept on the object but left out of toString. If
 * building that string fails, a warning is logged and the text gathered so far is returned instead
 * of the exception.
 */
package com.belvalia.bdd.api.android.data;

import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.IP;
import com.ralvovo.ama.data.UploadFileInfo;
import com.ralvovo.ama.data.Url;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class InfoUrlTrackCoreEbo extends AmaEbo {

    private static final Logger logger = LoggerFactory.getLogger(InfoUrlTrackCoreEbo.class);

    public InfoUrlTrackPk pk = null;

    /**
     * Each instance carries the literal table name as an ordinary, reassignable field.
     */
    public String tblName = "InfoUrlTrack";

    public Integer trackOid = null;

    public Integer infoOid = null;

    public Url requestUrl = null;

    public BrandTypeEnum brandType = null;

    public LocaleEnum localeVal = null;

    public InfoTypeEnum infoType = null;

    public ClientDetailTypeEnum clientDetailType = null;

    public IP clientIp = null;

    public CountryEnum clientCountry = null;

    public Date createTime = null;

    /**
     * Starts as an empty HashMap rather than null, so callers can put entries without creating the
     * map first.
     */
    public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();

    public InfoUrlEbo infoUrlEbo = null;

    public String infoUrlAppId = null;

    /**
     * A simple dbg str, used in logger.
     */
    public String toString() {
        StringBuilder builder = new StringBuilder();

        try {
            builder.append(getClass().getName());
            builder.append('@');
            // The identity hash, in hex, tells instances apart even if a subclass overrides
            // hashCode.
            builder.append(Integer.toHexString(System.identityHashCode(this)));
            builder.append("[");

            builder.append("trackOid=");
            // A null field is appended as the text null, e.g. trackOid=null, so unset columns do
            // not stop the output.
            builder.append(this.trackOid);
            builder.append(",");

            builder.append("infoOid=");
            builder.append(this.infoOid);
            builder.append(",");

            builder.append("requestUrl=");
            builder.append(this.requestUrl);
            builder.append(",");

            builder.append("brandType=");
            builder.append(this.brandType);
            builder.append(",");

            builder.append("localeVal=");
            builder.append(this.localeVal);
            builder.append(",");

            builder.append("infoType=");
            builder.append(this.infoType);
            builder.append(",");

            builder.append("clientDetailType=");
            builder.append(this.clientDetailType);
            builder.append(",");

            builder.append("clientIp=");
            builder.append(this.clientIp);
            builder.append(",");

            builder.append("clientCountry=");
            builder.append(this.clientCountry);
            builder.append(",");

            builder.append("createTime=");
            builder.append(this.createTime);

            builder.append("]");
        } catch (Exception e) {
            logger.warn("dbgstr failed", e);
        }
        return builder.toString();
    }

}
