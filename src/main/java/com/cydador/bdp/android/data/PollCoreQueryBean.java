/*
 * Holds poll search criteria as public fields that callers fill in before the bean is used as a
 * query. Most criteria are a triple: one value, a list of values and a QueryOperEnum operator.
 * Date criteria also get a From and a To bound. Every field starts null. The field names match the
 * poll fields that PollEbo reads, such as pollOid, likeCnt and lastUpdateTime. The protected
 * constructor sets the inherited ordering to an empty orderBy with ascendant true, so only
 * subclasses such as PollQueryBean can be created.
 */
package com.cydador.bdp.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.GeoPoint;
import com.ralvovo.ama.data.QueryOperEnum;
import com.ralvovo.ama.data.T3FileSet;
import com.ralvovo.ama.data.TenantMember;

import java.util.Date;

public abstract class PollCoreQueryBean extends BaseQueryBean {

	/**
	 * Criterion triple: pollOid holds one value, pollOidValues a list and pollOidOper the
	 * operator. The same name, nameValues, nameOper pattern repeats through the class.
	 */
	public Integer pollOid = null;

	public java.util.List<Integer> pollOidValues = null;

	public QueryOperEnum pollOidOper = null;

	public Integer version = null;

	public java.util.List<Integer> versionValues = null;

	public QueryOperEnum versionOper = null;

	public String subject = null;

	public java.util.List<String> subjectValues = null;

	public QueryOperEnum subjectOper = null;

	public String content = null;

	public java.util.List<String> contentValues = null;

	public QueryOperEnum contentOper = null;

	/**
	 * Non-scalar criteria, such as this GeoPoint and the T3FileSet fields below, still use the
	 * single, list and operator triple.
	 */
	public GeoPoint geoPoint = null;

	public java.util.List<GeoPoint> geoPointValues = null;

	public QueryOperEnum geoPointOper = null;

	public String geoPlace = null;

	public java.util.List<String> geoPlaceValues = null;

	public QueryOperEnum geoPlaceOper = null;

	public T3FileSet previewUrlFiles = null;

	public java.util.List<T3FileSet> previewUrlFilesValues = null;

	public QueryOperEnum previewUrlFilesOper = null;

	public T3FileSet attFiles = null;

	public java.util.List<T3FileSet> attFilesValues = null;

	public QueryOperEnum attFilesOper = null;

	public T3FileSet images = null;

	public java.util.List<T3FileSet> imagesValues = null;

	public QueryOperEnum imagesOper = null;

	/**
	 * Boolean criteria are boxed, so null stays distinct from false.
	 */
	public Boolean multiChoice = null;

	public java.util.List<Boolean> multiChoiceValues = null;

	public QueryOperEnum multiChoiceOper = null;

	public Boolean secret = null;

	public java.util.List<Boolean> secretValues = null;

	public QueryOperEnum secretOper = null;

	public Boolean revotable = null;

	public java.util.List<Boolean> revotableValues = null;

	public QueryOperEnum revotableOper = null;

	public Boolean blackbox = null;

	public java.util.List<Boolean> blackboxValues = null;

	public QueryOperEnum blackboxOper = null;

	public Boolean allowAddOption = null;

	public java.util.List<Boolean> allowAddOptionValues = null;

	public QueryOperEnum allowAddOptionOper = null;

	/**
	 * Date criteria carry two extra fields, From and To, beside the value, list and operator.
	 * startTime, closeTime, pinTime, createTime, updateTime and lastUpdateTime all have them, and
	 * no other criterion does.
	 */
	public Date startTime = null;

	public java.util.List<Date> startTimeValues = null;

	public Date startTimeFrom = null;

	public Date startTimeTo = null;

	public QueryOperEnum startTimeOper = null;

	public Date closeTime = null;

	public java.util.List<Date> closeTimeValues = null;

	public Date closeTimeFrom = null;

	public Date closeTimeTo = null;

	public QueryOperEnum closeTimeOper = null;

	public Date pinTime = null;

	public java.util.List<Date> pinTimeValues = null;

	public Date pinTimeFrom = null;

	public Date pinTimeTo = null;

	public QueryOperEnum pinTimeOper = null;

	/**
	 * statusValues lets several statuses be given at once, matching the list form that
	 * PollListByStatusesArgData carries.
	 */
	public PollStatusEnum status = null;

	public java.util.List<PollStatusEnum> statusValues = null;

	public QueryOperEnum statusOper = null;

	/**
	 * The creator fields break the triple pattern: createUserEbo, createUserMemberEbo and
	 * createUserUid have no list or operator, and only createUserOid does.
	 */
	public Account createUserEbo = null;

	public Integer createUserOid = null;

	public java.util.List<Integer> createUserOidValues = null;

	public QueryOperEnum createUserOidOper = null;

	public TenantMember createUserMemberEbo = null;

	public String createUserUid = null;

	/**
	 * The update-user fields repeat the creator layout, where only updateUserOid has a list and an
	 * operator.
	 */
	public Account updateUserEbo = null;

	public Integer updateUserOid = null;

	public java.util.List<Integer> updateUserOidValues = null;

	public QueryOperEnum updateUserOidOper = null;

	public TenantMember updateUserMemberEbo = null;

	public String updateUserUid = null;

	public Date createTime = null;

	public java.util.List<Date> createTimeValues = null;

	public Date createTimeFrom = null;

	public Date createTimeTo = null;

	public QueryOperEnum createTimeOper = null;

	public Date updateTime = null;

	public java.util.List<Date> updateTimeValues = null;

	public Date updateTimeFrom = null;

	public Date updateTimeTo = null;

	public QueryOperEnum updateTimeOper = null;

	/**
	 * Kept separate from updateTime; PollEbo.getUpdateTime reports the matching lastUpdateTime
	 * field rather than updateTime.
	 */
	public Date lastUpdateTime = null;

	public java.util.List<Date> lastUpdateTimeValues = null;

	public Date lastUpdateTimeFrom = null;

	public Date lastUpdateTimeTo = null;

	public QueryOperEnum lastUpdateTimeOper = null;

	/**
	 * endMemberCnt and endVoterCnt are plain integer triples with no From or To bounds, unlike the
	 * date criteria.
	 */
	public Integer endMemberCnt = null;

	public java.util.List<Integer> endMemberCntValues = null;

	public QueryOperEnum endMemberCntOper = null;

	public Integer endVoterCnt = null;

	public java.util.List<Integer> endVoterCntValues = null;

	public QueryOperEnum endVoterCntOper = null;

	/**
	 * Enum-typed criteria (tenantType, memberType, filter) use the same triple with their own enum
	 * class.
	 */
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

	/**
	 * A PollFilterEnum criterion; the list argument classes carry a single filter value beside
	 * their status field.
	 */
	public PollFilterEnum filter = null;

	public java.util.List<PollFilterEnum> filterValues = null;

	public QueryOperEnum filterOper = null;

	public Integer voterCnt = null;

	public java.util.List<Integer> voterCntValues = null;

	public QueryOperEnum voterCntOper = null;

	public Integer previewUrlFileCnt = null;

	public java.util.List<Integer> previewUrlFileCntValues = null;

	public QueryOperEnum previewUrlFileCntOper = null;

	public Integer imageCnt = null;

	public java.util.List<Integer> imageCntValues = null;

	public QueryOperEnum imageCntOper = null;

	public Boolean emptyContent = null;

	public java.util.List<Boolean> emptyContentValues = null;

	public QueryOperEnum emptyContentOper = null;

	public Boolean memberVoted = null;

	public java.util.List<Boolean> memberVotedValues = null;

	public QueryOperEnum memberVotedOper = null;

	public Boolean myVoted = null;

	public java.util.List<Boolean> myVotedValues = null;

	public QueryOperEnum myVotedOper = null;

	public Boolean myVoidVoted = null;

	public java.util.List<Boolean> myVoidVotedValues = null;

	public QueryOperEnum myVoidVotedOper = null;

	public Boolean enableAddOptionUI = null;

	public java.util.List<Boolean> enableAddOptionUIValues = null;

	public QueryOperEnum enableAddOptionUIOper = null;

	public Boolean restart = null;

	public java.util.List<Boolean> restartValues = null;

	public QueryOperEnum restartOper = null;

	/**
	 * memberList is a String here, with a String list and operator like any other text criterion.
	 */
	public String memberList = null;

	public java.util.List<String> memberListValues = null;

	public QueryOperEnum memberListOper = null;

	public Boolean passNotice = null;

	public java.util.List<Boolean> passNoticeValues = null;

	public QueryOperEnum passNoticeOper = null;

	public String helpUrl = null;

	public java.util.List<String> helpUrlValues = null;

	public QueryOperEnum helpUrlOper = null;

	public String activityUuid = null;

	public java.util.List<String> activityUuidValues = null;

	public QueryOperEnum activityUuidOper = null;

	public String activityContent = null;

	public java.util.List<String> activityContentValues = null;

	public QueryOperEnum activityContentOper = null;

	public String tid = null;

	public java.util.List<String> tidValues = null;

	public QueryOperEnum tidOper = null;

	public String tenantName = null;

	public java.util.List<String> tenantNameValues = null;

	public QueryOperEnum tenantNameOper = null;

	public Integer commentCnt = null;

	public java.util.List<Integer> commentCntValues = null;

	public QueryOperEnum commentCntOper = null;

	public Boolean isLike = null;

	public java.util.List<Boolean> isLikeValues = null;

	public QueryOperEnum isLikeOper = null;

	public Boolean isComment = null;

	public java.util.List<Boolean> isCommentValues = null;

	public QueryOperEnum isCommentOper = null;

	public Integer likeCnt = null;

	public java.util.List<Integer> likeCntValues = null;

	public QueryOperEnum likeCntOper = null;

	public Boolean isRead = null;

	public java.util.List<Boolean> isReadValues = null;

	public QueryOperEnum isReadOper = null;

	public Integer readCnt = null;

	public java.util.List<Integer> readCntValues = null;

	public QueryOperEnum readCntOper = null;

	public Integer memberCnt = null;

	public java.util.List<Integer> memberCntValues = null;

	public QueryOperEnum memberCntOper = null;

	public String previewUrls = null;

	public java.util.List<String> previewUrlsValues = null;

	public QueryOperEnum previewUrlsOper = null;

	public String highlight = null;

	public java.util.List<String> highlightValues = null;

	public QueryOperEnum highlightOper = null;

	/**
	 * myPrgsStateValue is an Integer criterion while prgsStateClcList below is a String one; both
	 * use the triple.
	 */
	public Integer myPrgsStateValue = null;

	public java.util.List<Integer> myPrgsStateValueValues = null;

	public QueryOperEnum myPrgsStateValueOper = null;

	public String prgsStateClcList = null;

	public java.util.List<String> prgsStateClcListValues = null;

	public QueryOperEnum prgsStateClcListOper = null;

	/**
	 * voteCnt and notVoteCnt are integer triples like voterCnt.
	 */
	public Integer voteCnt = null;

	public java.util.List<Integer> voteCntValues = null;

	public QueryOperEnum voteCntOper = null;

	public Integer notVoteCnt = null;

	public java.util.List<Integer> notVoteCntValues = null;

	public QueryOperEnum notVoteCntOper = null;

	/**
	 * Protected, so only subclasses construct it; orderBy and ascendant are inherited from
	 * BaseQueryBean.
	 */
	protected PollCoreQueryBean() {
		// An empty string rather than null, so code reading orderBy right after construction gets
		// a String; the direction defaults to ascending.
		orderBy = "";
		ascendant = true;
	}
}
