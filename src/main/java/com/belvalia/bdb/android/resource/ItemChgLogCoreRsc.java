/*
 * Typed client for item change-log entries on SdtRsc. It supplies the log entity and query
 * classes, the service path hooks and a numeric key builder. Its execute and query overloads
 * decode replies as one entry or a page of entries, synchronously or through a callback. Like the
 * item client, it also lists or suggests bills for the "bills" foreign-key field as label/value
 * pairs.
 */
package com.belvalia.bdb.android.resource;

import android.content.Context;

import com.belvalia.bdb.android.data.BillQueryBean;
import com.belvalia.bdb.android.data.ItemChgLogEbo;
import com.belvalia.bdb.android.data.ItemChgLogQueryBean;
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

public class ItemChgLogCoreRsc extends SdtRsc<ItemChgLogEbo, ItemChgLogQueryBean> {

  public ItemChgLogCoreRsc(Context context) {
    super(context, ItemChgLogEbo.class, ItemChgLogQueryBean.class);
  }

  @Override
  protected String getSystemCode() {
    // Locale.US makes the upper-cased system code the same on every device locale.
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
   * Unlike the bill and item clients, this keys on logOid through intValue(), so the segment is a
   * plain decimal integer. A logOid of 42 gives "42/", a null logOid gives "0/", and a null entry
   * gives "".
   */
  @Override
  protected String pkToPath(ItemChgLogEbo ebo) {
    if (ebo == null) {
      return "";
    }
    return new StringBuilder()
        .append(ebo.logOid != null ? ebo.logOid.intValue() : 0).append("/")
        .toString();
  }

  /**
   * ItemChgLogEbo.class makes the reply decode as one log entry rather than a page.
   */
  public RestResult<ItemChgLogEbo> executeForOneSync(String adoptedFuncCode, String pageId, String method, ItemChgLogQueryBean sdtQueryBean, Ids ids) {
    return executeSync(adoptedFuncCode, pageId, method, sdtQueryBean, ItemChgLogEbo.class, ids);
  }

  /**
   * The callback receives a single entry, and the CallWrapper comes from the inherited
   * executeAsync.
   */
  public CallWrapper executeForOneAsync(OkHttpApiCallback<ItemChgLogEbo> callback, String adoptedFuncCode, String pageId, String method, ItemChgLogQueryBean sdtQueryBean, Ids ids) {
    return executeAsync(callback, adoptedFuncCode, pageId, method, sdtQueryBean, ItemChgLogEbo.class, ids);
  }

  /**
   * The anonymous TypeReference keeps Page<ItemChgLogEbo> past erasure so the reply reads as a
   * page of entries.
   */
  public RestResult<Page<ItemChgLogEbo>> executeSync(String adoptedFuncCode, String pageId, String method, ItemChgLogQueryBean sdtQueryBean, Ids ids) {
    TypeReference<Page<ItemChgLogEbo>> returnTypeRef = new TypeReference<Page<ItemChgLogEbo>>() {
    };
    return executeSync(adoptedFuncCode, pageId, method, sdtQueryBean, returnTypeRef, ids);
  }

  /**
   * Async counterpart of the page overload above, returning the inherited CallWrapper.
   */
  public CallWrapper executeAsync(OkHttpApiCallback<Page<ItemChgLogEbo>> callback, String adoptedFuncCode, String pageId, String method, ItemChgLogQueryBean sdtQueryBean, Ids ids) {
    TypeReference<Page<ItemChgLogEbo>> returnTypeRef = new TypeReference<Page<ItemChgLogEbo>>() {
    };
    return executeAsync(callback, adoptedFuncCode, pageId, method, sdtQueryBean, returnTypeRef, ids);
  }

  /**
   * Sends the same request as executeSync with the same arguments and page type.
   */
  public RestResult<Page<ItemChgLogEbo>> querySync(String adoptedFuncCode, String pageId, String method, ItemChgLogQueryBean sdtQueryBean, Ids ids) {
    TypeReference<Page<ItemChgLogEbo>> returnTypeRef = new TypeReference<Page<ItemChgLogEbo>>() {
    };
    return executeSync(adoptedFuncCode, pageId, method, sdtQueryBean, returnTypeRef, ids);
  }

  /**
   * Same as executeAsync with the same arguments and page type.
   */
  public CallWrapper queryAsync(OkHttpApiCallback<Page<ItemChgLogEbo>> callback, String adoptedFuncCode, String pageId, String method, ItemChgLogQueryBean sdtQueryBean, Ids ids) {
    TypeReference<Page<ItemChgLogEbo>> returnTypeRef = new TypeReference<Page<ItemChgLogEbo>>() {
    };
    return executeAsync(callback, adoptedFuncCode, pageId, method, sdtQueryBean, returnTypeRef, ids);
  }

  /**
   * Hands queryBean and sortType to the inherited getFkListSync for the "bills" field and
   * propagates any exception it throws.
   */
  public RestResult<List<LabelValueBean<String, Integer>>> getBillList(String adoptedFuncCode, String pageId, BillQueryBean queryBean, SortTypeEnum sortType, Ids ids) throws Exception {
    TypeReference<List<LabelValueBean<String, Integer>>> returnTypeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {
    };
    return getFkListSync(adoptedFuncCode, pageId, "bills", queryBean, sortType, returnTypeRef, ids);
  }

  /**
   * The typed text q and sortType reach the server only through the URL built by makeSuggestPath,
   * which is then fetched with a GET.
   */
  public RestResult<List<LabelValueBean<String, Integer>>> suggestBillList(String adoptedFuncCode, String pageId, SortTypeEnum sortType, String q, Ids ids) {
    String requestUrl = makeSuggestPath(adoptedFuncCode, pageId, "bills", sortType, q);
    TypeReference<List<LabelValueBean<String, Integer>>> returnTypeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {
    };
    return getOkHttpClient().get(requestUrl, returnTypeRef, ids);
  }
}
