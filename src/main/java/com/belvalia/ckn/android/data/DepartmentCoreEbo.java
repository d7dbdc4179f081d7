/*
 * Holds one department record as public fields: oid, id, name, manager oid and parent department
 * oid, all null by default, plus an upload-file map and a list of check-ins. toString prints only
 * the five key columns and returns partial text if appending fails.
 */
package com.belvalia.ckn.android.data;

import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Core EBO for Department
 *
 */
public abstract class DepartmentCoreEbo extends AmaEbo {

    private static final org.slf4j.Logger logger = org.slf4j.LoggerFactory.getLogger(DepartmentCoreEbo.class);

    /**
     * Ebo.pk
     */
    public DepartmentPk pk = null;

    /**
     * Ebo.tblName
     */
    public String tblName = "Department";

    /**
     * Ebo.depOid
     */
    public Integer depOid = null;

    /**
     * Ebo.depId
     */
    public String depId = null;

    /**
     * Ebo.name
     */
    public String name = null;

    /**
     * Ebo.managerOid
     */
    public Integer managerOid = null;

    /**
     * Ebo.parentDepOid
     */
    public Integer parentDepOid = null;

    /**
     * Starts as an empty map, not null, and is omitted from toString.
     */
    public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();

    /**
     * Left null until assigned; toString skips it, so printing a department never walks its
     * check-ins.
     */
    public List<CheckInEbo> checkInList;

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();

        try {
            // Same identity-hash prefix as in CheckInCoreEbo, unaffected by any hashCode override.
            sb.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");
            sb.append("depOid=").append(this.depOid).append(",");
            sb.append("depId=").append(this.depId).append(",");
            sb.append("name=").append(this.name).append(",");
            sb.append("managerOid=").append(this.managerOid).append(",");
            sb.append("parentDepOid=").append(this.parentDepOid).append("]");
        }
        catch (Exception e)
        {
            logger.warn("dbgstr failed", e);
        }

        return sb.toString();
    }

}
