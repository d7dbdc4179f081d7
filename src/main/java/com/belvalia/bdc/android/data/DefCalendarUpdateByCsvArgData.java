/*
 * Serializable argument holder naming an uploaded calendar file by its numeric key,
 * defCalendarCsvOid, alongside a batchKeyItems array; both start null. toString prints only the
 * key. If it fails, the failure is logged and the partial text is returned.
 */
package com.belvalia.bdc.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DefCalendarUpdateByCsvArgData implements Serializable {
  private static final long serialVersionUID = 1L;
  private static final Logger logger = LoggerFactory.getLogger(DefCalendarUpdateByCsvArgData.class);

  // 實際資料 
  public Integer[] batchKeyItems; public Integer defCalendarCsvOid = null;

  public String toString() {
    StringBuilder sb = new StringBuilder();
    try {
      sb.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");
      sb.append("defCalendarCsvOid=").append(defCalendarCsvOid);
      sb.append("]");
    } catch (Exception e) {
      logger.warn("toString() failed", e);
    }
    return sb.toString();
  }
}
