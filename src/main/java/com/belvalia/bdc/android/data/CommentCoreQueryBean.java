/*
 * Holds search criteria for comment records. Each comment field has a single value, a values list
 * and a QueryOperEnum operator, and createTime also has From and To bounds. The protected
 * constructor sets the inherited orderBy to an empty string and ascendant to true for every
 * subclass. The class only stores criteria; nothing in it reads them, and pk and fileInfoMap from
 * CommentCoreEbo have no counterpart.
 */
package com.belvalia.bdc.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.QueryOperEnum;
import com.ralvovo.ama.data.T3File;
import com.ralvovo.ama.data.TenantMember;

import java.util.Date;
import java.util.List;

public abstract class CommentCoreQueryBean extends BaseQueryBean {
	public String commentUuid = null;
	
	public List<String> commentUuidValues = null;
	public QueryOperEnum commentUuidOper = null;
	public String tid = null;
	
	public List<String> tidValues = null;
	public QueryOperEnum tidOper = null;
	public String appCode = null;
	
	public List<String> appCodeValues = null;
	public QueryOperEnum appCodeOper = null;
	public AppCodeTypeEnum appCodeType = null;
	
	public List<AppCodeTypeEnum> appCodeTypeValues = null;
	public QueryOperEnum appCodeTypeOper = null;
	public String tblName = null;
	
	public List<String> tblNameValues = null;
	public QueryOperEnum tblNameOper = null;
	public String appRecordId = null;
	
	public List<String> appRecordIdValues = null;
	public QueryOperEnum appRecordIdOper = null;
	public String content = null;
	
	public List<String> contentValues = null;
	public QueryOperEnum contentOper = null;
	public Integer createUserOid = null;
	
	public List<Integer> createUserOidValues = null;
	public QueryOperEnum createUserOidOper = null;
	public TenantUserTypeEnum creatorUserType = null;
	
	public List<TenantUserTypeEnum> creatorUserTypeValues = null;
	public QueryOperEnum creatorUserTypeOper = null;
	public Date createTime = null;
	
	public List<Date> createTimeValues = null;
	/**
	 * Besides its value and list, createTime is the only field here with range bounds.
	 */
	public Date createTimeFrom = null;
	public Date createTimeTo = null;
	public QueryOperEnum createTimeOper = null;
	public Boolean modified = null;
	
	public List<Boolean> modifiedValues = null;
	public QueryOperEnum modifiedOper = null;
	public MediaTypeEnum mediaType = null;
	
	public List<MediaTypeEnum> mediaTypeValues = null;
	public QueryOperEnum mediaTypeOper = null;
	public Integer commentMediaOid = null;
	
	public List<Integer> commentMediaOidValues = null;
	public QueryOperEnum commentMediaOidOper = null;
	/**
	 * The criteria hold whole MapPoint and T3File objects rather than ids.
	 */
	public MapPoint mapPoint = null;
	
	public List<MapPoint> mapPointValues = null;
	public QueryOperEnum mapPointOper = null;
	public String commentKey = null;
	
	public List<String> commentKeyValues = null;
	public QueryOperEnum commentKeyOper = null;
	public Boolean adminDelete = null;
	
	public List<Boolean> adminDeleteValues = null;
	public QueryOperEnum adminDeleteOper = null;
	public T3File media = null;
	
	public List<T3File> mediaValues = null;
	public QueryOperEnum mediaOper = null;
	public String url = null;
	
	public List<String> urlValues = null;
	public QueryOperEnum urlOper = null;
	public Integer audioLength = null;
	
	public List<Integer> audioLengthValues = null;
	public QueryOperEnum audioLengthOper = null;
	public String stickerId = null;
	
	public List<String> stickerIdValues = null;
	public QueryOperEnum stickerIdOper = null;

	/**
	 * These creator fields have no values list or operator, unlike every field above.
	 */
	public Account createUserEbo;
	public String createUserUid;
	public TenantMember createUserMemberEbo;

	protected CommentCoreQueryBean() {
		// for query defaults setting
		this.orderBy = "";
		this.ascendant = true;
	}
}
