/*
 * Holds one localized text row for a sticker pack, keyed by packOid and localeVal, with its topic,
 * description and timestamps. packEbo and packAppId link the row to its parent pack, and toString
 * renders only the column fields for logging.
 */
package com.belvalia.bdd.api.android.data;

import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class StickerPackL10NCoreEbo extends AmaEbo {
  private static final Logger logger = LoggerFactory.getLogger(StickerPackL10NCoreEbo.class);
  public StickerPackL10NPk pk = null;
  public String tblName = "StickerPackL10N";  
  public Integer packOid = null;
  public LocaleEnum localeVal = null;
  public String topic = null;
  public String descr = null;
  public java.util.Date createTime = null;
  public java.util.Date updateTime = null;
  /**
   * Created empty rather than null, like the map in StickerPackCoreEbo.
   */
  public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();
  public StickerPackEbo packEbo = null;
  public String packAppId = null;

// Standard toString...
  public String toString() {
    StringBuilder sb = new StringBuilder();
    try {
      sb.append(this.getClass().getName());
      sb.append('@');
      sb.append(Integer.toHexString(System.identityHashCode(this)));
      sb.append("[");      
      sb.append("packOid="); sb.append(packOid); sb.append(',');
      sb.append("localeVal="); sb.append(localeVal); sb.append(',');
      sb.append("topic="); sb.append(topic); sb.append(',');
      sb.append("descr="); sb.append(descr); sb.append(',');
      sb.append("createTime="); sb.append(createTime); sb.append(',');
      sb.append("updateTime="); sb.append(updateTime);
      sb.append("]");
    } catch(Exception e) {
      logger.warn("dbgstr failed", e);
    }
    return sb.toString();
  }

}
