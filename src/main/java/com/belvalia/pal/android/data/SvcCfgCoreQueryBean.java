/*
 * Describes query criteria for service configuration records: the service name and each of the six
 * template files has a single value, a list of values and a QueryOperEnum operator. Everything
 * starts null, and the protected constructor also sets the inherited orderBy to an empty string
 * and ascendant to true. Because the class is abstract with a protected constructor, it is created
 * only through subclasses.
 */
package com.belvalia.pal.android.data;

import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.QueryOperEnum;
import com.ralvovo.ama.data.T3File;

import java.util.List;

abstract public class SvcCfgCoreQueryBean extends BaseQueryBean {
  protected SvcCfgCoreQueryBean() {
    // orderBy and ascendant are not declared in this class, so this body is where their defaults
    // for this bean are set; the remaining assignments repeat the null field initializers.
    orderBy = "";
    ascendant = true;
    svcName = null;
    svcNameValues = null;
    svcNameOper = null;
    enEmployeeExcelTmpl = null;
    enEmployeeExcelTmplValues = null;
    enEmployeeExcelTmplOper = null;
    twEmployeeExcelTmpl = null;
    twEmployeeExcelTmplValues = null;
    twEmployeeExcelTmplOper = null;
    cnEmployeeExcelTmpl = null;
    cnEmployeeExcelTmplValues = null;
    cnEmployeeExcelTmplOper = null;
    enSummaryExcelTmpl = null;
    enSummaryExcelTmplValues = null;
    enSummaryExcelTmplOper = null;
    twSummaryExcelTmpl = null;
    twSummaryExcelTmplValues = null;
    twSummaryExcelTmplOper = null;
    cnSummaryExcelTmpl = null;
    cnSummaryExcelTmplValues = null;
    cnSummaryExcelTmplOper = null;
  }
  
  //String, Service Name
  public String svcName = null;
  /**
   * svcName, svcNameValues and svcNameOper form one criterion, and each template file below
   * repeats this trio of value, list and operator.
   */
  public List<String> svcNameValues = null;
  public QueryOperEnum svcNameOper = null;
  //T3File (fileOid), 本地員工大量異動匯入檔範本
  public T3File enEmployeeExcelTmpl = null;
  public List<T3File> enEmployeeExcelTmplValues = null;
  public QueryOperEnum enEmployeeExcelTmplOper = null;
  //T3File (fileOid), 本地員工大量異動匯入檔範本
  public T3File twEmployeeExcelTmpl = null;
  public List<T3File> twEmployeeExcelTmplValues = null;
  public QueryOperEnum twEmployeeExcelTmplOper = null;
  //T3File (fileOid), 本地員工大量異動匯入檔範本
  public T3File cnEmployeeExcelTmpl = null;
  public List<T3File> cnEmployeeExcelTmplValues = null;
  public QueryOperEnum cnEmployeeExcelTmplOper = null;
  //T3File (fileOid), 薪資總計大量異動匯入檔範本
  public T3File enSummaryExcelTmpl = null;
  public List<T3File> enSummaryExcelTmplValues = null;
  public QueryOperEnum enSummaryExcelTmplOper = null;
  //T3File (fileOid), 薪資總計大量異動匯入檔範本
  public T3File twSummaryExcelTmpl = null;
  public List<T3File> twSummaryExcelTmplValues = null;
  public QueryOperEnum twSummaryExcelTmplOper = null;
  //T3File (fileOid), 薪資總計大量異動匯入檔範本
  public T3File cnSummaryExcelTmpl = null;
  public List<T3File> cnSummaryExcelTmplValues = null;
  public QueryOperEnum cnSummaryExcelTmplOper = null;
}
