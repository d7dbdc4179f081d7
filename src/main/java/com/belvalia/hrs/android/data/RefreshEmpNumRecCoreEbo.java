/*
 * Holds one RefreshEmpNumRec record as public mutable fields on top of AmaEbo and renders it as
 * one line for logging. toString writes the class name, identity hash and the fields recOid
 * through tid; pk, tblName and fileInfoMap are left out of that text.
 */
package com.belvalia.hrs.android.data;

import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

abstract public class RefreshEmpNumRecCoreEbo extends AmaEbo  {

	private static final Logger logger = LoggerFactory.getLogger(RefreshEmpNumRecCoreEbo.class);

public RefreshEmpNumRecPk pk = null;

	/**
	 * Table name is the same for every instance unless a caller overwrites the public field.
	 */
	public String tblName = "RefreshEmpNumRec";

	public Integer recOid = null;

	public Integer dataOid = null;

	public RefreshEmpNumTypeEnum refreshType = null;

	public EmpNumRecStateFsm state = null;

	public Date executeTime = null;

	public String errorMsg = null;

	public Date createTime = null;

	public String tid = null;

/**
 * Starts as an empty HashMap rather than null, so entries can be added without a null check.
 */
public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // If appending any field throws, a warning is logged and the partial text built so far is
        // still returned. The identity hash keeps the prefix distinct per object even when field
        // values match.
        try {
            sb.append(this.getClass().getName());
            sb.append('@');
            sb.append(Integer.toHexString(System.identityHashCode(this)));
            sb.append("[");
            sb.append("recOid=");
            sb.append(recOid);
            sb.append(","); // separate elements
            sb.append("dataOid=");
            sb.append(dataOid);
            sb.append(","); // separate elements
            sb.append("refreshType=");
            sb.append(refreshType);
            sb.append(","); // separate elements
            sb.append("state=");
            sb.append(state);
            sb.append(","); // separate elements
            sb.append("executeTime=");
            sb.append(executeTime);
            sb.append(","); // separate elements
            sb.append("errorMsg=");
            sb.append(errorMsg);
            sb.append(","); // separate elements
            sb.append("createTime=");
            sb.append(createTime);
            sb.append(","); // separate elements
            sb.append("tid=");
            sb.append(tid);
            sb.append("]");
        } catch (Exception e) {
            logger.warn("dbgstr failed", e);
        }
        return sb.toString();
    }
}
