package com.belvalia.bdd.api.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.QueryOperEnum;
import com.ralvovo.ama.data.TenantMember;

import java.util.Date;

/**
 * Comment's query bean - core.
 * <P>	CommentUuid, Tid, AppCode, TblName, Record, Content, CreateUserOid, CreateTime</P>
 *
 */
public abstract class CommentCoreQueryBean extends BaseQueryBean {
	/**
	 * Comment unique ID.
	 */
	public String commentUuid = null;

	/**
	 * Together with commentUuidOper, this matches several comment IDs in one query.
	 */
	public java.util.List<String> commentUuidValues = null;
	public QueryOperEnum commentUuidOper = null;

	/**
	 * Tenant ID.
	 */
	public String tid = null;

	public java.util.List<String> tidValues = null;
	public QueryOperEnum tidOper = null;

	/**
	 * Comment belongs to App code.
	 */
	public String appCode = null;

	public java.util.List<String> appCodeValues = null;
	public QueryOperEnum appCodeOper = null;

	/**
	 * Record belongs to a DB table.
	 */
	public String tblName = null;

	public java.util.List<String> tblNameValues = null;
	public QueryOperEnum tblNameOper = null;

	/**
	 * Record unique ID.
	 */
	public String record = null;

	public java.util.List<String> recordValues = null;
	/**
	 * Filtering appCode, tblName and record together selects the comments of one record.
	 */
	public QueryOperEnum recordOper = null;

	/**
	 * Comment content.
	 */
	public String content = null;

	public java.util.List<String> contentValues = null;
	public QueryOperEnum contentOper = null;

	/**
	 * Creator tenant member OID.
	 */
	public Integer createUserOid = null;

	public java.util.List<Integer> createUserOidValues = null;
	public QueryOperEnum createUserOidOper = null;

	/**
	 * Comment create time.
	 */
	public Date createTime = null;

	/**
	 * A value list for createTime. The From/To pair below gives a range instead.
	 */
	public java.util.List<Date> createTimeValues = null;
	public java.util.Date createTimeFrom = null;
	public java.util.Date createTimeTo = null;
	public QueryOperEnum createTimeOper = null;

	/** One-To-One Simple Association */
	public TenantMember createUserMemberEbo;

	/** One-To-One Simple Association */
	public Account createUserEbo;

	/** Uid of the creating user. */
	public String createUserUid;

	// Initializing query's condition.
	protected CommentCoreQueryBean() {
		// default order by
		orderBy = "";
		// The empty orderBy sets no sort column, unlike the other query beans, so result order is
		// left to the query side.
		ascendant = true;
	}
}
