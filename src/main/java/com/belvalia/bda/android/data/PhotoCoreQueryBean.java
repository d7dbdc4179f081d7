/*
 * Describes photo search criteria, with one group of public fields for each scalar field of
 * PhotoCoreEbo, under the same names and in the same order. Each group has a single value, a list
 * of values and a QueryOperEnum operator, and the four Date groups also have From and To bounds.
 * Everything starts null. albumSqb nests album criteria in an AlbumQueryBean, and the constructor
 * sets the inherited ordering fields.
 */
package com.belvalia.bda.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.GeoPoint;
import com.ralvovo.ama.data.QueryOperEnum;
import com.ralvovo.ama.data.T3File;
import com.ralvovo.ama.data.T3FileSet;
import com.ralvovo.ama.data.TenantMember;

import java.util.Date;
import java.util.List;

abstract public class PhotoCoreQueryBean extends BaseQueryBean
{
  // ------------------------------------------------------------
  // Property Declarations
  // ------------------------------------------------------------

  public Integer photoOid = null;
  /**
   * The list and operator companions follow one naming pattern for every property below: the
   * property name plus Values, and the property name plus Oper.
   */
  public List<Integer> photoOidValues = null;
  public QueryOperEnum photoOidOper = null;


  public Integer albumOid = null;
  public List<Integer> albumOidValues = null;
  public QueryOperEnum albumOidOper = null;


  /**
   * Criteria exist even for object-valued fields such as T3File, GeoPoint and T3FileSet, typed
   * exactly as in PhotoCoreEbo.
   */
  public T3File photo = null;
  public List<T3File> photoValues = null;
  public QueryOperEnum photoOper = null;


  public String content = null;
  public List<String> contentValues = null;
  public QueryOperEnum contentOper = null;


  public StoreTypeEnum storeType = null;
  public List<StoreTypeEnum> storeTypeValues = null;
  public QueryOperEnum storeTypeOper = null;


  public Boolean downloadable = null;
  public List<Boolean> downloadableValues = null;
  public QueryOperEnum downloadableOper = null;


  public Integer createUserOid = null;
  public List<Integer> createUserOidValues = null;
  public QueryOperEnum createUserOidOper = null;


  public Date createTime = null;
  public List<Date> createTimeValues = null;
  /**
   * Date properties add From and To bounds; only createTime, updateTime, lastUpdateTime and
   * pinTime have them.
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


  public Integer version = null;
  public List<Integer> versionValues = null;
  public QueryOperEnum versionOper = null;


  public GeoPoint geoPoint = null;
  public List<GeoPoint> geoPointValues = null;
  public QueryOperEnum geoPointOper = null;


  public String geoPlace = null;
  public List<String> geoPlaceValues = null;
  public QueryOperEnum geoPlaceOper = null;


  public T3FileSet previewUrlFiles = null;
  public List<T3FileSet> previewUrlFilesValues = null;
  public QueryOperEnum previewUrlFilesOper = null;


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
   * pinTime is the one date group outside the create and update times, and it carries its own From
   * and To bounds.
   */
  public Date pinTime = null;
  public List<Date> pinTimeValues = null;
  public Date pinTimeFrom = null;
  public Date pinTimeTo = null;
  public QueryOperEnum pinTimeOper = null;


  public Boolean cover = null;
  public List<Boolean> coverValues = null;
  public QueryOperEnum coverOper = null;


  public Integer likeCnt = null;
  public List<Integer> likeCntValues = null;
  public QueryOperEnum likeCntOper = null;


  public Integer commentCnt = null;
  public List<Integer> commentCntValues = null;
  public QueryOperEnum commentCntOper = null;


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


  public String activityUuid = null;
  public List<String> activityUuidValues = null;
  public QueryOperEnum activityUuidOper = null;


  public String tid = null;
  public List<String> tidValues = null;
  public QueryOperEnum tidOper = null;


  public String tenantName = null;
  public List<String> tenantNameValues = null;
  public QueryOperEnum tenantNameOper = null;

  public String highlight = null;
  public List<String> highlightValues = null;
  public QueryOperEnum highlightOper = null;

  public String albumName = null;
  public List<String> albumNameValues = null;
  public QueryOperEnum albumNameOper = null;

  /**
   * Album criteria nested as a separate query bean; null unless a caller sets it.
   */
  public AlbumQueryBean albumSqb = null;

  // ------------------------------------------------------------
  // Audit Property Declarations
  // ------------------------------------------------------------

  public String createUserUid;

  /**
   * The audit fields hold a single creator reference each, with no Values or Oper companions.
   */
  public Account createUserEbo;

  public TenantMember createUserMemberEbo;

  // ------------------------------------------------------------
  // Method Declarations
  // ------------------------------------------------------------

  protected PhotoCoreQueryBean() {
    // Sets the inherited ordering fields to an empty orderBy string and ascendant true; being
    // protected in an abstract class, it runs only through subclass constructors such as
    // PhotoQueryBean's.
    orderBy = "";
    ascendant = true;
  }

}
