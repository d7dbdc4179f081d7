/*
 * Entity object for the App table that carries an app's column values, lists of related entities
 * and uploaded file info, with a toString for logging. Scalar fields and related lists start null
 * and are assigned through the public fields; only fileInfoMap starts non-null.
 */
package com.cydador.acc.android.data;

import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.Bitmap;
import com.ralvovo.ama.data.T3File;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class AppCoreEbo extends AmaEbo
{
    static private final Logger logger = LoggerFactory.getLogger(AppCoreEbo.class);
    
    /**
     * Key object for this row, kept apart from appCode and not printed by toString.
     */
    public AppPk      pk              = null;
    /**
     * Each instance sets the table name to "App", but because this is a public non-final field,
     * any caller can reassign it.
     */
    public String     tblName         = "App";
    public String     appCode         = null;
    public SkyAppTypeEnum appType     = null;
    public String     defaultRoleCode = null;
	public Boolean    deleted         = null;
	public Date       createTime      = null;
	public Date       updateTime      = null;
    public String     name            = null;
    public String     info            = null;
    public String     dispName        = null;
    public List<String> svcCodeList   = null;
    public List<String> needApps      = null;
    public List<String> neededByApps  = null;
    /**
     * webTypes and mobileAppTypes are Bitmap values over enum types and, like pk, are left out of
     * toString.
     */
    public Bitmap<WebTypeEnum> webTypes= null;
    public T3File     appIcon         = null;
    public T3File     appSvgIcon      = null;
    public Bitmap<MobileAppTypeEnum> mobileAppTypes= null;
    public AppStateFsm publishState   = null;
    public Boolean    allowAddToTenant= null;
    public Boolean    appIconChanged  = null;
    public Boolean    enable          = null;
    public Boolean    installed       = null;
    public DefaultEnabledTypeEnum defaultEnabled= null;

	/**
	 * These related entity lists have no initializer, so they stay null until assigned; code that
	 * reads them must check for null rather than expect an empty list.
	 */
	public List<RoleFuncMapEbo   > roleFuncMapList                   ;
	public List<AppSvcMapEbo     > appSvcMapList                     ;
	public List<AppL10NEbo       > appL10NList                       ;
	public List<AppLogEbo        > appLogList                        ;
	public List<AppRoleEbo       > appRoleList                       ;
	public List<ClientCfgEbo     > clientCfgList                     ;
	public List<TenantAppMapEbo  > tenantAppMapList                  ;
	public List<TenantDefaultRoleEbo> tenantDefaultRoleList          ;
	public List<TenantUserRoleEbo> tenantUserRoleList                ;
    /**
     * This is the only collection created eagerly: each instance gets its own empty HashMap keyed
     * by string, so puts work without a null check.
     */
    public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();

    @Override
    public String toString() {
        // Appends the class name, the identity hash in hex and the scalar fields in declaration
        // order; pk, tblName, the Bitmap fields, the entity lists and fileInfoMap are not printed,
        // so the output stays the same size however large the lists grow.
        StringBuilder sb = new StringBuilder();
        
        try {
            sb.append(getClass().getName());
            sb.append('@');
            sb.append(Integer.toHexString(System.identityHashCode(this)));
            sb.append("[");
            sb.append("appCode=");
            sb.append(appCode);
            sb.append(",");
            sb.append("appType=");
            sb.append(appType);
            sb.append(",");
            sb.append("defaultRoleCode=");
            sb.append(defaultRoleCode);
            sb.append(",");
            sb.append("deleted=");
            sb.append(deleted);
            sb.append(",");
            sb.append("createTime=");
            sb.append(createTime);
            sb.append(",");
            sb.append("updateTime=");
            sb.append(updateTime);
            sb.append(",");
            sb.append("name=");
            sb.append(name);
            sb.append(",");
            sb.append("info=");
            sb.append(info);
            sb.append(",");
            sb.append("dispName=");
            sb.append(dispName);
            sb.append(",");
            sb.append("svcCodeList=");
            sb.append(svcCodeList);
            sb.append(",");
            sb.append("needApps=");
            sb.append(needApps);
            sb.append(",");
            sb.append("neededByApps=");
            sb.append(neededByApps);
            sb.append(",");
            sb.append("appIcon=");
            sb.append(appIcon);
            sb.append(",");
            sb.append("appSvgIcon=");
            sb.append(appSvgIcon);
            sb.append(",");
            sb.append("publishState=");
            sb.append(publishState);
            sb.append(",");
            sb.append("allowAddToTenant=");
            sb.append(allowAddToTenant);
            sb.append(",");
            sb.append("appIconChanged=");
            sb.append(appIconChanged);
            sb.append(",");
            sb.append("enable=");
            sb.append(enable);
            sb.append(",");
            sb.append("installed=");
            sb.append(installed);
            sb.append(",");
            sb.append("defaultEnabled=");
            sb.append(defaultEnabled);
            sb.append("]");
        }
        catch (Exception e) {
            // Any exception while building, for example from a field's own toString, is logged as
            // a warning and the text gathered so far is returned, so no exception from this block
            // escapes toString.
            logger.warn("dbgstr failed", e);
        }
        
        return sb.toString();
    }
}
