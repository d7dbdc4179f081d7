/*
 * Typed bill client on top of the generic SdtRsc. It supplies the entity and query classes, the
 * service path hooks and a key builder. Its execute and query overloads fix the type the reply is
 * decoded into: one bill, or a page of bills. Two further methods PUT a single bill to a named
 * action. Sync methods return a RestResult; async ones take a callback and return the inherited
 * CallWrapper.
 */
package com.belvalia.bdb.android.resource;

import android.content.Context;

import com.belvalia.bdb.android.data.BillEbo;
import com.belvalia.bdb.android.data.BillQueryBean;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;
import com.ralvovo.ama.resource.SdtRsc;

import java.util.Locale;

import org.codehaus.jackson.type.TypeReference;

public class BillCoreRsc extends SdtRsc<BillEbo, BillQueryBean> {

  public BillCoreRsc(Context context) {
    super(context, BillEbo.class, BillQueryBean.class);
  }

  /**
   * Upper-casing with Locale.US gives the same system code on any device locale.
   */
  @Override
  protected String getSystemCode() {
    return context.getString(com.belvalia.bdb.R.string.bdb_service_name).toUpperCase(Locale.US);
  }

  @Override
  protected String getRestDwebPath() {
    return context.getString(com.belvalia.bdb.R.string.bdb_rest_dweb_path);
  }

  @Override
  protected String getServiceDwebContextPath() {
    return context.getString(com.belvalia.bdb.R.string.bdb_service_dweb_context_path);
  }


  /**
   * Overrides the base key hook. A null bill gives "", a bill with billOidEnc K gives "K/", and
   * one whose billOidEnc is null gives "0/".
   */
  @Override
  protected String pkToPath(BillEbo ebo) {
    if (ebo == null) {
      return "";
    }
    return new StringBuilder()
        .append(ebo.billOidEnc != null ? ebo.billOidEnc : 0).append("/")
        .toString();
  }

  /**
   * Passing BillEbo.class makes the reply decode as one bill rather than a page.
   */
  public RestResult<BillEbo> executeForOneSync(String adoptedFuncCode, String pageId, String method, BillQueryBean sdtQueryBean, Ids ids) {
    return executeSync(adoptedFuncCode, pageId, method, sdtQueryBean, BillEbo.class, ids);
  }

  public CallWrapper executeForOneAsync(OkHttpApiCallback<BillEbo> callback, String adoptedFuncCode, String pageId, String method, BillQueryBean sdtQueryBean, Ids ids) {
    return executeAsync(callback, adoptedFuncCode, pageId, method, sdtQueryBean, BillEbo.class, ids);
  }

  /**
   * The anonymous TypeReference keeps Page<BillEbo> past erasure so the body reads as a page of
   * bills.
   */
  public RestResult<Page<BillEbo>> executeSync(String adoptedFuncCode, String pageId, String method, BillQueryBean sdtQueryBean, Ids ids) {
    TypeReference<Page<BillEbo>> returnTypeRef = new TypeReference<Page<BillEbo>>() {
    };
    return executeSync(adoptedFuncCode, pageId, method, sdtQueryBean, returnTypeRef, ids);
  }

  /**
   * The callback receives the decoded page, and the CallWrapper comes straight from the inherited
   * executeAsync.
   */
  public CallWrapper executeAsync(OkHttpApiCallback<Page<BillEbo>> callback, String adoptedFuncCode, String pageId, String method, BillQueryBean sdtQueryBean, Ids ids) {
    TypeReference<Page<BillEbo>> returnTypeRef = new TypeReference<Page<BillEbo>>() {
    };
    return executeAsync(callback, adoptedFuncCode, pageId, method, sdtQueryBean, returnTypeRef, ids);
  }

  /**
   * Sends the same request as executeSync with the same arguments and the same page type.
   */
  public RestResult<Page<BillEbo>> querySync(String adoptedFuncCode, String pageId, String method, BillQueryBean sdtQueryBean, Ids ids) {
    TypeReference<Page<BillEbo>> returnTypeRef = new TypeReference<Page<BillEbo>>() {
    };
    return executeSync(adoptedFuncCode, pageId, method, sdtQueryBean, returnTypeRef, ids);
  }

  public CallWrapper queryAsync(OkHttpApiCallback<Page<BillEbo>> callback, String adoptedFuncCode, String pageId, String method, BillQueryBean sdtQueryBean, Ids ids) {
    TypeReference<Page<BillEbo>> returnTypeRef = new TypeReference<Page<BillEbo>>() {
    };
    return executeAsync(callback, adoptedFuncCode, pageId, method, sdtQueryBean, returnTypeRef, ids);
  }

  /**
   * Builds the URL from the bill and the "complete" action, PUTs the bill itself as the body, and
   * reads the reply as a bill.
   */
  public RestResult<BillEbo> completeSync(String adoptedFuncCode, String pageId, BillEbo billEbo, Ids ids) {
    String requestUrl = makeResourcePath(adoptedFuncCode, pageId, "complete", billEbo);
    return getOkHttpClient().put(requestUrl, billEbo, BillEbo.class, ids);
  }

  /**
   * Same shape as completeSync, but for the "process" action.
   */
  public RestResult<BillEbo> processSync(String adoptedFuncCode, String pageId, BillEbo billEbo, Ids ids) {
    String requestUrl = makeResourcePath(adoptedFuncCode, pageId, "process", billEbo);
    return getOkHttpClient().put(requestUrl, billEbo, BillEbo.class, ids);
  }
}
