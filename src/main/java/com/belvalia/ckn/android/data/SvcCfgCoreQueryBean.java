/*
 * Abstract query criteria for service configuration. Each of the four settings has a single value,
 * a list of values and a QueryOperEnum operator, all null until a caller sets them.
 */
package com.belvalia.ckn.android.data;

import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.QueryOperEnum;

public abstract class SvcCfgCoreQueryBean extends BaseQueryBean {
	// Fields --------------------------------------------------------------------------------------------------------
	
	public String svcName = null;
	public java.util.List<String> svcNameValues = null;
	public QueryOperEnum svcNameOper = null;
	
	public Integer gpsTolerance = null;
	public java.util.List<Integer> gpsToleranceValues = null;
	public QueryOperEnum gpsToleranceOper = null;
	
	public WhoCanViewEnum whoCanView = null;
	public java.util.List<WhoCanViewEnum> whoCanViewValues = null;
	public QueryOperEnum whoCanViewOper = null;
	
	public Integer maxCheckOutDays = null;
	public java.util.List<Integer> maxCheckOutDaysValues = null;
	public QueryOperEnum maxCheckOutDaysOper = null;
	
	// Constructors --------------------------------------------------------------------------------------------------
	protected SvcCfgCoreQueryBean() {
		super();
		// Sets the inherited sort defaults to an empty orderBy and ascending order.
		orderBy = "";
		ascendant = true;
	}
	
	// Methods -------------------------------------------------------------------------------------------------------
}
