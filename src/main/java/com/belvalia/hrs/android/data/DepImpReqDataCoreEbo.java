/*
 * Abstract AmaEbo for one department row of an import request: text values (depId, name,
 * parentDepName, mgrName), oids for department, manager, parent and time slot plus the request
 * data oids of the manager and parent rows, a StateEnum, an errorMsg and an ignored flag. Related
 * objects ride along as the request entity with its app id, a work time slot entity with its app
 * id, a list of employee import rows and a map of upload file info. toString reports only the
 * scalar columns from dataOid through ignored, skipping pk, tblName and every related object.
 */
package com.belvalia.hrs.android.data;

import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("unused")
public abstract class DepImpReqDataCoreEbo extends AmaEbo {
	private static final Logger logger = LoggerFactory.getLogger(DepImpReqDataCoreEbo.class);


	public DepImpReqDataPk pk = null;

	/**
	 * Every instance starts with the table name "DepImpReqData"; toString does not print it.
	 */
	public java.lang.String tblName = "DepImpReqData";

	public java.lang.Integer dataOid = null;

	public java.lang.Integer reqOid = null;

	public java.lang.String depId = null;

	public java.lang.String name = null;

	public java.lang.String parentDepName = null;

	/**
	 * 工時主管
	 */
	public java.lang.String mgrName = null;

	public StateEnum state = null;

	public java.lang.Integer depOid = null;

	/**
	 * 部門工時主管
	 */
	public java.lang.Integer mgrOid = null;

	/**
	 * 部門工時主管
	 */
	public java.lang.Integer mgrReqDataOid = null;

	/**
	 * 上層部門
	 */
	public java.lang.Integer parentDepOid = null;

	/**
	 * 上層部門
	 */
	public java.lang.Integer parentDepReqDataOid = null;

	/**
	 * 預設工時設定
	 */
	public java.lang.Integer timeSlotOid = null;

	public java.lang.String errorMsg = null;

	public java.lang.Boolean ignored = null;

	/**
	 * Starts as an empty HashMap so entries can be put straight away, unlike empImpReqDataList,
	 * which stays null until assigned.
	 */
	public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();

	public CustWorkTimeSlotEbo workTimeSlotEbo = null;

	public java.lang.String workTimeSlotAppId = null;

	public EmpImpReqEbo reqEbo = null;

	public java.lang.String reqAppId = null;

	public List<EmpImpReqDataEbo> empImpReqDataList;


	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		try {
			sb.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");
		sb.append("dataOid=").append(dataOid).append(",");
		sb.append("reqOid=").append(reqOid).append(",");
		sb.append("depId=").append(depId).append(",");
		sb.append("name=").append(name).append(",");
		sb.append("parentDepName=").append(parentDepName).append(",");
		sb.append("mgrName=").append(mgrName).append(",");
		sb.append("state=").append(state).append(",");
		sb.append("depOid=").append(depOid).append(",");
		sb.append("mgrOid=").append(mgrOid).append(",");
		sb.append("mgrReqDataOid=").append(mgrReqDataOid).append(",");
		sb.append("parentDepOid=").append(parentDepOid).append(",");
		sb.append("parentDepReqDataOid=").append(parentDepReqDataOid).append(",");
		sb.append("timeSlotOid=").append(timeSlotOid).append(",");
		sb.append("errorMsg=").append(errorMsg).append(",");
		sb.append("ignored=").append(ignored).append("]");
		}
		catch (Exception e) {
			// Any exception is logged as a warning and the text built so far is returned.
			logger.warn("dbgstr failed", e);
		}
		return sb.toString();
	}
}
