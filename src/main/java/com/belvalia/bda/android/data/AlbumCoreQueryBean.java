/*
 * Holds album query criteria as public fields that start null. For each album property that
 * AlbumCoreEbo also declares, in the same order, there is a single value, a Values list and a
 * QueryOperEnum operator field; the four Date properties also get From and To fields. The
 * protected constructor sets the inherited orderBy and ascendant defaults for subclasses. After
 * the criteria come a PhotoQueryBean field for the cover and per-role user fields that mirror
 * AlbumCoreEbo.
 */
package com.belvalia.bda.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.QueryOperEnum;

import java.util.Date;
import java.util.List;

public abstract class AlbumCoreQueryBean extends BaseQueryBean {
    /* Properties */
    public Integer albumOid = null;
    /**
     * Each property follows this trio: the plain field for one value, a Values list for several,
     * and an Oper field naming the QueryOperEnum for that property.
     */
    public List<Integer> albumOidValues = null;
    public QueryOperEnum albumOidOper = null;

    public Integer coverOid = null;
    public List<Integer> coverOidValues = null;
    public QueryOperEnum coverOidOper = null;

    /**
     * String properties use the same trio as numbers, with no From or To fields.
     */
    public String name = null;
    public List<String> nameValues = null;
    public QueryOperEnum nameOper = null;

    public String content = null;
    public List<String> contentValues = null;
    public QueryOperEnum contentOper = null;

    public Boolean collabr = null;
    public List<Boolean> collabrValues = null;
    public QueryOperEnum collabrOper = null;

    public Boolean defaultAlbum = null;
    public List<Boolean> defaultAlbumValues = null;
    public QueryOperEnum defaultAlbumOper = null;

    public Integer createUserOid = null;
    public List<Integer> createUserOidValues = null;
    public QueryOperEnum createUserOidOper = null;

    public Integer updateUserOid = null;
    public List<Integer> updateUserOidValues = null;
    public QueryOperEnum updateUserOidOper = null;

    public Integer uploaderUserOid = null;
    public List<Integer> uploaderUserOidValues = null;
    public QueryOperEnum uploaderUserOidOper = null;

    /**
     * Date properties add From and To beside the value and list; only createTime, updateTime,
     * lastUpdateTime and pinTime have them, while numeric properties such as likeCnt do not.
     */
    public Date createTime = null;
    public List<Date> createTimeValues = null;
    public Date createTimeFrom = null;
    public Date createTimeTo = null;
    public QueryOperEnum createTimeOper = null;

    public Date updateTime = null;
    public List<Date> updateTimeValues = null;
    public Date updateTimeFrom = null;
    public Date updateTimeTo = null;
    public QueryOperEnum updateTimeOper = null;

    public Integer lastUploadCnt = null;
    public List<Integer> lastUploadCntValues = null;
    public QueryOperEnum lastUploadCntOper = null;

    public Date lastUpdateTime = null;
    public List<Date> lastUpdateTimeValues = null;
    public Date lastUpdateTimeFrom = null;
    public Date lastUpdateTimeTo = null;
    public QueryOperEnum lastUpdateTimeOper = null;

    public Integer version = null;
    public List<Integer> versionValues = null;
    public QueryOperEnum versionOper = null;

    /**
     * Criteria can be whole objects, not just scalars; this list holds GeoPoint values from the
     * data package rather than the map package.
     */
    public com.ralvovo.ama.data.GeoPoint geoPoint = null;
    public List<com.ralvovo.ama.data.GeoPoint> geoPointValues = null;
    public QueryOperEnum geoPointOper = null;

    public String geoPlace = null;
    public List<String> geoPlaceValues = null;
    public QueryOperEnum geoPlaceOper = null;

    /**
     * T3FileSet criteria are kept as objects in the list, as with GeoPoint above.
     */
    public com.ralvovo.ama.data.T3FileSet previewUrlFiles = null;
    public List<com.ralvovo.ama.data.T3FileSet> previewUrlFilesValues = null;
    public QueryOperEnum previewUrlFilesOper = null;

    /**
     * Enum properties use the same trio, with TenantTypeEnum constants in the list.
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

    /**
     * pinTime is the last Date property, so it is the last group with From and To fields.
     */
    public Date pinTime = null;
    public List<Date> pinTimeValues = null;
    public Date pinTimeFrom = null;
    public Date pinTimeTo = null;
    public QueryOperEnum pinTimeOper = null;

    public Integer photoCount = null;
    public List<Integer> photoCountValues = null;
    public QueryOperEnum photoCountOper = null;

    /**
     * A single T3File here, matching the albumCover field type in AlbumCoreEbo.
     */
    public com.ralvovo.ama.data.T3File albumCover = null;
    public List<com.ralvovo.ama.data.T3File> albumCoverValues = null;
    public QueryOperEnum albumCoverOper = null;

    public Integer likeCnt = null;
    public List<Integer> likeCntValues = null;
    public QueryOperEnum likeCntOper = null;

    public Integer commentCnt = null;
    public List<Integer> commentCntValues = null;
    public QueryOperEnum commentCntOper = null;

    /**
     * Boolean properties also get a Values list, so isLikeValues is a List of Boolean.
     */
    public Boolean isLike = null;
    public List<Boolean> isLikeValues = null;
    public QueryOperEnum isLikeOper = null;

    public Boolean isComment = null;
    public List<Boolean> isCommentValues = null;
    public QueryOperEnum isCommentOper = null;

    public Integer readCnt = null;
    public List<Integer> readCntValues = null;
    public QueryOperEnum readCntOper = null;

    public Integer memberCnt = null;
    public List<Integer> memberCntValues = null;
    public QueryOperEnum memberCntOper = null;

    public Boolean isRead = null;
    public List<Boolean> isReadValues = null;
    public QueryOperEnum isReadOper = null;

    public String actContent = null;
    public List<String> actContentValues = null;
    public QueryOperEnum actContentOper = null;

    /**
     * totalPage and currentPageIndex are ordinary album properties here with their own trios,
     * separate from the inherited orderBy and ascendant settings.
     */
    public Integer totalPage = null;
    public List<Integer> totalPageValues = null;
    public QueryOperEnum totalPageOper = null;

    public Integer currentPageIndex = null;
    public List<Integer> currentPageIndexValues = null;
    public QueryOperEnum currentPageIndexOper = null;

    public String activityUuid = null;
    public List<String> activityUuidValues = null;
    public QueryOperEnum activityUuidOper = null;

    public String tid = null;
    public List<String> tidValues = null;
    public QueryOperEnum tidOper = null;

    public String tenantName = null;
    public List<String> tenantNameValues = null;
    public QueryOperEnum tenantNameOper = null;

    public String nameBeforeUpdate = null;
    public List<String> nameBeforeUpdateValues = null;
    public QueryOperEnum nameBeforeUpdateOper = null;

    public Integer newUploadCnt = null;
    public List<Integer> newUploadCntValues = null;
    public QueryOperEnum newUploadCntOper = null;

    public Boolean isEmptyAlbum = null;
    public List<Boolean> isEmptyAlbumValues = null;
    public QueryOperEnum isEmptyAlbumOper = null;

    public String defaultAlbumAlias = null;
    public List<String> defaultAlbumAliasValues = null;
    public QueryOperEnum defaultAlbumAliasOper = null;

    /**
     * Declared as a String, while AlbumCoreEbo holds photoPreviewList as a List of String.
     */
    public String photoPreviewList = null;
    public List<String> photoPreviewListValues = null;
    public QueryOperEnum photoPreviewListOper = null;

    /**
     * Also a String, while AlbumCoreEbo types t3filePreviewList as a List of T3File.
     */
    public String t3filePreviewList = null;
    public List<String> t3filePreviewListValues = null;
    public QueryOperEnum t3filePreviewListOper = null;

    public String highlight = null;
    public List<String> highlightValues = null;
    public QueryOperEnum highlightOper = null;

    public Boolean passNotice = null;
    public List<Boolean> passNoticeValues = null;
    public QueryOperEnum passNoticeOper = null;

    /**
     * helpUrl is the last criteria trio, matching the last property in AlbumCoreEbo.
     */
    public String helpUrl = null;
    public List<String> helpUrlValues = null;
    public QueryOperEnum helpUrlOper = null;


    /**
     * Protected, so only subclasses construct it; ascending order is switched on and orderBy is
     * given an initial value for every new bean.
     */
    protected AlbumCoreQueryBean() {
        /* Defaults */
        this.orderBy = "";
        this.ascendant = true;
    }

    /* sub-QueryBeans */
    public PhotoQueryBean coverSqb = null;

    /**
     * Per-role Account and uid fields mirror AlbumCoreEbo; they have no initializer, so they start
     * null and sit outside the criteria trios.
     */
    public Account createUserEbo, updateUserEbo, uploaderUserEbo;
    public String createUserUid, updateUserUid, uploaderUserUid;

    /**
     * One TenantMember per role, with the same names as in AlbumCoreEbo.
     */
    public com.ralvovo.ama.data.TenantMember createUserMemberEbo, updateUserMemberEbo, uploaderUserMemberEbo;

}
