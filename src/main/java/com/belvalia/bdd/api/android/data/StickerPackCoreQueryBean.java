/*
 * Carries search criteria for sticker pack rows. Every column of StickerPackCoreEbo gets a single
 * value, a list of values and a QueryOperEnum, and the four date columns also get From and To
 * bounds. All criteria start null, and the protected constructor sets the ordering defaults
 * inherited from BaseQueryBean. Callers create the concrete StickerPackQueryBean.
 */
package com.belvalia.bdd.api.android.data;

import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.QueryOperEnum;
import com.ralvovo.ama.data.T3File;
import com.ralvovo.ama.data.T3FileSet;

import java.util.List;

public abstract class StickerPackCoreQueryBean extends BaseQueryBean {
  public Integer packOid = null;
  public List<Integer> packOidValues = null;
  public QueryOperEnum packOidOper = null;
  public String packCode = null;
  public List<String> packCodeValues = null;
  public QueryOperEnum packCodeOper = null;
  public StickerPackTypeEnum packType = null;
  public List<StickerPackTypeEnum> packTypeValues = null;
  public QueryOperEnum packTypeOper = null;
  public Integer packVersion = null;
  public List<Integer> packVersionValues = null;
  public QueryOperEnum packVersionOper = null;
  public Integer sortOrder = null;
  public List<Integer> sortOrderValues = null;
  public QueryOperEnum sortOrderOper = null;
  public String topic = null;
  public List<String> topicValues = null;
  public QueryOperEnum topicOper = null;
  public String descr = null;
  public List<String> descrValues = null;
  public QueryOperEnum descrOper = null;
  public T3File icon = null;
  public List<T3File> iconValues = null;
  public QueryOperEnum iconOper = null;
  public StickerPackStateFsm state = null;
  public List<StickerPackStateFsm> stateValues = null;
  public QueryOperEnum stateOper = null;
  public java.util.Date onlineDate = null;
  public java.util.List<java.util.Date> onlineDateValues = null;
  /**
   * With From and To beside the single date and the list, one date column's criterion can be held
   * as one date, a list of dates or a range.
   */
  public java.util.Date onlineDateFrom = null;
  public java.util.Date onlineDateTo = null;
  public QueryOperEnum onlineDateOper = null;
  public java.util.Date offlineDate = null;
  public java.util.List<java.util.Date> offlineDateValues = null;
  public java.util.Date offlineDateFrom = null;
  public java.util.Date offlineDateTo = null;
  public QueryOperEnum offlineDateOper = null;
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
   * Typed as String here, although StickerPackCoreEbo holds stickers as a List of StickerInfoData,
   * so a criterion on this column is a plain string.
   */
  public String stickers = null;
  public List<String> stickersValues = null;
  public QueryOperEnum stickersOper = null;
  public T3FileSet stickerFiles = null;
  public List<T3FileSet> stickerFilesValues = null;
  public QueryOperEnum stickerFilesOper = null;

  protected StickerPackCoreQueryBean() {
    super();
    // orderBy starts empty and ascendant true, so a bean given no ordering has an empty sort
    // column and an ascending direction.
    orderBy = "";
    ascendant = true;
  }
}
