/*
 * Gives client-side REST access to departments on top of SdtRsc, typed with DepartmentEbo records
 * and DepartmentQueryBean queries. The getters read the service code and path pieces from string
 * resources. pkToPath uses depOid as the key segment of a record's URL. Single-record calls pass
 * DepartmentEbo.class and paged calls pass a TypeReference, each in blocking and callback forms.
 * listByDepOidsSync sends an argument object in a put body and reads the reply as a plain list of
 * departments.
 */
package com.belvalia.ckn.android.resource;

import android.content.Context;

import com.belvalia.ckn.R;
import com.belvalia.ckn.android.data.DepartmentEbo;
import com.belvalia.ckn.android.data.DepartmentListByDepOidsArgData;
import com.belvalia.ckn.android.data.DepartmentQueryBean;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;
import com.ralvovo.ama.resource.SdtRsc;

import java.util.List;
import java.util.Locale;

import org.codehaus.jackson.type.TypeReference;

public class DepartmentCoreRsc extends SdtRsc<DepartmentEbo, DepartmentQueryBean> {

    public DepartmentCoreRsc(Context context) {
        super(context, DepartmentEbo.class, DepartmentQueryBean.class);
    }

    @Override
    protected String getSystemCode() {
        // Locale.US keeps the upper-cased code independent of the device's locale settings.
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
    protected String pkToPath(DepartmentEbo ebo) {
        // A null record gives an empty segment, and a null depOid becomes 0. For example, depOid 7
        // gives "7/".
        if (ebo == null) return "";
        return (ebo.depOid != null ? ebo.depOid : 0) + "/";
    }

    /**
     * Passing the class literal selects the overload that reads one DepartmentEbo instead of a
     * page.
     */
    public RestResult<DepartmentEbo> executeForOneSync(String contextPath, String dwebId, String dwebPath, DepartmentQueryBean departmentQueryBean, Ids ids) {
        return executeSync(contextPath, dwebId, dwebPath, departmentQueryBean, DepartmentEbo.class, ids);
    }

    public CallWrapper executeForOneAsync(OkHttpApiCallback<DepartmentEbo> callback, String contextPath, String dwebId, String dwebPath, DepartmentQueryBean departmentQueryBean, Ids ids) {
        return executeAsync(callback, contextPath, dwebId, dwebPath, departmentQueryBean, DepartmentEbo.class, ids);
    }


    public RestResult<Page<DepartmentEbo>> executeSync(String contextPath, String dwebId, String dwebPath, DepartmentQueryBean departmentQueryBean, Ids ids) {
        // The anonymous subclass keeps Page<DepartmentEbo> intact at run time so Jackson can read
        // the page's element type despite erasure.
        TypeReference<Page<DepartmentEbo>> tr = new TypeReference<Page<DepartmentEbo>>() { };
        return executeSync(contextPath, dwebId, dwebPath, departmentQueryBean, tr, ids);
    }

    public CallWrapper executeAsync(OkHttpApiCallback<Page<DepartmentEbo>> callback, String contextPath, String dwebId, String dwebPath, DepartmentQueryBean departmentQueryBean, Ids ids) {
        TypeReference<Page<DepartmentEbo>> tr = new TypeReference<Page<DepartmentEbo>>() { };
        return executeAsync(callback, contextPath, dwebId, dwebPath, departmentQueryBean, tr, ids);
    }


    /**
     * Sends the same request as executeSync and returns the same paged type.
     */
    public RestResult<Page<DepartmentEbo>> querySync(String contextPath, String dwebId, String dwebPath, DepartmentQueryBean departmentQueryBean, Ids ids) {
        TypeReference<Page<DepartmentEbo>> tr = new TypeReference<Page<DepartmentEbo>>() { };
        return executeSync(contextPath, dwebId, dwebPath, departmentQueryBean, tr, ids);
    }

    public CallWrapper queryAsync(OkHttpApiCallback<Page<DepartmentEbo>> callback, String contextPath, String dwebId, String dwebPath, DepartmentQueryBean departmentQueryBean, Ids ids) {
        // Callback form of querySync, identical in effect to executeAsync.
        TypeReference<Page<DepartmentEbo>> tr = new TypeReference<Page<DepartmentEbo>>() { };
        return executeAsync(callback, contextPath, dwebId, dwebPath, departmentQueryBean, tr, ids);
    }

    // For request listByDepOids
    public RestResult<List<DepartmentEbo>> listByDepOidsSync(String contextPath, String dwebId, DepartmentListByDepOidsArgData departmentListByDepOidsArgData, Ids ids) {
        // The argument object is the put body. The reply is read as a plain List rather than a
        // Page, so no paging wrapper is expected.
        String url = makeResourcePath(contextPath, dwebId, "listByDepOids");
        return getOkHttpClient().put(url, departmentListByDepOidsArgData, new TypeReference<List<DepartmentEbo>>() { }, ids);
    }
}
