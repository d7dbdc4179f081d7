/*
 * Provides the REST client for leave request attachments on top of SdtRsc. It fills in the service
 * name and the REST and context paths from string resources, and turns an attachment into a path
 * segment. Single-record calls pass the entity class to the inherited execute helpers, while paged
 * calls pass a Page type reference. File calls share the attFile field name. Lookup lists and
 * approver suggestions build a URL with inherited helpers and send it as a GET through the shared
 * OkHttp client.
 */
package com.belvalia.lvs.android.resource;

import android.content.Context;
import android.net.Uri;

import com.belvalia.lvs.R;
import com.belvalia.lvs.android.data.LeaveRequestAttEbo;
import com.belvalia.lvs.android.data.LeaveRequestAttQueryBean;
import com.belvalia.lvs.android.data.LeaveRequestQueryBean;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.LabelValueBean;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.SortTypeEnum;
import com.ralvovo.ama.data.UploadFileInfo;
import com.ralvovo.ama.exception.RestException;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;
import com.ralvovo.ama.resource.SdtRsc;

import java.io.File;
import java.util.List;
import java.util.Locale;

import org.codehaus.jackson.type.TypeReference;

public class LeaveRequestAttCoreRsc extends SdtRsc<LeaveRequestAttEbo, LeaveRequestAttQueryBean> {

  public LeaveRequestAttCoreRsc(Context context) {
    super(context, LeaveRequestAttEbo.class, LeaveRequestAttQueryBean.class);
  }

  @Override
  protected String getSystemCode() {
    // Upper-casing with Locale.US gives the same code on every device; under a locale such as
    // Turkish, a default-locale toUpperCase would turn "i" into a dotted capital.
    return context.getString(R.string.lvs_service_name).toUpperCase(Locale.US);
  }

  @Override
  protected String getRestDwebPath() {
    return context.getString(R.string.lvs_rest_dweb_path);
  }

  @Override
  protected String getServiceDwebContextPath() {
    return context.getString(R.string.lvs_service_dweb_context_path);
  }

  @Override
  protected String pkToPath(LeaveRequestAttEbo pk) {
    if(pk == null) {
      return "";
    }
    return new StringBuilder()
      .append(pk.attOidEnc != null ? pk.attOidEnc : 0).append("/")
    .toString();
  }

  /**
   * Passing the plain entity class makes the response read as one LeaveRequestAttEbo rather than a
   * page.
   */
  public RestResult<LeaveRequestAttEbo> executeForOneSync(String ownerOid, String parentOid, String pathKey, LeaveRequestAttQueryBean queryBean, Ids ids) {
    return executeSync(ownerOid, parentOid, pathKey, queryBean, LeaveRequestAttEbo.class, ids);
  }

  public CallWrapper executeForOneAsync(OkHttpApiCallback<LeaveRequestAttEbo> callback, String ownerOid, String parentOid, String pathKey, LeaveRequestAttQueryBean queryBean, Ids ids) {
    return executeAsync(callback, ownerOid, parentOid, pathKey, queryBean, LeaveRequestAttEbo.class, ids);
  }

  /**
   * The anonymous TypeReference subclass keeps the full generic type Page<LeaveRequestAttEbo> for
   * Jackson, which a Class object would lose to erasure.
   */
  public RestResult<Page<LeaveRequestAttEbo>> executeSync(String ownerOid, String parentOid, String pathKey, LeaveRequestAttQueryBean queryBean, Ids ids) {
    return executeSync(ownerOid, parentOid, pathKey, queryBean, new TypeReference<Page<LeaveRequestAttEbo>>(){}, ids);
  }

  public CallWrapper executeAsync(OkHttpApiCallback<Page<LeaveRequestAttEbo>> callback, String ownerOid, String parentOid, String pathKey, LeaveRequestAttQueryBean queryBean, Ids ids) {
    return executeAsync(callback, ownerOid, parentOid, pathKey, queryBean, new TypeReference<Page<LeaveRequestAttEbo>>(){}, ids);
  }

  /**
   * Sends the same call, with the same arguments, as executeSync.
   */
  public RestResult<Page<LeaveRequestAttEbo>> querySync(String ownerOid, String parentOid, String pathKey, LeaveRequestAttQueryBean queryBean, Ids ids) {
    return executeSync(ownerOid, parentOid, pathKey, queryBean, new TypeReference<Page<LeaveRequestAttEbo>>(){}, ids);
  }

  /**
   * Sends the same call, with the same arguments, as executeAsync.
   */
  public CallWrapper queryAsync(OkHttpApiCallback<Page<LeaveRequestAttEbo>> callback, String ownerOid, String parentOid, String pathKey, LeaveRequestAttQueryBean queryBean, Ids ids) {
    return executeAsync(callback, ownerOid, parentOid, pathKey, queryBean, new TypeReference<Page<LeaveRequestAttEbo>>(){}, ids);
  }

  /**
   * "attFile" names the attachment field; uploadAttFile, downloadAttFile and getAttFilePath must
   * all use this name to refer to the same file.
   */
  public RestResult<UploadFileInfo> uploadAttFile(Uri uri, Ids ids) {
    return uploadFile(uri, "attFile", ids);
  }

  /**
   * Failures surface as a thrown RestException here, whereas the upload returns a RestResult.
   */
  public File downloadAttFile(String destDirPath, LeaveRequestAttEbo fkRef, Ids ids) throws RestException {
    return downloadFile(destDirPath, "attFile", fkRef, ids);
  }

  /**
   * Builds the path from the same directory, field name and entity that downloadAttFile receives.
   */
  public String getAttFilePath(String destDirPath, LeaveRequestAttEbo fkRef) {
    return makeDownloadPath(destDirPath, "attFile", fkRef);
  }


  /**
   * Fetches label/value pairs for the leaveReqIds foreign key, filtered by a LeaveRequestQueryBean
   * rather than this resource's own query bean.
   */
  public RestResult<List<LabelValueBean<String, String>>> getLeaveReqIdList(String ownerOid, String parentOid, LeaveRequestQueryBean queryBean, SortTypeEnum sortBy, Ids ids) throws Exception {
    return getFkListSync(ownerOid, parentOid, "leaveReqIds", queryBean, sortBy, new TypeReference<List<LabelValueBean<String, String>>>(){}, ids);
  }


  /**
   * Uses the same "leaveReqIds" key as getLeaveReqIdList but builds a keyword suggest URL; the raw
   * TypeReference still carries the list element types for deserialisation.
   */
  public RestResult<List<LabelValueBean<String, String>>> suggestLeaveReqIdList(String ownerOid, String keyword, SortTypeEnum sortBy, String sortColumn, Ids ids) {
    String url = makeSuggestPath(ownerOid, keyword, "leaveReqIds", sortBy, sortColumn);
    TypeReference typeRef = new TypeReference<List<LabelValueBean<String, String>>>(){};
    return this.getOkHttpClient().get(url, typeRef, ids);
  }

  /**
   * Returns approver suggestions for the "LeaveRequest" form with Integer values, unlike the
   * String values of the leave request lists. makeEformSuggestApproverPath takes sortColumn before
   * sortBy, the reverse of makeSuggestPath.
   */
  public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LeaveRequestInList005M2(String ownerOid, String keyword, SortTypeEnum sortBy, String sortColumn, Ids ids) throws Exception {
    String url = this.makeEformSuggestApproverPath(ownerOid, keyword, "LeaveRequest", sortColumn, sortBy);
    TypeReference typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
    return this.getOkHttpClient().get(url, typeRef, ids);
  }

  /**
   * Sends the same request as suggestApprover4LeaveRequestInList005M2; only the method name
   * differs.
   */
  public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LeaveRequestInCreate012M1(String ownerOid, String keyword, SortTypeEnum sortBy, String sortColumn, Ids ids) throws Exception {
    String url = this.makeEformSuggestApproverPath(ownerOid, keyword, "LeaveRequest", sortColumn, sortBy);
    TypeReference typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
    return this.getOkHttpClient().get(url, typeRef, ids);
  }

  public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LeaveRequestInList013M1(String ownerOid, String keyword, SortTypeEnum sortBy, String sortColumn, Ids ids) throws Exception {
    String url = this.makeEformSuggestApproverPath(ownerOid, keyword, "LeaveRequest", sortColumn, sortBy);
    TypeReference typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
    return this.getOkHttpClient().get(url, typeRef, ids);
  }

  public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LeaveRequestInView013M2(String ownerOid, String keyword, SortTypeEnum sortBy, String sortColumn, Ids ids) throws Exception {
    String url = this.makeEformSuggestApproverPath(ownerOid, keyword, "LeaveRequest", sortColumn, sortBy);
    TypeReference typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
    return this.getOkHttpClient().get(url, typeRef, ids);
  }

  public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LeaveRequestInList014M2(String ownerOid, String keyword, SortTypeEnum sortBy, String sortColumn, Ids ids) throws Exception {
    String url = this.makeEformSuggestApproverPath(ownerOid, keyword, "LeaveRequest", sortColumn, sortBy);
    TypeReference typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
    return this.getOkHttpClient().get(url, typeRef, ids);
  }

  public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LeaveRequestInList019M2(String ownerOid, String keyword, SortTypeEnum sortBy, String sortColumn, Ids ids) throws Exception {
    String url = this.makeEformSuggestApproverPath(ownerOid, keyword, "LeaveRequest", sortColumn, sortBy);
    TypeReference typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
    return this.getOkHttpClient().get(url, typeRef, ids);
  }

  public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LeaveRequestInView019M3(String ownerOid, String keyword, SortTypeEnum sortBy, String sortColumn, Ids ids) throws Exception {
    String url = this.makeEformSuggestApproverPath(ownerOid, keyword, "LeaveRequest", sortColumn, sortBy);
    TypeReference typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
    return this.getOkHttpClient().get(url, typeRef, ids);
  }

  public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LeaveRequestInList218M1(String ownerOid, String keyword, SortTypeEnum sortBy, String sortColumn, Ids ids) throws Exception {
    String url = this.makeEformSuggestApproverPath(ownerOid, keyword, "LeaveRequest", sortColumn, sortBy);
    TypeReference typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
    return this.getOkHttpClient().get(url, typeRef, ids);
  }

  /**
   * Also identical to the other approver suggestion methods, so a change to one should be made to
   * all nine.
   */
  public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LeaveRequestInView218M2(String ownerOid, String keyword, SortTypeEnum sortBy, String sortColumn, Ids ids) throws Exception {
    String url = this.makeEformSuggestApproverPath(ownerOid, keyword, "LeaveRequest", sortColumn, sortBy);
    TypeReference typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
    return this.getOkHttpClient().get(url, typeRef, ids);
  }
}
