/*
 * Holds one mapping row that links an application, service, role and function by their codes, with
 * an allowUpdate flag and a DataBoundEnum scope. It also has slots for linked SvcFuncEbo, SvcEbo,
 * AppEbo and AppRoleEbo objects, each paired with an app id string. All value fields start null,
 * so an unset allowUpdate is neither true nor false. toString prints only the row's own columns.
 */
package com.cydador.acc.android.data;

import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class RoleFuncMapCoreEbo extends AmaEbo{
    private static final Logger logger = LoggerFactory.getLogger(RoleFuncMapCoreEbo.class);

    public RoleFuncMapPk pk = null;
    public String tblName = "RoleFuncMap";
    public Integer mapOid = null;
    public String appCode = null;
    public String svcCode = null;
    public String roleCode = null;
    public String funcCode = null;
    public Boolean allowUpdate = null;
    public DataBoundEnum dataBound = null;
    /**
     * Created for each instance, so every mapping has its own map; toString does not print it.
     */
    public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();
    public SvcFuncEbo svcFuncEbo = null;
    public String svcFuncAppId = null;
    public SvcEbo svcEbo = null;
    public String svcAppId = null;
    public AppEbo appEbo = null;
    public String appAppId = null;
    public AppRoleEbo appRoleEbo = null;
    public String appRoleAppId = null;

    @Override
    public String toString(){

        StringBuilder builder = new StringBuilder();

        try{
            // pk, tblName, the linked Ebo objects and their app ids are left out, so printing a
            // mapping never calls their toString.
            builder.append(this.getClass().getName());
            builder.append('@');
            builder.append(Integer.toHexString(System.identityHashCode(this)));
            builder.append("[");
            builder.append("mapOid=");
            builder.append(this.mapOid);
            builder.append(",");
            builder.append("appCode=");
            builder.append(this.appCode);
            builder.append(",");
            builder.append("svcCode=");
            builder.append(this.svcCode);
            builder.append(",");
            builder.append("roleCode=");
            builder.append(this.roleCode);
            builder.append(",");
            builder.append("funcCode=");
            builder.append(this.funcCode);
            builder.append(",");
            builder.append("allowUpdate=");
            builder.append(this.allowUpdate);
            builder.append(",");
            builder.append("dataBound=");
            builder.append(this.dataBound);
            builder.append("]");
        }
        catch (Exception e) {
            // The exception is logged at warn level instead of being thrown, and the partial text
            // is returned.
            logger.warn("dbgstr failed", e);    // NOI18N
        }
        return builder.toString();
    }
}
