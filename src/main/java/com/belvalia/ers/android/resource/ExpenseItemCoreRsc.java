/*
 * Serves as the Android-side REST client for expense items, binding the generic SdtRsc base to
 * ExpenseItemEbo records and ExpenseItemQueryBean queries. Three overrides read the system code,
 * REST path and service context path from string resources through the inherited context, and
 * pkToPath turns an item's itemOid into a path segment. The execute and query methods pass a
 * transaction id, transaction type, app system, query bean and Ids to the inherited executeSync or
 * executeAsync, asking for either one ExpenseItemEbo or a Page of them as the decoded result. The
 * remaining methods build suggestion or lookup URLs with inherited helpers and issue GET calls
 * through the inherited OkHttp client, returning label/value lists.
 */
package com.belvalia.ers.android.resource;

import android.content.Context;

import com.belvalia.ers.R;
import com.belvalia.ers.android.data.ExpenseItemEbo;
import com.belvalia.ers.android.data.ExpenseItemQueryBean;
import com.belvalia.ers.android.data.ExpenseQueryBean;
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

public class ExpenseItemCoreRsc extends SdtRsc<ExpenseItemEbo, ExpenseItemQueryBean> {

    /**
     * Only a Context is needed from callers; the record and query types are fixed here for every
     * instance.
     */
    public ExpenseItemCoreRsc(Context context) {
        // The two class literals give the superclass the concrete record and query types at
        // runtime, which the type parameters alone cannot supply because generics are erased.
        super(context, ExpenseItemEbo.class, ExpenseItemQueryBean.class);
    }

    @Override
    protected String getSystemCode() {
        // Upper-casing with Locale.US keeps the code independent of the device language; under a
        // Turkish default locale a lower-case "i" would become a dotted capital İ instead of "I".
        return context.getString(R.string.ers_service_name).toUpperCase(Locale.US);
    }

    @Override
    protected String getRestDwebPath() {
        // The resource is read on each call rather than cached, so the value always follows the
        // context's current resource configuration.
        return context.getString(R.string.ers_rest_dweb_path);
    }

    @Override
    protected String getServiceDwebContextPath() {
        // Like the REST path, this comes from a string resource, so changing the resource changes
        // the URL for every call made through this class.
        return context.getString(R.string.ers_service_dweb_context_path);
    }

    @Override
    protected String pkToPath(ExpenseItemEbo ebo) {
        // A null record contributes no key segment at all, so the caller gets an empty string
        // rather than an exception.
        if(ebo == null) {
            return "";
        }
        // A missing itemOid falls back to 0, so an item with itemOid 42 yields "42/" and one
        // without an id yields "0/"; the trailing slash lets further path parts be appended
        // directly.
        return (ebo.itemOid != null ? ebo.itemOid : 0) + "/";
    }

    /**
     * Passes ExpenseItemEbo.class so the response is decoded as a single item, unlike executeSync
     * below, which asks for a Page.
     */
    public RestResult<ExpenseItemEbo> executeForOneSync(String trid, String trTyp, String appSystem, ExpenseItemQueryBean goc, Ids queryParams) {
        return executeSync(trid, trTyp, appSystem, goc, ExpenseItemEbo.class, queryParams);
    }

    /**
     * Async counterpart of executeForOneSync: it returns the CallWrapper at once, and the decoded
     * item or error is delivered later to decw.
     */
    public CallWrapper executeForOneAsync(OkHttpApiCallback<ExpenseItemEbo> decw, String trid, String trTyp, String appSystem, ExpenseItemQueryBean goc, Ids queryParams) {
        return executeAsync(decw, trid, trTyp, appSystem, goc, ExpenseItemEbo.class, queryParams);
    }

    /**
     * This overload takes no type argument, so the call below resolves to an inherited
     * six-argument executeSync; the anonymous TypeReference subclass preserves
     * Page<ExpenseItemEbo> for Jackson despite erasure.
     */
    public RestResult<Page<ExpenseItemEbo>> executeSync(String trid, String trTyp, String appSystem, ExpenseItemQueryBean node, Ids queryParams) {
        return executeSync(trid, trTyp, appSystem, node, new TypeReference<Page<ExpenseItemEbo>>(){}, queryParams);
    }

    /**
     * Async form of the paged executeSync; the Page result goes to decw, and the returned
     * CallWrapper stands for the request in flight.
     */
    public CallWrapper executeAsync(OkHttpApiCallback<Page<ExpenseItemEbo>> decw, String trid, String trTyp, String appSystem, ExpenseItemQueryBean node, Ids queryParams) {
        return executeAsync(decw, trid, trTyp, appSystem, node, new TypeReference<Page<ExpenseItemEbo>>(){}, queryParams);
    }

    /**
     * Issues exactly the same inherited call as executeSync above, so the two can be used
     * interchangeably.
     */
    public RestResult<Page<ExpenseItemEbo>> querySync(String trid, String trTyp, String appSystem, ExpenseItemQueryBean goc, Ids queryParams) {
        return executeSync(trid, trTyp, appSystem, goc, new TypeReference<Page<ExpenseItemEbo>>(){}, queryParams);
    }

    /**
     * Same request as executeAsync above, under the query name.
     */
    public CallWrapper queryAsync(OkHttpApiCallback<Page<ExpenseItemEbo>> decw, String trid, String trTyp, String appSystem, ExpenseItemQueryBean goc, Ids queryParams) {
        return executeAsync(decw, trid, trTyp, appSystem, goc, new TypeReference<Page<ExpenseItemEbo>>(){}, queryParams);
    }


   /**
    * Fetches the "expenses" foreign-key list matching refKey as label/value pairs with String
    * values, sorted by sortType; it declares Exception, so callers must handle or rethrow it.
    */
   public RestResult<List<LabelValueBean<String, String>>> getExpenseList(String trid, String trTyp, ExpenseQueryBean refKey, SortTypeEnum sortType, Ids queryParams) throws Exception {
       return getFkListSync(trid, trTyp, "expenses",refKey, sortType, new TypeReference<List<LabelValueBean<String, String>>>() {
       }, queryParams);
   }

   public RestResult<List<LabelValueBean<String, String>>>suggestExpenseList(String trid, String trTyp,  SortTypeEnum sortType, String query, Ids queryParams) {
       // Uses the same "expenses" name as getExpenseList, but filters by the typed query text
       // instead of a reference key.
       String url = makeSuggestPath(trid, trTyp, "expenses", sortType, query);
       TypeReference type = new TypeReference<List<LabelValueBean<String, String>>>() {};
       return this.getOkHttpClient().get(url, type, queryParams);
   }


    /**
     * Every suggestApprover method in this class builds the same "ErsExpense" URL and decodes
     * Integer values, so the suffix in the name (List, View, Create, Update and the numbers) does
     * not change the request sent.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4ErsExpenseInList101M2(String trid, String trTyp, SortTypeEnum sortType, String query, Ids queryParams) throws Exception {

        // makeEformSuggestApproverPath takes query before sortType, the reverse of makeSuggestPath
        // above; swapping them would not compile only if the types differed, so keep the order.
        String url = makeEformSuggestApproverPath(trid, trTyp, "ErsExpense", query, sortType);

        TypeReference type = new TypeReference<List<LabelValueBean<String, Integer>>>() {};

        return this.getOkHttpClient().get(url, type, queryParams);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4ErsExpenseInView101M3(String trid, String trTyp, SortTypeEnum sortType, String query, Ids queryParams) throws Exception {

        String url = makeEformSuggestApproverPath(trid, trTyp, "ErsExpense", query, sortType);

        TypeReference type = new TypeReference<List<LabelValueBean<String, Integer>>>() {};

        return this.getOkHttpClient().get(url, type, queryParams);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4ErsExpenseInCreate101M4(String trid, String trTyp, SortTypeEnum sortType, String query, Ids queryParams) throws Exception {

        String url = makeEformSuggestApproverPath(trid, trTyp, "ErsExpense", query, sortType);

        TypeReference type = new TypeReference<List<LabelValueBean<String, Integer>>>() {};

        return this.getOkHttpClient().get(url, type, queryParams);
    }

    /**
     * Update variant; same request as the list, view and create forms above it.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4ErsExpenseInUpdate101M5(String trid, String trTyp, SortTypeEnum sortType, String query, Ids queryParams) throws Exception {

        String url = makeEformSuggestApproverPath(trid, trTyp, "ErsExpense", query, sortType);

        TypeReference type = new TypeReference<List<LabelValueBean<String, Integer>>>() {};

        return this.getOkHttpClient().get(url, type, queryParams);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4ErsExpenseInList102M2(String trid, String trTyp, SortTypeEnum sortType, String query, Ids queryParams) throws Exception {

        String url = makeEformSuggestApproverPath(trid, trTyp, "ErsExpense", query, sortType);

        TypeReference type = new TypeReference<List<LabelValueBean<String, Integer>>>() {};

        return this.getOkHttpClient().get(url, type, queryParams);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4ErsExpenseInView102M3(String trid, String trTyp, SortTypeEnum sortType, String query, Ids queryParams) throws Exception {

        String url = makeEformSuggestApproverPath(trid, trTyp, "ErsExpense", query, sortType);

        TypeReference type = new TypeReference<List<LabelValueBean<String, Integer>>>() {};

        return this.getOkHttpClient().get(url, type, queryParams);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4ErsExpenseInCreate102M4(String trid, String trTyp, SortTypeEnum sortType, String query, Ids queryParams) throws Exception {

        String url = makeEformSuggestApproverPath(trid, trTyp, "ErsExpense", query, sortType);

        TypeReference type = new TypeReference<List<LabelValueBean<String, Integer>>>() {};

        return this.getOkHttpClient().get(url, type, queryParams);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4ErsExpenseInUpdate102M5(String trid, String trTyp, SortTypeEnum sortType, String query, Ids queryParams) throws Exception {

        String url = makeEformSuggestApproverPath(trid, trTyp, "ErsExpense", query, sortType);

        TypeReference type = new TypeReference<List<LabelValueBean<String, Integer>>>() {};

        return this.getOkHttpClient().get(url, type, queryParams);
    }

    /**
     * Update102M6 sends the same request as Update102M5, differing only in name.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4ErsExpenseInUpdate102M6(String trid, String trTyp, SortTypeEnum sortType, String query, Ids queryParams) throws Exception {

        String url = makeEformSuggestApproverPath(trid, trTyp, "ErsExpense", query, sortType);

        TypeReference type = new TypeReference<List<LabelValueBean<String, Integer>>>() {};

        return this.getOkHttpClient().get(url, type, queryParams);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4ErsExpenseInList103M2(String trid, String trTyp, SortTypeEnum sortType, String query, Ids queryParams) throws Exception {

        String url = makeEformSuggestApproverPath(trid, trTyp, "ErsExpense", query, sortType);

        TypeReference type = new TypeReference<List<LabelValueBean<String, Integer>>>() {};

        return this.getOkHttpClient().get(url, type, queryParams);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4ErsExpenseInView103M3(String trid, String trTyp, SortTypeEnum sortType, String query, Ids queryParams) throws Exception {

        String url = makeEformSuggestApproverPath(trid, trTyp, "ErsExpense", query, sortType);

        TypeReference type = new TypeReference<List<LabelValueBean<String, Integer>>>() {};

        return this.getOkHttpClient().get(url, type, queryParams);
    }

    /**
     * The 121 group has no create method here; list, view and update follow the same pattern.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4ErsExpenseInList121M2(String trid, String trTyp, SortTypeEnum sortType, String query, Ids queryParams) throws Exception {

        String url = makeEformSuggestApproverPath(trid, trTyp, "ErsExpense", query, sortType);

        TypeReference type = new TypeReference<List<LabelValueBean<String, Integer>>>() {};

        return this.getOkHttpClient().get(url, type, queryParams);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4ErsExpenseInView121M3(String trid, String trTyp, SortTypeEnum sortType, String query, Ids queryParams) throws Exception {

        String url = makeEformSuggestApproverPath(trid, trTyp, "ErsExpense", query, sortType);

        TypeReference type = new TypeReference<List<LabelValueBean<String, Integer>>>() {};

        return this.getOkHttpClient().get(url, type, queryParams);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4ErsExpenseInUpdate121M5(String trid, String trTyp, SortTypeEnum sortType, String query, Ids queryParams) throws Exception {

        String url = makeEformSuggestApproverPath(trid, trTyp, "ErsExpense", query, sortType);

        TypeReference type = new TypeReference<List<LabelValueBean<String, Integer>>>() {};

        return this.getOkHttpClient().get(url, type, queryParams);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4ErsExpenseInList122M2(String trid, String trTyp, SortTypeEnum sortType, String query, Ids queryParams) throws Exception {

        String url = makeEformSuggestApproverPath(trid, trTyp, "ErsExpense", query, sortType);

        TypeReference type = new TypeReference<List<LabelValueBean<String, Integer>>>() {};

        return this.getOkHttpClient().get(url, type, queryParams);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4ErsExpenseInView122M3(String trid, String trTyp, SortTypeEnum sortType, String query, Ids queryParams) throws Exception {

        String url = makeEformSuggestApproverPath(trid, trTyp, "ErsExpense", query, sortType);

        TypeReference type = new TypeReference<List<LabelValueBean<String, Integer>>>() {};

        return this.getOkHttpClient().get(url, type, queryParams);
    }

    /**
     * From here the 141 to 143 groups provide only list and view forms.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4ErsExpenseInList141M2(String trid, String trTyp, SortTypeEnum sortType, String query, Ids queryParams) throws Exception {

        String url = makeEformSuggestApproverPath(trid, trTyp, "ErsExpense", query, sortType);

        TypeReference type = new TypeReference<List<LabelValueBean<String, Integer>>>() {};

        return this.getOkHttpClient().get(url, type, queryParams);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4ErsExpenseInView141M3(String trid, String trTyp, SortTypeEnum sortType, String query, Ids queryParams) throws Exception {

        String url = makeEformSuggestApproverPath(trid, trTyp, "ErsExpense", query, sortType);

        TypeReference type = new TypeReference<List<LabelValueBean<String, Integer>>>() {};

        return this.getOkHttpClient().get(url, type, queryParams);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4ErsExpenseInList142M2(String trid, String trTyp, SortTypeEnum sortType, String query, Ids queryParams) throws Exception {

        String url = makeEformSuggestApproverPath(trid, trTyp, "ErsExpense", query, sortType);

        TypeReference type = new TypeReference<List<LabelValueBean<String, Integer>>>() {};

        return this.getOkHttpClient().get(url, type, queryParams);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4ErsExpenseInView142M3(String trid, String trTyp, SortTypeEnum sortType, String query, Ids queryParams) throws Exception {

        String url = makeEformSuggestApproverPath(trid, trTyp, "ErsExpense", query, sortType);

        TypeReference type = new TypeReference<List<LabelValueBean<String, Integer>>>() {};

        return this.getOkHttpClient().get(url, type, queryParams);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4ErsExpenseInList143M2(String trid, String trTyp, SortTypeEnum sortType, String query, Ids queryParams) throws Exception {

        String url = makeEformSuggestApproverPath(trid, trTyp, "ErsExpense", query, sortType);

        TypeReference type = new TypeReference<List<LabelValueBean<String, Integer>>>() {};

        return this.getOkHttpClient().get(url, type, queryParams);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4ErsExpenseInView143M3(String trid, String trTyp, SortTypeEnum sortType, String query, Ids queryParams) throws Exception {

        String url = makeEformSuggestApproverPath(trid, trTyp, "ErsExpense", query, sortType);

        TypeReference type = new TypeReference<List<LabelValueBean<String, Integer>>>() {};

        // Like every approver suggester here, the GET result is decoded as a list of label/value
        // pairs with Integer values.
        return this.getOkHttpClient().get(url, type, queryParams);
    }

}
