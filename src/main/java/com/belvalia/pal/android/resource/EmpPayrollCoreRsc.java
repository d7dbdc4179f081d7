/*
 * REST client for employee payroll records. Every call builds its path from the system code, the
 * service context path and a method name, then goes through the OkHttp client inherited from
 * SdtRsc. Beyond paged and single-record calls, there are eight named operations, each sent as a
 * PUT with an argument object or entity as the body. They fetch, list, notify, revoke or
 * recalculate, and the response is decoded as an entity, a list, a member detail list or nothing.
 * Foreign-key label lists for payrolls and employees can be fetched with a query bean or suggested
 * by keyword. The configuration getters and pkToPath are SdtRsc overrides shared by all these
 * calls.
 */
package com.belvalia.pal.android.resource;

import android.content.Context;

import com.belvalia.pal.android.data.EmpPayrollEbo;
import com.belvalia.pal.android.data.EmpPayrollGetMyLatestPayrollArgData;
import com.belvalia.pal.android.data.EmpPayrollGetPayslipArgData;
import com.belvalia.pal.android.data.EmpPayrollListNeedAutoNotifArgData;
import com.belvalia.pal.android.data.EmpPayrollListPayrollEmployeesArgData;
import com.belvalia.pal.android.data.EmpPayrollNotifyMembersArgData;
import com.belvalia.pal.android.data.EmpPayrollNotifyUserPayrollReleasedArgData;
import com.belvalia.pal.android.data.EmpPayrollQueryBean;
import com.belvalia.pal.android.data.EmpPayrollRevokeMembersArgData;
import com.belvalia.pal.android.data.EmployeeQueryBean;
import com.belvalia.pal.android.data.MemberDetailListData;
import com.belvalia.pal.android.data.PayrollQueryBean;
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

public class EmpPayrollCoreRsc extends SdtRsc<EmpPayrollEbo, EmpPayrollQueryBean> {
    public EmpPayrollCoreRsc(Context context) {
        // Passes the payroll entity and query-bean classes that match the type parameters to
        // SdtRsc.
        super(context, EmpPayrollEbo.class, EmpPayrollQueryBean.class);
    }

    @Override
    protected String getSystemCode() {
        // Upper-cased with Locale.US so locale-specific case rules, such as Turkish dotted and
        // dotless i, cannot alter the system code.
        return context.getString(com.belvalia.pal.R.string.pal_service_name).toUpperCase(Locale.US);
    }

    @Override
    protected String getRestDwebPath() {
        // Taken from string resources each time it is requested.
        return context.getString(com.belvalia.pal.R.string.pal_rest_dweb_path);
    }

    @Override
    protected String getServiceDwebContextPath() {
        return context.getString(com.belvalia.pal.R.string.pal_service_dweb_context_path);
    }

    @Override
    protected String pkToPath(EmpPayrollEbo s) {
        // A null entity gives an empty key segment.
        if(s == null) return "";
        // The segment is empPayrollOid narrowed with intValue() plus a slash. For example, 15
        // gives "15/", and a null oid gives "0/".
        return new StringBuilder().append(s.empPayrollOid != null ? s.empPayrollOid.intValue() : 0).append("/").toString();
    }

    public RestResult<EmpPayrollEbo> executeForOneSync(String systemCode, String serviceDwebUrlContextPath, String method, EmpPayrollQueryBean queryBean, Ids ids) {
        // Decodes one EmpPayrollEbo through its plain class.
        return executeSync(systemCode, serviceDwebUrlContextPath, method, queryBean, EmpPayrollEbo.class, ids);
    }

    public CallWrapper executeForOneAsync(OkHttpApiCallback<EmpPayrollEbo> callback, String systemCode, String serviceDwebUrlContextPath, String method, EmpPayrollQueryBean queryBean, Ids ids) {
        return executeAsync(callback, systemCode, serviceDwebUrlContextPath, method, queryBean, EmpPayrollEbo.class, ids);
    }

    public RestResult<Page<EmpPayrollEbo>> executeSync(String systemCode, String serviceDwebUrlContextPath, String method, EmpPayrollQueryBean queryBean, Ids ids) {
        // The anonymous TypeReference keeps Page<EmpPayrollEbo> at runtime, so each element is
        // decoded as a payroll record.
        return executeSync(systemCode, serviceDwebUrlContextPath, method, queryBean, new TypeReference<Page<EmpPayrollEbo>>(){}, ids);
    }

    public CallWrapper executeAsync(OkHttpApiCallback<Page<EmpPayrollEbo>> callback, String systemCode, String serviceDwebUrlContextPath, String method, EmpPayrollQueryBean queryBean, Ids ids) {
        return executeAsync(callback, systemCode, serviceDwebUrlContextPath, method, queryBean, new TypeReference<Page<EmpPayrollEbo>>(){}, ids);
    }

    public RestResult<Page<EmpPayrollEbo>> querySync(String systemCode, String serviceDwebUrlContextPath, String method, EmpPayrollQueryBean queryBean, Ids ids) {
        // Sends the same request as executeSync and likewise returns a page.
        return executeSync(systemCode, serviceDwebUrlContextPath, method, queryBean, new TypeReference<Page<EmpPayrollEbo>>(){}, ids);
    }

    public CallWrapper queryAsync(OkHttpApiCallback<Page<EmpPayrollEbo>> callback, String systemCode, String serviceDwebUrlContextPath, String method, EmpPayrollQueryBean queryBean, Ids ids) {
        return executeAsync(callback, systemCode, serviceDwebUrlContextPath, method, queryBean, new TypeReference<Page<EmpPayrollEbo>>(){}, ids);
    }

    public RestResult<EmpPayrollEbo> getMyLatestPayrollSync(String systemCode, String serviceDwebUrlContextPath, EmpPayrollGetMyLatestPayrollArgData data, Ids ids) {
        String resourcePath = makeResourcePath(systemCode, serviceDwebUrlContextPath, "getMyLatestPayroll");
        // Sent as a PUT with the argument object; the reply is decoded as one payroll record.
        return getOkHttpClient().put(resourcePath, data, EmpPayrollEbo.class, ids);
    }

    public RestResult<MemberDetailListData> listPayrollEmployeesSync(String systemCode, String serviceDwebUrlContextPath, EmpPayrollListPayrollEmployeesArgData data, Ids ids) {
        String resourcePath = makeResourcePath(systemCode, serviceDwebUrlContextPath, "listPayrollEmployees");
        // The response is a MemberDetailListData rather than payroll entities.
        return getOkHttpClient().put(resourcePath, data, MemberDetailListData.class, ids);
    }

    public RestResult<Void> notifyMembersSync(String systemCode, String serviceDwebUrlContextPath, EmpPayrollNotifyMembersArgData data, Ids ids) {
        String resourcePath = makeResourcePath(systemCode, serviceDwebUrlContextPath, "notifyMembers");
        // Void.class: only the RestResult outcome is returned, with no decoded entity.
        return getOkHttpClient().put(resourcePath, data, Void.class, ids);
    }

    public RestResult<Void> revokeMembersSync(String systemCode, String serviceDwebUrlContextPath, EmpPayrollRevokeMembersArgData data, Ids ids) {
        String resourcePath = makeResourcePath(systemCode, serviceDwebUrlContextPath, "revokeMembers");
        // Same shape as notifyMembersSync, using the "revokeMembers" method segment and its own
        // argument type.
        return getOkHttpClient().put(resourcePath, data, Void.class, ids);
    }

    public RestResult<EmpPayrollEbo> recalcTotalAmountSync(String systemCode, String serviceDwebUrlContextPath, EmpPayrollEbo ebo, Ids ids) {
        // The entity is passed to makeResourcePath as well as sent as the body. The other
        // operations in this class pass only the method name.
        String resourcePath = makeResourcePath(systemCode, serviceDwebUrlContextPath, "recalcTotalAmount", ebo);
        // The body is the entity itself rather than an argument object, and the reply is decoded
        // as the payroll record.
        return getOkHttpClient().put(resourcePath, ebo, EmpPayrollEbo.class, ids);
    }

    public RestResult<Void> notifyUserPayrollReleasedSync(String systemCode, String serviceDwebUrlContextPath, EmpPayrollNotifyUserPayrollReleasedArgData data, Ids ids) {
        String resourcePath = makeResourcePath(systemCode, serviceDwebUrlContextPath, "notifyUserPayrollReleased");
        // No entity is decoded; the caller gets only the RestResult outcome.
        return getOkHttpClient().put(resourcePath, data, Void.class, ids);
    }

    public RestResult<List<EmpPayrollEbo>> listNeedAutoNotifSync(String systemCode, String serviceDwebUrlContextPath, EmpPayrollListNeedAutoNotifArgData data, Ids ids) {
        String resourcePath = makeResourcePath(systemCode, serviceDwebUrlContextPath, "listNeedAutoNotif");
        // The TypeReference lets the reply be decoded as a List<EmpPayrollEbo> despite erasure.
        return getOkHttpClient().put(resourcePath, data, new TypeReference<List<EmpPayrollEbo>>(){}, ids);
    }

    public RestResult<EmpPayrollEbo> getPayslipSync(String systemCode, String serviceDwebUrlContextPath, EmpPayrollGetPayslipArgData data, Ids ids) {
        String resourcePath = makeResourcePath(systemCode, serviceDwebUrlContextPath, "getPayslip");
        // Uses the "getPayslip" segment and decodes a single payroll record.
        return getOkHttpClient().put(resourcePath, data, EmpPayrollEbo.class, ids);
    }
    public RestResult<List<LabelValueBean<String, Integer>>> getPayrollList(String systemCode, String serviceDwebUrlContextPath, PayrollQueryBean queryBean, SortTypeEnum sortType, Ids ids) throws Exception {
        // The "payrolls" segment selects the payroll label list, filtered by the PayrollQueryBean
        // and ordered by sortType.
        return getFkListSync(systemCode, serviceDwebUrlContextPath, "payrolls", queryBean, sortType, new TypeReference<List<LabelValueBean<String, Integer>>>(){}, ids);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestPayrollList(String systemCode, String serviceDwebUrlContextPath, SortTypeEnum sortType, String keyword, Ids ids) {
        // Sort type and keyword are placed in the suggest path, and the payroll labels are fetched
        // with a GET.
        String suggestPath = makeSuggestPath(systemCode, serviceDwebUrlContextPath, "payrolls", sortType, keyword);
        TypeReference typeReference = new TypeReference<List<LabelValueBean<String, Integer>>>(){};
        return getOkHttpClient().get(suggestPath, typeReference, ids);
    }
    public RestResult<List<LabelValueBean<String, Integer>>> getEmployeeList(String systemCode, String serviceDwebUrlContextPath, EmployeeQueryBean queryBean, SortTypeEnum sortType, Ids ids) throws Exception {
        // The "employees" segment selects the employee label list, filtered by the
        // EmployeeQueryBean.
        return getFkListSync(systemCode, serviceDwebUrlContextPath, "employees", queryBean, sortType, new TypeReference<List<LabelValueBean<String, Integer>>>(){}, ids);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestEmployeeList(String systemCode, String serviceDwebUrlContextPath, SortTypeEnum sortType, String keyword, Ids ids) {
        // Builds the employee suggest path from sortType and keyword and fetches the labels with a
        // GET.
        String suggestPath = makeSuggestPath(systemCode, serviceDwebUrlContextPath, "employees", sortType, keyword);
        TypeReference typeReference = new TypeReference<List<LabelValueBean<String, Integer>>>(){};
        return getOkHttpClient().get(suggestPath, typeReference, ids);
    }

}
