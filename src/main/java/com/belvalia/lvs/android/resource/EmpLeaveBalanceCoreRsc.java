/*
 * Client for the employee leave-balance REST resource. The base class does the transport and
 * decoding. This class supplies the service code and paths from string resources, turns an
 * entity's encoded key into a path segment, and adds typed wrappers. Query wrappers decode either
 * one entity or a Page of them. Lookup wrappers fetch label/value lists for departments, leave
 * types and two employee sets, and suggestion wrappers send a keyword to get matching lists. All
 * file calls use the field key "reqFile". Every wrapper passes selectedIds through unchanged.
 */
package com.belvalia.lvs.android.resource;

import android.content.Context;
import android.net.Uri;

import com.belvalia.lvs.R;
import com.belvalia.lvs.android.data.EmpLeaveBalanceEbo;
import com.belvalia.lvs.android.data.EmpLeaveBalanceQueryBean;
import com.belvalia.lvs.android.data.HrsDepartmentQueryBean;
import com.belvalia.lvs.android.data.HrsEmployeeQueryBean;
import com.belvalia.lvs.android.data.LeaveTypeCodeQueryBean;
import com.belvalia.lvs.android.data.LvsEmployeeQueryBean;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.LabelValueBean;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.SortTypeEnum;
import com.ralvovo.ama.data.UploadFileInfo;
import com.ralvovo.ama.exception.RestException;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;
import com.ralvovo.ama.resource.SdtRsc;

import java.io.File;
import java.util.List;
import java.util.Locale;

import org.codehaus.jackson.type.TypeReference;

/**
 * Core resource operation of EmpLeaveBalance
 * 
 */
public class EmpLeaveBalanceCoreRsc
    extends SdtRsc<EmpLeaveBalanceEbo, EmpLeaveBalanceQueryBean>
{

    /**
     * The context handed to the base class is the inherited context that getSystemCode and the
     * path getters below read.
     */
    public EmpLeaveBalanceCoreRsc(Context context) {
        super(context, EmpLeaveBalanceEbo.class, EmpLeaveBalanceQueryBean.class);
    }

    @Override
    protected String getSystemCode() {
        // Locale.US keeps the upper-casing independent of the device language. Under a Turkish
        // locale, for example, a lowercase i would become a dotted capital instead of I.
        return context.getString(R.string.lvs_service_name).toUpperCase(Locale.US);
    }

    @Override
    protected String getRestDwebPath() {
        return context.getString(R.string.lvs_rest_dweb_path);
    } 

    @Override
    protected String getServiceDwebContextPath() {
        return context.getString(R.string.lvs_service_dweb_context_path);
    } 

    /**
     * Path segment for one entity. A null entity gives "", a null encoded key gives "0/", and an
     * encoded key "a1b2" gives "a1b2/".
     */
    @Override
    protected String pkToPath(EmpLeaveBalanceEbo ebo) {
        if (ebo == null){
            return "";
        }
            
        return new StringBuilder()
                .append(ebo.empLveBlnOidEnc != null ? ebo.empLveBlnOidEnc : 0)
                .append("/")
                .toString();
    }

    /**
     * Passes the entity Class, so the response is decoded as a single EmpLeaveBalanceEbo. Use
     * executeSync below when the service returns a page.
     */
    public RestResult<EmpLeaveBalanceEbo> executeForOneSync(String orgOid, String servicePath, String entityName, EmpLeaveBalanceQueryBean qb, Ids selectedIds) {
        return executeSync(orgOid
                , servicePath
                , entityName
                , qb
                , EmpLeaveBalanceEbo.class 
                , selectedIds
                );
    }

    /**
     * Asynchronous form of executeForOneSync. The decoded single entity goes to callback, and the
     * CallWrapper from the base class is returned to the caller.
     */
    public CallWrapper executeForOneAsync(OkHttpApiCallback<EmpLeaveBalanceEbo> callback, String orgOid, String servicePath, String entityName, EmpLeaveBalanceQueryBean qb, Ids selectedIds) {
        return executeAsync(callback
                , orgOid
                , servicePath
                , entityName
                , qb
                , EmpLeaveBalanceEbo.class
                , selectedIds
                );
    }

    /**
     * The anonymous TypeReference subclass keeps the full generic type Page<EmpLeaveBalanceEbo>
     * for Jackson, which a plain Class cannot carry after erasure. That extra argument also makes
     * the call resolve to the base-class overload instead of this method.
     */
    public RestResult<Page<EmpLeaveBalanceEbo>> executeSync(String orgOid, String servicePath, String entityName, EmpLeaveBalanceQueryBean qb, Ids selectedIds) {
        return executeSync(orgOid
                , servicePath
                , entityName
                , qb
                , new org.codehaus.jackson.type.TypeReference<Page<EmpLeaveBalanceEbo>>(){} 
                , selectedIds
                );
    }

    /**
     * Same request as executeSync, with the decoded page delivered to callback.
     */
    public CallWrapper executeAsync(OkHttpApiCallback<Page<EmpLeaveBalanceEbo>> callback, String orgOid, String servicePath, String entityName, EmpLeaveBalanceQueryBean qb, Ids selectedIds) {
        return executeAsync(callback
                , orgOid
                , servicePath
                , entityName
                , qb
                , new org.codehaus.jackson.type.TypeReference<Page<EmpLeaveBalanceEbo>>(){} 
                , selectedIds
                );
    }

    /**
     * Sends exactly the same request as executeSync and decodes it the same way, so the two are
     * interchangeable.
     */
    public RestResult<Page<EmpLeaveBalanceEbo>> querySync(String orgOid, String servicePath, String entityName, EmpLeaveBalanceQueryBean qb, Ids selectedIds) {
        return executeSync(orgOid
                , servicePath
                , entityName
                , qb
                , new org.codehaus.jackson.type.TypeReference<Page<EmpLeaveBalanceEbo>>(){} 
                , selectedIds
                );
    }

    /**
     * Same request and callback handling as executeAsync.
     */
    public CallWrapper queryAsync(OkHttpApiCallback<Page<EmpLeaveBalanceEbo>> callback, String orgOid, String servicePath, String entityName, EmpLeaveBalanceQueryBean qb, Ids selectedIds) {
        return executeAsync(callback
                , orgOid
                , servicePath
                , entityName
                , qb
                , new org.codehaus.jackson.type.TypeReference<Page<EmpLeaveBalanceEbo>>(){} 
                , selectedIds
                );
    }

    /**
     * Builds the path from the action name "getLeaveReqByBalance" and ds, then sends ds again as
     * the body of a PUT. The reply is decoded as one entity.
     */
    public RestResult<EmpLeaveBalanceEbo> getLeaveReqByBalanceSync(String orgOid, String servicePath, EmpLeaveBalanceEbo ds, Ids selectedIds) {
        String path = makeResourcePath(orgOid
                , servicePath
                , "getLeaveReqByBalance"
                , ds
                );

        return getOkHttpClient().put(path, ds, EmpLeaveBalanceEbo.class, selectedIds);
    }

    /**
     * Uploads under the "reqFile" field key, the same key that downloadReqFile and getReqFilePath
     * use. Renaming it in one place breaks the pairing.
     */
    public RestResult<UploadFileInfo> uploadReqFile(Uri imageUri, Ids selectedIds) {
        return uploadFile(imageUri, "reqFile", selectedIds);
    }

    /**
     * Unlike the RestResult wrappers, a failed download surfaces as a thrown RestException.
     */
    public File downloadReqFile(String orgOid, EmpLeaveBalanceEbo ebo, Ids selectedIds) throws RestException {
        return downloadFile(orgOid, "reqFile", ebo, selectedIds);
    }

    /**
     * Builds the download path for the same "reqFile" field of ebo without fetching anything.
     */
    public String getReqFilePath(String orgOid, EmpLeaveBalanceEbo ebo) {
        return makeDownloadPath(orgOid, "reqFile", ebo);
    }


    /**
     * Department lookup under the "deps" key, filtered by qb and ordered by ste. Each entry pairs
     * a String with an Integer.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> getDepList(String orgOid, String servicePath, HrsDepartmentQueryBean qb, SortTypeEnum ste, Ids selectedIds) throws Exception {
        return getFkListSync(orgOid
                , servicePath
                , "deps"
                , qb
                , ste
                , new TypeReference<List<LabelValueBean<String, Integer>>>(){}
                , selectedIds
                );
    }

    /**
     * Takes no query bean: the suggest path carries only the sort and keyword, and the list comes
     * from a direct GET with the same decoded type as getDepList.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestDepList(String orgOid, String servicePath, SortTypeEnum ste, String keyword, Ids selectedIds) {
        String path = makeSuggestPath(orgOid
                , servicePath
                , "deps"
                , ste
                , keyword
                );

        TypeReference tr = new TypeReference<List<LabelValueBean<String, Integer>>>(){};

        return getOkHttpClient().get(path, tr , selectedIds);
    } 


    /**
     * Leave-type lookup under "leaveTypes", following the same filter and sort rules as
     * getDepList.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> getLeaveTypeList(String orgOid, String servicePath, LeaveTypeCodeQueryBean qb, SortTypeEnum ste, Ids selectedIds) throws Exception {
        return getFkListSync(orgOid
                , servicePath
                , "leaveTypes"
                , qb
                , ste
                , new TypeReference<List<LabelValueBean<String, Integer>>>(){}
                , selectedIds
                );
    }

    /**
     * Keyword suggestions over "leaveTypes"; makeSuggestPath takes ste before keyword.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestLeaveTypeList(String orgOid, String servicePath, SortTypeEnum ste, String keyword, Ids selectedIds) {
        String path = makeSuggestPath(orgOid
                , servicePath
                , "leaveTypes"
                , ste
                , keyword
                );

        TypeReference tr = new TypeReference<List<LabelValueBean<String, Integer>>>(){};

        return getOkHttpClient().get(path, tr , selectedIds);
    } 


    /**
     * Lookup of the "lvsEmps" set, filtered by an LvsEmployeeQueryBean.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> getLvsEmpList(String orgOid, String servicePath, LvsEmployeeQueryBean qb, SortTypeEnum ste, Ids selectedIds) throws Exception {
        return getFkListSync(orgOid
                , servicePath
                , "lvsEmps"
                , qb
                , ste
                , new TypeReference<List<LabelValueBean<String, Integer>>>(){}
                , selectedIds
                );
    }

    /**
     * Keyword suggestions over "lvsEmps", decoded like the other suggestion lists.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestLvsEmpList(String orgOid, String servicePath, SortTypeEnum ste, String keyword, Ids selectedIds) {
        String path = makeSuggestPath(orgOid
                , servicePath
                , "lvsEmps"
                , ste
                , keyword
                );

        TypeReference tr = new TypeReference<List<LabelValueBean<String, Integer>>>(){};

        return getOkHttpClient().get(path, tr , selectedIds);
    } 


    /**
     * Lookup of the "hrsEmps" set, which is separate from "lvsEmps" and filtered by an
     * HrsEmployeeQueryBean.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> getHrsEmpList(String orgOid, String servicePath, HrsEmployeeQueryBean qb, SortTypeEnum ste, Ids selectedIds) throws Exception {
        return getFkListSync(orgOid
                , servicePath
                , "hrsEmps"
                , qb
                , ste
                , new TypeReference<List<LabelValueBean<String, Integer>>>(){}
                , selectedIds
                );
    }

    /**
     * Keyword suggestions over "hrsEmps".
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestHrsEmpList(String orgOid, String servicePath, SortTypeEnum ste, String keyword, Ids selectedIds) {
        String path = makeSuggestPath(orgOid
                , servicePath
                , "hrsEmps"
                , ste
                , keyword
                );

        TypeReference tr = new TypeReference<List<LabelValueBean<String, Integer>>>(){};

        return getOkHttpClient().get(path, tr , selectedIds);
    } 

    /**
     * makeEformSuggestApproverPath takes keyword before ste, the reverse of makeSuggestPath. The
     * entity name is fixed to "LeaveRequest", so this method and the eight after it send identical
     * requests for identical arguments.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LeaveRequestInList005M2(String orgOid, String servicePath, SortTypeEnum ste, String keyword, Ids selectedIds) throws Exception {
        String path = makeEformSuggestApproverPath(orgOid,
                                                   servicePath,
                                                   "LeaveRequest",
                                                   keyword,
                                                   ste);

        TypeReference tr = new TypeReference<List<LabelValueBean<String, Integer>>>(){};

        return getOkHttpClient().get(path, tr , selectedIds);
    }

    /**
     * Same path, entity name and decoded type as suggestApprover4LeaveRequestInList005M2; only the
     * method name differs.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LeaveRequestInCreate012M1(String orgOid, String servicePath, SortTypeEnum ste, String keyword, Ids selectedIds) throws Exception {
        String path = makeEformSuggestApproverPath(orgOid,
                                                   servicePath,
                                                   "LeaveRequest",
                                                   keyword,
                                                   ste);

        TypeReference tr = new TypeReference<List<LabelValueBean<String, Integer>>>(){};

        return getOkHttpClient().get(path, tr , selectedIds);
    }

    /**
     * Builds the identical approver path, so results match the other eight approver lookups for
     * the same keyword and sort.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LeaveRequestInList013M1(String orgOid, String servicePath, SortTypeEnum ste, String keyword, Ids selectedIds) throws Exception {
        String path = makeEformSuggestApproverPath(orgOid,
                                                   servicePath,
                                                   "LeaveRequest",
                                                   keyword,
                                                   ste);

        TypeReference tr = new TypeReference<List<LabelValueBean<String, Integer>>>(){};

        return getOkHttpClient().get(path, tr , selectedIds);
    }

    /**
     * Also fixed to "LeaveRequest"; the sort and keyword are the only inputs that change the path
     * besides orgOid and servicePath.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LeaveRequestInView013M2(String orgOid, String servicePath, SortTypeEnum ste, String keyword, Ids selectedIds) throws Exception {
        String path = makeEformSuggestApproverPath(orgOid,
                                                   servicePath,
                                                   "LeaveRequest",
                                                   keyword,
                                                   ste);

        TypeReference tr = new TypeReference<List<LabelValueBean<String, Integer>>>(){};

        return getOkHttpClient().get(path, tr , selectedIds);
    }

    /**
     * Identical to the approver lookups above.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LeaveRequestInList014M2(String orgOid, String servicePath, SortTypeEnum ste, String keyword, Ids selectedIds) throws Exception {
        String path = makeEformSuggestApproverPath(orgOid,
                                                   servicePath,
                                                   "LeaveRequest",
                                                   keyword,
                                                   ste);

        TypeReference tr = new TypeReference<List<LabelValueBean<String, Integer>>>(){};

        return getOkHttpClient().get(path, tr , selectedIds);
    }


    /**
     * Identical approver request; note that the keyword argument comes after ste in this signature
     * but before it in the path builder.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LeaveRequestInList019M2(String orgOid, String servicePath, SortTypeEnum ste, String keyword, Ids selectedIds) throws Exception {
        String path = makeEformSuggestApproverPath(orgOid,
                                                   servicePath,
                                                   "LeaveRequest",
                                                   keyword,
                                                   ste);

        TypeReference tr = new TypeReference<List<LabelValueBean<String, Integer>>>(){};

        return getOkHttpClient().get(path, tr , selectedIds);
    }

    /**
     * Same request as the other approver lookups.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LeaveRequestInView019M3(String orgOid, String servicePath, SortTypeEnum ste, String keyword, Ids selectedIds) throws Exception {
        String path = makeEformSuggestApproverPath(orgOid,
                                                   servicePath,
                                                   "LeaveRequest",
                                                   keyword,
                                                   ste);

        TypeReference tr = new TypeReference<List<LabelValueBean<String, Integer>>>(){};

        return getOkHttpClient().get(path, tr , selectedIds);
    }

    /**
     * Same request as the other approver lookups.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LeaveRequestInList218M1(String orgOid, String servicePath, SortTypeEnum ste, String keyword, Ids selectedIds) throws Exception {
        String path = makeEformSuggestApproverPath(orgOid,
                                                   servicePath,
                                                   "LeaveRequest",
                                                   keyword,
                                                   ste);

        TypeReference tr = new TypeReference<List<LabelValueBean<String, Integer>>>(){};

        return getOkHttpClient().get(path, tr , selectedIds);
    }

    /**
     * Last of the nine identical approver lookups. A change to the path or the decoded type has to
     * be repeated in each of them to keep them alike.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LeaveRequestInView218M2(String orgOid, String servicePath, SortTypeEnum ste, String keyword, Ids selectedIds) throws Exception {
        String path = makeEformSuggestApproverPath(orgOid,
                                                   servicePath,
                                                   "LeaveRequest",
                                                   keyword,
                                                   ste);

        TypeReference tr = new TypeReference<List<LabelValueBean<String, Integer>>>(){};

        return getOkHttpClient().get(path, tr , selectedIds);
    }

}
