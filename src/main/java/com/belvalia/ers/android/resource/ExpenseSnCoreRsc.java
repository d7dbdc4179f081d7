/*
 * Talks to the REST service for ExpenseSnEbo records, using ExpenseSnQueryBean as the query form,
 * on top of the generic SdtRsc base. The base is given the service code, the REST and context
 * paths, and how to turn a record's key into a path segment. Wrapper methods then call the base's
 * executeSync/executeAsync with either a Class or a Jackson TypeReference, so the response body is
 * read as one ExpenseSnEbo or as a Page of them. The suggestApprover methods build an
 * approver-suggestion path with makeEformSuggestApproverPath and send a GET through
 * getOkHttpClient(). Each of those GETs returns a list of LabelValueBean<String,Integer>.
 */
package com.belvalia.ers.android.resource;

import android.content.Context;

import com.belvalia.ers.R;
import com.belvalia.ers.android.data.ExpenseSnEbo;
import com.belvalia.ers.android.data.ExpenseSnQueryBean;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.SortTypeEnum;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;
import com.ralvovo.ama.resource.SdtRsc;

import java.util.List;
import java.util.Locale;

import org.codehaus.jackson.type.TypeReference;

/**
 * Binds the generic resource to ExpenseSnEbo records and ExpenseSnQueryBean queries. The three
 * path hooks below feed the base class when it builds request URLs.
 */
public class ExpenseSnCoreRsc extends SdtRsc<ExpenseSnEbo,ExpenseSnQueryBean> {
  /**
   * The Class objects are passed on because generic type parameters are erased at runtime, so the
   * base cannot get them from the type arguments alone.
   */
  public ExpenseSnCoreRsc(Context context) {
    super(context, ExpenseSnEbo.class,ExpenseSnQueryBean.class);
  }

  /**
   * Locale.US keeps the upper-casing the same on every device. Under a Turkish default locale, for
   * example, "i" would become a dotted capital and give a different code.
   */
  protected String getSystemCode() {
    return context.getString(R.string.ers_service_name).toUpperCase(Locale.US);
  }

  /**
   * Read from string resources on every call, not cached, so a resource override changes the path
   * with no code change.
   */
  protected String getRestDwebPath() {
    return context.getString(R.string.ers_rest_dweb_path);
  }

  /**
   * Also resolved from resources on each call through the context held by the base class.
   */
  protected String getServiceDwebContextPath() {
    return context.getString(R.string.ers_service_dweb_context_path);
  }

  /**
   * Builds the key segment that the base appends to item URLs. If expenseSnOidEnc holds v, the
   * result is "v/".
   */
  @Override
  protected String pkToPath(ExpenseSnEbo ebo) {
    // A null record gives an empty segment, so the request goes to the collection path with no
    // key.
    if (ebo == null) {
      return "";
    }
    // A record whose encoded key is null still gets a segment, "0/", so the path shape stays the
    // same. The ternary mixes the field with an int, and string concatenation turns either branch
    // into text.
    return (null != ebo.expenseSnOidEnc? ebo.expenseSnOidEnc: 0) + "/";
  }
  
/**
 * Passing ExpenseSnEbo.class makes the base read the body as one record. executeSync below has the
 * same parameters but reads a Page, so choose by the result you expect.
 */
public RestResult<ExpenseSnEbo> executeForOneSync(final String transactionId, final String path,
                                                  final String method, final ExpenseSnQueryBean sdtQueryBean,
                                                  Ids ids) {
    return executeSync(transactionId, path, method, sdtQueryBean, ExpenseSnEbo.class,ids);
}


  /**
   * Asynchronous form of executeForOneSync. The callback receives one ExpenseSnEbo, and the
   * returned CallWrapper stands for the call in flight.
   */
  public CallWrapper executeForOneAsync(final OkHttpApiCallback<ExpenseSnEbo> callback, final String transactionId, final String path,
                                                  final String method, final ExpenseSnQueryBean sdtQueryBean,
                                                  Ids ids
                                      ) {
    return executeAsync(callback, transactionId, path, method, sdtQueryBean, ExpenseSnEbo.class,ids);
  }

  
  /**
   * This five-argument executeSync expects a paged result. Java picks it over the base's
   * six-argument executeSync by arity, so there is no self-recursion.
   */
  public RestResult<Page<ExpenseSnEbo>> executeSync(final String transactionId, final String path,
                                                  final String method, final ExpenseSnQueryBean sdtQueryBean,
                                                  Ids ids) {
    // The anonymous subclass keeps the full generic type Page<ExpenseSnEbo>, which a Class literal
    // cannot express, so Jackson can build the nested record type.
    final TypeReference<Page<ExpenseSnEbo>> typeReference = 
        new TypeReference<Page<ExpenseSnEbo>>() {};

    // The added TypeReference argument sends this call to the inherited overload, not back into
    // this method.
    return executeSync(transactionId, path, method, sdtQueryBean, typeReference, ids);
  }

  /**
   * Asynchronous paged call. The callback gets a Page<ExpenseSnEbo> and the caller keeps the
   * CallWrapper.
   */
  public CallWrapper executeAsync(final OkHttpApiCallback<Page<ExpenseSnEbo>> callback, final String transactionId, final String path,
                                                  final String method, final ExpenseSnQueryBean sdtQueryBean,
                                                  Ids ids) {
    // Built fresh on each call. Holding it in a shared constant would work just as well, since it
    // carries only type information.
    final TypeReference<Page<ExpenseSnEbo>> typeReference = 
        new TypeReference<Page<ExpenseSnEbo>>() {};

    // The extra TypeReference argument again selects the base overload, so this method does not
    // call itself.
    return executeAsync(callback, transactionId, path, method, sdtQueryBean, typeReference, ids);
  }

/**
 * Behaves the same as the paged executeSync, with the TypeReference written inline. Both send the
 * same request and read the same result type.
 */
public RestResult<Page<ExpenseSnEbo>> querySync(final String transactionId, final String path,
                                                  final String method, final ExpenseSnQueryBean sdtQueryBean,
                                                  Ids ids) {
    return executeSync(transactionId, path, method, sdtQueryBean, new TypeReference<Page<ExpenseSnEbo>>() {}
                      ,ids);
  }

/**
 * Async counterpart of querySync, with the same behaviour as the paged executeAsync.
 */
public CallWrapper queryAsync(final OkHttpApiCallback<Page<ExpenseSnEbo>> callback,
                                                                           final String transactionId, final String path,
                                                                           final String method, final ExpenseSnQueryBean sdtQueryBean,
                                                                           Ids ids) {
    return executeAsync(callback, transactionId, path, method, sdtQueryBean, new TypeReference<Page<ExpenseSnEbo>>() {}, ids);
  }

  /**
   * The ebo argument here is a String, not a record; it goes straight into the approver path
   * builder. Any failure from building the path or from the GET is rethrown as Exception.
   */
  public RestResult<List<com.ralvovo.ama.data.LabelValueBean<String,Integer>>> suggestApprover4ErsExpenseInList101M2(String transactionId, String ebo, SortTypeEnum sortType, final String viewId,
                                              Ids ids) throws Exception {
    // The form name "ErsExpense" is fixed. Only transactionId, ebo, viewId and sortType change the
    // URL.
    String urlPath = makeEformSuggestApproverPath(transactionId, ebo, "ErsExpense",viewId,sortType);

    // An anonymous TypeReference keeps the generic element type, so each list entry is read as a
    // LabelValueBean<String,Integer> and not as a plain map.
    TypeReference<List<com.ralvovo.ama.data.LabelValueBean<String,Integer>>> typeReference =
        new TypeReference<List<com.ralvovo.ama.data.LabelValueBean<String,Integer>>>() {};

    // The GET goes straight through the OkHttp client instead of executeSync, and the result is
    // cast to the typed list that this method declares.
    return (RestResult<List<com.ralvovo.ama.data.LabelValueBean<String,Integer>>>)getOkHttpClient().get(urlPath, typeReference, ids);
  }

  /**
   * The body matches suggestApprover4ErsExpenseInList101M2. The method name has no effect on the
   * request; only the arguments decide it.
   */
  public RestResult<List<com.ralvovo.ama.data.LabelValueBean<String,Integer>>> suggestApprover4ErsExpenseInView101M3(String transactionId, String ebo, SortTypeEnum sortType, final String viewId,
                                              Ids ids) throws Exception {
    String urlPath = makeEformSuggestApproverPath(transactionId, ebo, "ErsExpense",viewId,sortType);

    TypeReference<List<com.ralvovo.ama.data.LabelValueBean<String,Integer>>> typeReference =
        new TypeReference<List<com.ralvovo.ama.data.LabelValueBean<String,Integer>>>() {};

    return (RestResult<List<com.ralvovo.ama.data.LabelValueBean<String,Integer>>>)getOkHttpClient().get(urlPath, typeReference, ids);
  }

  /**
   * Same request as the other suggestApprover methods. For equal arguments it builds the same URL.
   */
  public RestResult<List<com.ralvovo.ama.data.LabelValueBean<String,Integer>>> suggestApprover4ErsExpenseInCreate101M4(String transactionId, String ebo, SortTypeEnum sortType, final String viewId,
                                              Ids ids) throws Exception {
    String urlPath = makeEformSuggestApproverPath(transactionId, ebo, "ErsExpense",viewId,sortType);

    TypeReference<List<com.ralvovo.ama.data.LabelValueBean<String,Integer>>> typeReference =
        new TypeReference<List<com.ralvovo.ama.data.LabelValueBean<String,Integer>>>() {};

    return (RestResult<List<com.ralvovo.ama.data.LabelValueBean<String,Integer>>>)getOkHttpClient().get(urlPath, typeReference, ids);
  }

  /**
   * Same path building and GET as the methods above. Changing one of these bodies does not change
   * the others.
   */
  public RestResult<List<com.ralvovo.ama.data.LabelValueBean<String,Integer>>> suggestApprover4ErsExpenseInUpdate101M5(String transactionId, String ebo, SortTypeEnum sortType, final String viewId,
                                              Ids ids) throws Exception {
    String urlPath = makeEformSuggestApproverPath(transactionId, ebo, "ErsExpense",viewId,sortType);

    TypeReference<List<com.ralvovo.ama.data.LabelValueBean<String,Integer>>> typeReference =
        new TypeReference<List<com.ralvovo.ama.data.LabelValueBean<String,Integer>>>() {};

    return (RestResult<List<com.ralvovo.ama.data.LabelValueBean<String,Integer>>>)getOkHttpClient().get(urlPath, typeReference, ids);
  }

  /**
   * Same body again. "ErsExpense" is fixed, and viewId and sortType come from the caller.
   */
  public RestResult<List<com.ralvovo.ama.data.LabelValueBean<String,Integer>>> suggestApprover4ErsExpenseInList102M2(String transactionId, String ebo, SortTypeEnum sortType, final String viewId,
                                              Ids ids) throws Exception {
    String urlPath = makeEformSuggestApproverPath(transactionId, ebo, "ErsExpense",viewId,sortType);

    TypeReference<List<com.ralvovo.ama.data.LabelValueBean<String,Integer>>> typeReference =
        new TypeReference<List<com.ralvovo.ama.data.LabelValueBean<String,Integer>>>() {};

    return (RestResult<List<com.ralvovo.ama.data.LabelValueBean<String,Integer>>>)getOkHttpClient().get(urlPath, typeReference, ids);
  }

  /**
   * Same request. Exceptions from the path builder or the client are passed on to the caller.
   */
  public RestResult<List<com.ralvovo.ama.data.LabelValueBean<String,Integer>>> suggestApprover4ErsExpenseInView102M3(String transactionId, String ebo, SortTypeEnum sortType, final String viewId,
                                              Ids ids) throws Exception {
    String urlPath = makeEformSuggestApproverPath(transactionId, ebo, "ErsExpense",viewId,sortType);

    TypeReference<List<com.ralvovo.ama.data.LabelValueBean<String,Integer>>> typeReference =
        new TypeReference<List<com.ralvovo.ama.data.LabelValueBean<String,Integer>>>() {};

    return (RestResult<List<com.ralvovo.ama.data.LabelValueBean<String,Integer>>>)getOkHttpClient().get(urlPath, typeReference, ids);
  }

  /**
   * Same as the other suggestApprover methods. The result is a list of
   * LabelValueBean<String,Integer>.
   */
  public RestResult<List<com.ralvovo.ama.data.LabelValueBean<String,Integer>>> suggestApprover4ErsExpenseInCreate102M4(String transactionId, String ebo, SortTypeEnum sortType, final String viewId,
                                              Ids ids) throws Exception {
    String urlPath = makeEformSuggestApproverPath(transactionId, ebo, "ErsExpense",viewId,sortType);

    TypeReference<List<com.ralvovo.ama.data.LabelValueBean<String,Integer>>> typeReference =
        new TypeReference<List<com.ralvovo.ama.data.LabelValueBean<String,Integer>>>() {};

    return (RestResult<List<com.ralvovo.ama.data.LabelValueBean<String,Integer>>>)getOkHttpClient().get(urlPath, typeReference, ids);
  }

  /**
   * Same request as suggestApprover4ErsExpenseInUpdate102M6 below. For equal arguments the two
   * give the same URL.
   */
  public RestResult<List<com.ralvovo.ama.data.LabelValueBean<String,Integer>>> suggestApprover4ErsExpenseInUpdate102M5(String transactionId, String ebo, SortTypeEnum sortType, final String viewId,
                                              Ids ids) throws Exception {
    String urlPath = makeEformSuggestApproverPath(transactionId, ebo, "ErsExpense",viewId,sortType);

    TypeReference<List<com.ralvovo.ama.data.LabelValueBean<String,Integer>>> typeReference =
        new TypeReference<List<com.ralvovo.ama.data.LabelValueBean<String,Integer>>>() {};

    return (RestResult<List<com.ralvovo.ama.data.LabelValueBean<String,Integer>>>)getOkHttpClient().get(urlPath, typeReference, ids);
  }

  /**
   * Same body as suggestApprover4ErsExpenseInUpdate102M5 above.
   */
  public RestResult<List<com.ralvovo.ama.data.LabelValueBean<String,Integer>>> suggestApprover4ErsExpenseInUpdate102M6(String transactionId, String ebo, SortTypeEnum sortType, final String viewId,
                                              Ids ids) throws Exception {
    String urlPath = makeEformSuggestApproverPath(transactionId, ebo, "ErsExpense",viewId,sortType);

    TypeReference<List<com.ralvovo.ama.data.LabelValueBean<String,Integer>>> typeReference =
        new TypeReference<List<com.ralvovo.ama.data.LabelValueBean<String,Integer>>>() {};

    return (RestResult<List<com.ralvovo.ama.data.LabelValueBean<String,Integer>>>)getOkHttpClient().get(urlPath, typeReference, ids);
  }

  /**
   * Same path building and GET. The ids argument is passed through to the client unchanged.
   */
  public RestResult<List<com.ralvovo.ama.data.LabelValueBean<String,Integer>>> suggestApprover4ErsExpenseInList103M2(String transactionId, String ebo, SortTypeEnum sortType, final String viewId,
                                              Ids ids) throws Exception {
    String urlPath = makeEformSuggestApproverPath(transactionId, ebo, "ErsExpense",viewId,sortType);

    TypeReference<List<com.ralvovo.ama.data.LabelValueBean<String,Integer>>> typeReference =
        new TypeReference<List<com.ralvovo.ama.data.LabelValueBean<String,Integer>>>() {};

    return (RestResult<List<com.ralvovo.ama.data.LabelValueBean<String,Integer>>>)getOkHttpClient().get(urlPath, typeReference, ids);
  }

  /**
   * Same request as the others. Nothing here reads the method name.
   */
  public RestResult<List<com.ralvovo.ama.data.LabelValueBean<String,Integer>>> suggestApprover4ErsExpenseInView103M3(String transactionId, String ebo, SortTypeEnum sortType, final String viewId,
                                              Ids ids) throws Exception {
    String urlPath = makeEformSuggestApproverPath(transactionId, ebo, "ErsExpense",viewId,sortType);

    TypeReference<List<com.ralvovo.ama.data.LabelValueBean<String,Integer>>> typeReference =
        new TypeReference<List<com.ralvovo.ama.data.LabelValueBean<String,Integer>>>() {};

    return (RestResult<List<com.ralvovo.ama.data.LabelValueBean<String,Integer>>>)getOkHttpClient().get(urlPath, typeReference, ids);
  }

  /**
   * Same body. With equal arguments it fetches the same suggestions as every other suggestApprover
   * method.
   */
  public RestResult<List<com.ralvovo.ama.data.LabelValueBean<String,Integer>>> suggestApprover4ErsExpenseInList121M2(String transactionId, String ebo, SortTypeEnum sortType, final String viewId,
                                              Ids ids) throws Exception {
    String urlPath = makeEformSuggestApproverPath(transactionId, ebo, "ErsExpense",viewId,sortType);

    TypeReference<List<com.ralvovo.ama.data.LabelValueBean<String,Integer>>> typeReference =
        new TypeReference<List<com.ralvovo.ama.data.LabelValueBean<String,Integer>>>() {};

    return (RestResult<List<com.ralvovo.ama.data.LabelValueBean<String,Integer>>>)getOkHttpClient().get(urlPath, typeReference, ids);
  }

  /**
   * Same request, with the path built from the fixed "ErsExpense" form and the caller's viewId.
   */
  public RestResult<List<com.ralvovo.ama.data.LabelValueBean<String,Integer>>> suggestApprover4ErsExpenseInView121M3(String transactionId, String ebo, SortTypeEnum sortType, final String viewId,
                                              Ids ids) throws Exception {
    String urlPath = makeEformSuggestApproverPath(transactionId, ebo, "ErsExpense",viewId,sortType);

    TypeReference<List<com.ralvovo.ama.data.LabelValueBean<String,Integer>>> typeReference =
        new TypeReference<List<com.ralvovo.ama.data.LabelValueBean<String,Integer>>>() {};

    return (RestResult<List<com.ralvovo.ama.data.LabelValueBean<String,Integer>>>)getOkHttpClient().get(urlPath, typeReference, ids);
  }

  /**
   * Same GET. The sortType argument goes into the path builder, which decides how ordering is
   * encoded in the URL.
   */
  public RestResult<List<com.ralvovo.ama.data.LabelValueBean<String,Integer>>> suggestApprover4ErsExpenseInUpdate121M5(String transactionId, String ebo, SortTypeEnum sortType, final String viewId,
                                              Ids ids) throws Exception {
    String urlPath = makeEformSuggestApproverPath(transactionId, ebo, "ErsExpense",viewId,sortType);

    TypeReference<List<com.ralvovo.ama.data.LabelValueBean<String,Integer>>> typeReference =
        new TypeReference<List<com.ralvovo.ama.data.LabelValueBean<String,Integer>>>() {};

    return (RestResult<List<com.ralvovo.ama.data.LabelValueBean<String,Integer>>>)getOkHttpClient().get(urlPath, typeReference, ids);
  }

  /**
   * Same body as the methods above. Each call creates its own TypeReference.
   */
  public RestResult<List<com.ralvovo.ama.data.LabelValueBean<String,Integer>>> suggestApprover4ErsExpenseInList122M2(String transactionId, String ebo, SortTypeEnum sortType, final String viewId,
                                              Ids ids) throws Exception {
    String urlPath = makeEformSuggestApproverPath(transactionId, ebo, "ErsExpense",viewId,sortType);

    TypeReference<List<com.ralvovo.ama.data.LabelValueBean<String,Integer>>> typeReference =
        new TypeReference<List<com.ralvovo.ama.data.LabelValueBean<String,Integer>>>() {};

    return (RestResult<List<com.ralvovo.ama.data.LabelValueBean<String,Integer>>>)getOkHttpClient().get(urlPath, typeReference, ids);
  }

  /**
   * Same request. The cast result is returned to the caller as is.
   */
  public RestResult<List<com.ralvovo.ama.data.LabelValueBean<String,Integer>>> suggestApprover4ErsExpenseInView122M3(String transactionId, String ebo, SortTypeEnum sortType, final String viewId,
                                              Ids ids) throws Exception {
    String urlPath = makeEformSuggestApproverPath(transactionId, ebo, "ErsExpense",viewId,sortType);

    TypeReference<List<com.ralvovo.ama.data.LabelValueBean<String,Integer>>> typeReference =
        new TypeReference<List<com.ralvovo.ama.data.LabelValueBean<String,Integer>>>() {};

    return (RestResult<List<com.ralvovo.ama.data.LabelValueBean<String,Integer>>>)getOkHttpClient().get(urlPath, typeReference, ids);
  }

  /**
   * Same path building and GET as the other suggestApprover methods.
   */
  public RestResult<List<com.ralvovo.ama.data.LabelValueBean<String,Integer>>> suggestApprover4ErsExpenseInList141M2(String transactionId, String ebo, SortTypeEnum sortType, final String viewId,
                                              Ids ids) throws Exception {
    String urlPath = makeEformSuggestApproverPath(transactionId, ebo, "ErsExpense",viewId,sortType);

    TypeReference<List<com.ralvovo.ama.data.LabelValueBean<String,Integer>>> typeReference =
        new TypeReference<List<com.ralvovo.ama.data.LabelValueBean<String,Integer>>>() {};

    return (RestResult<List<com.ralvovo.ama.data.LabelValueBean<String,Integer>>>)getOkHttpClient().get(urlPath, typeReference, ids);
  }

  /**
   * Same body. A change to the shared request shape has to be made in every one of these methods.
   */
  public RestResult<List<com.ralvovo.ama.data.LabelValueBean<String,Integer>>> suggestApprover4ErsExpenseInView141M3(String transactionId, String ebo, SortTypeEnum sortType, final String viewId,
                                              Ids ids) throws Exception {
    String urlPath = makeEformSuggestApproverPath(transactionId, ebo, "ErsExpense",viewId,sortType);

    TypeReference<List<com.ralvovo.ama.data.LabelValueBean<String,Integer>>> typeReference =
        new TypeReference<List<com.ralvovo.ama.data.LabelValueBean<String,Integer>>>() {};

    return (RestResult<List<com.ralvovo.ama.data.LabelValueBean<String,Integer>>>)getOkHttpClient().get(urlPath, typeReference, ids);
  }

  /**
   * Same request, fully determined by transactionId, ebo, viewId, sortType and ids.
   */
  public RestResult<List<com.ralvovo.ama.data.LabelValueBean<String,Integer>>> suggestApprover4ErsExpenseInList142M2(String transactionId, String ebo, SortTypeEnum sortType, final String viewId,
                                              Ids ids) throws Exception {
    String urlPath = makeEformSuggestApproverPath(transactionId, ebo, "ErsExpense",viewId,sortType);

    TypeReference<List<com.ralvovo.ama.data.LabelValueBean<String,Integer>>> typeReference =
        new TypeReference<List<com.ralvovo.ama.data.LabelValueBean<String,Integer>>>() {};

    return (RestResult<List<com.ralvovo.ama.data.LabelValueBean<String,Integer>>>)getOkHttpClient().get(urlPath, typeReference, ids);
  }

  /**
   * Same body as its neighbours. Exceptions are rethrown to the caller.
   */
  public RestResult<List<com.ralvovo.ama.data.LabelValueBean<String,Integer>>> suggestApprover4ErsExpenseInView142M3(String transactionId, String ebo, SortTypeEnum sortType, final String viewId,
                                              Ids ids) throws Exception {
    String urlPath = makeEformSuggestApproverPath(transactionId, ebo, "ErsExpense",viewId,sortType);

    TypeReference<List<com.ralvovo.ama.data.LabelValueBean<String,Integer>>> typeReference =
        new TypeReference<List<com.ralvovo.ama.data.LabelValueBean<String,Integer>>>() {};

    return (RestResult<List<com.ralvovo.ama.data.LabelValueBean<String,Integer>>>)getOkHttpClient().get(urlPath, typeReference, ids);
  }

  /**
   * Same path building and typed GET as the others.
   */
  public RestResult<List<com.ralvovo.ama.data.LabelValueBean<String,Integer>>> suggestApprover4ErsExpenseInList143M2(String transactionId, String ebo, SortTypeEnum sortType, final String viewId,
                                              Ids ids) throws Exception {
    String urlPath = makeEformSuggestApproverPath(transactionId, ebo, "ErsExpense",viewId,sortType);

    TypeReference<List<com.ralvovo.ama.data.LabelValueBean<String,Integer>>> typeReference =
        new TypeReference<List<com.ralvovo.ama.data.LabelValueBean<String,Integer>>>() {};

    return (RestResult<List<com.ralvovo.ama.data.LabelValueBean<String,Integer>>>)getOkHttpClient().get(urlPath, typeReference, ids);
  }

  /**
   * Same body as all the suggestApprover methods above it.
   */
  public RestResult<List<com.ralvovo.ama.data.LabelValueBean<String,Integer>>> suggestApprover4ErsExpenseInView143M3(String transactionId, String ebo, SortTypeEnum sortType, final String viewId,
                                              Ids ids) throws Exception {
    String urlPath = makeEformSuggestApproverPath(transactionId, ebo, "ErsExpense",viewId,sortType);

    TypeReference<List<com.ralvovo.ama.data.LabelValueBean<String,Integer>>> typeReference =
        new TypeReference<List<com.ralvovo.ama.data.LabelValueBean<String,Integer>>>() {};

    return (RestResult<List<com.ralvovo.ama.data.LabelValueBean<String,Integer>>>)getOkHttpClient().get(urlPath, typeReference, ids);
  }

}
