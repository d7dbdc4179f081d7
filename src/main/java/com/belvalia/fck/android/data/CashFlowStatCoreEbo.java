/*
 * Holds type, amount, record count, date, stat type, category and account as public fields, with
 * optional linked account and category objects, and prints them for debugging. All fields start
 * null except tblName and fileInfoMap.
 */
package com.belvalia.fck.android.data;

import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.CalDate;
import com.ralvovo.ama.data.Money;
import com.ralvovo.ama.data.UploadFileInfo;
import com.ralvovo.ama.data.Y6dRg;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class CashFlowStatCoreEbo extends AmaEbo{
    
    private static final Logger logger = LoggerFactory.getLogger(
        CashFlowStatCoreEbo.class);
    
    public CashFlowStatPk pk = null;
    public String tblName = "CashFlowStat";

    public CashFlowTypeEnum type = null;
    /**
     * Unlike CashFlowCoreEbo, type here has an Enc string too; it and the other Enc strings are
     * neither set nor printed in this class.
     */
    public String typeEnc = null;
    public Money amount = null;
    public Integer recCnt = null;
    public CalDate recDate = null;
    public StatTypeEnum statType = null;
    public Integer categoryOid = null;
    public String categoryOidEnc = null;
    public Integer accountOid = null;
    public String accountOidEnc = null;

    public Y6dRg recRange = null;
    /**
     * Created empty per instance; the linked account and category objects and their AppId strings
     * start null.
     */
    public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();
    public FlowAccountEbo accountEbo = null;	
	public String accountAppId = null;
    public CategoryEbo categoryEbo = null;	
	public String categoryAppId = null;

    /**
     * Uses the same format as CashFlowCoreEbo's toString: an identity prefix, then type, amount,
     * recCnt, recDate, statType, categoryOid, accountOid and recRange. If a field throws, a
     * warning is logged and the partial string is returned.
     */
    @Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		try {
			sb.append(getClass().getName()).append('@').append(
					Integer.toHexString(System.identityHashCode(this)));
			sb.append("[");
			sb.append("type=").append(type).append(",");
			sb.append("amount=").append(amount).append(",");
			sb.append("recCnt=").append(recCnt).append(",");
			sb.append("recDate=").append(recDate).append(",");
			sb.append("statType=").append(statType).append(",");
			sb.append("categoryOid=").append(categoryOid).append(",");
			sb.append("accountOid=").append(accountOid).append(",");
			sb.append("recRange=").append(recRange).append("]");
		} catch (Exception e) {
			logger.warn("dbgstr failed", e);
		}
		return sb.toString();
	}
}
