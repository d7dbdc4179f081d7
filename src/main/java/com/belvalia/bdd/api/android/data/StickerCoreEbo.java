/*
 * Holds one sticker record as public fields. Besides its own columns, it holds the creator's
 * account, member record and uid, and the owning pack with its app id. StickerEbo is the concrete
 * form. toString builds a one-line debug string of the class name, the identity hash and the
 * column fields; the linked objects, the key and fileInfoMap are left out.
 */
package com.belvalia.bdd.api.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.T3File;
import com.ralvovo.ama.data.TenantMember;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class StickerCoreEbo extends AmaEbo {
    private static final Logger logger = LoggerFactory.getLogger(StickerCoreEbo.class);


    public StickerPk            pk                         = null;
    /**
     * Fixed table name, kept on each instance and not printed by toString.
     */
    public String               tblName                    = "Sticker";
    /**
    *Sticker Oid
    */
    public Integer              dataOid                    = null;
    /**
    *存取複製到TOP用原始STK的oid所產生出此Sticker ID來索引Sticker
    */
    public String               stickerId                  = null;
    /**
    *對應STKP的主鍵值
    */
    public Integer              packOid                    = null;
    /**
    *sticker圖檔，支援png,jpg, gif三種格式。
    */
    public T3File               stickerFile                = null;
    /**
    *是否已刪除
    */
    public Boolean              deleted                    = null;
    /**
    *圖檔類型,Apng,Gif
    */
    public StickerTypeEnum      stickerType                = null;
    /**
    *向本機帶用戶自己的uid;向平台帶本機expId
    */
    public Integer              createUserOid      = null;
    /**
    *Record Creation Time
    */
    public Date                 createTime                 = null;
    /**
    *Record Latest Update Time
    */
    public Date                 updateTime                 = null;
    /**
    *此貼圖在包內的順序(由1自動遞增，若為0則表示不顯示於包內)
    */
    public Integer              packOrder                  = null;
    /**
    *是否把該貼圖加為收藏，預設為否
    */
    public Boolean              favorite                   = null;
    /**
    *收藏帖圖的排序值，貼圖加入收藏時自動指定排序值，有需要時才手動調整
    */
    public Integer              favorOrder                 = null;
    /**
     * Starts empty rather than null, so callers can put upload info keyed by string without a null
     * check.
     */
    public Map<String, UploadFileInfo> fileInfoMap         = new HashMap<String, UploadFileInfo>();
    /**
     * Set separately from createUserOid; this class does not derive either one from the other.
     */
    public Account              createUserEbo;
    public TenantMember         createUserMemberEbo;
    public String               createUserUid              = null;

    /**
     * Related pack object and its app id; both start null and are not part of toString.
     */
    public StickerPackEbo       packEbo                    = null;
    public String               packAppId                  = null;

    public String toString() {
        StringBuilder sb = new StringBuilder();
        try {
            // Uses the identity hash, not a field-based hash, so two records with equal values
            // still print differently.
            sb.append(this.getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");
            sb.append("dataOid=").append(dataOid).append(",");
            sb.append("stickerId=").append(stickerId).append(",");
            sb.append("packOid=").append(packOid).append(",");
            sb.append("stickerFile=").append(stickerFile).append(",");
            sb.append("deleted=").append(deleted).append(",");
            sb.append("stickerType=").append(stickerType).append(",");
            sb.append("createUserOid=").append(createUserOid).append(",");
            sb.append("createTime=").append(createTime).append(",");
            sb.append("updateTime=").append(updateTime).append(",");
            sb.append("packOrder=").append(packOrder).append(",");
            sb.append("favorite=").append(favorite).append(",");
            sb.append("favorOrder=").append(favorOrder);
            sb.append("]");
        }
        catch (Exception ex) {
            // On any exception the warning is logged and the partly built text is still returned.
            logger.warn("dbgstr failed", ex);
        }

        return sb.toString();
    }
}
