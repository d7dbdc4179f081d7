/*
 * Describes a search over MediaInfo rows. Every column has a single value, a list of values and a
 * QueryOperEnum operator, and the two time columns add From/To range bounds. File columns filter
 * on T3File and T3FileSet objects directly. All filters start null, and the user fields mirror
 * those on the entity.
 */
package com.belvalia.bdd.api.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.QueryOperEnum;
import com.ralvovo.ama.data.T3File;
import com.ralvovo.ama.data.T3FileSet;
import com.ralvovo.ama.data.TenantMember;

import java.util.Date;
import java.util.List;

public abstract class MediaInfoCoreQueryBean extends BaseQueryBean {
	public Integer mediaOid = null;
	public List<Integer> mediaOidValues = null;
	public QueryOperEnum mediaOidOper = null;
	public T3File media = null;
	public List<T3File> mediaValues = null;
	public QueryOperEnum mediaOper = null;
	public T3File imageMedia = null;
	public List<T3File> imageMediaValues = null;
	public QueryOperEnum imageMediaOper = null;
	public T3FileSet fileSet = null;
	public List<T3FileSet> fileSetValues = null;
	public QueryOperEnum fileSetOper = null;
	public MediaTypeEnum mediaType = null;
	public List<MediaTypeEnum> mediaTypeValues = null;
	public QueryOperEnum mediaTypeOper = null;
	public Integer userOid = null;
	public List<Integer> userOidValues = null;
	public QueryOperEnum userOidOper = null;
	public String tid = null;
	public List<String> tidValues = null;
	public QueryOperEnum tidOper = null;
	public String fileName = null;
	public List<String> fileNameValues = null;
	public QueryOperEnum fileNameOper = null;
	public Integer usedCnt = null;
	public List<Integer> usedCntValues = null;
	public QueryOperEnum usedCntOper = null;
	public Date createTime = null;
	public List<Date> createTimeValues = null;
	/**
	 * The From/To pair bounds createTime as a range, separate from the exact value and the value
	 * list.
	 */
	public Date createTimeFrom = null;
	public Date createTimeTo = null;
	public QueryOperEnum createTimeOper = null;
	public Date updateTime = null;
	public List<Date> updateTimeValues = null;
	public Date updateTimeFrom = null;
	public Date updateTimeTo = null;
	public QueryOperEnum updateTimeOper = null;

	public Account userEbo;
	public TenantMember userMemberEbo;
	public String userUid;

	/**
	 * Unlike the other query beans here, this sets the inherited orderBy to the mediaOid column
	 * and ascendant to false, so a new bean does not ask for ascending order.
	 */
	protected MediaInfoCoreQueryBean()
	{
		this.orderBy = "mediaOid";
		this.ascendant = false;
	}
}
