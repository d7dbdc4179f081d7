/*
 * Binds calendar CSV records to the generic SdtRsc REST resource, with hooks that read the service
 * name and paths from string resources through the inherited context. pkToPath addresses a record
 * by csvOidEnc alone. The public execute and query methods forward to inherited executeSync and
 * executeAsync overloads, choosing a single record through the entity class or a page through a
 * TypeReference. Sync variants return a RestResult directly; async variants return a CallWrapper
 * and report through the callback.
 */
package com.belvalia.bdc.android.resource;

import android.content.Context;
import android.net.Uri;

import com.belvalia.bdc.R;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.UploadFileInfo;
import com.ralvovo.ama.exception.RestException;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;

import java.io.File;
import java.util.Locale;

import org.codehaus.jackson.type.TypeReference;

public class DefCalendarCsvCoreRsc extends com.ralvovo.ama.resource.SdtRsc<com.belvalia.bdc.android.data.DefCalendarCsvEbo, com.belvalia.bdc.android.data.DefCalendarCsvQueryBean> {

  /**
   * Passes the runtime Class objects for both generic parameters to the base class.
   */
  public DefCalendarCsvCoreRsc(Context context) {
    super(context, com.belvalia.bdc.android.data.DefCalendarCsvEbo.class, com.belvalia.bdc.android.data.DefCalendarCsvQueryBean.class);
  }

  @Override
  protected String getSystemCode() {
    // Locale.US keeps the uppercased code the same on every device.
    return context.getString(R.string.bdc_service_name).toUpperCase(Locale.US);
  }

  @Override
  protected String getRestDwebPath() {
    return context.getString(R.string.bdc_rest_dweb_path);
  }

  @Override
  protected String getServiceDwebContextPath() {
    return context.getString(R.string.bdc_service_dweb_context_path);
  }

  @Override
  protected String pkToPath(com.belvalia.bdc.android.data.DefCalendarCsvEbo ebo) {
    if (ebo == null) {
      return "";
    }

    // A null csvOidEnc falls back to 0, giving "0/"; a value "x9" gives "x9/".
    return (ebo.csvOidEnc != null ? ebo.csvOidEnc : 0) + "/";
  }

  /**
   * The entity-class overload reads the reply as one record.
   */
  public RestResult<com.belvalia.bdc.android.data.DefCalendarCsvEbo> executeForOneSync(String path, String uriTemplate, String domain, final com.belvalia.bdc.android.data.DefCalendarCsvQueryBean queryBean, final Ids ids){
    return executeSync(path, uriTemplate, domain, queryBean, com.belvalia.bdc.android.data.DefCalendarCsvEbo.class, ids);
  }

  public CallWrapper executeForOneAsync(final OkHttpApiCallback<com.belvalia.bdc.android.data.DefCalendarCsvEbo> callback, final String path, final String uriTemplate, final String domain, final com.belvalia.bdc.android.data.DefCalendarCsvQueryBean queryBean, final Ids ids){
    return executeAsync(callback, path, uriTemplate, domain, queryBean, com.belvalia.bdc.android.data.DefCalendarCsvEbo.class, ids);
  }

  /**
   * Five parameters, so the inner call binds to the inherited TypeReference overload, not to
   * itself.
   */
  public RestResult<Page<com.belvalia.bdc.android.data.DefCalendarCsvEbo>> executeSync(String path, String uriTemplate, String domain, final com.belvalia.bdc.android.data.DefCalendarCsvQueryBean queryBean, final Ids ids){
    return executeSync(path, uriTemplate, domain, queryBean, new TypeReference<Page<com.belvalia.bdc.android.data.DefCalendarCsvEbo>>() {}, ids);
  }

  /**
   * Returns a CallWrapper immediately; the page is delivered to the callback.
   */
  public CallWrapper executeAsync(final OkHttpApiCallback<Page<com.belvalia.bdc.android.data.DefCalendarCsvEbo>> callback, final String path, final String uriTemplate, final String domain, final com.belvalia.bdc.android.data.DefCalendarCsvQueryBean queryBean, final Ids ids){
    return executeAsync(callback, path, uriTemplate, domain, queryBean, new TypeReference<Page<com.belvalia.bdc.android.data.DefCalendarCsvEbo>>() {}, ids);
  }

  /**
   * Same call as executeSync.
   */
  public RestResult<Page<com.belvalia.bdc.android.data.DefCalendarCsvEbo>> querySync(String path, String uriTemplate, String domain, final com.belvalia.bdc.android.data.DefCalendarCsvQueryBean queryBean, final Ids ids){
    return executeSync(path, uriTemplate, domain, queryBean, new TypeReference<Page<com.belvalia.bdc.android.data.DefCalendarCsvEbo>>() {}, ids);
  }

  public CallWrapper queryAsync(final OkHttpApiCallback<Page<com.belvalia.bdc.android.data.DefCalendarCsvEbo>> callback, final String path, final String uriTemplate, final String domain, final com.belvalia.bdc.android.data.DefCalendarCsvQueryBean queryBean, final Ids ids){
    return executeAsync(callback, path, uriTemplate, domain, queryBean, new TypeReference<Page<com.belvalia.bdc.android.data.DefCalendarCsvEbo>>() {}, ids);
  }

  public RestResult<UploadFileInfo> uploadCsvFile(Uri attachmentUri, Ids ids) {
    throw new UnsupportedOperationException("TBD");
  }

  public String getCsvFilePath(String baseUrl, com.belvalia.bdc.android.data.DefCalendarCsvEbo record){
    throw new UnsupportedOperationException("TBD");
  }

  public File downloadCsvFile(String baseUrl, com.belvalia.bdc.android.data.DefCalendarCsvEbo record, Ids ids) throws RestException {
    throw new UnsupportedOperationException("TBD");
  }
}
