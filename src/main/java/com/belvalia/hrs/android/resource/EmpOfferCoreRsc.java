/*
 * Client-side REST access for employee offer records, built on SdtRsc. The class supplies the
 * service name and path settings from Android string resources and a rule for turning a record's
 * key into a path. It then wraps the inherited sync and async execute calls, so a single read
 * yields an EmpOfferEbo and a list read yields a Page of them. Two PUT actions send argument data
 * for one offer, and a third PUT sends no body. Each lookup pair fetches label/value lists for
 * employee types, employees or job titles, either through getFkListSync or through a GET on a
 * suggest path.
 */
package com.belvalia.hrs.android.resource;

import android.content.Context;

import com.belvalia.hrs.R;
import com.belvalia.hrs.android.data.EmpOfferEbo;
import com.belvalia.hrs.android.data.EmpOfferQueryBean;
import com.belvalia.hrs.android.data.EmpOfferUpdContractRenewInfoArgData;
import com.belvalia.hrs.android.data.EmpOfferUpdPromoInfoArgData;
import com.belvalia.hrs.android.data.EmpTypeQueryBean;
import com.belvalia.hrs.android.data.EmployeeQueryBean;
import com.belvalia.hrs.android.data.JobTitleQueryBean;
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

public class EmpOfferCoreRsc extends SdtRsc<EmpOfferEbo, EmpOfferQueryBean> {
    public EmpOfferCoreRsc(Context context) {
        // Hands the runtime Class objects for both type parameters to SdtRsc, because generic
        // arguments are erased and cannot be read back at runtime.
        super(context, EmpOfferEbo.class, EmpOfferQueryBean.class);
    }

    @Override
    protected String getSystemCode() {
        // Locale.US keeps the uppercased code identical on every device; default-locale rules
        // could map letters differently, such as i to dotted İ under Turkish rules.
        return context.getString(R.string.hrs_service_name).toUpperCase(Locale.US);
    }

    @Override
    protected String getRestDwebPath() {
        return context.getString(R.string.hrs_rest_dweb_path);
    }

    @Override
    protected String getServiceDwebContextPath() {
        return context.getString(R.string.hrs_service_dweb_context_path);
    }

    @Override
    protected String pkToPath(EmpOfferEbo ebo) {
        // A null record gives an empty path instead of a NullPointerException.
        if (ebo == null) {
            return "";
        }

        StringBuffer sb = new StringBuffer();

        // A null offerOidEnc is written as 0, so the result is always one segment plus a trailing
        // slash: a value X yields "X/" and a missing one yields "0/".
        sb.append(ebo.offerOidEnc != null ? ebo.offerOidEnc : 0)
                .append("/");


        return sb.toString();
    }

    /**
     * Passes a Class so the inherited call reads one EmpOfferEbo; the executeSync overload below
     * passes a TypeReference to read a whole page instead.
     */
    public RestResult<EmpOfferEbo> executeForOneSync(String tenantId, String endUserId, String lang, EmpOfferQueryBean queryBean, Ids ids) {
        return executeSync(tenantId, endUserId, lang, queryBean, EmpOfferEbo.class, ids);
    }

    /**
     * Returns the inherited executeAsync's CallWrapper, and the single EmpOfferEbo goes to
     * okHttpApiCallback.
     */
    public CallWrapper executeForOneAsync(OkHttpApiCallback<EmpOfferEbo> okHttpApiCallback, String tenantId, String endUserId, String lang, EmpOfferQueryBean queryBean, Ids ids) {
        return executeAsync(okHttpApiCallback, tenantId, endUserId, lang, queryBean, EmpOfferEbo.class, ids);
    }

    public RestResult<Page<EmpOfferEbo>> executeSync(String tenantId, String endUserId, String lang, EmpOfferQueryBean queryBean, Ids ids) {
        // The empty braces make an anonymous TypeReference subclass, which is how Jackson keeps
        // the full Page<EmpOfferEbo> type despite erasure; TypeReference is abstract, so it cannot
        // be created without them.
        return executeSync(tenantId, endUserId, lang, queryBean, new TypeReference<Page<EmpOfferEbo>>() {
        }, ids);
    }

    public CallWrapper executeAsync(OkHttpApiCallback<Page<EmpOfferEbo>> okHttpApiCallback, String tenantId, String endUserId, String lang, EmpOfferQueryBean queryBean, Ids ids) {
        return executeAsync(okHttpApiCallback, tenantId, endUserId, lang, queryBean, new TypeReference<Page<EmpOfferEbo>>() {
        }, ids);
    }

    public RestResult<Page<EmpOfferEbo>> querySync(String tenantId, String endUserId, String lang, EmpOfferQueryBean queryBean, Ids ids) {
        // Makes the same inherited call with the same page type as executeSync above.
        return executeSync(tenantId, endUserId, lang, queryBean, new TypeReference<Page<EmpOfferEbo>>() {
        }, ids);
    }

    public CallWrapper queryAsync(OkHttpApiCallback<Page<EmpOfferEbo>> okHttpApiCallback, String tenantId, String endUserId, String lang, EmpOfferQueryBean queryBean, Ids ids) {
        return executeAsync(okHttpApiCallback, tenantId, endUserId, lang, queryBean, new TypeReference<Page<EmpOfferEbo>>() {
        }, ids);
    }

    public RestResult<EmpOfferEbo> updPromoInfoSync(String tenantId, String endUserId, EmpOfferEbo ebo, EmpOfferUpdPromoInfoArgData data, Ids ids) {
        // The action token and the record go to makeResourcePath; data is the PUT body, and the
        // reply is read as one EmpOfferEbo.
        String uri = makeResourcePath(tenantId, endUserId, "updPromoInfo",ebo);

        return getOkHttpClient().<EmpOfferEbo>put(uri, data, EmpOfferEbo.class, ids);
    }
    public RestResult<EmpOfferEbo> updContractRenewInfoSync(String tenantId, String endUserId,  EmpOfferEbo ebo, EmpOfferUpdContractRenewInfoArgData data, Ids ids) {
        // Same shape as updPromoInfoSync, with its own action token and the renewal argument data
        // as the body.
        String uri = makeResourcePath(tenantId, endUserId, "updContractRenewInfo",ebo);

        return getOkHttpClient().<EmpOfferEbo>put(uri, data, EmpOfferEbo.class, ids);
    }
    public RestResult<Void> sendNotifyInAdvanceSync(String tenantId, String endUserId, Ids ids) {
        // No record is passed, so the URI comes from tenant, user and action only; the PUT sends a
        // null body and expects Void.
        String uri = makeResourcePath(tenantId, endUserId, "sendNotifyInAdvance");
        return getOkHttpClient().<Void>put(uri, null, Void.class, ids);
    }

    /*
   List of employee type FK (Foreign Key)
   */
    public RestResult<List<LabelValueBean<String, Integer>>> getEmployeeTypeList(String tenantId, String endUserId, EmpTypeQueryBean queryBean, SortTypeEnum sortTypeEnum, Ids ids) throws Exception {
        // The token names the list for getFkListSync; the query bean and sort type pass through
        // unchanged, and the reply is read as label/value pairs with Integer values.
        String token = "employeeTypes";

        return getFkListSync(tenantId, endUserId, token, queryBean, sortTypeEnum, new TypeReference<List<LabelValueBean<String, Integer>>>() {
        }, ids);
    }

    /**
     * Search for employee type FK
     **/
    public RestResult<List<LabelValueBean<String, Integer>>> suggestEmployeeTypeList(String tenantId, String endUserId,SortTypeEnum sortTypeEnum, String fkFieldName, Ids ids) {
        // Uses the same token as getEmployeeTypeList, and adds the sort type and fkFieldName to
        // the suggest path before the GET.
        String uri = makeSuggestPath(tenantId, endUserId, "employeeTypes", sortTypeEnum, fkFieldName);

        TypeReference putResultType = new TypeReference<List<LabelValueBean<String, Integer>>>() {
        };

        return getOkHttpClient().get(uri, putResultType, ids);
    }
    /*
   List of employee  FK (Foreign Key)
   */
    public RestResult<List<LabelValueBean<String, Integer>>> getEmployeeList(String tenantId, String endUserId, EmployeeQueryBean queryBean, SortTypeEnum sortTypeEnum, Ids ids) throws Exception {
        // Same pattern as getEmployeeTypeList, with the employees token and an EmployeeQueryBean.
        String token = "employees";

        return getFkListSync(tenantId, endUserId, token, queryBean, sortTypeEnum, new TypeReference<List<LabelValueBean<String, Integer>>>() {
        }, ids);
    }

    /**
     * Search for employee  FK
     **/
    public RestResult<List<LabelValueBean<String, Integer>>> suggestEmployeeList(String tenantId, String endUserId,SortTypeEnum sortTypeEnum, String fkFieldName, Ids ids) {
        // GET on the employees suggest path, read as label/value pairs.
        String uri = makeSuggestPath(tenantId, endUserId, "employees", sortTypeEnum, fkFieldName);

        TypeReference putResultType = new TypeReference<List<LabelValueBean<String, Integer>>>() {
        };

        return getOkHttpClient().get(uri, putResultType, ids);
    }    /*
   List of jobTitle FK (Foreign Key)
   */
    public RestResult<List<LabelValueBean<String, Integer>>> getJobTitleList(String tenantId, String endUserId, JobTitleQueryBean queryBean, SortTypeEnum sortTypeEnum, Ids ids) throws Exception {
        // Job titles follow the same getFkListSync pattern with their own token.
        String token = "jobTitles";

        return getFkListSync(tenantId, endUserId, token, queryBean, sortTypeEnum, new TypeReference<List<LabelValueBean<String, Integer>>>() {
        }, ids);
    }

    /**
     * Search for jobTitle  FK
     **/
    public RestResult<List<LabelValueBean<String, Integer>>> suggestJobTitleList(String tenantId, String endUserId,SortTypeEnum sortTypeEnum, String fkFieldName, Ids ids) {
        // Suggest counterpart for job titles, with fkFieldName placed in the path by
        // makeSuggestPath.
        String uri = makeSuggestPath(tenantId, endUserId, "jobTitles", sortTypeEnum, fkFieldName);

        TypeReference putResultType = new TypeReference<List<LabelValueBean<String, Integer>>>() {
        };

        return getOkHttpClient().get(uri, putResultType, ids);
    }
}
