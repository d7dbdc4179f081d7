/*
 * Abstract query criteria for like records. Each column has a single value, a Values list and an
 * Oper operator field, all null until set, and createTime also has a From/To pair. The constructor
 * gives BaseQueryBean an empty orderBy and ascending order, and the creator lookup fields sit
 * alongside the criteria.
 */
package com.belvalia.bdc.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.TenantMember;

public abstract class LikeCoreQueryBean extends BaseQueryBean{

	/**
	 * Protected, so only subclasses such as LikeQueryBean create one; super() runs first, so these
	 * two assignments override whatever BaseQueryBean set.
	 */
	protected LikeCoreQueryBean()
	{
	    super();
	    super.orderBy = "";
	    super.ascendant = true;
	}
	
	public Account createUserEbo;
	public TenantMember createUserMemberEbo;
	public java.lang.String createUserUid;
	public java.lang.String likeUuid = null;
	public java.util.List<java.lang.String> likeUuidValues = null;
	public com.ralvovo.ama.data.QueryOperEnum likeUuidOper = null;
	public java.lang.String tid = null;
	public java.util.List<java.lang.String> tidValues = null;
	public com.ralvovo.ama.data.QueryOperEnum tidOper = null;
	public java.lang.String appCode = null;
	public java.util.List<java.lang.String> appCodeValues = null;
	public com.ralvovo.ama.data.QueryOperEnum appCodeOper = null;
	public AppCodeTypeEnum appCodeType = null;
	public java.util.List<AppCodeTypeEnum> appCodeTypeValues = null;
	public com.ralvovo.ama.data.QueryOperEnum appCodeTypeOper = null;
	public java.lang.String tblName = null;
	public java.util.List<java.lang.String> tblNameValues = null;
	public com.ralvovo.ama.data.QueryOperEnum tblNameOper = null;
	public java.lang.String appRecordId = null;
	public java.util.List<java.lang.String> appRecordIdValues = null;
	public com.ralvovo.ama.data.QueryOperEnum appRecordIdOper = null;
	public java.lang.Integer createUserOid = null;
	public java.util.List<java.lang.Integer> createUserOidValues = null;
	public com.ralvovo.ama.data.QueryOperEnum createUserOidOper = null;
	public java.util.Date createTime = null;
	public java.util.List<java.util.Date> createTimeValues = null;
	/**
	 * createTimeFrom and createTimeTo form a range, kept apart from the single createTime and the
	 * createTimeValues list.
	 */
	public java.util.Date createTimeFrom = null;
	public java.util.Date createTimeTo = null;
	public com.ralvovo.ama.data.QueryOperEnum createTimeOper = null;
	public java.lang.String likeKey = null;
	public java.util.List<java.lang.String> likeKeyValues = null;
	public com.ralvovo.ama.data.QueryOperEnum likeKeyOper = null;
	public java.lang.Boolean alreadyLiked = null;
	public java.util.List<java.lang.Boolean> alreadyLikedValues = null;
	public com.ralvovo.ama.data.QueryOperEnum alreadyLikedOper = null;
}
