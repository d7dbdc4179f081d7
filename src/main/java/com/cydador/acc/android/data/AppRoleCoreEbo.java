package com.cydador.acc.android.data;

import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Base entity for the AppRole table, holding its columns plus related rows loaded alongside it.
 */
public abstract class AppRoleCoreEbo extends AmaEbo{

    private static final Logger logger = LoggerFactory.getLogger(AppRoleCoreEbo.class);

    /**
     * Auto Generated class field for primary Key
     */
	public AppRolePk pk = null;
    public String tblName = "AppRole";
	
	/**
     * Auto Generated class field for [roleCode] extracted from database.
	 * "角色代碼"
     */
	public String roleCode = null;
	
	/**
     * Auto Generated class field for [appCode] extracted from database.
	* "APP代碼"
     */
	public String appCode = null;
	
	/**
     * Auto Generated class field for [webType] extracted from database.
	 * "網頁類型"
     */
	public WebTypeEnum webType = null;
	
	/**
     * Auto Generated class field for [isDefault] extracted from database.
	 * "系統預設"
     */
	public Boolean isDefault = null;
	
	/**
     * Auto Generated class field for [funcCodeList] extracted from database.
	 * "功能代碼清單"
     */
	public List<String> funcCodeList = null;
	
	/**
     * Auto Generated class field for [name] extracted from database.
	* "名稱"
     */
	public String name = null;
	
	/**
     * Auto Generated class field for [info] extracted from database.
	* "描述"
     */
	public String info = null;
	
	/**
     * Auto Generated class field for [dispName] extracted from database.
	 * "顯示名稱"
     */
	public String dispName = null;
	
	/**
     * Auto Generated class field for [memberCnt] extracted from database.
	 * "使用者數"
     */
	public Integer memberCnt = null;

    /**
     * Starts empty rather than null, so callers can add upload info without a null check.
     */
    public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();
    /**
     * Child lists stay null until filled; null means not loaded, not empty.
     */
    public List<AppRoleL10NEbo> appRoleL10NList;
    public List<RoleFuncMapEbo> roleFuncMapList;
    public List<TenantUserRoleEbo> tenantUserRole4AppRoleList;
    public List<TenantDefaultRoleEbo> tenantDefaultRole4MgmtRoleList;
    public List<TenantUserRoleEbo> tenantUserRole4MgmtRoleList;
    public List<TenantDefaultRoleEbo> tenantDefaultRole4AppRoleList;

    /**
     * Parent App record for appCode, with its app id kept in appAppId.
     */
    public AppEbo appEbo = null;

    public String appAppId = null;

    
    /**
     * Builds a debug string of the column values only; related lists and appEbo are left out to
     * keep it short and avoid walking into other entities.
     */
    @Override
    public String toString() {
        StringBuilder dbgstr = new StringBuilder();
        try {
            dbgstr.append(this.getClass().getName())
                   .append('@')
                   .append(Integer.toHexString(System.identityHashCode(this)))
                   .append("[");
            
            dbgstr.append("roleCode=")
                .append(this.roleCode)
                .append(",");  
            dbgstr.append("appCode=")
                .append(this.appCode)
                .append(",");  
            dbgstr.append("webType=")
                .append(this.webType)
                .append(",");  
            dbgstr.append("isDefault=")
                .append(this.isDefault)
                .append(",");  
            dbgstr.append("funcCodeList=")
                .append(this.funcCodeList)
                .append(",");  
            dbgstr.append("name=")
                .append(this.name)
                .append(",");  
            dbgstr.append("info=")
                .append(this.info)
                .append(",");  
            dbgstr.append("dispName=")
                .append(this.dispName)
                .append(",");  
            // The last field closes the bracket instead of adding a comma.
            dbgstr.append("memberCnt=")
                .append(this.memberCnt)
                .append("]");     
            }catch(Exception e){
            	// A failure is only logged, and the partly built text is still returned so
            	// toString never throws.
            	logger.warn("dbgstr failed", e);
            }
        return dbgstr.toString();
    }
}
