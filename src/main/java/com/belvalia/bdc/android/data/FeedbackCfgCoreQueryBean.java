/*
 * Abstract query criteria for FeedbackCfg rows. Each of the six configuration columns has a value,
 * a value list and a QueryOperEnum operator, all null by default, and the Boolean flags take lists
 * of Boolean. The constructor sets the inherited orderBy to an empty string with ascendant true.
 * FeedbackCfgQueryBean extends it unchanged.
 */
package com.belvalia.bdc.android.data;

import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.QueryOperEnum;

public abstract class FeedbackCfgCoreQueryBean extends BaseQueryBean {

	protected  FeedbackCfgCoreQueryBean() {
		super();
		orderBy = "";
		ascendant = true;
	}
	
	public java.lang.String svcName = null;
	public java.util.List<java.lang.String> svcNameValues = null;
	public QueryOperEnum svcNameOper = null;

	public java.lang.Boolean simMode = null;
	public java.util.List<java.lang.Boolean> simModeValues = null;
	public QueryOperEnum simModeOper = null;

	public java.lang.String host = null;
	public java.util.List<java.lang.String> hostValues = null;
	public QueryOperEnum hostOper = null;

	public java.lang.Integer port = null;
	public java.util.List<java.lang.Integer> portValues = null;
	public QueryOperEnum portOper = null;

	public java.lang.Boolean useHttps = null;
	public java.util.List<java.lang.Boolean> useHttpsValues = null;
	public QueryOperEnum useHttpsOper = null;

	public java.lang.Boolean ignoreCert = null;
	public java.util.List<java.lang.Boolean> ignoreCertValues = null;
	public QueryOperEnum ignoreCertOper = null;
}
