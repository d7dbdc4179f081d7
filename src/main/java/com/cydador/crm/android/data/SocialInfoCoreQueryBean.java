package com.cydador.crm.android.data;

import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.QueryOperEnum;

import java.util.Date;
import java.util.List;

/**
 * Each field comes as a triple: a single value, a values list and an operator; dates also carry
 * From and To bounds for ranges.
 */
public abstract class SocialInfoCoreQueryBean extends BaseQueryBean {

	/**
	 * social info oid
	 */
	public Integer socialInfoOid = null;

	/**
	 * social info oid values
	 */
	public List<Integer> socialInfoOidValues = null;

	/**
	 * social info oid operator
	 */
	public QueryOperEnum socialInfoOidOper = null;

	/**
	 * contact oid
	 */
	public Integer ctcOid = null;

	/**
	 * contact oid values
	 */
	public List<Integer> ctcOidValues = null;

	/**
	 * contact oid operator
	 */
	public QueryOperEnum ctcOidOper = null;

	/**
	 * social type
	 */
	public SocialTypeEnum socialType = null;

	/**
	 * social type values
	 */
	public List<SocialTypeEnum> socialTypeValues = null;

	/**
	 * social type operator
	 */
	public QueryOperEnum socialTypeOper = null;

	/**
	 * social account
	 */
	public String socialAccount = null;

	/**
	 * social account values
	 */
	public List<String> socialAccountValues = null;

	/**
	 * social account operator
	 */
	public QueryOperEnum socialAccountOper = null;

	/**
	 * createTime
	 */
	public Date createTime = null;

	/**
	 * createTime values
	 */
	public List<Date> createTimeValues = null;

	/**
	 * createTime from
	 */
	public Date createTimeFrom = null;

	/**
	 * createTime to
	 */
	public Date createTimeTo = null;

	/**
	 * createTime operator
	 */
	public QueryOperEnum createTimeOper = null;

	/**
	 * updateTime
	 */
	public Date updateTime = null;

	/**
	 * updateTime values
	 */
	public List<Date> updateTimeValues = null;

	/**
	 * updateTime from
	 */
	public Date updateTimeFrom = null;

	/**
	 * updateTime to
	 */
	public Date updateTimeTo = null;

	/**
	 * updateTime operator
	 */
	public QueryOperEnum updateTimeOper = null;

	/**
	 * displaySocialInfo
	 */
	public String displaySocialInfo = null;

	/**
	 * displaySocialInfo values
	 */
	public List<String> displaySocialInfoValues = null;

	/**
	 * displaySocialInfo operator
	 */
	public QueryOperEnum displaySocialInfoOper = null;

    /**
     * contact query bean
     */
    public ContactQueryBean contactSqb = null;

	/**
	 * Defaults to an empty sort key and ascending order, so subclasses start unsorted unless
	 * orderBy is set.
	 */
	protected SocialInfoCoreQueryBean() {
		this.orderBy = "";
		this.ascendant = true;
	}
}
