/*
 * Carries query criteria for RefreshEmpNumRec records, with one group of public fields per column.
 * Each column has a single value, a list of values and a QueryOperEnum slot, and the two Date
 * columns also get From and To bounds. Every criterion field starts null.
 */
package com.belvalia.hrs.android.data;

import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.QueryOperEnum;

import java.util.Date;
import java.util.List;

abstract public class RefreshEmpNumRecCoreQueryBean extends BaseQueryBean {
	public Integer recOid = null;
	public List<Integer> recOidValues = null;
	public QueryOperEnum recOidOper = null;
	public Integer dataOid = null;
	public List<Integer> dataOidValues = null;
	public QueryOperEnum dataOidOper = null;
	public RefreshEmpNumTypeEnum refreshType = null;
	public List<RefreshEmpNumTypeEnum> refreshTypeValues = null;
	public QueryOperEnum refreshTypeOper = null;
	public EmpNumRecStateFsm state = null;
	public List<EmpNumRecStateFsm> stateValues = null;
	public QueryOperEnum stateOper = null;
	public Date executeTime = null;
	public List<Date> executeTimeValues = null;
	public Date executeTimeFrom = null;
	public Date executeTimeTo = null;
	public QueryOperEnum executeTimeOper = null;
	public String errorMsg = null;
	public List<String> errorMsgValues = null;
	public QueryOperEnum errorMsgOper = null;
	public Date createTime = null;
	public List<Date> createTimeValues = null;
	public Date createTimeFrom = null;
	public Date createTimeTo = null;
	public QueryOperEnum createTimeOper = null;
	public String tid = null;
	public List<String> tidValues = null;
	public QueryOperEnum tidOper = null;


/**
 * Protected and on an abstract class, so only subclasses create it; sets the inherited orderBy to
 * empty and ascendant to true as defaults.
 */
protected RefreshEmpNumRecCoreQueryBean() {
	this.orderBy = "";
	this.ascendant = true;
}

}
