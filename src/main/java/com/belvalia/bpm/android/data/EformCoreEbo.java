package com.belvalia.bpm.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.CalTime;
import com.ralvovo.ama.data.Money;
import com.ralvovo.ama.data.TenantMember;
import com.ralvovo.ama.data.UploadFileInfo;

import java.sql.Timestamp;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 流程表單
 */
public abstract class EformCoreEbo extends AmaEbo {
	/**
	 * Used only by toString, to report a failure while building the debug string instead of
	 * throwing it.
	 */
	private static final Logger logger = LoggerFactory.getLogger(EformCoreEbo.class);

	/**
	 * Composite key object; it is not printed by toString, so eformOid and did show the identity
	 * in logs.
	 */
	public EformPk pk = null;
	/** 表單oid */
	public Integer eformOid = null;
	/** Data set/Database/Tenant/Schema ID (在該租戶的id) */
	/** 表單隸屬Data set/Database id(eformOid+did為unique) */
	public String did = null;
	/** Data set/Database/Tenant/Schema ID (在buddy中的id) */
	public String tid = null;
	/** 表單程式代碼 */
	public String appCode = null;
	/** Table name */
	public String tblName = null;
	/** 主表單/表單記錄id */
	public String appRecordId = null;
	/** business key */
	public String businessKey = null;
	/** flow item id */
	public String itemId = null;
	/** 表單填寫員工員工識別碼 */
	public Integer empOid = null;
	/** 表單填寫員工部門 */
	public Integer depOid = null;
	/** 表單主題 */
	public String subject = null;
	/** 表單內容 */
	public String content = null;
	/** 表單分類 */
	public String category = null;
	/** 開始時間(非請假、加班、銷假、出差等時間資訊，則為申請日期) */
	public Timestamp fromTime = null;
	/** FROM 校正時間(天: 以yyyyMMdd計算, 校正最後結果) */
	public CalTime fromCalTime = null;
	/** 結束時間(非請假、加班、銷假、出差等時間資訊，則為申請日期) */
	public Timestamp toTime = null;
	/** To 校正時間(天: 以yyyyMMdd計算, 校正最後結果) */
	public CalTime toCalTime = null;
	/**
	 * Stored as a Float, so fractional amounts such as a half day can be held; a null value is
	 * printed as "null" by toString.
	 */
	public Float duration = null;
	/** 格式化duration 資料 */
	public TemporalUnitEnum durationType = null;
	/** 請假/假單/加班/銷假時間單位：時/半天/天/次 */
	public String durationUnit = null;
	/** 假單期間 :上午/下午/多日/一日 */
	public String durationTerm = null;
	/** 申請金額 */
	public Money amount = null;
	/** 備註 */
	public String extraInfo = null;
	/** 狀態 */
	public com.solrotor.abs.android.data.EformStateFsm state = null;
	/** 是否有效，預設為true啟用 */
	public Boolean enabled = null;
	/** 申請人之使用者識別碼 */
	public Integer applyUserOid = null;
	/** 申請時申請人所屬of {@link BelvaLiaValueEnum#DateAndTime} */
	public Date applyTime = null;
	/** 建立者之使用者識別碼 */
	public Integer createUserOid = null;
	/** 建立時間of {@link BelvaLiaValueEnum#DateAndTime} (System generated) */
	public Date createTime = null;
	/** 表單最後異動時間of {@link BelvaLiaValueEnum#DateAndTime} (System generated) */
	public Date updateTime = null;
	/** 表單設計定義key */
	public String procDefKey = null;
	/** 流程代號(流程識別code) */
	public String procInstId = null;
	/** 流程簽核狀態 */
	public String procState = null;
	/** workflow engine flowAction rpc is going to update the state to this */
	public String flowAction = null;
	/** workflow engine flowshorCode */
	public String shortCode = null;
	/** workflow engine eformFlowCode */
	public String flowCode = null;
	/** workflow engine flow id(唯一的流程識別號) */
	public String flowId = null;
	/** workflow engine update flow state */
	public String flowState = null;
	/** workflow engine flow state change time */
	public Date flowStateChgTime = null;
	/** workflow engine update flow signUserOid */
	public Integer flowSignUserOid = null;
	/** workflow engine update flow apply user oid */
	public Integer flowApplyUserOid = null;
	/** workflow engine update flow apply time */
	public Date flowApplyTime = null;

	/**
	 * Display form of duration; toString prints it, but nothing in this class keeps it in step
	 * with duration, durationType or durationUnit.
	 */
	public String durationStr = null;

	public String procNameL10n = null;
	public String procStateL10n = null;

	/**
	 * @return 待辦事項/表單顯示id(DashboardEbo.pk.oid)
	 */
	public String dashboardItemId = null;
	/**
	 * @return 事項顯示名稱
	 */
	public String dashboardSubject = null;
	/**
	 * @return 事項顯示名稱L10n
	 */
	public String categoryL10n = null;

	/**
	 * @return 表單摘要顯示
	 */
	public String summary = null;
	/**
	 * @return 表單摘要顯示
	 */
	public String htmlSummary = null;

	/**
	 * @return(Servlet page)
	 */
	public String funcPage = null;
	/**
	 * to which url, rest api url
	 * 
	 */
	public String url = null;

	/**
	 * Boolean wrapper, so null is a distinct third state from true and false; callers must
	 * null-check before unboxing.
	 */
	public Boolean useCalTime = null;

	/** supplemental data structure */

	/**
	 * transient field, 已申請的即時資料(NOT persisted)
	 */
	public TenantMember applyUserMemberEbo = null;
	/**
	 * Each user reference comes as a TenantMember and Account pair plus a uid string, all filled
	 * separately from the matching oid field and none printed by toString.
	 */
	public Account applyUserEbo = null;
	public TenantMember createUserMemberEbo = null;
	public Account createUserEbo = null;
	public TenantMember flowSignUserMemberEbo = null;
	public Account flowSignUserEbo = null;
	public TenantMember flowApplyUserMemberEbo = null;
	public Account flowApplyUserEbo = null;
	/**
	 * Like the other uid fields below, this is not part of the stored form; it is carried only for
	 * display or lookup beside the oid.
	 */
	public String applyUserUid = null; //transient field
	public String createUserUid = null; //transient field
	public String flowSignUserUid = null; //transient field
	public String flowApplyUserUid = null; //transient field
	/**
	 * 型別(key)為'Eform', value type可為同階層的下一層資料, 也可為資料對應的bean, 可判斷是否為list顯示<br>
	 * 若value type是list為多筆資料, ex:交易筆數、...<br>
	 */
	public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();

	/**
	 * 流程表單list, 特定用途
	 */
	public List<EformLogEbo> eformLogList = null;

	/**
	 * Builds a one-line debug string of the scalar fields; the key, user objects, fileInfoMap and
	 * eformLogList are left out, which keeps output short and avoids walking nested objects.
	 */
	public String toString() {
		StringBuilder sb = new StringBuilder();
		// Any exception while appending is logged and whatever was built so far is returned, so a
		// failed debug print never breaks the caller.
		try {
			// Class name plus identity hash, as Object.toString does, so two instances with equal
			// fields can still be told apart in logs.
			sb.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this)));
			sb.append("[");
			sb.append("eformOid=").append(eformOid).append(",");
			sb.append("did=").append(did).append(",");
			sb.append("tid=").append(tid).append(",");
			sb.append("appCode=").append(appCode).append(",");
			sb.append("tblName=").append(tblName).append(",");
			sb.append("appRecordId=").append(appRecordId).append(",");
			sb.append("businessKey=").append(businessKey).append(",");
			sb.append("itemId=").append(itemId).append(",");
			sb.append("empOid=").append(empOid).append(",");
			sb.append("depOid=").append(depOid).append(",");
			sb.append("subject=").append(subject).append(",");
			sb.append("content=").append(content).append(",");
			sb.append("category=").append(category).append(",");
			sb.append("fromTime=").append(fromTime).append(",");
			sb.append("fromCalTime=").append(fromCalTime).append(",");
			sb.append("toTime=").append(toTime).append(",");
			sb.append("toCalTime=").append(toCalTime).append(",");
			sb.append("duration=").append(duration).append(",");
			sb.append("durationType=").append(durationType).append(",");
			sb.append("durationUnit=").append(durationUnit).append(",");
			sb.append("durationTerm=").append(durationTerm).append(",");
			sb.append("amount=").append(amount).append(",");
			sb.append("extraInfo=").append(extraInfo).append(",");
			sb.append("state=").append(state).append(",");
			sb.append("enabled=").append(enabled).append(",");
			sb.append("applyUserOid=").append(applyUserOid).append(",");
			sb.append("applyTime=").append(applyTime).append(",");
			sb.append("createUserOid=").append(createUserOid).append(",");
			sb.append("createTime=").append(createTime).append(",");
			sb.append("updateTime=").append(updateTime).append(",");
			sb.append("procDefKey=").append(procDefKey).append(",");
			sb.append("procInstId=").append(procInstId).append(",");
			sb.append("procState=").append(procState).append(",");
			sb.append("flowAction=").append(flowAction).append(",");
			sb.append("shortCode=").append(shortCode).append(",");
			sb.append("flowCode=").append(flowCode).append(",");
			sb.append("flowId=").append(flowId).append(",");
			sb.append("flowState=").append(flowState).append(",");
			sb.append("flowStateChgTime=").append(flowStateChgTime).append(",");
			sb.append("flowSignUserOid=").append(flowSignUserOid).append(",");
			sb.append("flowApplyUserOid=").append(flowApplyUserOid).append(",");
			sb.append("flowApplyTime=").append(flowApplyTime).append(",");
			sb.append("durationStr=").append(durationStr).append(",");
			sb.append("procNameL10n=").append(procNameL10n).append(",");
			sb.append("procStateL10n=").append(procStateL10n).append(",");
			sb.append("dashboardItemId=").append(dashboardItemId).append(",");
			sb.append("dashboardSubject=").append(dashboardSubject).append(",");
			sb.append("categoryL10n=").append(categoryL10n).append(",");
			sb.append("summary=").append(summary).append(",");
			sb.append("htmlSummary=").append(htmlSummary).append(",");
			sb.append("funcPage=").append(funcPage).append(",");
			sb.append("url=").append(url).append(",");
			// Last field carries no trailing comma before the closing bracket; keep this when
			// adding fields.
			sb.append("useCalTime=").append(useCalTime);
			sb.append("]");
		} catch (Exception e) {
			// The partial string is still returned after this warning.
			logger.warn("dbgstr failed", e);
		}
		// Never returns null; on failure the result may end without the closing bracket.
		return sb.toString();
	}
}
