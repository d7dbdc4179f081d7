/*
 * REST client for contact email records, built on SdtRsc. Configuration strings come from
 * resources, and a record is addressed by its encoded email id. Sync and async calls forward to
 * the base execute methods, either for one record by class or for a page through a TypeReference.
 * Two further calls fetch lists of contacts as label and value pairs: one as a foreign-key list,
 * the other as keyword suggestions.
 */
package com.belvalia.fpk.android.resource;

import android.content.Context;

import com.belvalia.fpk.R;
import com.belvalia.fpk.android.data.ContactEmailEbo;
import com.belvalia.fpk.android.data.ContactEmailQueryBean;
import com.belvalia.fpk.android.data.ContactQueryBean;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.LabelValueBean;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.SortTypeEnum;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;
import com.ralvovo.ama.resource.SdtRsc;

import java.util.List;
import java.util.Locale;

import org.codehaus.jackson.type.TypeReference;

public class ContactEmailCoreRsc extends SdtRsc<ContactEmailEbo, ContactEmailQueryBean> {

  public ContactEmailCoreRsc(Context context) {
    super(context, ContactEmailEbo.class, ContactEmailQueryBean.class);
  }

  @Override
  protected String getSystemCode() {
    // Upper-cased with Locale.US so the code does not change with the device language.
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
  protected String pkToPath(ContactEmailEbo pk) {
    // No key means no path segment, so an empty string is returned.
    if (pk == null) {
      return "";
    }

    StringBuilder sb = new StringBuilder();

    // A missing emailOidEnc is written as 0. An id "xyz" yields "xyz/", and a null id yields "0/".
    if(pk.emailOidEnc!=null)
      sb.append(pk.emailOidEnc);
    else sb.append(0);
    sb.append("/");

    return sb.toString();
  }

  public RestResult<ContactEmailEbo> executeForOneSync(String sessionId, String urlPath, String tenantId, ContactEmailQueryBean queryParas, Ids rscBndCtxCascade){
    // The class argument tells the base call to decode a single email record.
    return this.executeSync(sessionId, urlPath, tenantId, queryParas, ContactEmailEbo.class, rscBndCtxCascade);
  }

  public CallWrapper executeForOneAsync(OkHttpApiCallback<ContactEmailEbo> callback, String sessionId, String urlPath, String tenantId, ContactEmailQueryBean queryParas, Ids rscBndCtxCascade){
    return this.executeAsync(callback, sessionId, urlPath, tenantId, queryParas, ContactEmailEbo.class, rscBndCtxCascade);
  }

  public RestResult<Page<ContactEmailEbo>> executeSync(String sessionId, String urlPath, String tenantId, ContactEmailQueryBean queryParas, Ids rscBndCtxCascade){
    // The TypeReference keeps the generic page type for decoding, which a plain class literal
    // cannot.
    return this.executeSync(sessionId, urlPath, tenantId, queryParas, new TypeReference<Page<ContactEmailEbo>>(){}, rscBndCtxCascade);
  }

  public CallWrapper executeAsync(OkHttpApiCallback<Page<ContactEmailEbo>> callback, String sessionId, String urlPath, String tenantId, ContactEmailQueryBean queryParas, Ids rscBndCtxCascade){
    return this.executeAsync(callback, sessionId, urlPath, tenantId, queryParas, new TypeReference<Page<ContactEmailEbo>>(){}, rscBndCtxCascade);
  }

  public RestResult<Page<ContactEmailEbo>> querySync(String sessionId, String urlPath, String tenantId, ContactEmailQueryBean queryParas, Ids rscBndCtxCascade){
    // Same base call and result type as executeSync.
    return this.executeSync(sessionId, urlPath, tenantId, queryParas, new TypeReference<Page<ContactEmailEbo>>(){}, rscBndCtxCascade);
  }

  public CallWrapper queryAsync(OkHttpApiCallback<Page<ContactEmailEbo>> callback, String sessionId, String urlPath, String tenantId, ContactEmailQueryBean queryParas, Ids rscBndCtxCascade){
    return this.executeAsync(callback, sessionId, urlPath, tenantId, queryParas, new TypeReference<Page<ContactEmailEbo>>(){}, rscBndCtxCascade);
  }

  public RestResult<List<LabelValueBean<String, Integer>>> getContactList(
      String dwebContextPath, String dwebToken, ContactQueryBean queryParas, SortTypeEnum sortBy, Ids rscBndCtxCascade) throws Exception {
    // Asks the base class for the "contacts" foreign-key list using the given context path, token,
    // filter and sort. Each item is decoded as a label and value pair with a String and an
    // Integer.
    return this.getFkListSync(
        dwebContextPath, dwebToken, "contacts", queryParas, sortBy, new TypeReference<List<LabelValueBean<String, Integer>>>(){}, rscBndCtxCascade);
  }

  public RestResult<List<LabelValueBean<String, Integer>>> suggestContactList(
      String dwebContextPath, String dwebToken, SortTypeEnum sortBy, String keyword, Ids rscBndCtxCascade){

    // The suggest URL is built from the context path, token, "contacts", sort order and keyword.
    // It is then fetched with a plain GET from the base HTTP client rather than through
    // executeSync.
    String urlPath = makeSuggestPath(dwebContextPath, dwebToken, "contacts", sortBy, keyword);
    TypeReference<List<LabelValueBean<String, Integer>>> ref = new TypeReference<List<LabelValueBean<String, Integer>>>(){};
    return getOkHttpClient().get(urlPath, ref, rscBndCtxCascade);
  }
}
