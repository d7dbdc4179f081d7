/*
 * Synchronous bill-item calls for the 500M screens. Each public method builds a request URL from
 * one of the two codes below and a page id. It then either hands off to an inherited save or
 * delete helper, or sends a GET or PUT through the inherited OkHttp client and returns its
 * RestResult. The list calls fetch the items under a parent bill keyed by pkToPath and use
 * FUNC_CODE. Save, delete, batch create and payer menus use ADOPTED_FUNC_CODE.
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

public class BDBBillItem4BDB500MCoreRsc extends BillItemRsc {

  /**
   * Base of the absolute function paths, used only by the three reverse foreign-key list calls.
   */
  public static final String FUNC_CODE = "BDB500M";
  /**
   * Code passed to every save, delete, createBb and member-menu call in this class.
   */
  public static final String ADOPTED_FUNC_CODE = "BillItem4BDB500M";

  /**
   * Each page id is the path segment that picks a screen's endpoint, and every method pairs one of
   * them with one of the two codes above.
   */
  protected static final String PAGE_ID_List500M18 = "List500M18";
  protected static final String PAGE_ID_List500M16 = "List500M16";

  protected static final String PAGE_ID_Grid500M11 = "Grid500M11";

  protected static final String PAGE_ID_Update500M12 = "Update500M12";

  protected static final String PAGE_ID_List500M10 = "List500M10";

  public BDBBillItem4BDB500MCoreRsc(Context context) {
    super(context);
  }

  /**
   * Takes a BillEbo, not a BillItemEbo, so it overloads rather than overrides the inherited item
   * key builder, and only the list methods here call it. A null bill gives an empty segment.
   * Otherwise it gives billOidEnc, or 0 when that is null, followed by a slash, so key K yields
   * "K/".
   */
  protected String pkToPath(BillEbo ebo) {
    if (ebo == null) {
      return "";
    }
    return new StringBuilder()
        .append(ebo.billOidEnc != null ? ebo.billOidEnc : 0).append("/")
        .toString();
  }

  public RestResult<BillItemEbo> saveFromUpdate500M12Sync(BillItemEbo bill, Ids ids) {
    return saveSync(ADOPTED_FUNC_CODE, PAGE_ID_Update500M12, "save", bill, BillItemEbo.class, ids);
  }

  public RestResult<List<LabelValueBean<String, Integer>>> memberMenu4PayUserOidInUpdate500M12(SortTypeEnum sortType, Ids ids) {
    String requestUrl = makeMemberMenuPath(ADOPTED_FUNC_CODE, PAGE_ID_Update500M12, "payUserOid", sortType);
    // The anonymous subclass keeps the full generic type past erasure, so Jackson can read the
    // reply as a list of label/value pairs.
    TypeReference<List<LabelValueBean<String, Integer>>> returnTypeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {
    };
    return getOkHttpClient().get(requestUrl, returnTypeRef, ids);
  }

  /**
   * Fetches the items of the given parent bill. With a null bill fkPath is empty and the path ends
   * at "billItems/" with no key.
   */
  public RestResult<List<BillItemEbo>> listBillItem4List500M10Sync(BillEbo fk, Ids ids) {
    String fkPath = pkToPath(fk);
    TypeReference<List<BillItemEbo>> typeRef = new TypeReference<List<BillItemEbo>>() {
    };
    // For a bill keyed K the relative part is "List500M10/reverse/fk/billItems/K/", resolved under
    // FUNC_CODE rather than ADOPTED_FUNC_CODE.
    String requestUrl = makeAbsoluteFunctionPath(FUNC_CODE, PAGE_ID_List500M10 + "/reverse" + "/fk/billItems/" + fkPath);
    return getOkHttpClient().get(requestUrl, typeRef, ids);
  }

  /**
   * PUTs the batch as the request body to the grid page's createBb action, with Void.class as the
   * result type, so no item comes back.
   */
  public RestResult<Void> createBbFromGrid500M11Sync(BatchArgData<String> billItemEbos, Ids ids) {
    String requestUrl = makeResourcePath(ADOPTED_FUNC_CODE, PAGE_ID_Grid500M11, "createBb");
    return getOkHttpClient().put(requestUrl, billItemEbos, Void.class, ids);
  }

  /**
   * Delegates to the inherited deleteSync with the grid page and the "delete" action.
   */
  public RestResult<Object> deleteFromGrid500M11Sync(BillItemEbo billItem, Ids ids) {
    return deleteSync(ADOPTED_FUNC_CODE, PAGE_ID_Grid500M11, "delete", billItem, ids);
  }

  public RestResult<List<LabelValueBean<String, Integer>>> memberMenu4PayUserOidInGrid500M11(SortTypeEnum sortType, Ids ids) {
    String requestUrl = makeMemberMenuPath(ADOPTED_FUNC_CODE, PAGE_ID_Grid500M11, "payUserOid", sortType);
    TypeReference<List<LabelValueBean<String, Integer>>> returnTypeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {
    };
    return getOkHttpClient().get(requestUrl, returnTypeRef, ids);
  }

  /**
   * Same request shape as the List500M10 call, addressed to page List500M16.
   */
  public RestResult<List<BillItemEbo>> listBillItem4List500M16Sync(BillEbo fk, Ids ids) {
    String fkPath = pkToPath(fk);
    TypeReference<List<BillItemEbo>> typeRef = new TypeReference<List<BillItemEbo>>() {
    };
    String requestUrl = makeAbsoluteFunctionPath(FUNC_CODE, PAGE_ID_List500M16 + "/reverse" + "/fk/billItems/" + fkPath);
    return getOkHttpClient().get(requestUrl, typeRef, ids);
  }

  public RestResult<List<BillItemEbo>> listBillItem4List500M18Sync(BillEbo fk, Ids ids) {
    String fkPath = pkToPath(fk);
    TypeReference<List<BillItemEbo>> typeRef = new TypeReference<List<BillItemEbo>>() {
    };
    String requestUrl = makeAbsoluteFunctionPath(FUNC_CODE, PAGE_ID_List500M18 + "/reverse" + "/fk/billItems/" + fkPath);
    return getOkHttpClient().get(requestUrl, typeRef, ids);
  }
}
