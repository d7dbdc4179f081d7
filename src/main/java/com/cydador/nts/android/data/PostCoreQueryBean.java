/*
 * Holds the filter criteria for a post query as public fields that a caller fills in and passes
 * on; nothing in this class evaluates them. Most post attributes come as a group of three: a
 * single value, a list of values, and a QueryOperEnum naming the comparison. Date attributes add
 * From and To bounds for a range. Every filter field starts as null, so an attribute stays unset
 * until a caller assigns it. The class is abstract with a protected constructor, so instances come
 * from subclasses such as PostQueryBean.
 */
package com.cydador.nts.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.CalDate;
import com.ralvovo.ama.data.GeoPoint;
import com.ralvovo.ama.data.QueryOperEnum;
import com.ralvovo.ama.data.T3FileSet;
import com.ralvovo.ama.data.TenantMember;

abstract public class PostCoreQueryBean extends BaseQueryBean {
	/**
	 * Note OID
	 * */
	public Integer postOid = null;
	/**
	 * The list slot holds several values for the same attribute, and the Oper slot beside it names
	 * how they are compared. All three slots of a group stay null when that attribute is not being
	 * filtered on.
	 */
	public java.util.List<Integer> postOidValues = null;
	public QueryOperEnum postOidOper = null;

	public String subject = null;
	public java.util.List<String> subjectValues = null;
	public QueryOperEnum subjectOper = null;

	public String content = null;
	public java.util.List<String> contentValues = null;
	public QueryOperEnum contentOper = null;

	public PostTypeEnum postType = null;
	public java.util.List<PostTypeEnum> postTypeValues = null;
	public QueryOperEnum postTypeOper = null;

	public CalDate endDate = null;
	public java.util.List<CalDate> endDateValues = null;
	/**
	 * Date-like attributes get two extra slots, From and To, so a range can be given as a pair of
	 * bounds instead of one value or a list.
	 */
	public CalDate endDateFrom = null;
	public CalDate endDateTo = null;
	public QueryOperEnum endDateOper = null;

	/**
	 * Post created by whom
	 * */
	public Integer createUserOid = null;
	public java.util.List<Integer> createUserOidValues = null;
	public QueryOperEnum createUserOidOper = null;

	/**
	 * createTime, updateTime, lastUpdateTime and pinTime use java.util.Date with the same From and
	 * To pattern, while endDate uses the library's CalDate type.
	 */
	public java.util.Date createTime = null;
	public java.util.List<java.util.Date> createTimeValues = null;
	public java.util.Date createTimeFrom = null;
	public java.util.Date createTimeTo = null;
	public QueryOperEnum createTimeOper = null;

	public java.util.Date updateTime = null;
	public java.util.List<java.util.Date> updateTimeValues = null;
	public java.util.Date updateTimeFrom = null;
	public java.util.Date updateTimeTo = null;
	public QueryOperEnum updateTimeOper = null;

	/**
	 * Images for this Note
	 * */
	public T3FileSet images = null;
	/**
	 * The file-set attributes (images, previewUrlImgs, previewUrlFiles and attFiles) follow the
	 * same three-slot pattern with T3FileSet values.
	 */
	public java.util.List<T3FileSet> imagesValues = null;
	public QueryOperEnum imagesOper = null;

	public String geoPlace = null;
	public java.util.List<String> geoPlaceValues = null;
	public QueryOperEnum geoPlaceOper = null;

	public GeoPoint geoPoint = null;
	public java.util.List<GeoPoint> geoPointValues = null;
	public QueryOperEnum geoPointOper = null;

	/**
	 * Last Update time
	 * */
	public java.util.Date lastUpdateTime = null;
	public java.util.List<java.util.Date> lastUpdateTimeValues = null;
	public java.util.Date lastUpdateTimeFrom = null;
	public java.util.Date lastUpdateTimeTo = null;
	public QueryOperEnum lastUpdateTimeOper = null;

	public T3FileSet previewUrlImgs = null;
	public java.util.List<T3FileSet> previewUrlImgsValues = null;
	public QueryOperEnum previewUrlImgsOper = null;

	public T3FileSet previewUrlFiles = null;
	public java.util.List<T3FileSet> previewUrlFilesValues = null;
	public QueryOperEnum previewUrlFilesOper = null;

	public Integer version = null;
	public java.util.List<Integer> versionValues = null;
	public QueryOperEnum versionOper = null;

	public TenantTypeEnum tenantType = null;
	public java.util.List<TenantTypeEnum> tenantTypeValues = null;
	public QueryOperEnum tenantTypeOper = null;

	public String itemId = null;
	public java.util.List<String> itemIdValues = null;
	public QueryOperEnum itemIdOper = null;

	public Integer itemSeq = null;
	public java.util.List<Integer> itemSeqValues = null;
	public QueryOperEnum itemSeqOper = null;

	public MemberTypeEnum memberType = null;
	public java.util.List<MemberTypeEnum> memberTypeValues = null;
	public QueryOperEnum memberTypeOper = null;

	public java.util.Date pinTime = null;
	public java.util.List<java.util.Date> pinTimeValues = null;
	public java.util.Date pinTimeFrom = null;
	public java.util.Date pinTimeTo = null;
	public QueryOperEnum pinTimeOper = null;

	/**
	 * Attachments for this Note
	 * */
	public T3FileSet attFiles = null;
	public java.util.List<T3FileSet> attFilesValues = null;
	public QueryOperEnum attFilesOper = null;

	public Integer likeCnt = null;
	public java.util.List<Integer> likeCntValues = null;
	public QueryOperEnum likeCntOper = null;

	public Integer commentCnt = null;
	public java.util.List<Integer> commentCntValues = null;
	public QueryOperEnum commentCntOper = null;

	/**
	 * The flag criteria are Boolean rather than boolean, so an unset null stays distinct from an
	 * explicit false.
	 */
	public Boolean isLike = null;
	public java.util.List<Boolean> isLikeValues = null;
	public QueryOperEnum isLikeOper = null;

	public Boolean isComment = null;
	public java.util.List<Boolean> isCommentValues = null;
	public QueryOperEnum isCommentOper = null;

	/**
	 * how many user(vieweres) have read this Note
	 * */
	public Integer readCnt = null;
	public java.util.List<Integer> readCntValues = null;
	public QueryOperEnum readCntOper = null;

	/**
	 * user has read this Note or not
	 * */
	public Boolean isRead = null;
	public java.util.List<Boolean> isReadValues = null;
	public QueryOperEnum isReadOper = null;

	public Integer memberCnt = null;
	public java.util.List<Integer> memberCntValues = null;
	public QueryOperEnum memberCntOper = null;

	public String activityUuid = null;
	public java.util.List<String> activityUuidValues = null;
	public QueryOperEnum activityUuidOper = null;

	public String tid = null;
	public java.util.List<String> tidValues = null;
	public QueryOperEnum tidOper = null;

	public String tenantName = null;
	public java.util.List<String> tenantNameValues = null;
	public QueryOperEnum tenantNameOper = null;

	public String previewUrls = null;
	public java.util.List<String> previewUrlsValues = null;
	public QueryOperEnum previewUrlsOper = null;

	public String highlight = null;
	public java.util.List<String> highlightValues = null;
	public QueryOperEnum highlightOper = null;

	public Boolean passNotice = null;
	public java.util.List<Boolean> passNoticeValues = null;
	public QueryOperEnum passNoticeOper = null;

	public String helpUrl = null;
	public java.util.List<String> helpUrlValues = null;
	public QueryOperEnum helpUrlOper = null;

	/**
	 * Unlike the fields above, these three have no list or operator companions and no explicit
	 * initialiser, though Java still starts them as null.
	 */
	public Account createUserEbo;
	public TenantMember createUserMemberEbo;

	public String createUserUid;

	/**
	 * After the base constructor runs, this overwrites the inherited orderBy with an empty string
	 * and sets ascendant to true, so every new bean starts from the same sort settings.
	 */
	protected PostCoreQueryBean() {
		super();

		orderBy = "";
		ascendant = true;
	}
}
