/*
 * Typed bill-item client on SdtRsc, built like the bill client. The path hooks and key builder
 * feed the inherited URL helpers, and the execute and query overloads fix the decoded result type.
 * Four methods PUT one item to the pay, unpay, receive or unreceive actions. Two more fetch bill
 * choices for the "bills" foreign-key field as label/value pairs: a filtered list through
 * getFkListSync, or suggestions for typed text through a suggest URL.
 */
package com.belvalia.bdb.android.resource;

import android.content.Context;

import com.belvalia.bdb.android.data.BillItemEbo;
import com.belvalia.bdb.android.data.BillItemQueryBean;
import com.belvalia.bdb.android.data.BillQueryBean;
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

public class BillItemCoreRsc extends SdtRsc<BillItemEbo, BillItemQueryBean> {

  public BillItemCoreRsc(Context context) {
    super(context, BillItemEbo.class, BillItemQueryBean.class);
  }

  @Override
  protected String getSystemCode() {
    // Locale.US keeps the upper-cased system code independent of the device language.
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
   * Keys an item by itemOidEnc, not by the bill field. A null item gives "", key K gives "K/", and
   * a null itemOidEnc gives "0/".
   */
  @Override
  protected String pkToPath(BillItemEbo ebo) {
    if (ebo == null) {
      return "";
    }
    return new StringBuilder()
        .append(ebo.itemOidEnc != null ? ebo.itemOidEnc : 0).append("/")
        .toString();
  }

  /**
   * BillItemEbo.class makes the reply decode as a single item, while the page overloads below pass
   * a TypeReference instead.
   */
  public RestResult<BillItemEbo> executeForOneSync(String adoptedFuncCode, String pageId, String method, BillItemQueryBean sdtQueryBean, Ids ids) {
    return executeSync(adoptedFuncCode, pageId, method, sdtQueryBean, BillItemEbo.class, ids);
  }

  public CallWrapper executeForOneAsync(OkHttpApiCallback<BillItemEbo> callback, String adoptedFuncCode, String pageId, String method, BillItemQueryBean sdtQueryBean, Ids ids) {
    return executeAsync(callback, adoptedFuncCode, pageId, method, sdtQueryBean, BillItemEbo.class, ids);
  }

  /**
   * The anonymous TypeReference carries Page<BillItemEbo> past erasure so the reply decodes as a
   * page of items.
   */
  public RestResult<Page<BillItemEbo>> executeSync(String adoptedFuncCode, String pageId, String method, BillItemQueryBean sdtQueryBean, Ids ids) {
    TypeReference<Page<BillItemEbo>> returnTypeRef = new TypeReference<Page<BillItemEbo>>() {
    };
    return executeSync(adoptedFuncCode, pageId, method, sdtQueryBean, returnTypeRef, ids);
  }

  /**
   * The callback gets the decoded page, and the returned CallWrapper is whatever the inherited
   * executeAsync returns.
   */
  public CallWrapper executeAsync(OkHttpApiCallback<Page<BillItemEbo>> callback, String adoptedFuncCode, String pageId, String method, BillItemQueryBean sdtQueryBean, Ids ids) {
    TypeReference<Page<BillItemEbo>> returnTypeRef = new TypeReference<Page<BillItemEbo>>() {
    };
    return executeAsync(callback, adoptedFuncCode, pageId, method, sdtQueryBean, returnTypeRef, ids);
  }

  /**
   * Issues exactly the executeSync request with the same arguments.
   */
  public RestResult<Page<BillItemEbo>> querySync(String adoptedFuncCode, String pageId, String method, BillItemQueryBean sdtQueryBean, Ids ids) {
    TypeReference<Page<BillItemEbo>> returnTypeRef = new TypeReference<Page<BillItemEbo>>() {
    };
    return executeSync(adoptedFuncCode, pageId, method, sdtQueryBean, returnTypeRef, ids);
  }

  /**
   * Same as executeAsync with the same arguments and page type.
   */
  public CallWrapper queryAsync(OkHttpApiCallback<Page<BillItemEbo>> callback, String adoptedFuncCode, String pageId, String method, BillItemQueryBean sdtQueryBean, Ids ids) {
    TypeReference<Page<BillItemEbo>> returnTypeRef = new TypeReference<Page<BillItemEbo>>() {
    };
    return executeAsync(callback, adoptedFuncCode, pageId, method, sdtQueryBean, returnTypeRef, ids);
  }

  /**
   * Builds the URL from the item and the "pay" action, PUTs the item as the body, and decodes the
   * reply as an item.
   */
  public RestResult<BillItemEbo> paySync(String adoptedFuncCode, String pageId, BillItemEbo billItemEbo, Ids ids) {
    String requestUrl = makeResourcePath(adoptedFuncCode, pageId, "pay", billItemEbo);
    return getOkHttpClient().put(requestUrl, billItemEbo, BillItemEbo.class, ids);
  }

  /**
   * Mirror of paySync for "unpay". receiveSync and unreceiveSync follow the same shape with their
   * own action names.
   */
  public RestResult<BillItemEbo> unpaySync(String adoptedFuncCode, String pageId, BillItemEbo billItemEbo, Ids ids) {
    String requestUrl = makeResourcePath(adoptedFuncCode, pageId, "unpay", billItemEbo);
    return getOkHttpClient().put(requestUrl, billItemEbo, BillItemEbo.class, ids);
  }

  public RestResult<BillItemEbo> receiveSync(String adoptedFuncCode, String pageId, BillItemEbo billItemEbo, Ids ids) {
    String requestUrl = makeResourcePath(adoptedFuncCode, pageId, "receive", billItemEbo);
    return getOkHttpClient().put(requestUrl, billItemEbo, BillItemEbo.class, ids);
  }

  public RestResult<BillItemEbo> unreceiveSync(String adoptedFuncCode, String pageId, BillItemEbo billItemEbo, Ids ids) {
    String requestUrl = makeResourcePath(adoptedFuncCode, pageId, "unreceive", billItemEbo);
    return getOkHttpClient().put(requestUrl, billItemEbo, BillItemEbo.class, ids);
  }

  /**
   * Passes queryBean and sortType through to the inherited getFkListSync for the "bills" field.
   * Any exception it throws propagates to the caller.
   */
  public RestResult<List<LabelValueBean<String, Integer>>> getBillList(String adoptedFuncCode, String pageId, BillQueryBean queryBean, SortTypeEnum sortType, Ids ids) throws Exception {
    TypeReference<List<LabelValueBean<String, Integer>>> returnTypeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {
    };
    return getFkListSync(adoptedFuncCode, pageId, "bills", queryBean, sortType, returnTypeRef, ids);
  }

  /**
   * Builds a suggest URL from the "bills" field, sortType and the typed text q, then GETs
   * label/value pairs. Unlike getBillList it declares no checked exception.
   */
  public RestResult<List<LabelValueBean<String, Integer>>> suggestBillList(String adoptedFuncCode, String pageId, SortTypeEnum sortType, String q, Ids ids) {
    String requestUrl = makeSuggestPath(adoptedFuncCode, pageId, "bills", sortType, q);
    TypeReference<List<LabelValueBean<String, Integer>>> returnTypeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {
    };
    return getOkHttpClient().get(requestUrl, returnTypeRef, ids);
  }
}
