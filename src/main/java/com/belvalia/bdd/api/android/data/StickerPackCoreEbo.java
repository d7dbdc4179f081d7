/*
 * Holds one sticker pack's row data as public fields, with a pk, the table name "StickerPack" and
 * lists of related user, localized and sticker records. toString renders the scalar columns, the
 * stickers list and stickerFiles for logging. The class is abstract, so instances come from the
 * subclass StickerPackEbo.
 */
package com.belvalia.bdd.api.android.data;

import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.T3File;
import com.ralvovo.ama.data.T3FileSet;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class StickerPackCoreEbo extends AmaEbo {
  private static final Logger logger = LoggerFactory.getLogger(StickerPackCoreEbo.class);
  public StickerPackPk pk = null;
  public String tblName = "StickerPack";  
  public Integer packOid = null;
  public String packCode = null;
  public StickerPackTypeEnum packType = null;
  public Integer packVersion = null;
  public Integer sortOrder = null;
  public String topic = null;
  public String descr = null;
  public T3File icon = null;
  public StickerPackStateFsm state = null;
  public java.util.Date onlineDate = null;
  public java.util.Date offlineDate = null;
  public java.util.Date createTime = null;
  public java.util.Date updateTime = null;
  public List<StickerInfoData> stickers = null;
  public T3FileSet stickerFiles = null;
  /**
   * Starts as an empty HashMap rather than null, so entries can be put without a null check;
   * toString leaves it out.
   */
  public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();
  public List<UserStickerPackEbo> userStickerPackList;
  public List<StickerPackL10NEbo> stickerPackL10NList;
  public List<StickerEbo> stickerList;

// Standard toString...
  public String toString() {
    // Output is the class name, '@', the identity hash in hex, then name=value pairs with nulls
    // printed as null; pk, tblName, fileInfoMap and the three related lists are not printed.
    StringBuilder sb = new StringBuilder();
    try {
      sb.append(this.getClass().getName());
      sb.append('@');
      sb.append(Integer.toHexString(System.identityHashCode(this)));
      sb.append("[");      
      sb.append("packOid="); sb.append(packOid); sb.append(',');
      sb.append("packCode="); sb.append(packCode); sb.append(',');
      sb.append("packType="); sb.append(packType); sb.append(',');
      sb.append("packVersion="); sb.append(packVersion); sb.append(',');
      sb.append("sortOrder="); sb.append(sortOrder); sb.append(',');
      sb.append("topic="); sb.append(topic); sb.append(',');
      sb.append("descr="); sb.append(descr); sb.append(',');
      sb.append("icon="); sb.append(icon); sb.append(',');
      sb.append("state="); sb.append(state); sb.append(',');
      sb.append("onlineDate="); sb.append(onlineDate); sb.append(',');
      sb.append("offlineDate="); sb.append(offlineDate); sb.append(',');
      sb.append("createTime="); sb.append(createTime); sb.append(',');
      sb.append("updateTime="); sb.append(updateTime); sb.append(',');
      sb.append("stickers="); sb.append(stickers); sb.append(',');
      sb.append("stickerFiles="); sb.append(stickerFiles);
      sb.append("]");
    } catch(Exception e) {
      logger.warn("dbgstr failed", e);
    }
    return sb.toString();
  }

}
