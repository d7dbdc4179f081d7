/*
 * Carries the display fields of one sticker, with defaults of Apng type, not favorite, and both
 * order values 0. The copy constructor copies all seven fields. toString delegates to dbgstr,
 * which prints the fields with the class name and identity hash.
 */
package com.belvalia.bdd.api.android.data;

import android.util.Log;

import com.ralvovo.ama.data.AmaData;
import com.ralvovo.ama.data.T3File;

import java.io.Serializable;

public abstract class StickerInfoCoreData extends AmaData implements Serializable{
    private static final long serialVersionUID = 1L;
    /**
    *存取複製到TOP用原始STK的oid所產生出此Sticker ID來索引Sticker
    */
    public String stickerId = null;
    /**
    *對應STKP的主鍵值
    */
    public Integer packOid = null;
    /**
    *sticker圖檔，支援png,jpg, gif三種格式。
    */
    public T3File stickerFile = null;
    /**
    *圖檔類型,Apng,Gif
    */
    public StickerTypeEnum stickerType = StickerTypeEnum.Apng;
    /**
    *是否把該貼圖加為收藏，預設為否
    */
    public Boolean favorite = false;
    /**
    *收藏帖圖的排序值，貼圖加入收藏時自動指定排序值，有需要時才手動調整
    */
    public Integer favorOrder = 0;
    /**
    *此貼圖在包內的順序(由1自動遞增，若為0則表示不顯示於包內)
    */
    public Integer packOrder = 0;

    /**
     * Keeps the defaults; stickerId, packOid and stickerFile stay null.
     */
    public StickerInfoCoreData() {
    }

    /**
     * Shallow copy: stickerFile is the same T3File object in both, so a change made through one
     * shows in the other. A null argument throws NullPointerException.
     */
    public StickerInfoCoreData(StickerInfoCoreData clone) throws Exception {
      this.stickerId = clone.stickerId;
      this.packOid = clone.packOid;
      this.stickerFile = clone.stickerFile;
      this.stickerType = clone.stickerType;
      this.favorite = clone.favorite;
      this.favorOrder = clone.favorOrder;
      this.packOrder = clone.packOrder;
    }

    public String dbgstr() {
        StringBuilder sb = new StringBuilder();
        try {
            sb.append(this.getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");

            sb.append("stickerId=").append(stickerId).append(",");
            sb.append("packOid=").append(packOid).append(",");
            sb.append("stickerFile=").append(stickerFile).append(",");
            sb.append("stickerType=").append(stickerType).append(",");
            sb.append("favorite=").append(favorite).append(",");
            sb.append("favorOrder=").append(favorOrder).append(",");
            sb.append("packOrder=").append(packOrder);

            sb.append("]");
        }
        catch (Exception ex) {
            // The failure is logged at debug level under the simple class name, and the partial
            // text is returned.
            Log.d(this.getClass().getSimpleName(), "dbgstr failed!", ex);
        }

        return sb.toString();
    }
    @Override
    public String toString() {
        return dbgstr();
    }
}
