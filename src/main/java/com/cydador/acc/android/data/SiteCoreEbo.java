/*
 * Carries one site row: identity and name, an HTTPS flag, several host and port pairs, a
 * multi-site mode bitmap, free-form info and three URLs. It also holds upload info and lists of
 * related tenants and users. toString renders the scalar columns as a debug string and leaves out
 * the key, the mode bitmap and the collections.
 */
package com.cydador.acc.android.data;

import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.Bitmap;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class SiteCoreEbo extends AmaEbo
{
    /**
     * Used only by toString to report a failure while building the string.
     */
    private static final Logger logger = LoggerFactory.getLogger(SiteCoreEbo.class);

    /**
     * Table name preset for this entity; pk stays null until assigned.
     */
    public SitePk                       pk                  = null;
    public String                       tblName             = "Site";
    public String                       siteId              = null;
    public String                       siteName            = null;
    public Boolean                      useHttps            = null;
    public String                       host                = null;
    public Integer                      webPort             = null;
    public String                       ejbHost             = null;
    public Integer                      ejbPort             = null;
    public String                       dwebHost            = null;
    public Integer                      dwebPort            = null;
    public String                       dwebEjbHost         = null;
    public Integer                      dwebEjbPort         = null;
    /**
     * The site mode is kept as a Bitmap over MultiSiteModeEnum rather than a single enum value.
     */
    public Bitmap<MultiSiteModeEnum>    siteMode            = null;
    public String                       info                = null;
    public String                       imHost              = null;
    public Integer                      imPort              = null;
    public Integer                      imWsPort            = null;
    public String                       webUrl              = null;
    public String                       dwebUrl             = null;
    public String                       ejbUrl              = null;
    /**
     * The only collection created up front; the three related lists have no initializer and stay
     * null until assigned.
     */
    public Map<String, UploadFileInfo>  fileInfoMap         = new HashMap<String, UploadFileInfo>();
    public List<TenantEbo>            tenant4CreateSiteList;
    public List<TenantEbo>            tenant4SiteList;
    public List<UserEbo>              userList;

    @Override
    public String toString()
    {
        StringBuilder buf = new java.lang.StringBuilder();
        try
        {
            // The identity hash keeps the tag independent of any equals or hashCode override.
            buf.append(this.getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this)));
            buf.append("[");
            buf.append("siteId=").append(siteId).append(",");
            buf.append("siteName=").append(siteName).append(",");
            buf.append("useHttps=").append(useHttps).append(",");
            buf.append("host=").append(host).append(",");
            buf.append("webPort=").append(webPort).append(",");
            buf.append("ejbHost=").append(ejbHost).append(",");
            buf.append("ejbPort=").append(ejbPort).append(",");
            buf.append("dwebHost=").append(dwebHost).append(",");
            buf.append("dwebPort=").append(dwebPort).append(",");
            buf.append("dwebEjbHost=").append(dwebEjbHost).append(",");
            buf.append("dwebEjbPort=").append(dwebEjbPort).append(",");
            // siteMode is skipped, so the output runs straight from dwebEjbPort to info.
            buf.append("info=").append(info).append(",");
            buf.append("imHost=").append(imHost).append(",");
            buf.append("imPort=").append(imPort).append(",");
            buf.append("imWsPort=").append(imWsPort).append(",");
            buf.append("webUrl=").append(webUrl).append(",");
            buf.append("dwebUrl=").append(dwebUrl).append(",");
            // The final column has no trailing comma; pk, tblName, siteMode, fileInfoMap and the
            // lists do not appear.
            buf.append("ejbUrl=").append(ejbUrl);
            buf.append("]");
        }
        catch (Exception e)
        {
            // A failure is logged as a warning, and the partly built text is still returned.
            logger.warn("dbgstr failed", e);
        }
        return buf.toString();
    }
}
