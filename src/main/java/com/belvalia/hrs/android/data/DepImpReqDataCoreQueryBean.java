/*
 * Abstract BaseQueryBean of filter criteria for import-request department rows. Every column from
 * dataOid to ignored gets three nullable fields, a single value, a list of values and a
 * QueryOperEnum, all null by default, so a caller fills in only those a query needs. reqSqb and
 * workTimeSlotSqb nest query beans for the linked request and work time slot.
 */
package com.belvalia.hrs.android.data;

import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.QueryOperEnum;

import java.util.List;

@SuppressWarnings("unused")
public abstract class DepImpReqDataCoreQueryBean extends BaseQueryBean {


	/**
	 * The pattern by example: dataOid, dataOidValues and dataOidOper all concern the dataOid
	 * column, and each later column repeats it under its own name.
	 */
	public java.lang.Integer dataOid = null;

	public List<Integer> dataOidValues = null;
	public QueryOperEnum dataOidOper = null;

	public java.lang.Integer reqOid = null;

	public List<Integer> reqOidValues = null;
	public QueryOperEnum reqOidOper = null;

	public java.lang.String depId = null;

	public List<String> depIdValues = null;
	public QueryOperEnum depIdOper = null;

	public java.lang.String name = null;

	public List<String> nameValues = null;
	public QueryOperEnum nameOper = null;

	public java.lang.String parentDepName = null;

	public List<String> parentDepNameValues = null;
	public QueryOperEnum parentDepNameOper = null;

	/**
	 * 工時主管
	 */
	public java.lang.String mgrName = null;

	/**
	 * 工時主管
	 */
	public List<String> mgrNameValues = null;
	public QueryOperEnum mgrNameOper = null;

	public StateEnum state = null;

	public List<StateEnum> stateValues = null;
	public QueryOperEnum stateOper = null;

	public java.lang.Integer depOid = null;

	public List<Integer> depOidValues = null;
	public QueryOperEnum depOidOper = null;

	public java.lang.Integer mgrOid = null;

	public List<Integer> mgrOidValues = null;
	public QueryOperEnum mgrOidOper = null;

	public java.lang.Integer mgrReqDataOid = null;

	public List<Integer> mgrReqDataOidValues = null;
	public QueryOperEnum mgrReqDataOidOper = null;

	/**
	 * 上層部門
	 */
	public java.lang.Integer parentDepOid = null;

	/**
	 * 上層部門
	 */
	public List<Integer> parentDepOidValues = null;
	public QueryOperEnum parentDepOidOper = null;

	public java.lang.Integer parentDepReqDataOid = null;

	public List<Integer> parentDepReqDataOidValues = null;
	public QueryOperEnum parentDepReqDataOidOper = null;

	/**
	 * 預設工時
	 */
	public java.lang.Integer timeSlotOid = null;

	public List<Integer> timeSlotOidValues = null;
	public QueryOperEnum timeSlotOidOper = null;

	public java.lang.String errorMsg = null;

	public List<String> errorMsgValues = null;
	public QueryOperEnum errorMsgOper = null;

	public java.lang.Boolean ignored = null;

	public List<Boolean> ignoredValues = null;
	public QueryOperEnum ignoredOper = null;

	public EmpImpReqQueryBean reqSqb = null;

	public CustWorkTimeSlotQueryBean workTimeSlotSqb = null;

	/**
	 * Protected, so only subclasses such as DepImpReqDataQueryBean are created; it sets the
	 * inherited orderBy to an empty string and ascendant to true before any caller changes them.
	 */
	protected DepImpReqDataCoreQueryBean() {
		orderBy = "";
		ascendant = true;
	}
}
