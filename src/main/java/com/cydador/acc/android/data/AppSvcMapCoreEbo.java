package com.cydador.acc.android.data;

import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Base entity for AppSvcMap, linking one App to one Svc.
 */
public abstract class AppSvcMapCoreEbo extends AmaEbo{

    private static final Logger logger = LoggerFactory.getLogger(AppSvcMapCoreEbo.class);

    /**
     * Auto Generated class field for primary Key
     */
	public AppSvcMapPk pk = null;
    public String tblName = "AppSvcMap";
	
	/**
     * Auto Generated class field for [mapOid] extracted from database.
	* "系統內部唯一地圖ID"
     */
	public Integer mapOid = null;
	
	/**
     * Auto Generated class field for [appCode] extracted from database.
	* "APP代碼"
     */
	public String appCode = null;
	
	/**
     * Auto Generated class field for [svcCode] extracted from database.
	* "SVC代碼"
     */
	public String svcCode = null;
	
	/**
     * Auto Generated class field for [createTime] extracted from database.
	* "建檔日期"
     */
	public Date createTime = null;
	
	/**
     * Auto Generated class field for [updateTime] extracted from database.
	 * "異動時間"
     */
	public Date updateTime = null;

    /**
     * Starts empty so callers never need a null check.
     */
    public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();

    /**
     * Related Svc and App records, each with its app id beside it.
     */
    public SvcEbo svcEbo = null;

    public String svcAppId = null;
    public AppEbo appEbo = null;
    public String appAppId = null;

    
    /**
     * Debug string of the columns only; the linked entities are left out.
     */
    @Override
    public String toString() {
        StringBuilder dbgstr = new StringBuilder();
        try {
            dbgstr.append(this.getClass().getName())
                   .append('@')
                   .append(Integer.toHexString(System.identityHashCode(this)))
                   .append("[");
            
            dbgstr.append("mapOid=")
                .append(this.mapOid)
                .append(",");  
            dbgstr.append("appCode=")
                .append(this.appCode)
                .append(",");  
            dbgstr.append("svcCode=")
                .append(this.svcCode)
                .append(",");  
            dbgstr.append("createTime=")
                .append(this.createTime)
                .append(",");  
            dbgstr.append("updateTime=")
                .append(this.updateTime)
                .append("]");     
            }catch(Exception e){
            	// Logged only; the partial string is still returned.
            	logger.warn("dbgstr failed", e);
            }
        return dbgstr.toString();
    }
}
