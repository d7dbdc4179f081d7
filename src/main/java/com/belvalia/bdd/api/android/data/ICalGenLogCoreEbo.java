/*
 * One iCal generation log row: log id, client IP, request URL, user agent, iCal token and log
 * time, plus a primary key object and the table name "ICalGenLog". All fields are public with null
 * defaults except the table name and the file map. toString renders them as class@hash[...] and
 * reports failures through an slf4j warning.
 */
package com.belvalia.bdd.api.android.data;

import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class ICalGenLogCoreEbo extends AmaEbo {

  private static final Logger logger = LoggerFactory.getLogger(ICalGenLogCoreEbo.class);

  /**
   * Primary key.
   */
  public ICalGenLogPk pk = null;

  /**
   * DB table name.
   */
  public String tblName = "ICalGenLog";

  /**
   * Log OID.
   */
  public Integer  logOid  = null;
  /**
   * Client IP.
   */
  public String   clientIp  = null;
  /**
   * Request URL.
   */
  public String   requestUrl  = null;
  /**
   * User agent.
   */
  public String   userAgent  = null;
  /**
   * iCal token string.
   */
  public String   iCalToken  = null;
  /**
   * Log time.
   */
  public Date    logTime  = null;

  /**
   * Starts as an empty HashMap rather than null, so callers can put entries at once; toString
   * leaves it out.
   */
  public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();

  public ICalGenLogCoreEbo () {
  }

  /**
   * The output lists logOid through logTime only, leaving out pk, tblName and fileInfoMap, for
   * example "...ICalGenLogEbo@2e4f[logOid=3,clientIp=null,...,logTime=null]".
   */
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    try {
      sb.append(this.getClass().getName());
      sb.append('@');
      sb.append(Integer.toHexString(System.identityHashCode(this)));

      sb.append("[");
      //Integer
      sb.append("logOid=");
      sb.append(logOid); sb.append(",");

      //String
      sb.append("clientIp=");
      sb.append(clientIp); sb.append(",");

      //String
      sb.append("requestUrl=");
      sb.append(requestUrl); sb.append(",");

      //String
      sb.append("userAgent=");
      sb.append(userAgent); sb.append(",");

      //String
      sb.append("iCalToken=");
      sb.append(iCalToken); sb.append(",");

      //Date
      sb.append("logTime=");
      sb.append(logTime);
      sb.append("]");
    } catch (Exception e) {
      // On failure a warning is logged and the partial text is returned.
      logger.warn("dbgstr failed", e);
    }
    return sb.toString();
  }
}
