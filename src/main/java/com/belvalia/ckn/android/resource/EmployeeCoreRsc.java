/*
 * Gives client-side REST access to employees on top of SdtRsc, typed with EmployeeEbo records and
 * EmployeeQueryBean queries. The getters read the service code and path pieces from string
 * resources. pkToPath makes empOid the key segment of a record's URL. Single-record calls pass
 * EmployeeEbo.class and paged calls pass a TypeReference, each in blocking and callback forms.
 * listByEmpOidsSync sends an argument object in a put body and reads back a plain list of
 * employees.
 */
package com.belvalia.ckn.android.resource;

import android.content.Context;

import com.belvalia.ckn.R;
import com.belvalia.ckn.android.data.EmployeeEbo;
import com.belvalia.ckn.android.data.EmployeeListByEmpOidsArgData;
import com.belvalia.ckn.android.data.EmployeeQueryBean;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;
import com.ralvovo.ama.resource.SdtRsc;

import java.util.List;
import java.util.Locale;

import org.codehaus.jackson.type.TypeReference;

public class EmployeeCoreRsc extends SdtRsc<EmployeeEbo, EmployeeQueryBean> {

    public EmployeeCoreRsc(Context context) {
        super(context, EmployeeEbo.class, EmployeeQueryBean.class);
    }

    @Override
    protected String getSystemCode() {
        // Locale.US keeps the upper-cased code the same whatever locale the device uses.
        return context.getString(R.string.ckn_service_name).toUpperCase(Locale.US);
    }

    @Override
    protected String getRestDwebPath() {
        return context.getString(R.string.ckn_rest_dweb_path);
    }

    @Override
    protected String getServiceDwebContextPath() {
        return context.getString(R.string.ckn_service_dweb_context_path);
    }

    @Override
    protected String pkToPath(EmployeeEbo ebo) {
        // A null record yields an empty segment, and a null empOid becomes 0. For example, empOid
        // 15 gives "15/".
        if (ebo == null) return "";
        return (ebo.empOid != null ? ebo.empOid : 0) + "/";
    }

    /**
     * The class literal selects the overload that reads a single EmployeeEbo rather than a page.
     */
    public RestResult<EmployeeEbo> executeForOneSync(String contextPath, String dwebId, String dwebPath, EmployeeQueryBean employeeQueryBean, Ids ids) {
        return executeSync(contextPath, dwebId, dwebPath, employeeQueryBean, EmployeeEbo.class, ids);
    }

    public CallWrapper executeForOneAsync(OkHttpApiCallback<EmployeeEbo> callback, String contextPath, String dwebId, String dwebPath, EmployeeQueryBean employeeQueryBean, Ids ids) {
        return executeAsync(callback, contextPath, dwebId, dwebPath, employeeQueryBean, EmployeeEbo.class, ids);
    }


    public RestResult<Page<EmployeeEbo>> executeSync(String contextPath, String dwebId, String dwebPath, EmployeeQueryBean employeeQueryBean, Ids ids) {
        // The anonymous subclass keeps Page<EmployeeEbo> at run time, which Jackson needs to build
        // the page's elements despite erasure.
        TypeReference<Page<EmployeeEbo>> tr = new TypeReference<Page<EmployeeEbo>>() { };
        return executeSync(contextPath, dwebId, dwebPath, employeeQueryBean, tr, ids);
    }

    public CallWrapper executeAsync(OkHttpApiCallback<Page<EmployeeEbo>> callback, String contextPath, String dwebId, String dwebPath, EmployeeQueryBean employeeQueryBean, Ids ids) {
        TypeReference<Page<EmployeeEbo>> tr = new TypeReference<Page<EmployeeEbo>>() { };
        return executeAsync(callback, contextPath, dwebId, dwebPath, employeeQueryBean, tr, ids);
    }


    /**
     * Same request and result type as executeSync.
     */
    public RestResult<Page<EmployeeEbo>> querySync(String contextPath, String dwebId, String dwebPath, EmployeeQueryBean employeeQueryBean, Ids ids) {
        TypeReference<Page<EmployeeEbo>> tr = new TypeReference<Page<EmployeeEbo>>() { };
        return executeSync(contextPath, dwebId, dwebPath, employeeQueryBean, tr, ids);
    }

    public CallWrapper queryAsync(OkHttpApiCallback<Page<EmployeeEbo>> callback, String contextPath, String dwebId, String dwebPath, EmployeeQueryBean employeeQueryBean, Ids ids) {
        // Callback form of querySync, identical in effect to executeAsync.
        TypeReference<Page<EmployeeEbo>> tr = new TypeReference<Page<EmployeeEbo>>() { };
        return executeAsync(callback, contextPath, dwebId, dwebPath, employeeQueryBean, tr, ids);
    }

    // For request listByEmpOids
    public RestResult<List<EmployeeEbo>> listByEmpOidsSync(String contextPath, String dwebId, EmployeeListByEmpOidsArgData employeeListByEmpOidsArgData, Ids ids) {
        String url = makeResourcePath(contextPath, dwebId, "listByEmpOids");
        // The argument object is the put body, and the reply is read as a plain List of employees,
        // not a Page.
        return getOkHttpClient().put(url, employeeListByEmpOidsArgData, new TypeReference<List<EmployeeEbo>>() { }, ids);
    }
}
