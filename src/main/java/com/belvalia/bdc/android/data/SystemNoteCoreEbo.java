/*
 * Holds one system note record as public fields: its key, type, app and tenant codes, images,
 * timestamps, subject and content, plus its list of per-locale SystemNoteL10NEbo entries.
 * toString() builds a debug string of the class name, identity hash and the nine data fields; if
 * an append fails, it logs the failure and returns whatever was built.
 */
package com.belvalia.bdc.android.data;

import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.T3FileSet;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class SystemNoteCoreEbo extends AmaEbo {
  private static final Logger logger = LoggerFactory.getLogger(SystemNoteCoreEbo.class);

  public SystemNotePk pk = null;

  /**
   * Table name carried on each instance; toString() leaves it out, as it does pk, fileInfoMap and
   * the localized list.
   */
  public String tblName = "SystemNote";

  public Integer noteOid = null;

  /**
   * Record Type
   */
  public SystemNoteTypeEnum type = null;

  public String appCode = null;

  public TenantTypeEnum tenantType = null;

  public T3FileSet images = null;

  /**
   * system note is generated
   */
  public Date createTime = null;

  /**
   * system note is modified
   */
  public Date updateTime = null;

  public String subject = null;

  public String content = null;

  /**
   * Created empty for each instance, so it is non-null from the start, unlike the other reference
   * fields.
   */
  public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();

  @Override
  public String toString()
  {
    StringBuilder strHelper = new StringBuilder();
    try {
      strHelper.append(this.getClass().getName());
      strHelper.append('@');
      // Uses the identity hash rather than hashCode(), giving the same prefix shape as the default
      // Object.toString().
      strHelper.append(Integer.toHexString(System.identityHashCode(this)));
      strHelper.append("[");
      strHelper.append("noteOid=").append(noteOid).append(",");
      strHelper.append("type=").append(type).append(",");
      strHelper.append("appCode=").append(appCode).append(",");
      strHelper.append("tenantType=").append(tenantType).append(",");
      strHelper.append("images=").append(images).append(",");
      strHelper.append("createTime=").append(createTime).append(",");
      strHelper.append("updateTime=").append(updateTime).append(",");
      strHelper.append("subject=").append(subject).append(",");
      strHelper.append("content=").append(content).append("]");
    }
    catch(Exception e)
    {
      // A failed append is only logged; the partial string built so far is still returned.
      logger.warn("dbgstr failed", e);
    }
    return strHelper.toString();
  }

  /**
   * Not initialized here, so it stays null until assigned.
   */
  public List<SystemNoteL10NEbo> systemNoteL10NList;
}
