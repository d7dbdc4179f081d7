/*
 * Holds one Company row's column values, its expense list and its upload file info, and renders a
 * debug string from the three column values.
 */
package com.belvalia.ers.android.data;

import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class CompanyCoreEbo extends AmaEbo {
  private static final Logger logger = LoggerFactory.getLogger(CompanyCoreEbo.class);
  /**
   * pk and expenseList start null; fileInfoMap starts as an empty HashMap, so entries can be added
   * directly.
   */
  public CompanyPk pk = null;
  public String tblName = "Company";
  /** primary key, oid of Company */
  public Integer companyOid = null;
  /** Name of company */
  public String companyName = null;
  /** flag of deleted */
  public Boolean deleted = null;
  /** the list of expense */
  public List<ExpenseEbo> expenseList = null;
  public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();

  public String toString() {
    StringBuilder buf;
    buf = new StringBuilder();
    try {
      // Gives text such as
      // com.belvalia.ers.android.data.CompanyEbo@1b6d3586[companyOid=3,companyName=null,deleted=false];
      // on failure the exception is logged and the text built so far is returned.
      buf.append(getClass().getName());
      buf.append('@');
      buf.append(Integer.toHexString(System.identityHashCode(this)));
      buf.append("[");
      buf.append("companyOid");
      buf.append('=');
      buf.append(companyOid);
      buf.append(',');
      buf.append("companyName");
      buf.append('=');
      buf.append(companyName);
      buf.append(',');
      buf.append("deleted");
      buf.append('=');
      buf.append(deleted);
      buf.append(']');
    } catch (Exception e) {
        logger.warn("dbgstr failed", e);
    } 
    return buf.toString();
  }
}
