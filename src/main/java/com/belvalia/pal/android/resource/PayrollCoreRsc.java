/*
 * Connects payroll records to the PAL REST service. Base-class hooks supply the service code and
 * paths from string resources and turn a record's numeric id into a path segment, while the
 * generic execute and query overloads are narrowed to payroll types. The remaining methods are
 * synchronous named actions. Each builds a path with makeResourcePath from the category action
 * code, the type and an action name, then sends a PUT whose declared response type decides how the
 * reply is read: a single record, a list, or no body at all.
 */
package com.belvalia.pal.android.resource;

import android.content.Context;

import com.belvalia.pal.android.data.PayrollEbo;
import com.belvalia.pal.android.data.PayrollQueryBean;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;
import com.ralvovo.ama.resource.SdtRsc;

import java.util.List;
import java.util.Locale;

import org.codehaus.jackson.type.TypeReference;

public class PayrollCoreRsc extends SdtRsc<PayrollEbo, PayrollQueryBean> {
    public PayrollCoreRsc(Context context) {
        super(context, PayrollEbo.class, PayrollQueryBean.class);
    }

    /**
     * Locale.US keeps the uppercased code fixed whatever the device language.
     */
    protected String getSystemCode() {
        return context.getString(com.belvalia.pal.R.string.pal_service_name).toUpperCase(Locale.US);
    }

    protected String getRestDwebPath() {
       return context.getString(com.belvalia.pal.R.string.pal_rest_dweb_path);
    }

    protected String getServiceDwebContextPath() {
       return context.getString(com.belvalia.pal.R.string.pal_service_dweb_context_path);
    }

    /**
     * Writes the numeric id and then a slash: an id of 42 gives "42/", a null id gives "0/", and a
     * null record gives an empty string.
     */
    protected String pkToPath(com.belvalia.pal.android.data.PayrollEbo ebo) {
        if(ebo == null)
            return "";
        StringBuilder sb = new StringBuilder();
        sb.append((ebo.payrollOid != null ? ebo.payrollOid.intValue() : 0)).append("/");
        return sb.toString();
    }

    /**
     * Using the entity class as response type makes the base call return one record instead of a
     * page.
     */
    public RestResult<com.belvalia.pal.android.data.PayrollEbo> executeForOneSync(String packageZ, String resourceZ, String pageId, com.belvalia.pal.android.data.PayrollQueryBean requestBody, Ids ids) {
        return executeSync(packageZ, resourceZ, pageId, requestBody, com.belvalia.pal.android.data.PayrollEbo.class, ids);
    }

    public CallWrapper executeForOneAsync(OkHttpApiCallback<com.belvalia.pal.android.data.PayrollEbo> callback, String packageZ, String resourceZ, String pageId, com.belvalia.pal.android.data.PayrollQueryBean requestBody, Ids ids) {
        return executeAsync(callback, packageZ, resourceZ, pageId, requestBody, com.belvalia.pal.android.data.PayrollEbo.class, ids);
    }

    /**
     * The anonymous TypeReference keeps Page<PayrollEbo> at runtime for the JSON reader, which a
     * Class literal cannot do.
     */
    public RestResult<Page<com.belvalia.pal.android.data.PayrollEbo>> executeSync(String packageZ, String resourceZ, String pageId, com.belvalia.pal.android.data.PayrollQueryBean requestBody, Ids ids) {
        return executeSync(packageZ, resourceZ, pageId, requestBody, new TypeReference<Page<com.belvalia.pal.android.data.PayrollEbo>>(){}, ids);
    }

    public CallWrapper executeAsync(OkHttpApiCallback<Page<com.belvalia.pal.android.data.PayrollEbo>> callback, String packageZ, String resourceZ, String pageId, com.belvalia.pal.android.data.PayrollQueryBean requestBody, Ids ids) {
        return executeAsync(callback, packageZ, resourceZ, pageId, requestBody, new TypeReference<Page<com.belvalia.pal.android.data.PayrollEbo>>(){}, ids);
    }

    /**
     * Makes the same base call with the same arguments as executeSync above.
     */
    public RestResult<Page<com.belvalia.pal.android.data.PayrollEbo>> querySync(String packageZ, String resourceZ, String pageId, com.belvalia.pal.android.data.PayrollQueryBean requestBody, Ids ids) {
        return executeSync(packageZ, resourceZ, pageId, requestBody, new TypeReference<Page<com.belvalia.pal.android.data.PayrollEbo>>(){}, ids);
    }

    /**
     * Same call as executeAsync above; the callback receives a page of payroll records.
     */
    public CallWrapper queryAsync(OkHttpApiCallback<Page<com.belvalia.pal.android.data.PayrollEbo>> callback, String packageZ, String resourceZ, String pageId, com.belvalia.pal.android.data.PayrollQueryBean requestBody, Ids ids) {
        return executeAsync(callback, packageZ, resourceZ, pageId, requestBody, new TypeReference<Page<com.belvalia.pal.android.data.PayrollEbo>>(){}, ids);
    }

    /**
     * Returns settle report data rather than a payroll record. Only the action name in the path
     * distinguishes this call from the other actions.
     */
    public RestResult<com.belvalia.pal.android.data.SettleReportData> produceSettleReportSync(String categoryActCode, String type, com.belvalia.pal.android.data.PayrollProduceSettleReportArgData requestBody, Ids ids) {
        String path = makeResourcePath(categoryActCode, type, "produceSettleReport");
        return getOkHttpClient().put(path, requestBody, com.belvalia.pal.android.data.SettleReportData.class, ids);
    }

    /**
     * Void as response type means the result carries no body, only the outcome of the call.
     */
    public RestResult<Void> recalcPayrollItemsSync(String categoryActCode, String type, com.belvalia.pal.android.data.PayrollRecalcPayrollItemsArgData requestBody, Ids ids) {
        String path = makeResourcePath(categoryActCode, type, "recalcPayrollItems");
        return getOkHttpClient().put(path, requestBody, Void.class, ids);
    }

    /**
     * A list response needs a TypeReference so that the element type survives erasure.
     */
    public RestResult<List<com.belvalia.pal.android.data.EmpProfileData>> listEmpProfilesSync(String categoryActCode, String type, com.belvalia.pal.android.data.PayrollListEmpProfilesArgData requestBody, Ids ids) {
        String path = makeResourcePath(categoryActCode, type, "listEmpProfiles");
        return getOkHttpClient().put(path, requestBody, new TypeReference<List<com.belvalia.pal.android.data.EmpProfileData>>(){}, ids);
    }

    public RestResult<com.belvalia.pal.android.data.PayrollEbo> reloadEmpDetailsSync(String categoryActCode, String type, com.belvalia.pal.android.data.PayrollReloadEmpDetailsArgData requestBody, Ids ids) {
        String path = makeResourcePath(categoryActCode, type, "reloadEmpDetails");
        return getOkHttpClient().put(path, requestBody, com.belvalia.pal.android.data.PayrollEbo.class, ids);
    }

    /**
     * calculate and recalculate differ only in action name and argument type; both return a
     * payroll record.
     */
    public RestResult<com.belvalia.pal.android.data.PayrollEbo> calculateSync(String categoryActCode, String type, com.belvalia.pal.android.data.PayrollCalculateArgData requestBody, Ids ids) {
        String path = makeResourcePath(categoryActCode, type, "calculate");
        return getOkHttpClient().put(path, requestBody, com.belvalia.pal.android.data.PayrollEbo.class, ids);
    }

    public RestResult<com.belvalia.pal.android.data.PayrollEbo> recalculateSync(String categoryActCode, String type, com.belvalia.pal.android.data.PayrollRecalculateArgData requestBody, Ids ids) {
        String path = makeResourcePath(categoryActCode, type, "recalculate");
        return getOkHttpClient().put(path, requestBody, com.belvalia.pal.android.data.PayrollEbo.class, ids);
    }

    /**
     * Returns EmpSettleData, not a payroll record.
     */
    public RestResult<com.belvalia.pal.android.data.EmpSettleData> saveRecordSync(String categoryActCode, String type, com.belvalia.pal.android.data.PayrollSaveRecordArgData requestBody, Ids ids) {
        String path = makeResourcePath(categoryActCode, type, "saveRecord");
        return getOkHttpClient().put(path, requestBody, com.belvalia.pal.android.data.EmpSettleData.class, ids);
    }

    public RestResult<Void> settleSync(String categoryActCode, String type, com.belvalia.pal.android.data.PayrollSettleArgData requestBody, Ids ids) {
        String path = makeResourcePath(categoryActCode, type, "settle");
        return getOkHttpClient().put(path, requestBody, Void.class, ids);
    }

    /**
     * The only action here that hands a record to makeResourcePath, so otherEbo takes part in
     * building the path while the remark arguments travel separately in the body.
     */
    public RestResult<com.belvalia.pal.android.data.PayrollEbo> editRemarkSync(String categoryActCode, String type, com.belvalia.pal.android.data.PayrollEbo otherEbo, com.belvalia.pal.android.data.PayrollEditRemarkArgData requestBody, Ids ids) {
        String path = makeResourcePath(categoryActCode, type, "editRemark", otherEbo);
        return getOkHttpClient().put(path, requestBody, com.belvalia.pal.android.data.PayrollEbo.class, ids);
    }

    /**
     * The method takes no argument data, so it sends the PUT with a null body and reads the reply
     * as a list of payroll names.
     */
    public RestResult<List<com.belvalia.pal.android.data.PayrollNameData>> listOldPayrollsSync(String categoryActCode, String type, Ids ids) {
        String path = makeResourcePath(categoryActCode, type, "listOldPayrolls");
        return getOkHttpClient().put(path, null, new TypeReference<List<com.belvalia.pal.android.data.PayrollNameData>>(){}, ids);
    }

}
