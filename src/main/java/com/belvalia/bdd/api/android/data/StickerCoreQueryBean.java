/*
 * Describes a search over sticker records. For each column it offers a single value, a list of
 * values and a QueryOperEnum operator, and the two date columns add From and To bounds. Every
 * criterion starts null. The creator fields and packSqb, a nested StickerPackQueryBean, carry
 * criteria about the creator and the owning pack, and the constructor fixes the ordering settings
 * inherited from BaseQueryBean.
 */
package com.belvalia.bdd.api.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.QueryOperEnum;
import com.ralvovo.ama.data.T3File;
import com.ralvovo.ama.data.TenantMember;

import java.util.Date;
import java.util.List;

public abstract class StickerCoreQueryBean extends BaseQueryBean {

    /**
    *Sticker Oid
    */
    public Integer         dataOid                    = null;

    /**
     * Each column follows the same triple of value, list of values and operator, repeated through
     * favorOrder.
     */
    public List< Integer >   dataOidValues              = null;

    public QueryOperEnum   dataOidOper                = null;
    /**
    *存取複製到TOP用原始STK的oid所產生出此Sticker ID來索引Sticker
    */
    public String          stickerId                  = null;

    public List< String >    stickerIdValues            = null;

    public QueryOperEnum   stickerIdOper              = null;
    /**
    *對應STKP的主鍵值
    */
    public Integer         packOid                    = null;

    public List< Integer >   packOidValues              = null;

    public QueryOperEnum   packOidOper                = null;
    /**
    *sticker圖檔，支援png,jpg, gif三種格式。
    */
    public T3File          stickerFile                = null;

    public List< T3File >    stickerFileValues          = null;

    public QueryOperEnum   stickerFileOper            = null;
    /**
    *是否已刪除
    */
    public Boolean         deleted                    = null;

    /**
     * Boolean columns keep the list form too, so the list can hold true, false or both.
     */
    public List< Boolean >   deletedValues              = null;

    public QueryOperEnum   deletedOper                = null;
    /**
    *圖檔類型,Apng,Gif
    */
    public StickerTypeEnum   stickerType                = null;

    public List< StickerTypeEnum >   stickerTypeValues          = null;

    public QueryOperEnum   stickerTypeOper            = null;
    /**
    *向本機帶用戶自己的uid;向平台帶本機expId
    */
    public Integer         createUserOid      = null;

    public List< Integer >   createUserOidValues   = null;

    public QueryOperEnum   createUserOidOper    = null;
    /**
    *Record Creation Time
    */
    public Date            createTime                 = null;

    /**
     * Date columns get From and To bounds in addition to the value, list and operator.
     */
    public List< Date >      createTimeValues           = null;

    public Date            createTimeFrom             = null;
    public Date            createTimeTo               = null;

    public QueryOperEnum   createTimeOper             = null;
    /**
    *Record Latest Update Time
    */
    public Date            updateTime                 = null;

    public List< Date >      updateTimeValues           = null;

    public Date            updateTimeFrom             = null;
    public Date            updateTimeTo               = null;

    public QueryOperEnum   updateTimeOper             = null;
    /**
    *此貼圖在包內的順序(由1自動遞增，若為0則表示不顯示於包內)
    */
    public Integer         packOrder                  = null;

    public List< Integer >   packOrderValues            = null;

    public QueryOperEnum   packOrderOper              = null;
    /**
    *是否把該貼圖加為收藏，預設為否
    */
    public Boolean         favorite                   = null;

    public List< Boolean >   favoriteValues             = null;

    public QueryOperEnum   favoriteOper               = null;
    /**
    *收藏帖圖的排序值，貼圖加入收藏時自動指定排序值，有需要時才手動調整
    */
    public Integer         favorOrder                 = null;

    public List< Integer >   favorOrderValues           = null;

    public QueryOperEnum   favorOrderOper             = null;
    /**
     * Unlike the columns, the creator account, member record and uid have no list or operator
     * fields.
     */
    public Account         createUserEbo;
    public TenantMember    createUserMemberEbo;
    public String          createUserUid              = null;

    /**
     * Nested criteria for the owning pack, typed as StickerPackQueryBean; starts null.
     */
    public StickerPackQueryBean packSqb              = null;

    /**
     * The class is abstract and the constructor protected, so only subclasses construct it.
     */
    protected StickerCoreQueryBean() {
        super();
        // Runs after super(), so an empty sort column and ascending order replace whatever
        // BaseQueryBean set.
        this.orderBy = "";
        this.ascendant = true;
    }
}
