/*
 * Carries one OvertimeBlnRec record as public fields: a leave request ID, an overtime request ID,
 * the duration used and the isGiveBackBln flag. It can also hold linked OvertimeReqEbo and
 * LeaveRequestEbo objects. Every field starts null except tblName and fileInfoMap.
 */
package com.belvalia.lvs.android.data;

import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class OvertimeBlnRecCoreEbo extends AmaEbo {

    private static final Logger logger = LoggerFactory.getLogger(OvertimeBlnRecCoreEbo.class);

	public OvertimeBlnRecPk pk = null;

    // Logical table name.
    public String tblName = "OvertimeBlnRec";

	public Integer dataOid = null;
	public String dataOidEnc = null;

	/**
	 * Each ID has an Enc companion string, but toString prints only the plain value.
	 */
	public String leaveReqId = null;
	public String leaveReqIdEnc = null;

	public String otReqId = null;
	public String otReqIdEnc = null;

	public Float usedDuration = null;

	public Boolean isGiveBackBln = null;

    // Uploaded file info.
    public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();

	public OvertimeReqEbo otReqIdEbo = null;
	public String otReqIdAppId = null;

	public LeaveRequestEbo leaveReqIdEbo = null;
	public String leaveReqIdAppId = null;

    // For debugging...
    public String toString() {
        // Prints the class name, the identity hash in hex and the five scalar fields, so two
        // instances with equal values still print differently. It leaves out pk, the Enc strings
        // and the linked objects. If an append throws, the warning is logged and the partial text
        // is returned without its closing bracket.
        StringBuilder sb = new StringBuilder();
        try {
            sb.append(getClass().getName()).append("@").append(Integer.toHexString(System.identityHashCode(this))).append("[");
            sb.append("dataOid=").append(dataOid).append(",");
            sb.append("leaveReqId=").append(leaveReqId).append(",");
            sb.append("otReqId=").append(otReqId).append(",");
            sb.append("usedDuration=").append(usedDuration).append(",");
            sb.append("isGiveBackBln=").append(isGiveBackBln);
            sb.append("]");
        }
        catch(Exception e) {
            logger.warn("dbgstr failed", e);
        }
        return sb.toString();
    }

}
