package com.cydador.acc.android.data;

import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Base for the Svc entity bean; SvcEbo adds nothing, so every field and the debug string live
 * here.
 */
public abstract class SvcCoreEbo extends AmaEbo {
    @SuppressWarnings("hiding") private static final Logger logger = LoggerFactory.getLogger(SvcCoreEbo.class);

    /** Entity bean primary key */
    public SvcPk pk = null;

    /**
     * Table name carried with the bean; it is a plain public field, so any caller can overwrite
     * it.
     */
    public String tblName = "Svc";

    /** svcCode - Service Code */
    public String svcCode = null;
    /** svcProxyJndi - Service Proxy JNDI name */
    public String svcProxyJndi = null;
    /** name - Service Name */
    public String name = null;
    /** info - Service Information */
    public String info = null;
    /** hasAweb - Has Administration Web Console? */
    public Boolean hasAweb = null;
    /** hasUweb - Has Users Web Application? */
    public Boolean hasUweb = null;
    /** createTime - Create Date Time */
    public Date createTime = null;
    /** updateTime - Last Update Date Time */
    public Date updateTime = null;
    /** totalFunctions - Total Functions */
    public Integer totalFunctions = null;
    /** contextPath - Context Path */
    public String contextPath = null;

    /**
     * Starts empty rather than null, so callers can put upload entries without a null check.
     */
    public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();
    /** Foreign key referencing SvcEbo.svcCode */
    public List<SvcFuncEbo> svcFuncList;
    /** Foreign key referencing SvcEbo.svcCode */
    public List<SvcL10NEbo> svcL10NList;
    /** Foreign key referencing SvcEbo.svcCode */
    public List<AppSvcMapEbo> appSvcMapList;
    /** Foreign key referencing SvcEbo.svcCode */
    public List<RoleFuncMapEbo> roleFuncMapList;

    /**
     * Builds a one-line debug form with the class name and identity hash, so two beans with equal
     * fields still print differently.
     */
    public String toString() {
        StringBuilder dbgstr = new StringBuilder();
        // Any failure while appending is logged and swallowed, so toString returns whatever was
        // built and never throws.
        try {
            dbgstr.append(getClass().getName() + '@' + Integer.toHexString(System.identityHashCode(this)) + "[");
            dbgstr.append("svcCode=");
            dbgstr.append(svcCode);
            dbgstr.append(",");
            dbgstr.append("svcProxyJndi=");
            dbgstr.append(svcProxyJndi);
            dbgstr.append(",");
            dbgstr.append("name=");
            dbgstr.append(name);
            dbgstr.append(",");
            dbgstr.append("info=");
            dbgstr.append(info);
            dbgstr.append(",");
            dbgstr.append("hasAweb=");
            dbgstr.append(hasAweb);
            dbgstr.append(",");
            dbgstr.append("hasUweb=");
            dbgstr.append(hasUweb);
            dbgstr.append(",");
            dbgstr.append("createTime=");
            dbgstr.append(createTime);
            dbgstr.append(",");
            dbgstr.append("updateTime=");
            dbgstr.append(updateTime);
            dbgstr.append(",");
            dbgstr.append("totalFunctions=");
            dbgstr.append(totalFunctions);
            dbgstr.append(",");
            dbgstr.append("contextPath=");
            dbgstr.append(contextPath);
            // The pk, fileInfoMap and child lists are left out, so printing never walks the
            // related lists.
            dbgstr.append("]");
        } catch (Exception e) {
            logger.warn("dbgstr failed", e);
        }
        return dbgstr.toString();
    }
}
