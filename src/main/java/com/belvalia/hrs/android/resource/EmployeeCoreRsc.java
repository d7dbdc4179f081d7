/*
 * Wraps the remote employee service for an Android client: each public method turns one call into
 * one HTTP request through helpers inherited from SdtRsc, and returns the decoded reply in a
 * RestResult, or a File or path string for photo transfers. The overridden getters read the
 * service name, REST path and context path from string resources and hand them to the base class,
 * and pkToPath supplies the employee part of a resource path. Most operations build a path with
 * makeResourcePath from the system code, service name, an operation name and optionally an
 * employee, then send a PUT whose body is the employee, an argument object or null. Lookup lists
 * for related records come in pairs: a filtered list through getFkListSync and a keyword
 * suggestion fetched with GET. The class declares no fields of its own, so each call stands alone
 * on the client side.
 */
package com.belvalia.hrs.android.resource;

import android.content.Context;
import android.net.Uri;

import com.belvalia.hrs.android.data.AccUserQueryBean;
import com.belvalia.hrs.android.data.BranchOfficeQueryBean;
import com.belvalia.hrs.android.data.CalendarListQueryBean;
import com.belvalia.hrs.android.data.ChangeDepartmentParamData;
import com.belvalia.hrs.android.data.ChangeJobTitleParamData;
import com.belvalia.hrs.android.data.ChangeWorkTimeParamData;
import com.belvalia.hrs.android.data.CompanyQueryBean;
import com.belvalia.hrs.android.data.CustWorkTimeSlotQueryBean;
import com.belvalia.hrs.android.data.DepartmentQueryBean;
import com.belvalia.hrs.android.data.DesignatedApproverParamData;
import com.belvalia.hrs.android.data.DesignatedShiftMgrParamData;
import com.belvalia.hrs.android.data.EmpTypeQueryBean;
import com.belvalia.hrs.android.data.EmployeeActivateArgData;
import com.belvalia.hrs.android.data.EmployeeAuthenticateArgData;
import com.belvalia.hrs.android.data.EmployeeBatchChgBranchArgData;
import com.belvalia.hrs.android.data.EmployeeBatchChgCompArgData;
import com.belvalia.hrs.android.data.EmployeeBatchChgDepArgData;
import com.belvalia.hrs.android.data.EmployeeBatchChgEmpCalendarListArgData;
import com.belvalia.hrs.android.data.EmployeeBatchChgEmpCustWorkTimeArgData;
import com.belvalia.hrs.android.data.EmployeeBatchChgOfferArgData;
import com.belvalia.hrs.android.data.EmployeeBatchRemoveApproverArgData;
import com.belvalia.hrs.android.data.EmployeeBatchRemoveEmpCalendarListArgData;
import com.belvalia.hrs.android.data.EmployeeBatchRemoveEmpTimeSlotArgData;
import com.belvalia.hrs.android.data.EmployeeBatchRemoveShiftMgrArgData;
import com.belvalia.hrs.android.data.EmployeeBatchUpdateDottedLineMgrArgData;
import com.belvalia.hrs.android.data.EmployeeBatchUpdateEmpGivenApproverArgData;
import com.belvalia.hrs.android.data.EmployeeBatchUpdateShiftTypeOidArgData;
import com.belvalia.hrs.android.data.EmployeeChangeEmpJobTitleArgData;
import com.belvalia.hrs.android.data.EmployeeChangeEmpJobTypeArgData;
import com.belvalia.hrs.android.data.EmployeeChkIsUserTopMgrArgData;
import com.belvalia.hrs.android.data.EmployeeDelEmpArgData;
import com.belvalia.hrs.android.data.EmployeeEbo;
import com.belvalia.hrs.android.data.EmployeeEditDeputyArgData;
import com.belvalia.hrs.android.data.EmployeeForcedEmpInfoChangeReqArgData;
import com.belvalia.hrs.android.data.EmployeeGetByAccountOidsArgData;
import com.belvalia.hrs.android.data.EmployeeGetDepByEmpIdDateArgData;
import com.belvalia.hrs.android.data.EmployeeGetEmpByTimeSlotArgData;
import com.belvalia.hrs.android.data.EmployeeGetEmpDetailArgData;
import com.belvalia.hrs.android.data.EmployeeGetEmpDetailForColleagueArgData;
import com.belvalia.hrs.android.data.EmployeeGetEmpMapArgData;
import com.belvalia.hrs.android.data.EmployeeGetEmpWithCompDataArgData;
import com.belvalia.hrs.android.data.EmployeeGetEscalateManagerByUserOidArgData;
import com.belvalia.hrs.android.data.EmployeeGetJobTitleAtTimeArgData;
import com.belvalia.hrs.android.data.EmployeeGetManagerByUserOidArgData;
import com.belvalia.hrs.android.data.EmployeeGetSignMgrByEmpOidArgData;
import com.belvalia.hrs.android.data.EmployeeGetSignMgrByUserOidArgData;
import com.belvalia.hrs.android.data.EmployeeGetSignMgrByUsernameArgData;
import com.belvalia.hrs.android.data.EmployeeGetWmAfterHiredByEmpOidsArgData;
import com.belvalia.hrs.android.data.EmployeeGetWyAfterHiredByNumArgData;
import com.belvalia.hrs.android.data.EmployeeListActiveByWorkMonthsRangeArgData;
import com.belvalia.hrs.android.data.EmployeeListActiveByWorkYearsRangeArgData;
import com.belvalia.hrs.android.data.EmployeeListEmpByCalListOidArgData;
import com.belvalia.hrs.android.data.EmployeeListEmpByWorkTimeArgData;
import com.belvalia.hrs.android.data.EmployeeListNewEmployeeOnboardArgData;
import com.belvalia.hrs.android.data.EmployeeManuallyCreateEmpArgData;
import com.belvalia.hrs.android.data.EmployeeNewEmpArgData;
import com.belvalia.hrs.android.data.EmployeeQueryBean;
import com.belvalia.hrs.android.data.EmployeeRemoveDeputyArgData;
import com.belvalia.hrs.android.data.EmployeeRemoveEmpTimeSlotArgData;
import com.belvalia.hrs.android.data.EmployeeReportIssueArgData;
import com.belvalia.hrs.android.data.EmployeeRestoreFromDeleteByEmpIdArgData;
import com.belvalia.hrs.android.data.EmployeeRestoreFromDeleteByOidArgData;
import com.belvalia.hrs.android.data.EmployeeResumeArgData;
import com.belvalia.hrs.android.data.EmployeeSearchEmpOidByNameArgData;
import com.belvalia.hrs.android.data.EmployeeSuspendArgData;
import com.belvalia.hrs.android.data.EmployeeSuspendNoPassArgData;
import com.belvalia.hrs.android.data.EmployeeTerminateArgData;
import com.belvalia.hrs.android.data.EmployeeTerminateEmp4CienetArgData;
import com.belvalia.hrs.android.data.EmployeeTerminateEmpArgData;
import com.belvalia.hrs.android.data.EmployeeTerminateNoPassArgData;
import com.belvalia.hrs.android.data.EmployeeTestBatchUpdateEmpGivenApproverArgData;
import com.belvalia.hrs.android.data.EmployeeUpdateCcnLocationArgData;
import com.belvalia.hrs.android.data.EmployeeUpdateCcnRequiredArgData;
import com.belvalia.hrs.android.data.EmployeeUpdateEmpDeputyArgData;
import com.belvalia.hrs.android.data.EmployeeUpdateTerminatedAccountOidArgData;
import com.belvalia.hrs.android.data.EmployeeUploadAllPhotoInTenantToAwsRekoArgData;
import com.belvalia.hrs.android.data.JobTitleQueryBean;
import com.belvalia.hrs.android.data.JobTypeQueryBean;
import com.belvalia.hrs.android.data.ShiftTypeQueryBean;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.ImageSizeEnum;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.SortTypeEnum;
import com.ralvovo.ama.exception.RestException;
import com.ralvovo.ama.http.OkHttpApiCallback;
import com.ralvovo.ama.resource.SdtRsc;

import java.io.File;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.codehaus.jackson.type.TypeReference;

/**
 * Binds the base class to EmployeeEbo as the record type and EmployeeQueryBean as the query type.
 * Every inherited helper called below works in terms of these two types.
 */
public class EmployeeCoreRsc extends SdtRsc<EmployeeEbo, EmployeeQueryBean> {
    /**
     * The Context goes to the base class and is read back as the inherited context field by the
     * three resource getters, so it must be able to resolve this app's string resources.
     */
    public EmployeeCoreRsc(Context context) {
        // The two class objects are passed explicitly because the type parameters alone are erased
        // at run time and could not tell the base class which types to decode into.
        super(context, EmployeeEbo.class, EmployeeQueryBean.class);
    }

    /**
     * Supplies the system code that identifies this service to the base class.
     */
    @Override
    protected String getSystemCode() {
        // Upper-casing with Locale.US keeps the result independent of the device language; under a
        // Turkish default locale, for example, a lowercase i would become a dotted capital and the
        // code would no longer match.
        return context.getString(com.belvalia.hrs.R.string.hrs_service_name).toUpperCase(Locale.US);
    }

    /**
     * Reads the REST path from a string resource, so the endpoint is changed in resources rather
     * than in this class.
     */
    @Override
    protected String getRestDwebPath() {
        return context.getString(com.belvalia.hrs.R.string.hrs_rest_dweb_path);
    }

    /**
     * Same approach as getRestDwebPath, for the service context path.
     */
    @Override
    protected String getServiceDwebContextPath() {
        return context.getString(com.belvalia.hrs.R.string.hrs_service_dweb_context_path);
    }

    /**
     * Renders the employee's key as one path segment followed by a slash, and this is the segment
     * the employee-taking operations below rely on. A null employee yields an empty string. An
     * employee whose empOidEnc is E yields "E/", and one whose empOidEnc is null yields "0/".
     */
    @Override
    protected String pkToPath(EmployeeEbo ebo) {
        // Returning early avoids a NullPointerException when an operation is called without an
        // employee.
        if(ebo == null){
            return "";
        }

        StringBuilder sb = new StringBuilder();
        // The null test keeps the word null out of the path, since StringBuilder would otherwise
        // append the text "null"; a 0 is written in its place.
        sb.append(ebo.empOidEnc != null ? ebo.empOidEnc : 0);
        sb.append("/");

        return sb.toString();
    }

    /**
     * Passing EmployeeEbo.class selects the inherited executeSync overload that decodes a single
     * employee instead of a page. The named apiName runs with the query bean, and the RestResult
     * comes back unchanged.
     */
    public RestResult<EmployeeEbo> executeForOneSync(String systemCode, String serviceName, String apiName, EmployeeQueryBean queryBean, Ids ids) {
        return executeSync(systemCode, serviceName, apiName, queryBean, EmployeeEbo.class, ids);
    }

    /**
     * Asynchronous form of executeForOneSync: the callback receives one decoded EmployeeEbo, and
     * the CallWrapper is returned directly from the inherited executeAsync.
     */
    public com.ralvovo.ama.http.CallWrapper executeForOneAsync(OkHttpApiCallback<EmployeeEbo> callback, String systemCode, String serviceName, String apiName, EmployeeQueryBean queryBean, Ids ids) {
        return executeAsync(callback, systemCode, serviceName, apiName, queryBean, EmployeeEbo.class, ids);
    }

    /**
     * The anonymous TypeReference subclass is needed because a class literal cannot carry the
     * Page<EmployeeEbo> type argument, and Jackson reads that argument from the subclass's generic
     * superclass. The method does not call itself: the extra TypeReference argument makes the call
     * resolve to the inherited overload.
     */
    public RestResult<Page<EmployeeEbo>> executeSync(String systemCode, String serviceName, String apiName, EmployeeQueryBean queryBean, Ids ids) {
        return executeSync(systemCode, serviceName, apiName, queryBean, new TypeReference<Page<EmployeeEbo>>() {}, ids);
    }

    /**
     * Same request as the five-argument executeSync, except that the decoded page goes to the
     * callback instead of being returned.
     */
    public com.ralvovo.ama.http.CallWrapper executeAsync(OkHttpApiCallback<Page<EmployeeEbo>> callback, String systemCode, String serviceName, String apiName, EmployeeQueryBean queryBean, Ids ids) {
        return executeAsync(callback, systemCode, serviceName, apiName, queryBean, new TypeReference<Page<EmployeeEbo>>() {}, ids);
    }

    /**
     * Sends exactly the same request as the five-argument executeSync and decodes the same Page
     * type, so the two methods are interchangeable.
     */
    public RestResult<Page<EmployeeEbo>> querySync(String systemCode, String serviceName, String apiName, EmployeeQueryBean queryBean, Ids ids) {
        return executeSync(systemCode, serviceName, apiName, queryBean, new TypeReference<Page<EmployeeEbo>>() {}, ids);
    }

    /**
     * Identical to executeAsync: same path inputs, same Page type and same callback delivery.
     */
    public com.ralvovo.ama.http.CallWrapper queryAsync(OkHttpApiCallback<Page<EmployeeEbo>> callback, String systemCode, String serviceName, String apiName, EmployeeQueryBean queryBean, Ids ids) {
        return executeAsync(callback, systemCode, serviceName, apiName, queryBean, new TypeReference<Page<EmployeeEbo>>() {}, ids);
    }

    /**
     * The employee is used twice, once through pkToPath to key the path and once as the PUT body.
     * The reply is decoded as an EmployeeEbo, so the caller receives the server's version of the
     * record.
     */
    public RestResult<EmployeeEbo> logicalDeleteSync(String systemCode, String serviceName, EmployeeEbo ebo, Ids ids) {
        String restPath = makeResourcePath(systemCode, serviceName, "logicalDelete", ebo);
        return getOkHttpClient().put(restPath, ebo, EmployeeEbo.class, ids);
    }

    /**
     * Same shape as logicalDeleteSync under the operation name restoreFromDelete. The key comes
     * from the employee itself, unlike the ByEmpId and ByOid variants below.
     */
    public RestResult<EmployeeEbo> restoreFromDeleteSync(String systemCode, String serviceName, EmployeeEbo ebo, Ids ids) {
        String restPath = makeResourcePath(systemCode, serviceName, "restoreFromDelete", ebo);
        return getOkHttpClient().put(restPath, ebo, EmployeeEbo.class, ids);
    }

    /**
     * No employee is passed to makeResourcePath, so the path carries no key segment and whatever
     * identifies the employee travels in the argument body. A Void reply means the caller reads
     * only the RestResult status.
     */
    public RestResult<Void> restoreFromDeleteByEmpIdSync(String systemCode, String serviceName, EmployeeRestoreFromDeleteByEmpIdArgData argData, Ids ids) {
        String restPath = makeResourcePath(systemCode, serviceName, "restoreFromDeleteByEmpId");
        return getOkHttpClient().put(restPath, argData, Void.class, ids);
    }

    /**
     * Same as restoreFromDeleteByEmpIdSync, with its own argument class and operation name.
     */
    public RestResult<Void> restoreFromDeleteByOidSync(String systemCode, String serviceName, EmployeeRestoreFromDeleteByOidArgData argData, Ids ids) {
        String restPath = makeResourcePath(systemCode, serviceName, "restoreFromDeleteByOid");
        return getOkHttpClient().put(restPath, argData, Void.class, ids);
    }

    /**
     * Employee-keyed PUT with the whole employee as the body, returning the decoded employee.
     */
    public RestResult<EmployeeEbo> syncAccountSync(String systemCode, String serviceName, EmployeeEbo ebo, Ids ids) {
        String restPath = makeResourcePath(systemCode, serviceName, "syncAccount", ebo);
        return getOkHttpClient().put(restPath, ebo, EmployeeEbo.class, ids);
    }

    /**
     * Same employee-as-body pattern as syncAccountSync, so every field set on ebo is serialised
     * into the request.
     */
    public RestResult<EmployeeEbo> notifyUpdatedSync(String systemCode, String serviceName, EmployeeEbo ebo, Ids ids) {
        String restPath = makeResourcePath(systemCode, serviceName, "notifyUpdated", ebo);
        return getOkHttpClient().put(restPath, ebo, EmployeeEbo.class, ids);
    }

    /**
     * Employee-keyed path and employee body, like the other ebo-only operations.
     */
    public RestResult<EmployeeEbo> createBpmUserSync(String systemCode, String serviceName, EmployeeEbo ebo, Ids ids) {
        String restPath = makeResourcePath(systemCode, serviceName, "createBpmUser", ebo);
        return getOkHttpClient().put(restPath, ebo, EmployeeEbo.class, ids);
    }

    /**
     * The whole employee is the body here, whereas newEmpSync below sends an argument object
     * instead.
     */
    public RestResult<EmployeeEbo> newEmpNoPassSync(String systemCode, String serviceName, EmployeeEbo ebo, Ids ids) {
        String restPath = makeResourcePath(systemCode, serviceName, "newEmpNoPass", ebo);
        return getOkHttpClient().put(restPath, ebo, EmployeeEbo.class, ids);
    }

    /**
     * Here the employee only shapes the path and the body is the EmployeeNewEmpArgData, so fields
     * on ebo other than its key are not sent. A null ebo gives a path with no key segment, because
     * pkToPath returns an empty string.
     */
    public RestResult<EmployeeEbo> newEmpSync(String systemCode, String serviceName, EmployeeEbo ebo, EmployeeNewEmpArgData argData, Ids ids) {
        String restPath = makeResourcePath(systemCode, serviceName, "newEmp", ebo);
        return getOkHttpClient().put(restPath, argData, EmployeeEbo.class, ids);
    }

    /**
     * Unlike activateSync, this variant takes no argument object, so the employee is both the key
     * and the body.
     */
    public RestResult<EmployeeEbo> activateNoPassSync(String systemCode, String serviceName, EmployeeEbo ebo, Ids ids) {
        String restPath = makeResourcePath(systemCode, serviceName, "activateNoPass", ebo);
        return getOkHttpClient().put(restPath, ebo, EmployeeEbo.class, ids);
    }

    /**
     * The key comes from ebo and everything else comes from argData, which replaces ebo as the
     * body.
     */
    public RestResult<EmployeeEbo> activateSync(String systemCode, String serviceName, EmployeeEbo ebo, EmployeeActivateArgData argData, Ids ids) {
        String restPath = makeResourcePath(systemCode, serviceName, "activate", ebo);
        return getOkHttpClient().put(restPath, argData, EmployeeEbo.class, ids);
    }

    /**
     * This NoPass variant still takes an argument object, unlike activateNoPass and resumeNoPass,
     * and that object, not ebo, is what gets serialised.
     */
    public RestResult<EmployeeEbo> suspendNoPassSync(String systemCode, String serviceName, EmployeeEbo ebo, EmployeeSuspendNoPassArgData argData, Ids ids) {
        String restPath = makeResourcePath(systemCode, serviceName, "suspendNoPass", ebo);
        return getOkHttpClient().put(restPath, argData, EmployeeEbo.class, ids);
    }

    /**
     * Employee-keyed path with EmployeeSuspendArgData as the body.
     */
    public RestResult<EmployeeEbo> suspendSync(String systemCode, String serviceName, EmployeeEbo ebo, EmployeeSuspendArgData argData, Ids ids) {
        String restPath = makeResourcePath(systemCode, serviceName, "suspend", ebo);
        return getOkHttpClient().put(restPath, argData, EmployeeEbo.class, ids);
    }

    /**
     * No argument object, so the whole employee is sent as the body.
     */
    public RestResult<EmployeeEbo> resumeNoPassSync(String systemCode, String serviceName, EmployeeEbo ebo, Ids ids) {
        String restPath = makeResourcePath(systemCode, serviceName, "resumeNoPass", ebo);
        return getOkHttpClient().put(restPath, ebo, EmployeeEbo.class, ids);
    }

    /**
     * Key from ebo and body from EmployeeResumeArgData, like activateSync and suspendSync.
     */
    public RestResult<EmployeeEbo> resumeSync(String systemCode, String serviceName, EmployeeEbo ebo, EmployeeResumeArgData argData, Ids ids) {
        String restPath = makeResourcePath(systemCode, serviceName, "resume", ebo);
        return getOkHttpClient().put(restPath, argData, EmployeeEbo.class, ids);
    }

    /**
     * Another NoPass variant that sends its own argument object as the body, with ebo supplying
     * only the key.
     */
    public RestResult<EmployeeEbo> terminateNoPassSync(String systemCode, String serviceName, EmployeeEbo ebo, EmployeeTerminateNoPassArgData argData, Ids ids) {
        String restPath = makeResourcePath(systemCode, serviceName, "terminateNoPass", ebo);
        return getOkHttpClient().put(restPath, argData, EmployeeEbo.class, ids);
    }

    /**
     * Employee-keyed terminate. It differs from terminateEmpSync below, which puts no key in the
     * path and returns Void.
     */
    public RestResult<EmployeeEbo> terminateSync(String systemCode, String serviceName, EmployeeEbo ebo, EmployeeTerminateArgData argData, Ids ids) {
        String restPath = makeResourcePath(systemCode, serviceName, "terminate", ebo);
        return getOkHttpClient().put(restPath, argData, EmployeeEbo.class, ids);
    }

    /**
     * Employee-keyed path with the employee as the body.
     */
    public RestResult<EmployeeEbo> delEmpNoPassSync(String systemCode, String serviceName, EmployeeEbo ebo, Ids ids) {
        String restPath = makeResourcePath(systemCode, serviceName, "delEmpNoPass", ebo);
        return getOkHttpClient().put(restPath, ebo, EmployeeEbo.class, ids);
    }

    /**
     * Key from ebo and body from EmployeeDelEmpArgData; the reply is decoded as an employee.
     */
    public RestResult<EmployeeEbo> delEmpSync(String systemCode, String serviceName, EmployeeEbo ebo, EmployeeDelEmpArgData argData, Ids ids) {
        String restPath = makeResourcePath(systemCode, serviceName, "delEmp", ebo);
        return getOkHttpClient().put(restPath, argData, EmployeeEbo.class, ids);
    }

    /**
     * The report travels in argData and is addressed through the key taken from ebo.
     */
    public RestResult<EmployeeEbo> reportIssueSync(String systemCode, String serviceName, EmployeeEbo ebo, EmployeeReportIssueArgData argData, Ids ids) {
        String restPath = makeResourcePath(systemCode, serviceName, "reportIssue", ebo);
        return getOkHttpClient().put(restPath, argData, EmployeeEbo.class, ids);
    }

    /**
     * The whole employee is serialised, so any field the operation relies on has to be set on ebo
     * before the call.
     */
    public RestResult<EmployeeEbo> updateManagerFlagSync(String systemCode, String serviceName, EmployeeEbo ebo, Ids ids) {
        String restPath = makeResourcePath(systemCode, serviceName, "updateManagerFlag", ebo);
        return getOkHttpClient().put(restPath, ebo, EmployeeEbo.class, ids);
    }

    /**
     * A Void reply type means success or failure is read only from the RestResult, and no body is
     * decoded.
     */
    public RestResult<Void> authenticateSync(String systemCode, String serviceName, EmployeeAuthenticateArgData argData, Ids ids) {
        String restPath = makeResourcePath(systemCode, serviceName, "authenticate");
        return getOkHttpClient().put(restPath, argData, Void.class, ids);
    }

    /**
     * Although it only looks data up, this is sent as a PUT like the other operations, with the
     * lookup key in the body rather than in the path, and one employee is decoded from the reply.
     */
    public RestResult<EmployeeEbo> getManagerByUserOidSync(String systemCode, String serviceName, EmployeeGetManagerByUserOidArgData argData, Ids ids) {
        String restPath = makeResourcePath(systemCode, serviceName, "getManagerByUserOid");
        return getOkHttpClient().put(restPath, argData, EmployeeEbo.class, ids);
    }

    /**
     * Same body-keyed lookup shape as getManagerByUserOidSync, with its own argument class.
     */
    public RestResult<EmployeeEbo> getEscalateManagerByUserOidSync(String systemCode, String serviceName, EmployeeGetEscalateManagerByUserOidArgData argData, Ids ids) {
        String restPath = makeResourcePath(systemCode, serviceName, "getEscalateManagerByUserOid");
        return getOkHttpClient().put(restPath, argData, EmployeeEbo.class, ids);
    }

    /**
     * Body-keyed lookup returning one employee.
     */
    public RestResult<EmployeeEbo> getSignMgrByUserOidSync(String systemCode, String serviceName, EmployeeGetSignMgrByUserOidArgData argData, Ids ids) {
        String restPath = makeResourcePath(systemCode, serviceName, "getSignMgrByUserOid");
        return getOkHttpClient().put(restPath, argData, EmployeeEbo.class, ids);
    }

    /**
     * Same as getSignMgrByUserOidSync, but the argument class carries a username instead.
     */
    public RestResult<EmployeeEbo> getSignMgrByUsernameSync(String systemCode, String serviceName, EmployeeGetSignMgrByUsernameArgData argData, Ids ids) {
        String restPath = makeResourcePath(systemCode, serviceName, "getSignMgrByUsername");
        return getOkHttpClient().put(restPath, argData, EmployeeEbo.class, ids);
    }

    /**
     * Same lookup, keyed by an employee oid carried in the argument body.
     */
    public RestResult<EmployeeEbo> getSignMgrByEmpOidSync(String systemCode, String serviceName, EmployeeGetSignMgrByEmpOidArgData argData, Ids ids) {
        String restPath = makeResourcePath(systemCode, serviceName, "getSignMgrByEmpOid");
        return getOkHttpClient().put(restPath, argData, EmployeeEbo.class, ids);
    }

    /**
     * Batch operation: no key in the path, everything in the argument body, and no decoded reply.
     */
    public RestResult<Void> batchUpdateDottedLineMgrSync(String systemCode, String serviceName, EmployeeBatchUpdateDottedLineMgrArgData argData, Ids ids) {
        String restPath = makeResourcePath(systemCode, serviceName, "batchUpdateDottedLineMgr");
        return getOkHttpClient().put(restPath, argData, Void.class, ids);
    }

    /**
     * The body is null, so only the path and the ids reach the server.
     */
    public RestResult<Void> skipSync(String systemCode, String serviceName, Ids ids) {
        String restPath = makeResourcePath(systemCode, serviceName, "skip");
        return getOkHttpClient().put(restPath, null, Void.class, ids);
    }

    /**
     * Employee-keyed path and body, with the reply decoded as an employee.
     */
    public RestResult<EmployeeEbo> loadNameForUiSync(String systemCode, String serviceName, EmployeeEbo ebo, Ids ids) {
        String restPath = makeResourcePath(systemCode, serviceName, "loadNameForUi", ebo);
        return getOkHttpClient().put(restPath, ebo, EmployeeEbo.class, ids);
    }

    /**
     * The reply is decoded as an EmployeeEbo, not a Boolean, so any yes or no result has to be
     * read from the returned object.
     */
    public RestResult<EmployeeEbo> isWorkingEmpSync(String systemCode, String serviceName, EmployeeEbo ebo, Ids ids) {
        String restPath = makeResourcePath(systemCode, serviceName, "isWorkingEmp", ebo);
        return getOkHttpClient().put(restPath, ebo, EmployeeEbo.class, ids);
    }

    /**
     * The TypeReference keeps the element type, so each item is decoded as an EmployeeEbo rather
     * than as Jackson's default map.
     */
    public RestResult<List<EmployeeEbo>> listActiveByWorkYearsRangeSync(String systemCode, String serviceName, EmployeeListActiveByWorkYearsRangeArgData argData, Ids ids) {
        String restPath = makeResourcePath(systemCode, serviceName, "listActiveByWorkYearsRange");
        return getOkHttpClient().put(restPath, argData, new TypeReference<List<EmployeeEbo>>() {}, ids);
    }

    /**
     * Month-based counterpart of listActiveByWorkYearsRangeSync, with the same list decoding.
     */
    public RestResult<List<EmployeeEbo>> listActiveByWorkMonthsRangeSync(String systemCode, String serviceName, EmployeeListActiveByWorkMonthsRangeArgData argData, Ids ids) {
        String restPath = makeResourcePath(systemCode, serviceName, "listActiveByWorkMonthsRange");
        return getOkHttpClient().put(restPath, argData, new TypeReference<List<EmployeeEbo>>() {}, ids);
    }

    /**
     * The reply is decoded as a single Integer.
     */
    public RestResult<Integer> getDepByEmpIdDateSync(String systemCode, String serviceName, EmployeeGetDepByEmpIdDateArgData argData, Ids ids) {
        String restPath = makeResourcePath(systemCode, serviceName, "getDepByEmpIdDate");
        return getOkHttpClient().put(restPath, argData, Integer.class, ids);
    }

    /**
     * Employee-keyed path, EmployeeGetWyAfterHiredByNumArgData body and an employee reply.
     */
    public RestResult<EmployeeEbo> getWyAfterHiredByNumSync(String systemCode, String serviceName, EmployeeEbo ebo, EmployeeGetWyAfterHiredByNumArgData argData, Ids ids) {
        String restPath = makeResourcePath(systemCode, serviceName, "getWyAfterHiredByNum", ebo);
        return getOkHttpClient().put(restPath, argData, EmployeeEbo.class, ids);
    }

    /**
     * JSON object keys are always strings, and the Map<Integer, Integer> TypeReference lets
     * Jackson turn them back into Integer keys; with a raw Map they would stay strings.
     */
    public RestResult<Map<Integer, Integer>> getWmAfterHiredByEmpOidsSync(String systemCode, String serviceName, EmployeeGetWmAfterHiredByEmpOidsArgData argData, Ids ids) {
        String restPath = makeResourcePath(systemCode, serviceName, "getWmAfterHiredByEmpOids");
        return getOkHttpClient().put(restPath, argData, new TypeReference<Map<Integer, Integer>>() {}, ids);
    }

    /**
     * Returns a list of employees decoded element by element through the TypeReference.
     */
    public RestResult<List<EmployeeEbo>> listNewEmployeeOnboardSync(String systemCode, String serviceName, EmployeeListNewEmployeeOnboardArgData argData, Ids ids) {
        String restPath = makeResourcePath(systemCode, serviceName, "listNewEmployeeOnboard");
        return getOkHttpClient().put(restPath, argData, new TypeReference<List<EmployeeEbo>>() {}, ids);
    }

    /**
     * Key from ebo, with the point in time and any other inputs carried in argData.
     */
    public RestResult<EmployeeEbo> getJobTitleAtTimeSync(String systemCode, String serviceName, EmployeeEbo ebo, EmployeeGetJobTitleAtTimeArgData argData, Ids ids) {
        String restPath = makeResourcePath(systemCode, serviceName, "getJobTitleAtTime", ebo);
        return getOkHttpClient().put(restPath, argData, EmployeeEbo.class, ids);
    }

    /**
     * Uses ChangeDepartmentParamData rather than an Employee-prefixed argument class, but it fills
     * the same body slot, with ebo supplying only the key.
     */
    public RestResult<EmployeeEbo> changeDepartmentSync(String systemCode, String serviceName, EmployeeEbo ebo, ChangeDepartmentParamData argData, Ids ids) {
        String restPath = makeResourcePath(systemCode, serviceName, "changeDepartment", ebo);
        return getOkHttpClient().put(restPath, argData, EmployeeEbo.class, ids);
    }

    /**
     * Same shape as changeDepartmentSync, using ChangeJobTitleParamData.
     */
    public RestResult<EmployeeEbo> changeJobTitleSync(String systemCode, String serviceName, EmployeeEbo ebo, ChangeJobTitleParamData argData, Ids ids) {
        String restPath = makeResourcePath(systemCode, serviceName, "changeJobTitle", ebo);
        return getOkHttpClient().put(restPath, argData, EmployeeEbo.class, ids);
    }

    /**
     * Unlike changeJobTitleSync there is no employee key in the path, the argument object carries
     * the target, and the reply is Void.
     */
    public RestResult<Void> changeEmpJobTypeSync(String systemCode, String serviceName, EmployeeChangeEmpJobTypeArgData argData, Ids ids) {
        String restPath = makeResourcePath(systemCode, serviceName, "changeEmpJobType");
        return getOkHttpClient().put(restPath, argData, Void.class, ids);
    }

    /**
     * Key-less counterpart of changeJobTitleSync, returning Void.
     */
    public RestResult<Void> changeEmpJobTitleSync(String systemCode, String serviceName, EmployeeChangeEmpJobTitleArgData argData, Ids ids) {
        String restPath = makeResourcePath(systemCode, serviceName, "changeEmpJobTitle");
        return getOkHttpClient().put(restPath, argData, Void.class, ids);
    }

    /**
     * Employee-keyed path with ChangeWorkTimeParamData as the body.
     */
    public RestResult<EmployeeEbo> changeCustWorkTimeSync(String systemCode, String serviceName, EmployeeEbo ebo, ChangeWorkTimeParamData argData, Ids ids) {
        String restPath = makeResourcePath(systemCode, serviceName, "changeCustWorkTime", ebo);
        return getOkHttpClient().put(restPath, argData, EmployeeEbo.class, ids);
    }

    /**
     * No employee in the path; the argument body carries everything and the reply is Void.
     */
    public RestResult<Void> terminateEmpSync(String systemCode, String serviceName, EmployeeTerminateEmpArgData argData, Ids ids) {
        String restPath = makeResourcePath(systemCode, serviceName, "terminateEmp");
        return getOkHttpClient().put(restPath, argData, Void.class, ids);
    }

    /**
     * A separate terminate operation with its own argument class and operation name; path and body
     * follow terminateEmpSync.
     */
    public RestResult<Void> terminateEmp4CienetSync(String systemCode, String serviceName, EmployeeTerminateEmp4CienetArgData argData, Ids ids) {
        String restPath = makeResourcePath(systemCode, serviceName, "terminateEmp4Cienet");
        return getOkHttpClient().put(restPath, argData, Void.class, ids);
    }

    /**
     * Each batchChg operation sends only its argument object to a key-less path and expects no
     * decoded body.
     */
    public RestResult<Void> batchChgCompSync(String systemCode, String serviceName, EmployeeBatchChgCompArgData argData, Ids ids) {
        String restPath = makeResourcePath(systemCode, serviceName, "batchChgComp");
        return getOkHttpClient().put(restPath, argData, Void.class, ids);
    }

    /**
     * Batch change with EmployeeBatchChgDepArgData as the body.
     */
    public RestResult<Void> batchChgDepSync(String systemCode, String serviceName, EmployeeBatchChgDepArgData argData, Ids ids) {
        String restPath = makeResourcePath(systemCode, serviceName, "batchChgDep");
        return getOkHttpClient().put(restPath, argData, Void.class, ids);
    }

    /**
     * Batch change with EmployeeBatchChgEmpCustWorkTimeArgData as the body.
     */
    public RestResult<Void> batchChgEmpCustWorkTimeSync(String systemCode, String serviceName, EmployeeBatchChgEmpCustWorkTimeArgData argData, Ids ids) {
        String restPath = makeResourcePath(systemCode, serviceName, "batchChgEmpCustWorkTime");
        return getOkHttpClient().put(restPath, argData, Void.class, ids);
    }

    /**
     * Batch change with EmployeeBatchChgOfferArgData as the body.
     */
    public RestResult<Void> batchChgOfferSync(String systemCode, String serviceName, EmployeeBatchChgOfferArgData argData, Ids ids) {
        String restPath = makeResourcePath(systemCode, serviceName, "batchChgOffer");
        return getOkHttpClient().put(restPath, argData, Void.class, ids);
    }

    /**
     * Batch change with EmployeeBatchChgBranchArgData as the body.
     */
    public RestResult<Void> batchChgBranchSync(String systemCode, String serviceName, EmployeeBatchChgBranchArgData argData, Ids ids) {
        String restPath = makeResourcePath(systemCode, serviceName, "batchChgBranch");
        return getOkHttpClient().put(restPath, argData, Void.class, ids);
    }

    /**
     * Key-less batch update returning Void.
     */
    public RestResult<Void> batchUpdateEmpGivenApproverSync(String systemCode, String serviceName, EmployeeBatchUpdateEmpGivenApproverArgData argData, Ids ids) {
        String restPath = makeResourcePath(systemCode, serviceName, "batchUpdateEmpGivenApprover");
        return getOkHttpClient().put(restPath, argData, Void.class, ids);
    }

    /**
     * Separate operation name with its own argument class; the request shape is the same as
     * batchUpdateEmpGivenApproverSync.
     */
    public RestResult<Void> testBatchUpdateEmpGivenApproverSync(String systemCode, String serviceName, EmployeeTestBatchUpdateEmpGivenApproverArgData argData, Ids ids) {
        String restPath = makeResourcePath(systemCode, serviceName, "testBatchUpdateEmpGivenApprover");
        return getOkHttpClient().put(restPath, argData, Void.class, ids);
    }

    /**
     * The argument body carries all input; no employee key is added and no body is decoded.
     */
    public RestResult<Void> manuallyCreateEmpSync(String systemCode, String serviceName, EmployeeManuallyCreateEmpArgData argData, Ids ids) {
        String restPath = makeResourcePath(systemCode, serviceName, "manuallyCreateEmp");
        return getOkHttpClient().put(restPath, argData, Void.class, ids);
    }

    /**
     * Body-keyed lookup returning one employee.
     */
    public RestResult<EmployeeEbo> getEmpWithCompDataSync(String systemCode, String serviceName, EmployeeGetEmpWithCompDataArgData argData, Ids ids) {
        String restPath = makeResourcePath(systemCode, serviceName, "getEmpWithCompData");
        return getOkHttpClient().put(restPath, argData, EmployeeEbo.class, ids);
    }

    /**
     * Null body like skipSync: only the path and the ids are sent.
     */
    public RestResult<Void> createMissingEmpSync(String systemCode, String serviceName, Ids ids) {
        String restPath = makeResourcePath(systemCode, serviceName, "createMissingEmp");
        return getOkHttpClient().put(restPath, null, Void.class, ids);
    }

    /**
     * The reply is decoded as an EmployeeEbo, so any check result has to be read from the returned
     * object.
     */
    public RestResult<EmployeeEbo> chkIsUserTopMgrSync(String systemCode, String serviceName, EmployeeChkIsUserTopMgrArgData argData, Ids ids) {
        String restPath = makeResourcePath(systemCode, serviceName, "chkIsUserTopMgr");
        return getOkHttpClient().put(restPath, argData, EmployeeEbo.class, ids);
    }

    /**
     * Key-less update returning Void.
     */
    public RestResult<Void> updateCcnRequiredSync(String systemCode, String serviceName, EmployeeUpdateCcnRequiredArgData argData, Ids ids) {
        String restPath = makeResourcePath(systemCode, serviceName, "updateCcnRequired");
        return getOkHttpClient().put(restPath, argData, Void.class, ids);
    }

    /**
     * Key-less update returning Void, with its own argument class.
     */
    public RestResult<Void> updateCcnLocationSync(String systemCode, String serviceName, EmployeeUpdateCcnLocationArgData argData, Ids ids) {
        String restPath = makeResourcePath(systemCode, serviceName, "updateCcnLocation");
        return getOkHttpClient().put(restPath, argData, Void.class, ids);
    }

    /**
     * The argument body identifies what to change; the reply is Void.
     */
    public RestResult<Void> removeDeputySync(String systemCode, String serviceName, EmployeeRemoveDeputyArgData argData, Ids ids) {
        String restPath = makeResourcePath(systemCode, serviceName, "removeDeputy");
        return getOkHttpClient().put(restPath, argData, Void.class, ids);
    }

    /**
     * Same shape as removeDeputySync with EmployeeEditDeputyArgData.
     */
    public RestResult<Void> editDeputySync(String systemCode, String serviceName, EmployeeEditDeputyArgData argData, Ids ids) {
        String restPath = makeResourcePath(systemCode, serviceName, "editDeputy");
        return getOkHttpClient().put(restPath, argData, Void.class, ids);
    }

    /**
     * Uses a ParamData class rather than an Employee-prefixed argument, in the same body slot,
     * with a Void reply.
     */
    public RestResult<Void> addDesignatedApproverSync(String systemCode, String serviceName, DesignatedApproverParamData argData, Ids ids) {
        String restPath = makeResourcePath(systemCode, serviceName, "addDesignatedApprover");
        return getOkHttpClient().put(restPath, argData, Void.class, ids);
    }

    /**
     * Same as addDesignatedApproverSync, with DesignatedShiftMgrParamData.
     */
    public RestResult<Void> addDesignatedShiftMgrSync(String systemCode, String serviceName, DesignatedShiftMgrParamData argData, Ids ids) {
        String restPath = makeResourcePath(systemCode, serviceName, "addDesignatedShiftMgr");
        return getOkHttpClient().put(restPath, argData, Void.class, ids);
    }

    /**
     * Batch removal: key-less path, argument body and Void reply.
     */
    public RestResult<Void> batchRemoveApproverSync(String systemCode, String serviceName, EmployeeBatchRemoveApproverArgData argData, Ids ids) {
        String restPath = makeResourcePath(systemCode, serviceName, "batchRemoveApprover");
        return getOkHttpClient().put(restPath, argData, Void.class, ids);
    }

    /**
     * Batch removal counterpart for shift managers.
     */
    public RestResult<Void> batchRemoveShiftMgrSync(String systemCode, String serviceName, EmployeeBatchRemoveShiftMgrArgData argData, Ids ids) {
        String restPath = makeResourcePath(systemCode, serviceName, "batchRemoveShiftMgr");
        return getOkHttpClient().put(restPath, argData, Void.class, ids);
    }

    /**
     * Decoded as Map<Integer, EmployeeEbo>; the TypeReference turns the string JSON keys into
     * Integers and each value into an employee.
     */
    public RestResult<Map<Integer, EmployeeEbo>> getEmpMapSync(String systemCode, String serviceName, EmployeeGetEmpMapArgData argData, Ids ids) {
        String restPath = makeResourcePath(systemCode, serviceName, "getEmpMap");
        return getOkHttpClient().put(restPath, argData, new TypeReference<Map<Integer, EmployeeEbo>>() {}, ids);
    }

    /**
     * Returns a list of employees from a key-less, body-filtered request.
     */
    public RestResult<List<EmployeeEbo>> listEmpByWorkTimeSync(String systemCode, String serviceName, EmployeeListEmpByWorkTimeArgData argData, Ids ids) {
        String restPath = makeResourcePath(systemCode, serviceName, "listEmpByWorkTime");
        return getOkHttpClient().put(restPath, argData, new TypeReference<List<EmployeeEbo>>() {}, ids);
    }

    /**
     * Body-keyed lookup returning one employee.
     */
    public RestResult<EmployeeEbo> getEmpDetailSync(String systemCode, String serviceName, EmployeeGetEmpDetailArgData argData, Ids ids) {
        String restPath = makeResourcePath(systemCode, serviceName, "getEmpDetail");
        return getOkHttpClient().put(restPath, argData, EmployeeEbo.class, ids);
    }

    /**
     * Same shape as getEmpDetailSync with its own argument class and operation name.
     */
    public RestResult<EmployeeEbo> getEmpDetailForColleagueSync(String systemCode, String serviceName, EmployeeGetEmpDetailForColleagueArgData argData, Ids ids) {
        String restPath = makeResourcePath(systemCode, serviceName, "getEmpDetailForColleague");
        return getOkHttpClient().put(restPath, argData, EmployeeEbo.class, ids);
    }

    /**
     * Key-less removal returning Void.
     */
    public RestResult<Void> removeEmpTimeSlotSync(String systemCode, String serviceName, EmployeeRemoveEmpTimeSlotArgData argData, Ids ids) {
        String restPath = makeResourcePath(systemCode, serviceName, "removeEmpTimeSlot");
        return getOkHttpClient().put(restPath, argData, Void.class, ids);
    }

    /**
     * Batch form of removeEmpTimeSlotSync with its own argument class.
     */
    public RestResult<Void> batchRemoveEmpTimeSlotSync(String systemCode, String serviceName, EmployeeBatchRemoveEmpTimeSlotArgData argData, Ids ids) {
        String restPath = makeResourcePath(systemCode, serviceName, "batchRemoveEmpTimeSlot");
        return getOkHttpClient().put(restPath, argData, Void.class, ids);
    }

    /**
     * Returns a list of employees selected by the argument body.
     */
    public RestResult<List<EmployeeEbo>> getEmpByTimeSlotSync(String systemCode, String serviceName, EmployeeGetEmpByTimeSlotArgData argData, Ids ids) {
        String restPath = makeResourcePath(systemCode, serviceName, "getEmpByTimeSlot");
        return getOkHttpClient().put(restPath, argData, new TypeReference<List<EmployeeEbo>>() {}, ids);
    }

    /**
     * The body is null, so the list depends only on the path and the ids.
     */
    public RestResult<List<EmployeeEbo>> getHrEmpListSync(String systemCode, String serviceName, Ids ids) {
        String restPath = makeResourcePath(systemCode, serviceName, "getHrEmpList");
        return getOkHttpClient().put(restPath, null, new TypeReference<List<EmployeeEbo>>() {}, ids);
    }

    /**
     * Batch change with a Void reply.
     */
    public RestResult<Void> batchChgEmpCalendarListSync(String systemCode, String serviceName, EmployeeBatchChgEmpCalendarListArgData argData, Ids ids) {
        String restPath = makeResourcePath(systemCode, serviceName, "batchChgEmpCalendarList");
        return getOkHttpClient().put(restPath, argData, Void.class, ids);
    }

    /**
     * Batch removal with a Void reply.
     */
    public RestResult<Void> batchRemoveEmpCalendarListSync(String systemCode, String serviceName, EmployeeBatchRemoveEmpCalendarListArgData argData, Ids ids) {
        String restPath = makeResourcePath(systemCode, serviceName, "batchRemoveEmpCalendarList");
        return getOkHttpClient().put(restPath, argData, Void.class, ids);
    }

    /**
     * Returns a list of employees decoded through the TypeReference.
     */
    public RestResult<List<EmployeeEbo>> listEmpByCalListOidSync(String systemCode, String serviceName, EmployeeListEmpByCalListOidArgData argData, Ids ids) {
        String restPath = makeResourcePath(systemCode, serviceName, "listEmpByCalListOid");
        return getOkHttpClient().put(restPath, argData, new TypeReference<List<EmployeeEbo>>() {}, ids);
    }

    /**
     * Returns a list of employees; the account oids travel in the argument body.
     */
    public RestResult<List<EmployeeEbo>> getByAccountOidsSync(String systemCode, String serviceName, EmployeeGetByAccountOidsArgData argData, Ids ids) {
        String restPath = makeResourcePath(systemCode, serviceName, "getByAccountOids");
        return getOkHttpClient().put(restPath, argData, new TypeReference<List<EmployeeEbo>>() {}, ids);
    }

    /**
     * Returns an employee even though the path carries no employee key.
     */
    public RestResult<EmployeeEbo> updateEmpDeputySync(String systemCode, String serviceName, EmployeeUpdateEmpDeputyArgData argData, Ids ids) {
        String restPath = makeResourcePath(systemCode, serviceName, "updateEmpDeputy");
        return getOkHttpClient().put(restPath, argData, EmployeeEbo.class, ids);
    }

    /**
     * Key from ebo and body from the argument object, with an employee reply.
     */
    public RestResult<EmployeeEbo> updateTerminatedAccountOidSync(String systemCode, String serviceName, EmployeeEbo ebo, EmployeeUpdateTerminatedAccountOidArgData argData, Ids ids) {
        String restPath = makeResourcePath(systemCode, serviceName, "updateTerminatedAccountOid", ebo);
        return getOkHttpClient().put(restPath, argData, EmployeeEbo.class, ids);
    }

    /**
     * Employee-keyed path with EmployeeForcedEmpInfoChangeReqArgData as the body.
     */
    public RestResult<EmployeeEbo> forcedEmpInfoChangeReqSync(String systemCode, String serviceName, EmployeeEbo ebo, EmployeeForcedEmpInfoChangeReqArgData argData, Ids ids) {
        String restPath = makeResourcePath(systemCode, serviceName, "forcedEmpInfoChangeReq", ebo);
        return getOkHttpClient().put(restPath, argData, EmployeeEbo.class, ids);
    }

    /**
     * The reply is decoded as a single Integer.
     */
    public RestResult<Integer> batchUpdateShiftTypeOidSync(String systemCode, String serviceName, EmployeeBatchUpdateShiftTypeOidArgData argData, Ids ids) {
        String restPath = makeResourcePath(systemCode, serviceName, "batchUpdateShiftTypeOid");
        return getOkHttpClient().put(restPath, argData, Integer.class, ids);
    }

    /**
     * Returns a List<Integer>, decoded through a TypeReference so each element stays an Integer.
     */
    public RestResult<List<Integer>> searchEmpOidByNameSync(String systemCode, String serviceName, EmployeeSearchEmpOidByNameArgData argData, Ids ids) {
        String restPath = makeResourcePath(systemCode, serviceName, "searchEmpOidByName");
        return getOkHttpClient().put(restPath, argData, new TypeReference<List<Integer>>() {}, ids);
    }

    /**
     * Employee-keyed path with the whole employee as the body.
     */
    public RestResult<EmployeeEbo> uploadPhotoToAwsRekoSync(String systemCode, String serviceName, EmployeeEbo ebo, Ids ids) {
        String restPath = makeResourcePath(systemCode, serviceName, "uploadPhotoToAwsReko", ebo);
        return getOkHttpClient().put(restPath, ebo, EmployeeEbo.class, ids);
    }

    /**
     * Key-less request whose reply is decoded as a Boolean.
     */
    public RestResult<Boolean> uploadAllPhotoInTenantToAwsRekoSync(String systemCode, String serviceName, EmployeeUploadAllPhotoInTenantToAwsRekoArgData argData, Ids ids) {
        String restPath = makeResourcePath(systemCode, serviceName, "uploadAllPhotoInTenantToAwsReko");
        return getOkHttpClient().put(restPath, argData, Boolean.class, ids);
    }

    /**
     * Employee-keyed path and employee body, mirroring the photo upload operation above.
     */
    public RestResult<EmployeeEbo> deletePhotoFromAwsRekoSync(String systemCode, String serviceName, EmployeeEbo ebo, Ids ids) {
        String restPath = makeResourcePath(systemCode, serviceName, "deletePhotoFromAwsReko", ebo);
        return getOkHttpClient().put(restPath, ebo, EmployeeEbo.class, ids);
    }

    /**
     * Null body, with the reply decoded as a Boolean.
     */
    public RestResult<Boolean> deleteAwsRekoCollectionSync(String systemCode, String serviceName, Ids ids) {
        String restPath = makeResourcePath(systemCode, serviceName, "deleteAwsRekoCollection");
        return getOkHttpClient().put(restPath, null, Boolean.class, ids);
    }

    /**
     * photoFile is the field name shared by this method, downloadPhotoFile and getPhotoFilePath,
     * so all three must use the same string.
     */
    public RestResult<com.ralvovo.ama.data.UploadFileInfo> uploadPhotoFile(Uri fileUri, Ids ids) {
        return uploadFile(fileUri, "photoFile", ids);
    }

    /**
     * The employee identifies whose file is fetched; failures surface as a RestException rather
     * than through a RestResult.
     */
    public File downloadPhotoFile(String systemCode, EmployeeEbo empEbo, Ids ids) throws RestException {
        return downloadFile(systemCode, "photoFile", empEbo, ids);
    }

    /**
     * Only builds a download path for the chosen ImageSizeEnum size and sends no request.
     */
    public String getPhotoFilePath(String systemCode, EmployeeEbo empEbo, ImageSizeEnum size) {
        return makeImageDownloadPath(systemCode, "photoFile", empEbo, size);
    }

    public RestResult<com.ralvovo.ama.data.UploadFileInfo> uploadPhoto(Uri fileUri, Ids ids) {
        throw new UnsupportedOperationException("TBD");
    }

    public String getPhotoPath(String systemCode, EmployeeEbo empEbo) {
        throw new UnsupportedOperationException("TBD");
    }

    public File downloadPhoto(String systemCode, EmployeeEbo empEbo, Ids ids) throws RestException {
        throw new UnsupportedOperationException("TBD");
    }

    public RestResult<com.ralvovo.ama.data.UploadFileInfo> uploadFaceDoPhoto(Uri fileUri, Ids ids) {
        throw new UnsupportedOperationException("TBD");
    }

    public String getFaceDoPhotoPath(String systemCode, EmployeeEbo empEbo) {
        throw new UnsupportedOperationException("TBD");
    }

    public File downloadFaceDoPhoto(String systemCode, EmployeeEbo empEbo, Ids ids) throws RestException {
        throw new UnsupportedOperationException("TBD");
    }

    public RestResult<com.ralvovo.ama.data.UploadFileInfo> uploadDisplayPhoto(Uri fileUri, Ids ids) {
        throw new UnsupportedOperationException("TBD");
    }

    public String getDisplayPhotoPath(String systemCode, EmployeeEbo empEbo) {
        throw new UnsupportedOperationException("TBD");
    }

    public File downloadDisplayPhoto(String systemCode, EmployeeEbo empEbo, Ids ids) throws RestException {
        throw new UnsupportedOperationException("TBD");
    }

    /**
     * Fetches department label and value pairs through getFkListSync, filtered by the query bean
     * and ordered by sortType; the values are Integers. Declared to throw Exception, so callers
     * need a broad catch, unlike the suggest methods.
     */
    public RestResult<List<com.ralvovo.ama.data.LabelValueBean<String, Integer>>> getDepartmentList(String systemCode, String serviceName, DepartmentQueryBean fkQueryBean, SortTypeEnum sortType, Ids ids) throws Exception {
        return getFkListSync(systemCode, serviceName, "departments", fkQueryBean, sortType,
            new TypeReference<List<com.ralvovo.ama.data.LabelValueBean<String, Integer>>>() {}, ids);
    }

    /**
     * Builds a suggestion path from sortType and keyword and fetches it with GET. No query bean is
     * involved, so the keyword is the only filter.
     */
    public RestResult<List<com.ralvovo.ama.data.LabelValueBean<String, Integer>>> suggestDepartmentList(String systemCode, String serviceName, SortTypeEnum sortType, String keyword, Ids ids) {
        String uri = makeSuggestPath(systemCode, serviceName, "departments", sortType, keyword);
        TypeReference<List<com.ralvovo.ama.data.LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<com.ralvovo.ama.data.LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(uri, typeRef, ids);
    }

    /**
     * Same getFkListSync pattern under the key employeeTypes.
     */
    public RestResult<List<com.ralvovo.ama.data.LabelValueBean<String, Integer>>> getEmployeeTypeList(String systemCode, String serviceName, EmpTypeQueryBean fkQueryBean, SortTypeEnum sortType, Ids ids) throws Exception {
        return getFkListSync(systemCode, serviceName, "employeeTypes", fkQueryBean, sortType,
            new TypeReference<List<com.ralvovo.ama.data.LabelValueBean<String, Integer>>>() {}, ids);
    }

    /**
     * Keyword suggestion for employeeTypes, sent as a GET.
     */
    public RestResult<List<com.ralvovo.ama.data.LabelValueBean<String, Integer>>> suggestEmployeeTypeList(String systemCode, String serviceName, SortTypeEnum sortType, String keyword, Ids ids) {
        String uri = makeSuggestPath(systemCode, serviceName, "employeeTypes", sortType, keyword);
        TypeReference<List<com.ralvovo.ama.data.LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<com.ralvovo.ama.data.LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(uri, typeRef, ids);
    }

    /**
     * Same getFkListSync pattern under the key companys, spelled exactly as the service expects.
     */
    public RestResult<List<com.ralvovo.ama.data.LabelValueBean<String, Integer>>> getCompanyList(String systemCode, String serviceName, CompanyQueryBean fkQueryBean, SortTypeEnum sortType, Ids ids) throws Exception {
        return getFkListSync(systemCode, serviceName, "companys", fkQueryBean, sortType,
            new TypeReference<List<com.ralvovo.ama.data.LabelValueBean<String, Integer>>>() {}, ids);
    }

    /**
     * Keyword suggestion under companys; the key must match the one in getCompanyList.
     */
    public RestResult<List<com.ralvovo.ama.data.LabelValueBean<String, Integer>>> suggestCompanyList(String systemCode, String serviceName, SortTypeEnum sortType, String keyword, Ids ids) {
        String uri = makeSuggestPath(systemCode, serviceName, "companys", sortType, keyword);
        TypeReference<List<com.ralvovo.ama.data.LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<com.ralvovo.ama.data.LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(uri, typeRef, ids);
    }

    /**
     * Filtered branch office list through getFkListSync.
     */
    public RestResult<List<com.ralvovo.ama.data.LabelValueBean<String, Integer>>> getBranchOfficeList(String systemCode, String serviceName, BranchOfficeQueryBean fkQueryBean, SortTypeEnum sortType, Ids ids) throws Exception {
        return getFkListSync(systemCode, serviceName, "branchOffices", fkQueryBean, sortType,
            new TypeReference<List<com.ralvovo.ama.data.LabelValueBean<String, Integer>>>() {}, ids);
    }

    /**
     * Keyword suggestion for branchOffices.
     */
    public RestResult<List<com.ralvovo.ama.data.LabelValueBean<String, Integer>>> suggestBranchOfficeList(String systemCode, String serviceName, SortTypeEnum sortType, String keyword, Ids ids) {
        String uri = makeSuggestPath(systemCode, serviceName, "branchOffices", sortType, keyword);
        TypeReference<List<com.ralvovo.ama.data.LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<com.ralvovo.ama.data.LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(uri, typeRef, ids);
    }

    /**
     * Filtered shift type list through getFkListSync.
     */
    public RestResult<List<com.ralvovo.ama.data.LabelValueBean<String, Integer>>> getShiftTypeList(String systemCode, String serviceName, ShiftTypeQueryBean fkQueryBean, SortTypeEnum sortType, Ids ids) throws Exception {
        return getFkListSync(systemCode, serviceName, "shiftTypes", fkQueryBean, sortType,
            new TypeReference<List<com.ralvovo.ama.data.LabelValueBean<String, Integer>>>() {}, ids);
    }

    /**
     * Keyword suggestion for shiftTypes.
     */
    public RestResult<List<com.ralvovo.ama.data.LabelValueBean<String, Integer>>> suggestShiftTypeList(String systemCode, String serviceName, SortTypeEnum sortType, String keyword, Ids ids) {
        String uri = makeSuggestPath(systemCode, serviceName, "shiftTypes", sortType, keyword);
        TypeReference<List<com.ralvovo.ama.data.LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<com.ralvovo.ama.data.LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(uri, typeRef, ids);
    }

    /**
     * Filtered with an EmployeeQueryBean because the related records are employees themselves.
     */
    public RestResult<List<com.ralvovo.ama.data.LabelValueBean<String, Integer>>> getDeputy2ndList(String systemCode, String serviceName, EmployeeQueryBean fkQueryBean, SortTypeEnum sortType, Ids ids) throws Exception {
        return getFkListSync(systemCode, serviceName, "deputy2nds", fkQueryBean, sortType,
            new TypeReference<List<com.ralvovo.ama.data.LabelValueBean<String, Integer>>>() {}, ids);
    }

    /**
     * Keyword suggestion for deputy2nds, sent as a GET.
     */
    public RestResult<List<com.ralvovo.ama.data.LabelValueBean<String, Integer>>> suggestDeputy2ndList(String systemCode, String serviceName, SortTypeEnum sortType, String keyword, Ids ids) {
        String uri = makeSuggestPath(systemCode, serviceName, "deputy2nds", sortType, keyword);
        TypeReference<List<com.ralvovo.ama.data.LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<com.ralvovo.ama.data.LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(uri, typeRef, ids);
    }

    /**
     * Filtered job title list through getFkListSync.
     */
    public RestResult<List<com.ralvovo.ama.data.LabelValueBean<String, Integer>>> getJobTitleList(String systemCode, String serviceName, JobTitleQueryBean fkQueryBean, SortTypeEnum sortType, Ids ids) throws Exception {
        return getFkListSync(systemCode, serviceName, "jobTitles", fkQueryBean, sortType,
            new TypeReference<List<com.ralvovo.ama.data.LabelValueBean<String, Integer>>>() {}, ids);
    }

    /**
     * Keyword suggestion for jobTitles.
     */
    public RestResult<List<com.ralvovo.ama.data.LabelValueBean<String, Integer>>> suggestJobTitleList(String systemCode, String serviceName, SortTypeEnum sortType, String keyword, Ids ids) {
        String uri = makeSuggestPath(systemCode, serviceName, "jobTitles", sortType, keyword);
        TypeReference<List<com.ralvovo.ama.data.LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<com.ralvovo.ama.data.LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(uri, typeRef, ids);
    }

    /**
     * Filtered with CustWorkTimeSlotQueryBean under the key workTimeSlots.
     */
    public RestResult<List<com.ralvovo.ama.data.LabelValueBean<String, Integer>>> getWorkTimeSlotList(String systemCode, String serviceName, CustWorkTimeSlotQueryBean fkQueryBean, SortTypeEnum sortType, Ids ids) throws Exception {
        return getFkListSync(systemCode, serviceName, "workTimeSlots", fkQueryBean, sortType,
            new TypeReference<List<com.ralvovo.ama.data.LabelValueBean<String, Integer>>>() {}, ids);
    }

    /**
     * Keyword suggestion for workTimeSlots.
     */
    public RestResult<List<com.ralvovo.ama.data.LabelValueBean<String, Integer>>> suggestWorkTimeSlotList(String systemCode, String serviceName, SortTypeEnum sortType, String keyword, Ids ids) {
        String uri = makeSuggestPath(systemCode, serviceName, "workTimeSlots", sortType, keyword);
        TypeReference<List<com.ralvovo.ama.data.LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<com.ralvovo.ama.data.LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(uri, typeRef, ids);
    }

    /**
     * Filtered with CalendarListQueryBean under the key calLists.
     */
    public RestResult<List<com.ralvovo.ama.data.LabelValueBean<String, Integer>>> getCalListList(String systemCode, String serviceName, CalendarListQueryBean fkQueryBean, SortTypeEnum sortType, Ids ids) throws Exception {
        return getFkListSync(systemCode, serviceName, "calLists", fkQueryBean, sortType,
            new TypeReference<List<com.ralvovo.ama.data.LabelValueBean<String, Integer>>>() {}, ids);
    }

    /**
     * Keyword suggestion for calLists.
     */
    public RestResult<List<com.ralvovo.ama.data.LabelValueBean<String, Integer>>> suggestCalListList(String systemCode, String serviceName, SortTypeEnum sortType, String keyword, Ids ids) {
        String uri = makeSuggestPath(systemCode, serviceName, "calLists", sortType, keyword);
        TypeReference<List<com.ralvovo.ama.data.LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<com.ralvovo.ama.data.LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(uri, typeRef, ids);
    }

    /**
     * Filtered job type list through getFkListSync.
     */
    public RestResult<List<com.ralvovo.ama.data.LabelValueBean<String, Integer>>> getJobTypeList(String systemCode, String serviceName, JobTypeQueryBean fkQueryBean, SortTypeEnum sortType, Ids ids) throws Exception {
        return getFkListSync(systemCode, serviceName, "jobTypes", fkQueryBean, sortType,
            new TypeReference<List<com.ralvovo.ama.data.LabelValueBean<String, Integer>>>() {}, ids);
    }

    /**
     * Keyword suggestion for jobTypes.
     */
    public RestResult<List<com.ralvovo.ama.data.LabelValueBean<String, Integer>>> suggestJobTypeList(String systemCode, String serviceName, SortTypeEnum sortType, String keyword, Ids ids) {
        String uri = makeSuggestPath(systemCode, serviceName, "jobTypes", sortType, keyword);
        TypeReference<List<com.ralvovo.ama.data.LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<com.ralvovo.ama.data.LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(uri, typeRef, ids);
    }

    /**
     * The only lookup here whose values are Strings, so it uses LabelValueBean<String, String> and
     * its TypeReference must match.
     */
    public RestResult<List<com.ralvovo.ama.data.LabelValueBean<String, String>>> getAccUserList(String systemCode, String serviceName, AccUserQueryBean fkQueryBean, SortTypeEnum sortType, Ids ids) throws Exception {
        return getFkListSync(systemCode, serviceName, "accUsers", fkQueryBean, sortType,
            new TypeReference<List<com.ralvovo.ama.data.LabelValueBean<String, String>>>() {}, ids);
    }

    /**
     * Keyword suggestion for accUsers, with String values like getAccUserList.
     */
    public RestResult<List<com.ralvovo.ama.data.LabelValueBean<String, String>>> suggestAccUserList(String systemCode, String serviceName, SortTypeEnum sortType, String keyword, Ids ids) {
        String uri = makeSuggestPath(systemCode, serviceName, "accUsers", sortType, keyword);
        TypeReference<List<com.ralvovo.ama.data.LabelValueBean<String, String>>> typeRef = new TypeReference<List<com.ralvovo.ama.data.LabelValueBean<String, String>>>() {};
        return getOkHttpClient().get(uri, typeRef, ids);
    }

    /**
     * Filtered with EmployeeQueryBean, since dotted-line managers are employees.
     */
    public RestResult<List<com.ralvovo.ama.data.LabelValueBean<String, Integer>>> getDottedLineMgrList(String systemCode, String serviceName, EmployeeQueryBean fkQueryBean, SortTypeEnum sortType, Ids ids) throws Exception {
        return getFkListSync(systemCode, serviceName, "dottedLineMgrs", fkQueryBean, sortType,
            new TypeReference<List<com.ralvovo.ama.data.LabelValueBean<String, Integer>>>() {}, ids);
    }

    /**
     * Keyword suggestion for dottedLineMgrs.
     */
    public RestResult<List<com.ralvovo.ama.data.LabelValueBean<String, Integer>>> suggestDottedLineMgrList(String systemCode, String serviceName, SortTypeEnum sortType, String keyword, Ids ids) {
        String uri = makeSuggestPath(systemCode, serviceName, "dottedLineMgrs", sortType, keyword);
        TypeReference<List<com.ralvovo.ama.data.LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<com.ralvovo.ama.data.LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(uri, typeRef, ids);
    }

    /**
     * Filtered with EmployeeQueryBean, like getDeputy2ndList.
     */
    public RestResult<List<com.ralvovo.ama.data.LabelValueBean<String, Integer>>> getDeputy1stList(String systemCode, String serviceName, EmployeeQueryBean fkQueryBean, SortTypeEnum sortType, Ids ids) throws Exception {
        return getFkListSync(systemCode, serviceName, "deputy1sts", fkQueryBean, sortType,
            new TypeReference<List<com.ralvovo.ama.data.LabelValueBean<String, Integer>>>() {}, ids);
    }

    /**
     * Keyword suggestion for deputy1sts, sent as a GET.
     */
    public RestResult<List<com.ralvovo.ama.data.LabelValueBean<String, Integer>>> suggestDeputy1stList(String systemCode, String serviceName, SortTypeEnum sortType, String keyword, Ids ids) {
        String uri = makeSuggestPath(systemCode, serviceName, "deputy1sts", sortType, keyword);
        TypeReference<List<com.ralvovo.ama.data.LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<com.ralvovo.ama.data.LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(uri, typeRef, ids);
    }


}
