/*
 * Carries one history snapshot of an employee: the employee's empOid, an effective date, the
 * detail items as AdvancedInfoItemData objects, and the history log entry's key and time. It also
 * records the name of the user who made the update. toString lists these six fields for logging
 * but leaves out pk, tblName and fileInfoMap.
 */
package com.belvalia.pal.android.data;

import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.CalDate;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 歷史資料
 */
public abstract class HistoryEmployeeCoreEbo extends AmaEbo {
    
    private static final Logger logger = LoggerFactory.getLogger(HistoryEmployeeCoreEbo.class);
    
	/**
	 * Key object; HistoryEmployeePk wraps only an empOid, the same kind of value as the empOid
	 * field below, and nothing here keeps the two equal.
	 */
	public HistoryEmployeePk pk = null;

	public String tblName = "HistoryEmployee";

	/**
	 * fk, 員工系統內鍵
	 */
    public Integer empOid = null;

	/**
	 * 生效日期
	 */
    public CalDate effectDate = null;

	/**
	 * 詳細資料
	 */
    public List<AdvancedInfoItemData> infoItems = null;

	/**
	 * 歷史log的內鍵
	 */
    public Integer historyLogOid = null;

	/**
	 * 歷史log時間
	 */
    public Date historyLogTime = null;

	/**
	 * update user name
	 */
    public String updateUserName = null;

    /**
     * Map <attribute name, Upload Uri> of binded files
     */
   public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();

   /**
    * Text looks like the class name, '@', the hex identity hash, then
    * [empOid=5,effectDate=...,infoItems=[...],historyLogOid=9,historyLogTime=...,updateUserName=...].
    * Null fields print as null.
    */
   @Override
    public String toString() {
        StringBuilder str = new StringBuilder();
        try {
            str.append(this.getClass().getName());
            str.append('@');
            str.append(Integer.toHexString(System.identityHashCode(this)));
            str.append("[");
            str.append("empOid");
            str.append("=");
            str.append(this.empOid);
            str.append(",");
            str.append("effectDate");
            str.append("=");
            str.append(this.effectDate);
            str.append(",");
            str.append("infoItems");
            str.append("=");
            // Appends the list's own text, so each AdvancedInfoItemData's toString appears inside
            // the brackets.
            str.append(this.infoItems);
            str.append(",");
            str.append("historyLogOid");
            str.append("=");
            str.append(this.historyLogOid);
            str.append(",");
            str.append("historyLogTime");
            str.append("=");
            str.append(this.historyLogTime);
            str.append(",");
            str.append("updateUserName");
            str.append("=");
            str.append(this.updateUserName);
            str.append("]");
        }
        catch (Exception e) {
            // Any failure is logged as a warning and the text built so far is returned.
            logger.warn("dbgstr failed", e);
        }
        return str.toString();
    }

}
