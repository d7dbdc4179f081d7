/*
 * Client-side REST access for employee state data records, built on SdtRsc. Service name and path
 * settings come from the same Android string resources as the other resources here, so every
 * resource targets one service. A record's key is written as three path segments. Typed wrappers
 * around the inherited execute calls read either one EmpStateDataEbo or a Page of them, sync or
 * async. Lookup pairs fetch label/value lists for employee types, branch offices, employees and
 * departments, through getFkListSync or a GET on a suggest path.
 */
package com.belvalia.hrs.android.resource;

import android.content.Context;

import com.belvalia.hrs.R;
import com.belvalia.hrs.android.data.BranchOfficeQueryBean;
import com.belvalia.hrs.android.data.DepartmentQueryBean;
import com.belvalia.hrs.android.data.EmpStateDataEbo;
import com.belvalia.hrs.android.data.EmpStateDataQueryBean;
import com.belvalia.hrs.android.data.EmpTypeQueryBean;
import com.belvalia.hrs.android.data.EmployeeQueryBean;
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

public class EmpStateDataCoreRsc extends SdtRsc<EmpStateDataEbo, EmpStateDataQueryBean> {
    public EmpStateDataCoreRsc(Context context) {
        // The Class arguments must match the generic parameters, since SdtRsc receives them in
        // place of the erased type arguments.
        super(context, EmpStateDataEbo.class, EmpStateDataQueryBean.class);
    }

    @Override
    protected String getSystemCode() {
        // Uppercasing with Locale.US gives the same system code whatever the device language is.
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
    protected String pkToPath(EmpStateDataEbo ebo) {
        // A null record yields an empty path rather than an exception.
        if (ebo == null) {
            return "";
        }

        StringBuffer sb = new StringBuffer();

        // The three keys are always written in the order emp, suspend, terminate, and any null
        // becomes 0, so the path always has three segments. For example, emp E, suspend null and
        // terminate T give "E/0/T/", and all null gives "0/0/0/".
        sb.append(ebo.empOidEnc != null ? ebo.empOidEnc : 0)
                .append("/");
        sb.append(ebo.suspendDataOidEnc != null ? ebo.suspendDataOidEnc : 0)
                .append("/");
        sb.append(ebo.terminateDataOidEnc != null ? ebo.terminateDataOidEnc : 0)
                .append("/");


        return sb.toString();
    }

    /**
     * A Class argument reads a single record; the page overloads pass a TypeReference instead.
     */
    public RestResult<EmpStateDataEbo> executeForOneSync(String tenantId, String endUserId, String lang, EmpStateDataQueryBean queryBean, Ids ids) {
        return executeSync(tenantId, endUserId, lang, queryBean, EmpStateDataEbo.class, ids);
    }

    public CallWrapper executeForOneAsync(OkHttpApiCallback<EmpStateDataEbo> okHttpApiCallback, String tenantId, String endUserId, String lang, EmpStateDataQueryBean queryBean, Ids ids) {
        // The single EmpStateDataEbo arrives through okHttpApiCallback, and the inherited
        // CallWrapper is returned at once.
        return executeAsync(okHttpApiCallback, tenantId, endUserId, lang, queryBean, EmpStateDataEbo.class, ids);
    }

    public RestResult<Page<EmpStateDataEbo>> executeSync(String tenantId, String endUserId, String lang, EmpStateDataQueryBean queryBean, Ids ids) {
        // The anonymous subclass (the empty braces) keeps Page<EmpStateDataEbo> visible to Jackson
        // at runtime despite erasure.
        return executeSync(tenantId, endUserId, lang, queryBean, new TypeReference<Page<EmpStateDataEbo>>() {
        }, ids);
    }

    public CallWrapper executeAsync(OkHttpApiCallback<Page<EmpStateDataEbo>> okHttpApiCallback, String tenantId, String endUserId, String lang, EmpStateDataQueryBean queryBean, Ids ids) {
        return executeAsync(okHttpApiCallback, tenantId, endUserId, lang, queryBean, new TypeReference<Page<EmpStateDataEbo>>() {
        }, ids);
    }

    public RestResult<Page<EmpStateDataEbo>> querySync(String tenantId, String endUserId, String lang, EmpStateDataQueryBean queryBean, Ids ids) {
        // Makes the same inherited call with the same page type as executeSync.
        return executeSync(tenantId, endUserId, lang, queryBean, new TypeReference<Page<EmpStateDataEbo>>() {
        }, ids);
    }

    public CallWrapper queryAsync(OkHttpApiCallback<Page<EmpStateDataEbo>> okHttpApiCallback, String tenantId, String endUserId, String lang, EmpStateDataQueryBean queryBean, Ids ids) {
        return executeAsync(okHttpApiCallback, tenantId, endUserId, lang, queryBean, new TypeReference<Page<EmpStateDataEbo>>() {
        }, ids);
    }

    /*
   List of employee type FK (Foreign Key)
   */
    public RestResult<List<LabelValueBean<String, Integer>>> getEmployeeTypeList(String tenantId, String endUserId, EmpTypeQueryBean queryBean, SortTypeEnum sortTypeEnum, Ids ids) throws Exception {
        // The token picks the list getFkListSync fetches; the query bean and sort type pass
        // through, and the reply is label/value pairs with Integer values.
        String token = "employeeTypes";

        return getFkListSync(tenantId, endUserId, token, queryBean, sortTypeEnum, new TypeReference<List<LabelValueBean<String, Integer>>>() {
        }, ids);
    }

    /**
     * Search for employee type FK
     **/
    public RestResult<List<LabelValueBean<String, Integer>>> suggestEmployeeTypeList(String tenantId, String endUserId,SortTypeEnum sortTypeEnum, String fkFieldName, Ids ids) {
        // Builds a suggest path from the employee types token, the sort type and fkFieldName, then
        // fetches it with a GET.
        String uri = makeSuggestPath(tenantId, endUserId, "employeeTypes", sortTypeEnum, fkFieldName);

        TypeReference putResultType = new TypeReference<List<LabelValueBean<String, Integer>>>() {
        };

        return getOkHttpClient().get(uri, putResultType, ids);
    }    /*
   List of branchOffice FK (Foreign Key)
   */
    public RestResult<List<LabelValueBean<String, Integer>>> getBranchOfficeList(String tenantId, String endUserId, BranchOfficeQueryBean queryBean, SortTypeEnum sortTypeEnum, Ids ids) throws Exception {
        // Branch offices use the same getFkListSync pattern with their own token.
        String token = "branchOffices";

        return getFkListSync(tenantId, endUserId, token, queryBean, sortTypeEnum, new TypeReference<List<LabelValueBean<String, Integer>>>() {
        }, ids);
    }

    /**
     * Search for branchOffice FK
     **/
    public RestResult<List<LabelValueBean<String, Integer>>> suggestBranchOfficeList(String tenantId, String endUserId,SortTypeEnum sortTypeEnum, String fkFieldName, Ids ids) {
        // Suggest counterpart for branch offices, read as label/value pairs.
        String uri = makeSuggestPath(tenantId, endUserId, "branchOffices", sortTypeEnum, fkFieldName);

        TypeReference putResultType = new TypeReference<List<LabelValueBean<String, Integer>>>() {
        };

        return getOkHttpClient().get(uri, putResultType, ids);
    }    /*
   List of employee  FK (Foreign Key)
   */
    public RestResult<List<LabelValueBean<String, Integer>>> getEmployeeList(String tenantId, String endUserId, EmployeeQueryBean queryBean, SortTypeEnum sortTypeEnum, Ids ids) throws Exception {
        // Same pattern with the employees token and an EmployeeQueryBean.
        String token = "employees";

        return getFkListSync(tenantId, endUserId, token, queryBean, sortTypeEnum, new TypeReference<List<LabelValueBean<String, Integer>>>() {
        }, ids);
    }

    /**
     * Search for employee  FK
     **/
    public RestResult<List<LabelValueBean<String, Integer>>> suggestEmployeeList(String tenantId, String endUserId,SortTypeEnum sortTypeEnum, String fkFieldName, Ids ids) {
        // GET on the employees suggest path.
        String uri = makeSuggestPath(tenantId, endUserId, "employees", sortTypeEnum, fkFieldName);

        TypeReference putResultType = new TypeReference<List<LabelValueBean<String, Integer>>>() {
        };

        return getOkHttpClient().get(uri, putResultType, ids);
    }    /*
   List of department FK (Foreign Key)
   */
    public RestResult<List<LabelValueBean<String, Integer>>> getDepartmentList(String tenantId, String endUserId, DepartmentQueryBean queryBean, SortTypeEnum sortTypeEnum, Ids ids) throws Exception {
        // Departments use the same pattern with a DepartmentQueryBean.
        String token = "departments";

        return getFkListSync(tenantId, endUserId, token, queryBean, sortTypeEnum, new TypeReference<List<LabelValueBean<String, Integer>>>() {
        }, ids);
    }

    /**
     * Search for department FK
     **/
    public RestResult<List<LabelValueBean<String, Integer>>> suggestDepartmentList(String tenantId, String endUserId,SortTypeEnum sortTypeEnum, String fkFieldName, Ids ids) {
        // Suggest counterpart for departments, with fkFieldName placed in the path.
        String uri = makeSuggestPath(tenantId, endUserId, "departments", sortTypeEnum, fkFieldName);

        TypeReference putResultType = new TypeReference<List<LabelValueBean<String, Integer>>>() {
        };

        return getOkHttpClient().get(uri, putResultType, ids);
    }
}
