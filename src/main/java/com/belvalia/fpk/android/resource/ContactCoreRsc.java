/*
 * REST client for contact records, built on SdtRsc. The base class is handed the entity and query
 * types. It takes its service name, REST path and context path from string resources, and turns a
 * contact into a URL path segment. The public calls forward to the base executeSync and
 * executeAsync. They pass either the entity class, to decode one contact, or a TypeReference, to
 * decode a page of contacts. Each synchronous call has an asynchronous twin that takes an
 * OkHttpApiCallback and returns a CallWrapper.
 */
package com.belvalia.fpk.android.resource;

import android.content.Context;
import android.net.Uri;

import com.belvalia.fpk.R;
import com.belvalia.fpk.android.data.ContactEbo;
import com.belvalia.fpk.android.data.ContactQueryBean;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.UploadFileInfo;
import com.ralvovo.ama.exception.RestException;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;
import com.ralvovo.ama.resource.SdtRsc;

import java.io.File;
import java.util.Locale;

import org.codehaus.jackson.type.TypeReference;

public class ContactCoreRsc extends SdtRsc<ContactEbo, ContactQueryBean> {

  public ContactCoreRsc(Context context) {
    super(context, ContactEbo.class, ContactQueryBean.class);
  }

  @Override
  protected String getSystemCode() {
    // Locale.US keeps the upper-casing the same whatever the device locale is.
    return context.getString(R.string.fpk_service_name).toUpperCase(Locale.US);
  }

  @Override
  protected String getRestDwebPath() {
    return context.getString(R.string.fpk_rest_dweb_path);
  }

  @Override
  protected String getServiceDwebContextPath() {
    return context.getString(R.string.fpk_service_dweb_context_path);
  }

  @Override
  protected String pkToPath(ContactEbo pk) {
    // A null key adds no path segment.
    if (pk == null) {
      return "";
    }

    StringBuilder sb = new StringBuilder();

    // The encoded id is written as it is. A null id is written as 0, so a contact with
    // contactOidEnc "abc" gives "abc/" and one without an id gives "0/".
    if(pk.contactOidEnc!=null)
      sb.append(pk.contactOidEnc);
    else sb.append(0);
    sb.append("/");

    return sb.toString();
  }

  public RestResult<ContactEbo> executeForOneSync(String sessionId, String urlPath, String tenantId, ContactQueryBean queryParas, Ids rscBndCtxCascade){
    // Passing ContactEbo.class makes the base call decode the response as a single contact.
    return this.executeSync(sessionId, urlPath, tenantId, queryParas, ContactEbo.class, rscBndCtxCascade);
  }

  public CallWrapper executeForOneAsync(OkHttpApiCallback<ContactEbo> callback, String sessionId, String urlPath, String tenantId, ContactQueryBean queryParas, Ids rscBndCtxCascade){
    return this.executeAsync(callback, sessionId, urlPath, tenantId, queryParas, ContactEbo.class, rscBndCtxCascade);
  }

  public RestResult<Page<ContactEbo>> executeSync(String sessionId, String urlPath, String tenantId, ContactQueryBean queryParas, Ids rscBndCtxCascade){
    // The anonymous TypeReference subclass keeps the Page<ContactEbo> type at runtime, so the
    // response is decoded into a page of contacts.
    return this.executeSync(sessionId, urlPath, tenantId, queryParas, new TypeReference<Page<ContactEbo>>(){}, rscBndCtxCascade);
  }

  public CallWrapper executeAsync(OkHttpApiCallback<Page<ContactEbo>> callback, String sessionId, String urlPath, String tenantId, ContactQueryBean queryParas, Ids rscBndCtxCascade){
    return this.executeAsync(callback, sessionId, urlPath, tenantId, queryParas, new TypeReference<Page<ContactEbo>>(){}, rscBndCtxCascade);
  }

  public RestResult<Page<ContactEbo>> querySync(String sessionId, String urlPath, String tenantId, ContactQueryBean queryParas, Ids rscBndCtxCascade){
    // Identical to executeSync, with the same base call and result type.
    return this.executeSync(sessionId, urlPath, tenantId, queryParas, new TypeReference<Page<ContactEbo>>(){}, rscBndCtxCascade);
  }

  public CallWrapper queryAsync(OkHttpApiCallback<Page<ContactEbo>> callback, String sessionId, String urlPath, String tenantId, ContactQueryBean queryParas, Ids rscBndCtxCascade){
    return this.executeAsync(callback, sessionId, urlPath, tenantId, queryParas, new TypeReference<Page<ContactEbo>>(){}, rscBndCtxCascade);
  }

  public RestResult<UploadFileInfo> uploadContactImage(Uri uri, Ids ids){
    throw new UnsupportedOperationException("TBD");
  }

  public String getContactImagePath(String sessionId, ContactEbo pk) {
    throw new UnsupportedOperationException("TBD");
  }

  public File downloadContactImage(String sessionId, ContactEbo pk, Ids ids) throws RestException {
    throw new UnsupportedOperationException("TBD");
  }
}
