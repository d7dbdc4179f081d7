/*
 * Synchronous bill-item calls for the 580M screens, with the same structure as the 500M client.
 * ADOPTED_FUNC_CODE is paired with the grid or update page id for save, delete, batch create and
 * payer menus. FUNC_CODE is paired with list page ids to fetch the items under a parent bill keyed
 * by pkToPath. Each call returns the RestResult of an inherited helper or of the OkHttp client.
 */
package com.belvalia.bdb.android.resource;

import android.content.Context;

import com.belvalia.bdb.android.data.BillEbo;
import com.belvalia.bdb.android.data.BillItemEbo;
import com.ralvovo.ama.data.BatchArgData;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.LabelValueBean;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.SortTypeEnum;

import java.util.List;

import org.codehaus.jackson.type.TypeReference;

public class BDBBillItem4BDB580MCoreRsc extends BillItemRsc {

  /**
   * Base of the absolute paths used only by the two reverse list calls.
   */
  public static final String FUNC_CODE = "BDB580M";
  public static final String ADOPTED_FUNC_CODE = "BillItem4BDB580M";

  protected static final String PAGE_ID_List580M18 = "List580M18";
  protected static final String PAGE_ID_List580M16 = "List580M16";

  protected static final String PAGE_ID_Grid580M5 = "Grid580M5";

  protected static final String PAGE_ID_Update580M12 = "Update580M12";

  public BDBBillItem4BDB580MCoreRsc(Context context) {
    super(context);
  }

  /**
   * Because this takes a BillEbo, it is an overload beside the inherited BillItemEbo key builder.
   * A null bill gives "", key K gives "K/", and a null billOidEnc gives "0/".
   */
  protected String pkToPath(BillEbo ebo) {
    if (ebo == null) {
      return "";
    }
    return new StringBuilder()
        .append(ebo.billOidEnc != null ? ebo.billOidEnc : 0).append("/")
        .toString();
  }

  /**
   * PUTs the batch as the body to the grid page's createBb action and decodes nothing, since the
   * result type is Void.
   */
  public RestResult<Void> createBbFromGrid580M5Sync(BatchArgData<String> billItemEbos, Ids ids) {
    String requestUrl = makeResourcePath(ADOPTED_FUNC_CODE, PAGE_ID_Grid580M5, "createBb");
    return getOkHttpClient().put(requestUrl, billItemEbos, Void.class, ids);
  }

  public RestResult<Object> deleteFromGrid580M5Sync(BillItemEbo billItem, Ids ids) {
    return deleteSync(ADOPTED_FUNC_CODE, PAGE_ID_Grid580M5, "delete", billItem, ids);
  }

  /**
   * sortType reaches the server only through the URL that makeMemberMenuPath builds. The
   * TypeReference keeps the list element types past erasure for decoding.
   */
  public RestResult<List<LabelValueBean<String, Integer>>> memberMenu4PayUserOidInGrid580M5(SortTypeEnum sortType, Ids ids) {
    String requestUrl = makeMemberMenuPath(ADOPTED_FUNC_CODE, PAGE_ID_Grid580M5, "payUserOid", sortType);
    TypeReference<List<LabelValueBean<String, Integer>>> returnTypeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {
    };
    return getOkHttpClient().get(requestUrl, returnTypeRef, ids);
  }

  /**
   * Delegates to the inherited saveSync with the update page, the "save" action and BillItemEbo as
   * the reply type.
   */
  public RestResult<BillItemEbo> saveFromUpdate580M12Sync(BillItemEbo bill, Ids ids) {
    return saveSync(ADOPTED_FUNC_CODE, PAGE_ID_Update580M12, "save", bill, BillItemEbo.class, ids);
  }

  public RestResult<List<LabelValueBean<String, Integer>>> memberMenu4PayUserOidInUpdate580M12(SortTypeEnum sortType, Ids ids) {
    String requestUrl = makeMemberMenuPath(ADOPTED_FUNC_CODE, PAGE_ID_Update580M12, "payUserOid", sortType);
    TypeReference<List<LabelValueBean<String, Integer>>> returnTypeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {
    };
    return getOkHttpClient().get(requestUrl, returnTypeRef, ids);
  }

  /**
   * For a bill keyed K the relative path is "List580M16/reverse/fk/billItems/K/" under FUNC_CODE.
   * A null bill leaves the key segment empty.
   */
  public RestResult<List<BillItemEbo>> listBillItem4List580M16Sync(BillEbo fk, Ids ids) {
    String fkPath = pkToPath(fk);
    TypeReference<List<BillItemEbo>> typeRef = new TypeReference<List<BillItemEbo>>() {
    };
    String requestUrl = makeAbsoluteFunctionPath(FUNC_CODE, PAGE_ID_List580M16 + "/reverse" + "/fk/billItems/" + fkPath);
    return getOkHttpClient().get(requestUrl, typeRef, ids);
  }

  /**
   * Same shape as the List580M16 call, addressed to page List580M18.
   */
  public RestResult<List<BillItemEbo>> listBillItem4List580M18Sync(BillEbo fk, Ids ids) {
    String fkPath = pkToPath(fk);
    TypeReference<List<BillItemEbo>> typeRef = new TypeReference<List<BillItemEbo>>() {
    };
    String requestUrl = makeAbsoluteFunctionPath(FUNC_CODE, PAGE_ID_List580M18 + "/reverse" + "/fk/billItems/" + fkPath);
    return getOkHttpClient().get(requestUrl, typeRef, ids);
  }
}
