/*
 * Abstract query bean that holds filter criteria for file storage records. Each column gets three
 * public fields, all null by default: a single value, a list of values and a QueryOperEnum
 * operator. The four date columns also get From and To bounds. The constructor presets the
 * inherited ordering fields, and trailing join fields mirror those of the entity.
 */
package com.belvalia.fms.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.GeoPoint;
import com.ralvovo.ama.data.QueryOperEnum;
import com.ralvovo.ama.data.T3File;
import com.ralvovo.ama.data.TenantMember;

import java.util.Date;
import java.util.List;

public abstract class FileStorageCoreQueryBean extends BaseQueryBean {

	/**
	 * fileOid, fileOidValues and fileOidOper form the triple that repeats for every column below.
	 * All three start null, so a new bean carries no value for this column.
	 */
	public Integer fileOid = null;

	public List<Integer> fileOidValues = null;

	public QueryOperEnum fileOidOper = null;

	public String name = null;

	public List<String> nameValues = null;

	public QueryOperEnum nameOper = null;

	public String ext = null;

	public List<String> extValues = null;

	public QueryOperEnum extOper = null;

	public String subject = null;

	public List<String> subjectValues = null;

	public QueryOperEnum subjectOper = null;

	public String content = null;

	public List<String> contentValues = null;

	public QueryOperEnum contentOper = null;

	public T3File storage = null;

	public List<T3File> storageValues = null;

	public QueryOperEnum storageOper = null;

	public Integer length = null;

	public List<Integer> lengthValues = null;

	public QueryOperEnum lengthOper = null;

	/**
	 * Boolean columns follow the same shape, so deletedValues is a list of Boolean alongside the
	 * single deleted value.
	 */
	public Boolean deleted = null;

	public List<Boolean> deletedValues = null;

	public QueryOperEnum deletedOper = null;

	public Integer createUserOid = null;

	public List<Integer> createUserOidValues = null;

	public QueryOperEnum createUserOidOper = null;

	public Integer updateUserOid = null;

	public List<Integer> updateUserOidValues = null;

	public QueryOperEnum updateUserOidOper = null;

	public Date createTime = null;

	public List<Date> createTimeValues = null;

	/**
	 * Date columns add a From and To pair beside the triple, giving five fields each; createTime,
	 * updateTime, lastUpdateTime and pinTime all follow this shape.
	 */
	public Date createTimeFrom = null;

	public Date createTimeTo = null;

	public QueryOperEnum createTimeOper = null;

	public Date updateTime = null;

	public List<Date> updateTimeValues = null;

	public Date updateTimeFrom = null;

	public Date updateTimeTo = null;

	public QueryOperEnum updateTimeOper = null;

	public Date lastUpdateTime = null;

	public List<Date> lastUpdateTimeValues = null;

	public Date lastUpdateTimeFrom = null;

	public Date lastUpdateTimeTo = null;

	public QueryOperEnum lastUpdateTimeOper = null;

	/**
	 * tenantType uses the same triple with enum values, so its list holds TenantTypeEnum members.
	 */
	public TenantTypeEnum tenantType = null;

	public List<TenantTypeEnum> tenantTypeValues = null;

	public QueryOperEnum tenantTypeOper = null;

	public String itemId = null;

	public List<String> itemIdValues = null;

	public QueryOperEnum itemIdOper = null;

	public Integer itemSeq = null;

	public List<Integer> itemSeqValues = null;

	public QueryOperEnum itemSeqOper = null;

	public Date pinTime = null;

	public List<Date> pinTimeValues = null;

	public Date pinTimeFrom = null;

	public Date pinTimeTo = null;

	public QueryOperEnum pinTimeOper = null;

	public Boolean passNotice = null;

	public List<Boolean> passNoticeValues = null;

	public QueryOperEnum passNoticeOper = null;

	public String helpUrl = null;

	public List<String> helpUrlValues = null;

	public QueryOperEnum helpUrlOper = null;

	/**
	 * GeoPoint criteria use the plain triple, and no From and To range exists for this column.
	 */
	public GeoPoint geoPoint = null;

	public List<GeoPoint> geoPointValues = null;

	public QueryOperEnum geoPointOper = null;

	public String geoPlace = null;

	public List<String> geoPlaceValues = null;

	public QueryOperEnum geoPlaceOper = null;

	public String activityUuid = null;

	public List<String> activityUuidValues = null;

	public QueryOperEnum activityUuidOper = null;

	public String activityContent = null;

	public List<String> activityContentValues = null;

	public QueryOperEnum activityContentOper = null;

	public String tid = null;

	public List<String> tidValues = null;

	public QueryOperEnum tidOper = null;

	public String tenantName = null;

	public List<String> tenantNameValues = null;

	public QueryOperEnum tenantNameOper = null;

	public Boolean isComment = null;

	public List<Boolean> isCommentValues = null;

	public QueryOperEnum isCommentOper = null;

	public Integer commentCnt = null;

	public List<Integer> commentCntValues = null;

	public QueryOperEnum commentCntOper = null;

	public Boolean isLike = null;

	public List<Boolean> isLikeValues = null;

	public QueryOperEnum isLikeOper = null;

	public Integer likeCnt = null;

	public List<Integer> likeCntValues = null;

	public QueryOperEnum likeCntOper = null;

	public Boolean isRead = null;

	public List<Boolean> isReadValues = null;

	public QueryOperEnum isReadOper = null;

	public Integer readCnt = null;

	public List<Integer> readCntValues = null;

	public QueryOperEnum readCntOper = null;

	public Integer memberCnt = null;

	public List<Integer> memberCntValues = null;

	public QueryOperEnum memberCntOper = null;

	/**
	 * In the entity, previewUrls is a List of String, but here the single value is a String and
	 * the list field holds several Strings.
	 */
	public String previewUrls = null;

	public List<String> previewUrlsValues = null;

	public QueryOperEnum previewUrlsOper = null;

	public String highlight = null;

	public List<String> highlightValues = null;

	public QueryOperEnum highlightOper = null;

	/**
	 * The constructor is protected because the class is abstract and only subclasses construct it.
	 * It sets the inherited orderBy to an empty string and ascendant to true before any caller
	 * changes them.
	 */
	protected FileStorageCoreQueryBean() {
		orderBy = "";
		ascendant = true;
	}


	/* Join User Database Entity Objects */
	public Account createUserEbo;
	/**
	 * These join fields sit outside the per-column pattern: they have no list or operator, and
	 * they start at the default null.
	 */
	public Account updateUserEbo;
	public TenantMember createUserMemberEbo;
	public TenantMember updateUserMemberEbo;
	public String createUserUid;
	public String updateUserUid;
}
