/*
 * Base record for one entry in an eform's flow log, extending AmaEbo. It combines stored
 * identifiers (logOid, eformOid, did, tid, flow-engine ids, owner and executor oids, action,
 * comment, error code and message, logTime) with display strings (uids, names, formatted time,
 * state labels). It can also carry the parent EformEbo, an attachment map keyed by String, and an
 * eformAppId. toString builds a debug line from the stored and display fields only.
 */
package com.belvalia.bpm.android.data;

import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 表單流程記錄Log
 */
public abstract class EformLogCoreEbo extends AmaEbo {
	/**
	 * Used only by toString to report a failure while building the debug string.
	 */
	private static final Logger logger = LoggerFactory.getLogger(EformLogCoreEbo.class);

	/**
	 * Key object of type EformLogPk. It starts null and is not included in toString.
	 */
	public EformLogPk pk = null;

	/**
	 * Unlike EformCoreEbo, whose tblName starts null, every log record starts with a fixed table
	 * name that callers may overwrite.
	 */
	public String tblName = "EformLog";

	/** 表單流程記錄Log oid */
	public Integer logOid = null;
	/** EFORM PK */
	public Integer eformOid = null;
	/** Data set/Database/Tenant/Schema ID (在該租戶的id) */
	/** 表單流程記錄Log隸屬Data set/Database id(logOid+did為unique) */
	public String did = null;
	/** Data set/Database/Tenant/Schema ID (在buddy中的id) */
	public String tid = null;
	/** 流程代號(流程識別code) */
	public String procInstId = null;
	/** 表單流程記錄oid of flow engine */
	public String taskId = null;
	/** 單據狀態 of flow engine temporal only*/
	public String taskDefKey = null;
	/** of flow engine */
	public String nextActivityId = null;
	/** 表單擁有人識別碼 */
	public Integer ownerOid = null;
	/** 執行人識別碼 */
	public Integer executorOid = null;
	/** 執行人所屬員工oid */
	public Integer executorEmpOid = null;
	/** 執行動作 */
	public String flowAction = null;
	/** 備註註解 */
	public String actionComment = null;
	/** 錯誤訊息(code)(of {@link com.belvalia.bpm.engine.util.ExceptionCodeEnum)} */
	public String errCode = null;
	/** 錯誤訊息(msg) */
	public String errMsg = null;
	/** 執行動作時間of {@link BelvaLiaValueEnum#DateAndTime} */
	public Date logTime = null;
	/**
	 * @return 表單擁有人識別碼
	 */
	 public String ownerUid = null;
	/**
	 * @return 表單擁有人顯示名稱
	 */
	public String ownerName = null;
	/**
	 * @return 執行人識別碼
	 */
	public String executorUid = null;
	/**
	 * @return 執行人顯示名稱
	 */
	public String executorName = null;
	/**
	 * @return 執行動作時間of {@link BelvaLiaValueEnum#DateAndTime}
	 */
	public String logTimeStr = null;
	/**
	 * @return 流程企劃狀態
	 */
	public String stateType = null;
	/**
	 * @return 流程企劃狀態L10n
	 */
	public String nextActivityL10n = null;
	
	/**
	 * 型別(key)為'Eform', value type可為同階層的下一層資料, 也可為資料對應的bean, 可判斷是否為list顯示<br>
	 * 若value type是list為多筆資料, ex:交易筆數、...<br>
	 */
	public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();
	/** supplemental data structure */
	public EformEbo eformEbo = null;
	
	/**
	 * eformAppId has no comment or default and, like eformEbo and fileInfoMap, is left out of
	 * toString.
	 */
	public String eformAppId = null;

	/**
	 * Prints the class name and identity hash and then each stored and display field in
	 * declaration order. It skips pk, tblName, fileInfoMap, eformEbo and eformAppId, so output
	 * stays flat even when a parent eform is attached. Any exception is logged, and the text
	 * appended so far is returned.
	 */
	public String toString() {
		StringBuilder sb = new StringBuilder();
		try {
			sb.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this)));
			sb.append("[");
			sb.append("logOid=").append(logOid).append(",");
			sb.append("eformOid=").append(eformOid).append(",");
			sb.append("did=").append(did).append(",");
			sb.append("tid=").append(tid).append(",");
			sb.append("procInstId=").append(procInstId).append(",");
			sb.append("taskId=").append(taskId).append(",");
			sb.append("taskDefKey=").append(taskDefKey).append(",");
			sb.append("nextActivityId=").append(nextActivityId).append(",");
			sb.append("ownerOid=").append(ownerOid).append(",");
			sb.append("executorOid=").append(executorOid).append(",");
			sb.append("executorEmpOid=").append(executorEmpOid).append(",");
			sb.append("flowAction=").append(flowAction).append(",");
			sb.append("actionComment=").append(actionComment).append(",");
			sb.append("errCode=").append(errCode).append(",");
			sb.append("errMsg=").append(errMsg).append(",");
			sb.append("logTime=").append(logTime).append(",");
			sb.append("ownerUid=").append(ownerUid).append(",");
			sb.append("ownerName=").append(ownerName).append(",");
			sb.append("executorUid=").append(executorUid).append(",");
			sb.append("executorName=").append(executorName).append(",");
			sb.append("logTimeStr=").append(logTimeStr).append(",");
			sb.append("stateType=").append(stateType).append(",");
			sb.append("nextActivityL10n=").append(nextActivityL10n);
			sb.append("]");
		} catch (Exception e) {
			logger.warn("dbgstr failed", e);
		}
		return sb.toString();
	}
}
