/*
 * Holds filter criteria for info-url records. Each column has a single value, a list of values and
 * a QueryOperEnum operator, and the two time columns also carry From and To bounds. Every
 * criterion starts null. The protected constructor sets the inherited ordering to an empty orderBy
 * with ascending order, and the empty subclass in the same package is the form that code outside
 * the package can create.
 */
package com.belvalia.bdd.api.android.data;

import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.QueryOperEnum;

public abstract class InfoUrlCoreQueryBean extends BaseQueryBean {


	/**
	 * Each column follows the same pattern of value, Values list and Oper; the code here only
	 * stores them, and how they are combined into a query is left to whatever reads the bean.
	 */
	public java.lang.Integer infoOid                    = null;
	public java.util.List<java.lang.Integer> infoOidValues = null;
	public QueryOperEnum infoOidOper                    = null;                  // oper on infoOid
	public BrandTypeEnum brandType                      = null;
	public java.util.List<BrandTypeEnum> brandTypeValues = null;
	public QueryOperEnum brandTypeOper                  = null;                  // oper on brandType
	public LocaleEnum localeVal                         = null;
	public java.util.List<LocaleEnum> localeValValues   = null;
	public QueryOperEnum localeValOper                  = null;                  // oper on localeVal
	public InfoTypeEnum infoType                        = null;
	public java.util.List<InfoTypeEnum> infoTypeValues  = null;
	public QueryOperEnum infoTypeOper                   = null;                  // oper on infoType
	public com.ralvovo.ama.data.Url outputUrl                                = null;
	public java.util.List<com.ralvovo.ama.data.Url> outputUrlValues          = null;
	public QueryOperEnum outputUrlOper                  = null;                  // oper on outputUrl
	public java.lang.String remark                      = null;
	public java.util.List<java.lang.String> remarkValues = null;
	public QueryOperEnum remarkOper                     = null;                  // oper on remark
	public java.lang.Integer dailyCount                 = null;
	public java.util.List<java.lang.Integer> dailyCountValues = null;
	public QueryOperEnum dailyCountOper                 = null;                  // oper on dailyCount
	public java.lang.Integer weeklyCount                = null;
	public java.util.List<java.lang.Integer> weeklyCountValues = null;
	public QueryOperEnum weeklyCountOper                = null;                  // oper on weeklyCount
	public java.lang.Integer monthlyCount               = null;
	public java.util.List<java.lang.Integer> monthlyCountValues = null;
	public QueryOperEnum monthlyCountOper               = null;                  // oper on monthlyCount
	public java.lang.Integer totalCount                 = null;
	public java.util.List<java.lang.Integer> totalCountValues = null;
	public QueryOperEnum totalCountOper                 = null;                  // oper on totalCount
	public java.util.Date createTime                    = null;
	public java.util.List<java.util.Date> createTimeValues = null;
	/**
	 * Extra pair for a time range on createTime, also null until set.
	 */
	public java.util.Date createTimeFrom                = null;
	public java.util.Date createTimeTo                  = null;
	public QueryOperEnum createTimeOper                 = null;                  // oper on createTime
	public java.util.Date updateTime                    = null;
	public java.util.List<java.util.Date> updateTimeValues = null;
	/**
	 * Same range pair for updateTime.
	 */
	public java.util.Date updateTimeFrom                = null;
	public java.util.Date updateTimeTo                  = null;
	public QueryOperEnum updateTimeOper                 = null;                  // oper on updateTime



	 /**
	  * Protected, so only subclasses or this package can create one.
	  */
	 protected InfoUrlCoreQueryBean() {
	        // Sets the inherited orderBy to an empty string and ascendant to true before any
	        // caller changes them.
	        orderBy = "";
	        ascendant = true;
    }
}
