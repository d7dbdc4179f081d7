/*
 * Query filter for CommentMediaInfo records. Each column gets a single value, a list of values and
 * a QueryOperEnum operator, all null until a caller fills the ones it needs. createTime
 * additionally has From and To bounds, and the account, member and uid fields carry no list or
 * operator. The constructor presets the inherited sort, so an untouched query orders by mediaOid
 * with ascendant false.
 */
package com.belvalia.bdc.android.data;

import com.ralvovo.ama.data.QueryOperEnum;

import java.util.List;

abstract public class CommentMediaInfoCoreQueryBean extends com.ralvovo.ama.data.BaseQueryBean {
	public Integer mediaOid = null;
	public List<Integer> mediaOidValues = null;
	public QueryOperEnum mediaOidOper = null;
	public MediaTypeEnum mediaType = null;
	public List<MediaTypeEnum> mediaTypeValues = null;
	public QueryOperEnum mediaTypeOper = null;
	public com.ralvovo.ama.data.T3File media = null;
	public List<com.ralvovo.ama.data.T3File> mediaValues = null;
	public QueryOperEnum mediaOper = null;
	public com.ralvovo.ama.data.T3File imageMedia = null;
	public List<com.ralvovo.ama.data.T3File> imageMediaValues = null;
	public QueryOperEnum imageMediaOper = null;
	public Integer userOid = null;
	public List<Integer> userOidValues = null;
	public QueryOperEnum userOidOper = null;
	public String tid = null;
	public List<String> tidValues = null;
	public QueryOperEnum tidOper = null;
	public String url = null;
	public List<String> urlValues = null;
	public QueryOperEnum urlOper = null;
	public String stickerId = null;
	public List<String> stickerIdValues = null;
	public QueryOperEnum stickerIdOper = null;
	public Integer audioLength = null;
	public List<Integer> audioLengthValues = null;
	public QueryOperEnum audioLengthOper = null;
	public String commentUuid = null;
	public List<String> commentUuidValues = null;
	public QueryOperEnum commentUuidOper = null;
	public java.util.Date createTime = null;
	public List<java.util.Date> createTimeValues = null;
	public java.util.Date createTimeFrom = null;
	public java.util.Date createTimeTo = null;
	public QueryOperEnum createTimeOper = null;
	public com.ralvovo.ama.data.Account userEbo;
	public com.ralvovo.ama.data.TenantMember userMemberEbo;
	public String userUid;

	/**
	 * Protected, so instances come only through subclasses such as CommentMediaInfoQueryBean;
	 * callers may still overwrite orderBy and ascendant afterwards.
	 */
	protected CommentMediaInfoCoreQueryBean() {
		this.orderBy = "mediaOid";
		this.ascendant = false;
	}
}
