/*
 * Holds search criteria for eform log records and mirrors the stored and display fields of
 * EformLogCoreEbo. Each column is a single value, a List of values and a QueryOperEnum, and the
 * only Date column, logTime, also has From and To bounds. All fields start null, so nothing is set
 * until the caller assigns it. eformSqb can hold an EformQueryBean for criteria on the related
 * eform. The class is abstract with a protected constructor, so a concrete subclass creates
 * instances.
 */
package com.belvalia.bpm.android.data;

import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.QueryOperEnum;

import java.util.Date;
import java.util.List;

/**
 * query bean
 * 
 */
public abstract class EformLogCoreQueryBean extends BaseQueryBean {


	/** 表單流程記錄oid */
	public Integer logOid = null;
	/**
	 * logOid opens the value, list and operator triple that every column of this bean repeats.
	 */
	public List<Integer> logOidValues = null;
	public QueryOperEnum logOidOper = null;
	/** EFORM PK */
	public Integer eformOid = null;
	public List<Integer> eformOidValues = null;
	public QueryOperEnum eformOidOper = null;
	/** Data set/Database/Tenant/Schema ID (在該租戶的id) */
	/** 表單流程記錄隸屬Data set/Database id(eformOid+logOid+did為unique) */
	public String did = null;
	public List<String> didValues = null;
	/**
	 * did and tid keep the same String criterion shape as in EformCoreQueryBean.
	 */
	public QueryOperEnum didOper = null;
	public String tid = null;
	public List<String> tidValues = null;
	public QueryOperEnum tidOper = null;
	/** 流程代號(流程識別code) */
	public String procInstId = null;
	public List<String> procInstIdValues = null;
	public QueryOperEnum procInstIdOper = null;
	/** BPM workflow flowId 唯一的流程識別號 */
	public String taskId = null;
	public List<String> taskIdValues = null;
	public QueryOperEnum taskIdOper = null;
	/** Task DefinitionKey of flow engine */
	public String taskDefKey = null;
	public List<String> taskDefKeyValues = null;
	public QueryOperEnum taskDefKeyOper = null;
	/** of flow engine */
	public String nextActivityId = null;
	public List<String> nextActivityIdValues = null;
	public QueryOperEnum nextActivityIdOper = null;
	/** 表單擁有人識別碼 */
	public Integer ownerOid = null;
	public List<Integer> ownerOidValues = null;
	public QueryOperEnum ownerOidOper = null;
	/** 執行人識別碼 */
	public Integer executorOid = null;
	public List<Integer> executorOidValues = null;
	public QueryOperEnum executorOidOper = null;
	/** 執行人所屬員工oid */
	public Integer executorEmpOid = null;
	public List<Integer> executorEmpOidValues = null;
	public QueryOperEnum executorEmpOidOper = null;
	/** 執行動作 */
	public String flowAction = null;
	public List<String> flowActionValues = null;
	public QueryOperEnum flowActionOper = null;
	/** 備註註解 */
	public String actionComment = null;
	public List<String> actionCommentValues = null;
	public QueryOperEnum actionCommentOper = null;
	/** 錯誤訊息(code)(of {@link com.belvalia.bpm.engine.util.ExceptionCodeEnum)} */
	public String errCode = null;
	public List<String> errCodeValues = null;
	public QueryOperEnum errCodeOper = null;
	/** 錯誤訊息(msg) */
	public String errMsg = null;
	public List<String> errMsgValues = null;
	public QueryOperEnum errMsgOper = null;
	/** 執行動作時間of {@link BelvaLiaValueEnum#DateAndTime} */
	public Date logTime = null;
	public List<Date> logTimeValues = null;
	/**
	 * logTime is the one column here with a From/To pair. logTimeStr is a String and gets only the
	 * plain triple.
	 */
	public Date logTimeFrom = null;
	public Date logTimeTo = null;
	public QueryOperEnum logTimeOper = null;
	/**
	 * @return 表單擁有人識別碼
	 */
	 public String ownerUid = null;
	 /**
	  * Unlike EformCoreQueryBean, where the uid strings have no companions, ownerUid and
	  * executorUid here are full criteria with list and operator fields.
	  */
	 public List<String> ownerUidValues = null;
	 public QueryOperEnum ownerUidOper = null;
	/**
	 * @return 表單擁有人顯示名稱
	 */
	public String ownerName = null;
	public List<String> ownerNameValues = null;
	public QueryOperEnum ownerNameOper = null;
	/**
	 * @return 執行人識別碼
	 */
	public String executorUid = null;
	public List<String> executorUidValues = null;
	public QueryOperEnum executorUidOper = null;
	/**
	 * @return 執行人顯示名稱
	 */
	public String executorName = null;
	/**
	 * Display names such as executorName are filtered the same way as stored columns.
	 */
	public List<String> executorNameValues = null;
	public QueryOperEnum executorNameOper = null;
	/**
	 * @return 執行動作時間of {@link BelvaLiaValueEnum#DateAndTime}
	 */
	public String logTimeStr = null;
	public List<String> logTimeStrValues = null;
	public QueryOperEnum logTimeStrOper = null;
	/**
	 * @return 流程企劃狀態
	 */
	public String stateType = null;
	public List<String> stateTypeValues = null;
	public QueryOperEnum stateTypeOper = null;
	/**
	 * @return 流程企劃狀態L10n
	 */
	public String nextActivityL10n = null;
	/**
	 * nextActivityL10n is the last criterion triple. eformSqb below is a nested query bean, not a
	 * triple.
	 */
	public List<String> nextActivityL10nValues = null;
	public QueryOperEnum nextActivityL10nOper = null;

	/** Query EformEbo instace */
	public EformQueryBean eformSqb = null;

    /**
     * Resets the inherited sort fields to an empty orderBy and ascendant true before any subclass
     * setup runs.
     */
    protected EformLogCoreQueryBean() {
        orderBy = "";
        ascendant = true;
    }
}
