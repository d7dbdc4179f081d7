/*
 * Query criteria for OvertimeBlnRec records. Each column has a single value, a list of values and
 * a QueryOperEnum, all null by default, plus nested query beans for the two referenced request
 * types.
 */
package com.belvalia.lvs.android.data;

import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.QueryOperEnum;

import java.util.List;

public abstract class OvertimeBlnRecCoreQueryBean extends BaseQueryBean {

	public Integer dataOid = null;
	public List<Integer> dataOidValues = null;
	public QueryOperEnum dataOidOper = null;

	public String leaveReqId = null;
	public List<String> leaveReqIdValues = null;
	public QueryOperEnum leaveReqIdOper = null;

	public String otReqId = null;
	public List<String> otReqIdValues = null;
	public QueryOperEnum otReqIdOper = null;

	public Float usedDuration = null;
	public List<Float> usedDurationValues = null;
	public QueryOperEnum usedDurationOper = null;

	public Boolean isGiveBackBln = null;
	public List<Boolean> isGiveBackBlnValues = null;
	public QueryOperEnum isGiveBackBlnOper = null;

	public LeaveRequestQueryBean leaveReqIdSqb = null;
	public OvertimeReqQueryBean otReqIdSqb = null;

	/**
	 * Starts with an empty orderBy and ascending order, both inherited from BaseQueryBean.
	 */
	protected OvertimeBlnRecCoreQueryBean() {
		orderBy = "";
		ascendant = true;
	}

}
