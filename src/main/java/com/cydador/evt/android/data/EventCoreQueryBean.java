/*
 * Holds the search criteria for event queries as public fields that callers fill in one by one.
 * Each event attribute gets a group of slots: a single value, a list of values, and a
 * QueryOperEnum operator. Every date attribute also gets From and To bounds. All slots start null,
 * and the constructor sets the inherited sort settings, so a new subclass instance has no filter
 * values and an ascending, empty sort field. The trailing user fields hold related account and
 * member objects for the creating, hosting and updating users, without list or operator
 * companions.
 */
package com.cydador.evt.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.GeoPoint;
import com.ralvovo.ama.data.QueryOperEnum;
import com.ralvovo.ama.data.T3FileSet;
import com.ralvovo.ama.data.TenantMember;

/**
 * Abstract, so only subclasses are ever created, and the protected constructor below is reached
 * only through them.
 */
abstract public class EventCoreQueryBean extends BaseQueryBean {
    /**
     * Assigns the inherited orderBy and ascendant fields here because they are declared in
     * BaseQueryBean and cannot get initializers in this class. orderBy starts as an empty string
     * and ascendant as true, and a caller or subclass may overwrite either after construction.
     */
    protected EventCoreQueryBean() {
        orderBy = "";
        ascendant = true;
    }

    /**
     * version starts the pattern every attribute group follows: the bare field holds one value,
     * the Values list holds several, and the Oper field holds the QueryOperEnum to apply. The
     * three are independent fields, so nothing here keeps them consistent when more than one is
     * set.
     */
    public Integer version = null;
    public java.util.List<Integer> versionValues = null;
    public QueryOperEnum versionOper = null;
    public Integer eventOid = null;
    public java.util.List<Integer> eventOidValues = null;
    public QueryOperEnum eventOidOper = null;
    public Integer hostUserOid = null;
    public java.util.List<Integer> hostUserOidValues = null;
    public QueryOperEnum hostUserOidOper = null;
    public String topic = null;
    public java.util.List<String> topicValues = null;
    public QueryOperEnum topicOper = null;
    public String detail = null;
    public java.util.List<String> detailValues = null;
    public QueryOperEnum detailOper = null;
    /**
     * Date attributes add From and To fields beside the single value and the list, giving two
     * bounds for a range. The same five-field shape repeats for eventEndTime, lastUpdateTime,
     * createTime, updateTime, pinTime and myRemindTime, and no non-date attribute has bounds.
     */
    public java.util.Date eventStartTime = null;
    public java.util.List<java.util.Date> eventStartTimeValues = null;
    public java.util.Date eventStartTimeFrom = null;
    public java.util.Date eventStartTimeTo = null;
    public QueryOperEnum eventStartTimeOper = null;
    public java.util.Date eventEndTime = null;
    public java.util.List<java.util.Date> eventEndTimeValues = null;
    public java.util.Date eventEndTimeFrom = null;
    public java.util.Date eventEndTimeTo = null;
    public QueryOperEnum eventEndTimeOper = null;
    /**
     * geoPoint criteria use the GeoPoint type directly, while latitude and longitude further down
     * are separate String fields, so the same position can be given in two unrelated forms.
     */
    public GeoPoint geoPoint = null;
    public java.util.List<GeoPoint> geoPointValues = null;
    public QueryOperEnum geoPointOper = null;
    public String geoPlace = null;
    public java.util.List<String> geoPlaceValues = null;
    public QueryOperEnum geoPlaceOper = null;
    public Boolean rsvp = null;
    public java.util.List<Boolean> rsvpValues = null;
    public QueryOperEnum rsvpOper = null;
    public EventStatusEnum status = null;
    public java.util.List<EventStatusEnum> statusValues = null;
    public QueryOperEnum statusOper = null;
    /**
     * File-set attributes (images, files, previewUrlFiles, attFiles) follow the same value, list
     * and operator shape, with T3FileSet as the element type of the list.
     */
    public T3FileSet images = null;
    public java.util.List<T3FileSet> imagesValues = null;
    public QueryOperEnum imagesOper = null;
    public T3FileSet files = null;
    public java.util.List<T3FileSet> filesValues = null;
    public QueryOperEnum filesOper = null;
    public java.util.Date lastUpdateTime = null;
    public java.util.List<java.util.Date> lastUpdateTimeValues = null;
    public java.util.Date lastUpdateTimeFrom = null;
    public java.util.Date lastUpdateTimeTo = null;
    public QueryOperEnum lastUpdateTimeOper = null;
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
    public T3FileSet previewUrlFiles = null;
    public java.util.List<T3FileSet> previewUrlFilesValues = null;
    public QueryOperEnum previewUrlFilesOper = null;
    public Integer createUserOid = null;
    public java.util.List<Integer> createUserOidValues = null;
    public QueryOperEnum createUserOidOper = null;
    public Integer updateUserOid = null;
    public java.util.List<Integer> updateUserOidValues = null;
    public QueryOperEnum updateUserOidOper = null;
    /**
     * Enum-typed attributes such as tenantType use the same enum as the list element type, so a
     * list of allowed values is typed and cannot mix in constants of other enums.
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
    public java.util.Date pinTime = null;
    public java.util.List<java.util.Date> pinTimeValues = null;
    public java.util.Date pinTimeFrom = null;
    public java.util.Date pinTimeTo = null;
    public QueryOperEnum pinTimeOper = null;
    public T3FileSet attFiles = null;
    public java.util.List<T3FileSet> attFilesValues = null;
    public QueryOperEnum attFilesOper = null;
    public Integer bookingOid = null;
    public java.util.List<Integer> bookingOidValues = null;
    public QueryOperEnum bookingOidOper = null;
    public Integer roomOid = null;
    public java.util.List<Integer> roomOidValues = null;
    public QueryOperEnum roomOidOper = null;
    public String roomName = null;
    public java.util.List<String> roomNameValues = null;
    public QueryOperEnum roomNameOper = null;
    public PrivacyEnum privacy = null;
    public java.util.List<PrivacyEnum> privacyValues = null;
    public QueryOperEnum privacyOper = null;
    /**
     * Numeric count attributes from here on carry only a value, a list and an operator; unlike the
     * dates, they have no From and To fields.
     */
    public Integer endYesCount = null;
    public java.util.List<Integer> endYesCountValues = null;
    public QueryOperEnum endYesCountOper = null;
    public Integer endNoCount = null;
    public java.util.List<Integer> endNoCountValues = null;
    public QueryOperEnum endNoCountOper = null;
    public Integer endMaybeCount = null;
    public java.util.List<Integer> endMaybeCountValues = null;
    public QueryOperEnum endMaybeCountOper = null;
    public Integer endNotReplyCount = null;
    public java.util.List<Integer> endNotReplyCountValues = null;
    public QueryOperEnum endNotReplyCountOper = null;
    public Integer yesCount = null;
    public java.util.List<Integer> yesCountValues = null;
    public QueryOperEnum yesCountOper = null;
    public Integer noCount = null;
    public java.util.List<Integer> noCountValues = null;
    public QueryOperEnum noCountOper = null;
    public Integer maybeCount = null;
    public java.util.List<Integer> maybeCountValues = null;
    public QueryOperEnum maybeCountOper = null;
    public Integer notReplyCount = null;
    public java.util.List<Integer> notReplyCountValues = null;
    public QueryOperEnum notReplyCountOper = null;
    public Integer likeCnt = null;
    public java.util.List<Integer> likeCntValues = null;
    public QueryOperEnum likeCntOper = null;
    public Integer commentCnt = null;
    public java.util.List<Integer> commentCntValues = null;
    public QueryOperEnum commentCntOper = null;
    /**
     * Boolean attributes still get a list of Booleans and an operator, the same shape as the other
     * types, though such a list can hold at most true, false and null as distinct entries.
     */
    public Boolean isLike = null;
    public java.util.List<Boolean> isLikeValues = null;
    public QueryOperEnum isLikeOper = null;
    public Boolean isComment = null;
    public java.util.List<Boolean> isCommentValues = null;
    public QueryOperEnum isCommentOper = null;
    public String activityContent = null;
    public java.util.List<String> activityContentValues = null;
    public QueryOperEnum activityContentOper = null;
    public Integer readCnt = null;
    public java.util.List<Integer> readCntValues = null;
    public QueryOperEnum readCntOper = null;
    public Boolean isRead = null;
    public java.util.List<Boolean> isReadValues = null;
    public QueryOperEnum isReadOper = null;
    public Integer memberCnt = null;
    public java.util.List<Integer> memberCntValues = null;
    public QueryOperEnum memberCntOper = null;
    public String activityUuid = null;
    public java.util.List<String> activityUuidValues = null;
    public QueryOperEnum activityUuidOper = null;
    /**
     * tid and did follow the String pattern of value, list and operator like the fields around
     * them.
     */
    public String tid = null;
    public java.util.List<String> tidValues = null;
    public QueryOperEnum tidOper = null;
    public String did = null;
    public java.util.List<String> didValues = null;
    public QueryOperEnum didOper = null;
    public String tenantName = null;
    public java.util.List<String> tenantNameValues = null;
    public QueryOperEnum tenantNameOper = null;
    public String subject = null;
    public java.util.List<String> subjectValues = null;
    public QueryOperEnum subjectOper = null;
    public String content = null;
    public java.util.List<String> contentValues = null;
    public QueryOperEnum contentOper = null;
    public String highlight = null;
    public java.util.List<String> highlightValues = null;
    public QueryOperEnum highlightOper = null;
    /**
     * myReplyType here and replyType further down share ReplyTypeEnum but are separate groups,
     * each with its own list and operator.
     */
    public ReplyTypeEnum myReplyType = null;
    public java.util.List<ReplyTypeEnum> myReplyTypeValues = null;
    public QueryOperEnum myReplyTypeOper = null;
    public String previewUrls = null;
    public java.util.List<String> previewUrlsValues = null;
    public QueryOperEnum previewUrlsOper = null;
    public String collabOidList = null;
    public java.util.List<String> collabOidListValues = null;
    public QueryOperEnum collabOidListOper = null;
    public String location = null;
    public java.util.List<String> locationValues = null;
    public QueryOperEnum locationOper = null;
    /**
     * latitude and longitude are held as String, not as numbers, in the single value and in the
     * list alike.
     */
    public String latitude = null;
    public java.util.List<String> latitudeValues = null;
    public QueryOperEnum latitudeOper = null;
    public String longitude = null;
    public java.util.List<String> longitudeValues = null;
    public QueryOperEnum longitudeOper = null;
    public Boolean allDayEvent = null;
    public java.util.List<Boolean> allDayEventValues = null;
    public QueryOperEnum allDayEventOper = null;
    public Integer updator = null;
    public java.util.List<Integer> updatorValues = null;
    public QueryOperEnum updatorOper = null;
    public Boolean isHost = null;
    public java.util.List<Boolean> isHostValues = null;
    public QueryOperEnum isHostOper = null;
    public ReplyTypeEnum replyType = null;
    public java.util.List<ReplyTypeEnum> replyTypeValues = null;
    public QueryOperEnum replyTypeOper = null;
    public Boolean groupEvent = null;
    public java.util.List<Boolean> groupEventValues = null;
    public QueryOperEnum groupEventOper = null;
    public MemberTypeEnum memberType = null;
    public java.util.List<MemberTypeEnum> memberTypeValues = null;
    public QueryOperEnum memberTypeOper = null;
    public String inviteeList = null;
    public java.util.List<String> inviteeListValues = null;
    public QueryOperEnum inviteeListOper = null;
    /**
     * The list is named myPrgsStateValueValues because each list name is the attribute name plus
     * Values, even when the attribute name already ends in Value.
     */
    public Integer myPrgsStateValue = null;
    public java.util.List<Integer> myPrgsStateValueValues = null;
    public QueryOperEnum myPrgsStateValueOper = null;
    public String prgsStateClcList = null;
    public java.util.List<String> prgsStateClcListValues = null;
    public QueryOperEnum prgsStateClcListOper = null;
    public Boolean passNotice = null;
    public java.util.List<Boolean> passNoticeValues = null;
    public QueryOperEnum passNoticeOper = null;
    public String helpUrl = null;
    public java.util.List<String> helpUrlValues = null;
    public QueryOperEnum helpUrlOper = null;
    public Boolean update2Wall = null;
    public java.util.List<Boolean> update2WallValues = null;
    public QueryOperEnum update2WallOper = null;
    public String allowViewers = null;
    public java.util.List<String> allowViewersValues = null;
    public QueryOperEnum allowViewersOper = null;
    public ReminderTypeEnum myReminderType = null;
    public java.util.List<ReminderTypeEnum> myReminderTypeValues = null;
    public QueryOperEnum myReminderTypeOper = null;
    public java.util.Date myRemindTime = null;
    public java.util.List<java.util.Date> myRemindTimeValues = null;
    public java.util.Date myRemindTimeFrom = null;
    public java.util.Date myRemindTimeTo = null;
    public QueryOperEnum myRemindTimeOper = null;
    /**
     * The related-user fields pair an Account, a String uid and a TenantMember for each of the
     * creating, hosting and updating users. They have no Values or Oper companions, so each holds
     * a single object only.
     */
    public Account createUserEbo = null;
    public String createUserUid = null;
    public TenantMember createUserMemberEbo = null;
    public Account hostUserEbo = null;
    public String hostUserUid = null;
    public TenantMember hostUserMemberEbo = null;
    public Account updateUserEbo = null;
    public String updateUserUid = null;
    public TenantMember updateUserMemberEbo = null;
}
