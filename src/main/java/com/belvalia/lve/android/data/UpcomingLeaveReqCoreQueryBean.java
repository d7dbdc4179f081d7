/*
 * Holds the filter terms for an upcoming-leave query. Each column of UpcomingLeaveReqCoreEbo has a
 * single value, a list of values and a QueryOperEnum operator, and all of them start at null.
 * empSqb nests an HrsEmployeeQueryBean for terms on the related employee. Apart from the
 * constructor defaults, the class has no behavior.
 */
package com.belvalia.lve.android.data;

import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.QueryOperEnum;

import java.util.List;

public abstract class UpcomingLeaveReqCoreQueryBean extends BaseQueryBean
{
	//@type:java.lang.String
	//@comment: 唯一識別值
	//----------------------------------------
	
	
	public String dataId = null;
	/**
	 * Each ...Values list uses its column's type, such as List<String> here and List<Float> for
	 * the amounts, to hold several candidate values.
	 */
	public List<String> dataIdValues = null;
	/**
	 * Each ...Oper field stays null until a caller sets an operator for that column.
	 */
	public QueryOperEnum dataIdOper = null;

	//@type:java.lang.Integer
	//@comment: HR2 HrsEmployee
	//----------------------------------------
	
	
	public Integer empOid = null;
	public List<Integer> empOidValues = null;
	public QueryOperEnum empOidOper = null;

	//@type:java.lang.Float
	//@comment: 申請天數（浮點數）
	//----------------------------------------
	
	
	public Float applyDays = null;
	public List<Float> applyDaysValues = null;
	public QueryOperEnum applyDaysOper = null;

	//@type:com.belvalia.lve.data.LeaveStateFsm
	//@comment: 目前狀態
	//----------------------------------------
	
	
	public LeaveStateFsm state = null;
	/**
	 * The list uses the same LeaveStateFsm type as the state field of UpcomingLeaveReqCoreEbo, so
	 * a state read from a record can be added directly.
	 */
	public List<LeaveStateFsm> stateValues = null;
	public QueryOperEnum stateOper = null;

	//@type:com.belvalia.lve.data.LeaveUnitTypeEnum
	//@comment: 休假申請以天或時數為單位
	//----------------------------------------
	
	
	public LeaveUnitTypeEnum leaveReqUnit = null;
	public List<LeaveUnitTypeEnum> leaveReqUnitValues = null;
	public QueryOperEnum leaveReqUnitOper = null;

	//@type:java.lang.Integer
	//@comment: 請假類型
	//----------------------------------------
	
	
	public Integer leaveTypeOidForUi = null;
	public List<Integer> leaveTypeOidForUiValues = null;
	public QueryOperEnum leaveTypeOidForUiOper = null;

	//@type:java.lang.String
	//@comment: 申請者的框名稱
	//@attr:translate:max_len=50
	//----------------------------------------
	
	
	public String empName = null;
	public List<String> empNameValues = null;
	public QueryOperEnum empNameOper = null;

	//@type:java.lang.String
	//@comment: 假別名稱
	//@attr:translate:max_len=64
	//----------------------------------------
	
	
	public String leaveTypeName = null;
	public List<String> leaveTypeNameValues = null;
	public QueryOperEnum leaveTypeNameOper = null;

	//@type:java.lang.String
	//@comment: 假別申請期間（句子）
	//@attr:translate:max_len=255
	//----------------------------------------
	
	
	public String mergedDuration = null;
	public List<String> mergedDurationValues = null;
	public QueryOperEnum mergedDurationOper = null;

	//@type:java.lang.Float
	//@comment: 申請小時數
	//----------------------------------------
	
	
	public Float applyHours = null;
	public List<Float> applyHoursValues = null;
	public QueryOperEnum applyHoursOper = null;

	//@type:com.belvalia.lve.android.data.HrsEmployeeQueryBean
	//@comment: HrsEmployee
	//----------------------------------------
	
	
	public HrsEmployeeQueryBean empSqb = null;

	/**
	 * Protected, so only subclasses such as UpcomingLeaveReqQueryBean create instances. It sets
	 * the inherited orderBy to an empty string and ascendant to true.
	 */
	protected UpcomingLeaveReqCoreQueryBean()
	{
		this.orderBy = "";
		this.ascendant = true;
	}

}
