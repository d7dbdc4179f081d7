/*
 * Binds comment media records (CommentMediaInfoEbo, filtered by CommentMediaInfoQueryBean) to the
 * generic SdtRsc REST resource. The hook overrides read the service name and paths from string
 * resources through the inherited context field. pkToPath turns a record's mediaOid into a path
 * segment. The public execute and query methods are thin typed wrappers: each forwards to an
 * inherited executeSync or executeAsync overload, passing either the entity class to get one
 * record or a TypeReference to get a page of records.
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

public class CommentMediaInfoCoreRsc extends com.ralvovo.ama.resource.SdtRsc<com.belvalia.bdc.android.data.CommentMediaInfoEbo, com.belvalia.bdc.android.data.CommentMediaInfoQueryBean> {

  /**
   * Hands the base class the runtime Class objects for both generic parameters, which type erasure
   * would otherwise hide.
   */
  public CommentMediaInfoCoreRsc(Context context) {
    super(context, com.belvalia.bdc.android.data.CommentMediaInfoEbo.class, com.belvalia.bdc.android.data.CommentMediaInfoQueryBean.class);
  }

  @Override
  protected String getSystemCode() {
    // Uppercasing with Locale.US keeps the code the same on every device; under a Turkish default
    // locale, for example, a lowercase i would become a dotted capital İ.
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
  protected String pkToPath(com.belvalia.bdc.android.data.CommentMediaInfoEbo ebo) {
    // A null record yields an empty segment instead of throwing.
    if (ebo == null) {
      return "";
    }

    // A null mediaOid falls back to 0, so mediaOid 42 maps to "42/" and a missing one maps to
    // "0/"; the trailing slash is always appended.
    return (ebo.mediaOid != null ? ebo.mediaOid : 0) + "/";
  }

  /**
   * Passing the entity class selects the inherited overload that reads the response as a single
   * record rather than a page.
   */
  public RestResult<com.belvalia.bdc.android.data.CommentMediaInfoEbo> executeForOneSync(String path, String uriTemplate, String domain, final com.belvalia.bdc.android.data.CommentMediaInfoQueryBean queryBean, final Ids ids){
    return executeSync(path, uriTemplate, domain, queryBean, com.belvalia.bdc.android.data.CommentMediaInfoEbo.class, ids);
  }

  public CallWrapper executeForOneAsync(final OkHttpApiCallback<com.belvalia.bdc.android.data.CommentMediaInfoEbo> callback, final String path, final String uriTemplate, final String domain, final com.belvalia.bdc.android.data.CommentMediaInfoQueryBean queryBean, final Ids ids){
    return executeAsync(callback, path, uriTemplate, domain, queryBean, com.belvalia.bdc.android.data.CommentMediaInfoEbo.class, ids);
  }

  /**
   * This method has five parameters, so the call inside resolves to the inherited six-parameter
   * overload taking a TypeReference rather than recursing into itself.
   */
  public RestResult<Page<com.belvalia.bdc.android.data.CommentMediaInfoEbo>> executeSync(String path, String uriTemplate, String domain, final com.belvalia.bdc.android.data.CommentMediaInfoQueryBean queryBean, final Ids ids){
    // The empty anonymous subclass is how Jackson's TypeReference captures the full generic type
    // Page<CommentMediaInfoEbo>, which a plain class literal cannot express.
    return executeSync(path, uriTemplate, domain, queryBean, new TypeReference<Page<com.belvalia.bdc.android.data.CommentMediaInfoEbo>>() {}, ids);
  }

  /**
   * Returns a CallWrapper at once; the page arrives later through the callback.
   */
  public CallWrapper executeAsync(final OkHttpApiCallback<Page<com.belvalia.bdc.android.data.CommentMediaInfoEbo>> callback, final String path, final String uriTemplate, final String domain, final com.belvalia.bdc.android.data.CommentMediaInfoQueryBean queryBean, final Ids ids){
    return executeAsync(callback, path, uriTemplate, domain, queryBean, new TypeReference<Page<com.belvalia.bdc.android.data.CommentMediaInfoEbo>>() {}, ids);
  }

  /**
   * Makes exactly the same call as executeSync, so both return a page of records.
   */
  public RestResult<Page<com.belvalia.bdc.android.data.CommentMediaInfoEbo>> querySync(String path, String uriTemplate, String domain, final com.belvalia.bdc.android.data.CommentMediaInfoQueryBean queryBean, final Ids ids){
    return executeSync(path, uriTemplate, domain, queryBean, new TypeReference<Page<com.belvalia.bdc.android.data.CommentMediaInfoEbo>>() {}, ids);
  }

  public CallWrapper queryAsync(final OkHttpApiCallback<Page<com.belvalia.bdc.android.data.CommentMediaInfoEbo>> callback, final String path, final String uriTemplate, final String domain, final com.belvalia.bdc.android.data.CommentMediaInfoQueryBean queryBean, final Ids ids){
    return executeAsync(callback, path, uriTemplate, domain, queryBean, new TypeReference<Page<com.belvalia.bdc.android.data.CommentMediaInfoEbo>>() {}, ids);
  }

  public RestResult<UploadFileInfo> uploadMedia(Uri attachmentUri, Ids ids) {
    throw new UnsupportedOperationException("TBD");
  }

  public String getMediaPath(String baseUrl, com.belvalia.bdc.android.data.CommentMediaInfoEbo record){
    throw new UnsupportedOperationException("TBD");
  }

  public File downloadMedia(String baseUrl, com.belvalia.bdc.android.data.CommentMediaInfoEbo record, Ids ids) throws RestException {
    throw new UnsupportedOperationException("TBD");
  }

  public RestResult<UploadFileInfo> uploadImageMedia(Uri attachmentUri, Ids ids) {
    throw new UnsupportedOperationException("TBD");
  }

  public String getImageMediaPath(String baseUrl, com.belvalia.bdc.android.data.CommentMediaInfoEbo record){
    throw new UnsupportedOperationException("TBD");
  }

  public File downloadImageMedia(String baseUrl, com.belvalia.bdc.android.data.CommentMediaInfoEbo record, Ids ids) throws RestException {
    throw new UnsupportedOperationException("TBD");
  }
}
