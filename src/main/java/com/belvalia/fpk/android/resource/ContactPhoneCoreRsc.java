/*
 * REST client for contact phone records, built on SdtRsc. It reads its service name and paths from
 * string resources and addresses a record by its encoded phone id. Public calls forward to the
 * base execute methods, decoding one record by class or a page through a TypeReference. Each
 * synchronous call has an async form that reports to an OkHttpApiCallback and returns a
 * CallWrapper. Contacts for the phone records can be listed as label and value pairs or suggested
 * by keyword.
 */
package com.belvalia.fpk.android.resource;

import android.content.Context;

import com.belvalia.fpk.R;
import com.belvalia.fpk.android.data.ContactPhoneEbo;
import com.belvalia.fpk.android.data.ContactPhoneQueryBean;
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

public class ContactPhoneCoreRsc extends SdtRsc<ContactPhoneEbo, ContactPhoneQueryBean> {

  public ContactPhoneCoreRsc(Context context) {
    super(context, ContactPhoneEbo.class, ContactPhoneQueryBean.class);
  }

  @Override
  protected String getSystemCode() {
    // Locale.US makes the upper-cased system code independent of the device locale.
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
  protected String pkToPath(ContactPhoneEbo pk) {
    // A null key produces an empty path, so no segment is added.
    if (pk == null) {
      return "";
    }

    StringBuilder sb = new StringBuilder();

    // phoneOidEnc "p1" becomes "p1/". A null id becomes "0/", so some segment is always emitted
    // for a non-null key.
    if(pk.phoneOidEnc!=null)
      sb.append(pk.phoneOidEnc);
    else sb.append(0);
    sb.append("/");

    return sb.toString();
  }

  public RestResult<ContactPhoneEbo> executeForOneSync(String sessionId, String urlPath, String tenantId, ContactPhoneQueryBean queryParas, Ids rscBndCtxCascade){
    // Decodes the response as one phone record, because the entity class is passed.
    return this.executeSync(sessionId, urlPath, tenantId, queryParas, ContactPhoneEbo.class, rscBndCtxCascade);
  }

  public CallWrapper executeForOneAsync(OkHttpApiCallback<ContactPhoneEbo> callback, String sessionId, String urlPath, String tenantId, ContactPhoneQueryBean queryParas, Ids rscBndCtxCascade){
    return this.executeAsync(callback, sessionId, urlPath, tenantId, queryParas, ContactPhoneEbo.class, rscBndCtxCascade);
  }

  public RestResult<Page<ContactPhoneEbo>> executeSync(String sessionId, String urlPath, String tenantId, ContactPhoneQueryBean queryParas, Ids rscBndCtxCascade){
    // A TypeReference carries Page<ContactPhoneEbo> to the decoder, which a class literal cannot
    // express.
    return this.executeSync(sessionId, urlPath, tenantId, queryParas, new TypeReference<Page<ContactPhoneEbo>>(){}, rscBndCtxCascade);
  }

  public CallWrapper executeAsync(OkHttpApiCallback<Page<ContactPhoneEbo>> callback, String sessionId, String urlPath, String tenantId, ContactPhoneQueryBean queryParas, Ids rscBndCtxCascade){
    return this.executeAsync(callback, sessionId, urlPath, tenantId, queryParas, new TypeReference<Page<ContactPhoneEbo>>(){}, rscBndCtxCascade);
  }

  public RestResult<Page<ContactPhoneEbo>> querySync(String sessionId, String urlPath, String tenantId, ContactPhoneQueryBean queryParas, Ids rscBndCtxCascade){
    // Same behaviour as executeSync, through the same base call.
    return this.executeSync(sessionId, urlPath, tenantId, queryParas, new TypeReference<Page<ContactPhoneEbo>>(){}, rscBndCtxCascade);
  }

  public CallWrapper queryAsync(OkHttpApiCallback<Page<ContactPhoneEbo>> callback, String sessionId, String urlPath, String tenantId, ContactPhoneQueryBean queryParas, Ids rscBndCtxCascade){
    return this.executeAsync(callback, sessionId, urlPath, tenantId, queryParas, new TypeReference<Page<ContactPhoneEbo>>(){}, rscBndCtxCascade);
  }

  public RestResult<List<LabelValueBean<String, Integer>>> getContactList(
      String dwebContextPath, String dwebToken, ContactQueryBean queryParas, SortTypeEnum sortBy, Ids rscBndCtxCascade) throws Exception {
    // Fetches the "contacts" foreign-key list through the base class with the given filter and
    // sort. The items are decoded as String and Integer label and value pairs.
    return this.getFkListSync(
        dwebContextPath, dwebToken, "contacts", queryParas, sortBy, new TypeReference<List<LabelValueBean<String, Integer>>>() {}, rscBndCtxCascade);
  }

  public RestResult<List<LabelValueBean<String, Integer>>> suggestContactList(
      String dwebContextPath, String dwebToken, SortTypeEnum sortBy, String keyword, Ids rscBndCtxCascade){

    // makeSuggestPath folds the context path, token, "contacts", sort order and keyword into one
    // URL. The request then goes straight to the base HTTP client as a GET.
    String urlPath = makeSuggestPath(dwebContextPath, dwebToken, "contacts", sortBy, keyword);
    TypeReference<List<LabelValueBean<String, Integer>>> ref = new TypeReference<List<LabelValueBean<String, Integer>>>(){};
    return getOkHttpClient().get(urlPath, ref, rscBndCtxCascade);
  }
}
