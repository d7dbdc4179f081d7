/*
 * Holds a service configuration row: a key, the table name SvcCfg, a service name, six T3File
 * template references, and a map of upload file info keyed by string. The constructor sets
 * everything to null except tblName. toString dumps the service name and the six templates on one
 * line.
 */
package com.belvalia.pal.android.data;

import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.T3File;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

abstract public class SvcCfgCoreEbo extends AmaEbo {
  private static final Logger logger = LoggerFactory.getLogger(SvcCfgCoreEbo.class);

  public SvcCfgCoreEbo(){
    pk = null;
    // tblName has no field initializer, so this assignment is the only place it gets the value
    // SvcCfg.
    tblName = "SvcCfg";
    svcName = null;
    enEmployeeExcelTmpl = null;
    twEmployeeExcelTmpl = null;
    cnEmployeeExcelTmpl = null;
    enSummaryExcelTmpl = null;
    twSummaryExcelTmpl = null;
    cnSummaryExcelTmpl = null;
  }

  public SvcCfgPk pk = null;
  public String tblName;

  // String, Service Name
  public String svcName = null;
  // T3File (fileOid), 本地員工大量異動匯入檔範本
  public T3File enEmployeeExcelTmpl = null;
  // T3File (fileOid), 本地員工大量異動匯入檔範本
  public T3File twEmployeeExcelTmpl = null;
  // T3File (fileOid), 本地員工大量異動匯入檔範本
  public T3File cnEmployeeExcelTmpl = null;
  // T3File (fileOid), 薪資總計大量異動匯入檔範本
  public T3File enSummaryExcelTmpl = null;
  // T3File (fileOid), 薪資總計大量異動匯入檔範本
  public T3File twSummaryExcelTmpl = null;
  // T3File (fileOid), 薪資總計大量異動匯入檔範本
  public T3File cnSummaryExcelTmpl = null;
  /**
   * This map is initialized at its declaration and left alone by the constructor, so each instance
   * starts with its own empty map rather than null.
   */
  public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();
  @Override
  public String toString() {
    // pk, tblName and fileInfoMap are left out of the dump; on an exception, the slf4j logger logs
    // a warning and the partial text is returned.
    StringBuilder sb = new StringBuilder();

    try {
      sb.append(this.getClass().getName());
      sb.append('@');
      sb.append(Integer.toHexString(System.identityHashCode(this)));
      sb.append("[");
      sb.append("svcName=");
      sb.append(svcName);
      sb.append(",");
      sb.append("enEmployeeExcelTmpl=");
      sb.append(enEmployeeExcelTmpl);
      sb.append(",");
      sb.append("twEmployeeExcelTmpl=");
      sb.append(twEmployeeExcelTmpl);
      sb.append(",");
      sb.append("cnEmployeeExcelTmpl=");
      sb.append(cnEmployeeExcelTmpl);
      sb.append(",");
      sb.append("enSummaryExcelTmpl=");
      sb.append(enSummaryExcelTmpl);
      sb.append(",");
      sb.append("twSummaryExcelTmpl=");
      sb.append(twSummaryExcelTmpl);
      sb.append(",");
      sb.append("cnSummaryExcelTmpl=");
      sb.append(cnSummaryExcelTmpl);
      sb.append("]");
    } catch (Exception ex) {
      logger.warn("dbgstr failed", ex);
    }
    return sb.toString();
  }
}
