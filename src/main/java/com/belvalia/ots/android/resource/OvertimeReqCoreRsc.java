/*
 * Client-side access to a REST service for overtime request records, built on the generic SdtRsc
 * base, which is given the record and query bean classes. The overrides supply the base with a
 * system code, two path settings read from Android string resources, and the rule that turns a
 * record into a path segment. Query methods hand off to the base's executeSync/executeAsync.
 * Workflow actions build a path from an action name, and usually the record, then send a PUT with
 * an argument object. File, lookup-list and suggestion methods pass fixed names to base helpers
 * and make GET calls.
 */
package com.belvalia.ots.android.resource;

import android.content.Context;
import android.net.Uri;

import com.belvalia.ots.R;
import com.belvalia.ots.android.data.HrsDepartmentQueryBean;
import com.belvalia.ots.android.data.HrsEmployeeQueryBean;
import com.belvalia.ots.android.data.OtInfoData;
import com.belvalia.ots.android.data.OvertimeReqAcceptWithdrawArgData;
import com.belvalia.ots.android.data.OvertimeReqAcceptWithdrawTaskArgData;
import com.belvalia.ots.android.data.OvertimeReqApproveOvertimeArgData;
import com.belvalia.ots.android.data.OvertimeReqApproveOvertimeTaskArgData;
import com.belvalia.ots.android.data.OvertimeReqCalcOtInfoArgData;
import com.belvalia.ots.android.data.OvertimeReqCancelOvertimeArgData;
import com.belvalia.ots.android.data.OvertimeReqCancelOvertimeTaskArgData;
import com.belvalia.ots.android.data.OvertimeReqEbo;
import com.belvalia.ots.android.data.OvertimeReqEscalateOvertimeArgData;
import com.belvalia.ots.android.data.OvertimeReqEscalateOvertimeTaskArgData;
import com.belvalia.ots.android.data.OvertimeReqMgrApproveOvertimeArgData;
import com.belvalia.ots.android.data.OvertimeReqQueryBean;
import com.belvalia.ots.android.data.OvertimeReqRejectOvertimeArgData;
import com.belvalia.ots.android.data.OvertimeReqRejectOvertimeTaskArgData;
import com.belvalia.ots.android.data.OvertimeReqWithdrawOvertimeArgData;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.ImageSizeEnum;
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
 * Binds the SdtRsc generics to OvertimeReqEbo and OvertimeReqQueryBean, so inherited calls are
 * typed to overtime requests.
 */
public class OvertimeReqCoreRsc extends SdtRsc<OvertimeReqEbo, OvertimeReqQueryBean> {

    public OvertimeReqCoreRsc(Context context) {
        // Passes Class objects that match the generic parameters, because generic types are erased
        // at runtime and the base cannot recover them by itself.
        super(context, OvertimeReqEbo.class, OvertimeReqQueryBean.class);
    }

    @Override
    protected String getSystemCode() {
    	// Uses Locale.US so the upper-casing does not change with the device locale; Turkish, for
    	// example, maps "i" to a dotted capital.
    	return context.getString(R.string.ots_service_name).toUpperCase(Locale.US);
    }

    @Override
    protected String getRestDwebPath() {
    	// Read from string resources, so the path can change per build or resource qualifier
    	// without code edits.
    	return context.getString(R.string.ots_rest_dweb_path);
    }

    @Override
    protected String getServiceDwebContextPath() {
    	// Also read from string resources, like the REST path above.
    	return context.getString(R.string.ots_service_dweb_context_path);
    }

    @Override
    protected String pkToPath(OvertimeReqEbo ebo) {
        // A null record gives an empty segment instead of a NullPointerException.
        if (ebo == null)
            return "";
        // Always ends with "/": otReqIdEnc "a1b2" gives "a1b2/", and a null otReqIdEnc gives just
        // "/".
        return new StringBuilder()
            .append((ebo.otReqIdEnc==null)?"":ebo.otReqIdEnc)
            .append("/")
            .toString();
    }

    /**
     * By Id Operations
     * ****************
     */
    // #region By Id Operations
    /**
     * queryResult TREF to Ebo, returns a single record
     */
    public RestResult<OvertimeReqEbo> executeForOneSync(String server, String user, String passwd, OvertimeReqQueryBean queryBean, Ids ids) {
        // Passes OvertimeReqEbo.class, not a page type reference, so the response is read as one
        // record.
        return executeSync(server, user, passwd, queryBean, OvertimeReqEbo.class, ids);
    }
    /**
     * queryResult TREF to Ebo, returns a single record
     * in Async   
     */
    public CallWrapper executeForOneAsync(OkHttpApiCallback<OvertimeReqEbo> callback, String server, String user, String passwd, OvertimeReqQueryBean queryBean, Ids ids) {
        // Returns at once with a CallWrapper for the pending call; the decoded record or the error
        // goes to the callback.
        return executeAsync(callback, server, user, passwd, queryBean, OvertimeReqEbo.class, ids);
    }
    /**
     * queryResult TREF to Ebo, returns a page of records
     */
    public RestResult<Page<OvertimeReqEbo>> executeSync(String server, String user, String passwd, OvertimeReqQueryBean queryBean, Ids ids) {
        // The anonymous TypeReference subclass keeps the full Page<OvertimeReqEbo> type at
        // runtime, which Jackson needs to build a typed page; a plain Class cannot express it.
        return executeSync(server, user, passwd, queryBean, new TypeReference<Page<OvertimeReqEbo>>() {}, ids);
    }
    /**
     * queryResult TREF to Ebo, returns a page of records
     * in Async
     */
    public CallWrapper executeAsync(OkHttpApiCallback<Page<OvertimeReqEbo>> callback, String server, String user, String passwd, OvertimeReqQueryBean queryBean, Ids ids) {
        // Same page type as executeSync, but the result is delivered through the callback.
        return executeAsync(callback, server, user, passwd, queryBean, new TypeReference<Page<OvertimeReqEbo>>() {}, ids);
    }
    /**
     * query result TREF to Ebo
     * @see #executeSync
     */
    public RestResult<Page<OvertimeReqEbo>> querySync(String server, String user, String passwd, OvertimeReqQueryBean queryBean, Ids ids) {
        // Same body and arguments as executeSync, so both send an identical request.
        return executeSync(server, user, passwd, queryBean, new TypeReference<Page<OvertimeReqEbo>>() {}, ids);
    }
    /**
     * query result TREF to Ebo in Async
     * @see #executeAsync
     */
    public CallWrapper queryAsync(OkHttpApiCallback<Page<OvertimeReqEbo>> callback, String server, String user, String passwd, OvertimeReqQueryBean queryBean, Ids ids) {
        // Same request as executeAsync, with the result delivered to the callback.
        return executeAsync(callback, server, user, passwd, queryBean, new TypeReference<Page<OvertimeReqEbo>>() {}, ids);
    }
    // #endregion
    /**
     * function services
     * **************
     */
    // #region function services
    /**
     * calcOtInfo，method to call REST service's invoke
     */
    public RestResult<OtInfoData> calcOtInfoSync(String server, String user, OvertimeReqCalcOtInfoArgData dataTemp, Ids ids) {
        // The path uses only the action name and no record, so this call is not tied to an
        // existing request; the argument data is the PUT body and the reply is read as OtInfoData.
        String path = makeResourcePath(server, user, "calcOtInfo");
        return getOkHttpClient().put(path, dataTemp, OtInfoData.class, ids);
    }
    /**
     * approveOvertime，method to call REST service's invoke
     */
    public RestResult<OvertimeReqEbo> approveOvertimeSync(String server, String user, OvertimeReqEbo ebo, OvertimeReqApproveOvertimeArgData dataTemp, Ids ids) {
        // The record is given to the path builder along with the action name, while only dataTemp
        // is sent as the body; the reply is read back as an OvertimeReqEbo.
        String path = makeResourcePath(server, user, "approveOvertime", ebo);
        return getOkHttpClient().put(path, dataTemp, OvertimeReqEbo.class, ids);
    }
    /**
     * approveOvertimeTask，method to call REST service's invoke
     */
    public RestResult<OvertimeReqEbo> approveOvertimeTaskSync(String server, String user, OvertimeReqEbo ebo, OvertimeReqApproveOvertimeTaskArgData dataTemp, Ids ids) {
        // The task variant follows the same pattern with its own argument type and action name;
        // the action string must match the server endpoint exactly.
        String path = makeResourcePath(server, user, "approveOvertimeTask", ebo);
        return getOkHttpClient().put(path, dataTemp, OvertimeReqEbo.class, ids);
    }
    /**
     * escalateOvertime，method to call REST service's invoke
     */
    public RestResult<OvertimeReqEbo> escalateOvertimeSync(String server, String user, OvertimeReqEbo ebo, OvertimeReqEscalateOvertimeArgData dataTemp, Ids ids) {
        // Same record-scoped PUT pattern, using the "escalateOvertime" action.
        String path = makeResourcePath(server, user, "escalateOvertime", ebo);
        return getOkHttpClient().put(path, dataTemp, OvertimeReqEbo.class, ids);
    }
    /**
     * escalateOvertimeTask，method to call REST service's invoke
     */
    public RestResult<OvertimeReqEbo> escalateOvertimeTaskSync(String server, String user, OvertimeReqEbo ebo, OvertimeReqEscalateOvertimeTaskArgData dataTemp, Ids ids) {
        // Task variant of escalation, with its own argument type.
        String path = makeResourcePath(server, user, "escalateOvertimeTask", ebo);
        return getOkHttpClient().put(path, dataTemp, OvertimeReqEbo.class, ids);
    }
    /**
     * rejectOvertime，method to call REST service's invoke
     */
    public RestResult<OvertimeReqEbo> rejectOvertimeSync(String server, String user, OvertimeReqEbo ebo, OvertimeReqRejectOvertimeArgData dataTemp, Ids ids) {
        // Same record-scoped PUT pattern, using the "rejectOvertime" action.
        String path = makeResourcePath(server, user, "rejectOvertime", ebo);
        return getOkHttpClient().put(path, dataTemp, OvertimeReqEbo.class, ids);
    }
    /**
     * rejectOvertimeTask，method to call REST service's invoke
     */
    public RestResult<OvertimeReqEbo> rejectOvertimeTaskSync(String server, String user, OvertimeReqEbo ebo, OvertimeReqRejectOvertimeTaskArgData dataTemp, Ids ids) {
        // Task variant of rejection, with its own argument type.
        String path = makeResourcePath(server, user, "rejectOvertimeTask", ebo);
        return getOkHttpClient().put(path, dataTemp, OvertimeReqEbo.class, ids);
    }
    /**
     * cancelOvertime，method to call REST service's invoke
     */
    public RestResult<OvertimeReqEbo> cancelOvertimeSync(String server, String user, OvertimeReqEbo ebo, OvertimeReqCancelOvertimeArgData dataTemp, Ids ids) {
        // Same record-scoped PUT pattern, using the "cancelOvertime" action.
        String path = makeResourcePath(server, user, "cancelOvertime", ebo);
        return getOkHttpClient().put(path, dataTemp, OvertimeReqEbo.class, ids);
    }
    /**
     * cancelOvertimeTask，method to call REST service's invoke
     */
    public RestResult<OvertimeReqEbo> cancelOvertimeTaskSync(String server, String user, OvertimeReqEbo ebo, OvertimeReqCancelOvertimeTaskArgData dataTemp, Ids ids) {
        // Task variant of cancellation, with its own argument type.
        String path = makeResourcePath(server, user, "cancelOvertimeTask", ebo);
        return getOkHttpClient().put(path, dataTemp, OvertimeReqEbo.class, ids);
    }
    /**
     * withdrawOvertime，method to call REST service's invoke
     */
    public RestResult<OvertimeReqEbo> withdrawOvertimeSync(String server, String user, OvertimeReqEbo ebo, OvertimeReqWithdrawOvertimeArgData dataTemp, Ids ids) {
        // Same record-scoped PUT pattern, using the "withdrawOvertime" action.
        String path = makeResourcePath(server, user, "withdrawOvertime", ebo);
        return getOkHttpClient().put(path, dataTemp, OvertimeReqEbo.class, ids);
    }
    /**
     * acceptWithdraw，method to call REST service's invoke
     */
    public RestResult<OvertimeReqEbo> acceptWithdrawSync(String server, String user, OvertimeReqEbo ebo, OvertimeReqAcceptWithdrawArgData dataTemp, Ids ids) {
        // Same record-scoped PUT pattern, using the "acceptWithdraw" action.
        String path = makeResourcePath(server, user, "acceptWithdraw", ebo);
        return getOkHttpClient().put(path, dataTemp, OvertimeReqEbo.class, ids);
    }
    /**
     * acceptWithdrawTask，method to call REST service's invoke
     */
    public RestResult<OvertimeReqEbo> acceptWithdrawTaskSync(String server, String user, OvertimeReqEbo ebo, OvertimeReqAcceptWithdrawTaskArgData dataTemp, Ids ids) {
        // Task variant of accepting a withdrawal, with its own argument type.
        String path = makeResourcePath(server, user, "acceptWithdrawTask", ebo);
        return getOkHttpClient().put(path, dataTemp, OvertimeReqEbo.class, ids);
    }
    /**
     * mgrApproveOvertimeEntry，method to call REST service's invoke
     */
    public RestResult<OvertimeReqEbo> mgrApproveOvertimeEntrySync(String server, String user, OvertimeReqEbo ebo, Ids ids) {
        String path = makeResourcePath(server, user, "mgrApproveOvertimeEntry", ebo);
        // Unlike the other actions, the body is the record itself, since this method takes no
        // separate argument object.
        return getOkHttpClient().put(path, ebo, OvertimeReqEbo.class, ids);
    }
    /**
     * mgrApproveOvertime，method to call REST service's invoke
     */
    public RestResult<OvertimeReqEbo> mgrApproveOvertimeSync(String server, String user, OvertimeReqEbo ebo, OvertimeReqMgrApproveOvertimeArgData dataTemp, Ids ids) {
        String path = makeResourcePath(server, user, "mgrApproveOvertime", ebo);
        // Same record-scoped PUT pattern, using the "mgrApproveOvertime" action and its own
        // argument type.
        return getOkHttpClient().put(path, dataTemp, OvertimeReqEbo.class, ids);
    }
    // #endregion
    /**
     * File services "images"
     * **********************
     */
    // #region File services "images" 
    
    public RestResult<UploadFileInfo> uploadImages(Uri fileUri, Ids ids){
    	// Upload takes no server or user, unlike download; only the file Uri, the "images" field
    	// name and ids go to the base.
    	return uploadFile(fileUri, "images", ids);
    }
    
    public File downloadImages(String server, OvertimeReqEbo ebo, Ids ids) throws RestException {
        // Any RestException from the base download is passed on to the caller.
        return downloadFile(server, "images", ebo, ids);
    }
    
    public String getImagesPath(String server, OvertimeReqEbo ebo, ImageSizeEnum sizeEnum) {
        // Builds a URL string without a network call; sizeEnum picks which image size the path
        // refers to.
        return makeImageDownloadPath(server, "images", ebo, sizeEnum);
    }
    // #endregion
    
    /**
     * File services "attFiles"
     * **********************
     */
    // #region File services "attFiles" 
    
    public RestResult<UploadFileInfo> uploadAttFiles(Uri fileUri, Ids ids){
    	// Same upload pattern as images, under the "attFiles" field name.
    	return uploadFile(fileUri, "attFiles", ids);
    }
    
    public File downloadAttFiles(String server, OvertimeReqEbo ebo, Ids ids) throws RestException {
        // Same download pattern as images, under "attFiles".
        return downloadFile(server, "attFiles", ebo, ids);
    }
    
    public String getAttFilesPath(String server, OvertimeReqEbo ebo) {
        // Uses makeDownloadPath with no size argument, unlike the image path.
        return makeDownloadPath(server, "attFiles", ebo);
    }
    // #endregion
    
    public RestResult<List<LabelValueBean<String, Integer>>> getEformApproverList(
			String server, String user, HrsEmployeeQueryBean queryBean, SortTypeEnum sortEnum, Ids ids) throws Exception {
		// Fetches the "eformApprovers" lookup list filtered by an employee query bean; each entry
		// is a LabelValueBean<String, Integer>, and the TypeReference keeps that nested generic
		// type for decoding.
		return getFkListSync(server, user, "eformApprovers", queryBean, sortEnum, new TypeReference<List<LabelValueBean<String, Integer>>>() {}, ids);
	}

	public RestResult<List<LabelValueBean<String, Integer>>> suggestEformApproverList(
			String server, String user, SortTypeEnum sortEnum, String keyword,
			Ids ids) {
		// Path built from the "eformApprovers" name, sort order and free-text keyword, then read
		// with a GET.
		String path = makeSuggestPath(server, user, "eformApprovers", sortEnum, keyword);
		TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>(){};
		return getOkHttpClient().get(path, typeRef, ids);
	}

	public RestResult<List<LabelValueBean<String, Integer>>> getDepList(
			String server, String user, HrsDepartmentQueryBean queryBean, SortTypeEnum sortEnum, Ids ids)throws Exception  {
		// Same lookup pattern under "deps", filtered by a department query bean.
		return getFkListSync(server, user, "deps", queryBean, sortEnum, new TypeReference<List<LabelValueBean<String, Integer>>>() {}, ids);
	}

	public RestResult<List<LabelValueBean<String, Integer>>> suggestDepList(
			String server, String user, SortTypeEnum sortEnum, String keyword, Ids ids) {
		
		// Suggestion path for "deps", built the same way as the approver suggestions above.
		String path = makeSuggestPath(server, user, "deps", sortEnum, keyword);
		TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>(){};
		return getOkHttpClient().get(path, typeRef, ids);
	}

	public RestResult<List<LabelValueBean<String, Integer>>> getEmpList(
			String server, String user, HrsEmployeeQueryBean queryBean, SortTypeEnum sortEnum, Ids ids) throws Exception {
		
		// Same lookup pattern under "emps", with an employee query bean.
		return getFkListSync(server, user, "emps", queryBean, sortEnum, new TypeReference<List<LabelValueBean<String, Integer>>>() {}, ids);
	}

	public RestResult<List<LabelValueBean<String, Integer>>> suggestEmpList(
			String server, String user, SortTypeEnum sortEnum, String keyword, Ids ids) {
		// Suggestion path for "emps", fetched with a GET.
		String path = makeSuggestPath(server, user, "emps", sortEnum, keyword);
		TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>(){};
		return getOkHttpClient().get(path, typeRef, ids);
	}
	
	public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4OvertimeReqInList101M2(String server, String user, SortTypeEnum sortEnum, String keyword, Ids ids) throws Exception {
		// makeEformSuggestApproverPath takes keyword before sortEnum, the reverse of
		// makeSuggestPath, so take care when editing arguments.
		String path = makeEformSuggestApproverPath(server, user, "OvertimeReq", keyword, sortEnum);
		TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>(){};
		return getOkHttpClient().get(path, typeRef, ids);
	}

	public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4OvertimeReqInView101M3(String server, String user, SortTypeEnum sortEnum, String keyword, Ids ids) throws Exception {
		// Same path arguments as the List101M2 method; the name suffix does not change the
		// request.
		String path = makeEformSuggestApproverPath(server, user, "OvertimeReq", keyword, sortEnum);
		TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>(){};
		return getOkHttpClient().get(path, typeRef, ids);
	}

	public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4OvertimeReqInCreate101M4(String server, String user, SortTypeEnum sortEnum, String keyword, Ids ids) throws Exception {
		// Again the same "OvertimeReq" approver suggestion request.
		String path = makeEformSuggestApproverPath(server, user, "OvertimeReq", keyword, sortEnum);
		TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>(){};
		return getOkHttpClient().get(path, typeRef, ids);
	}

	public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4OvertimeReqInList121M2(String server, String user, SortTypeEnum sortEnum, String keyword, Ids ids) throws Exception {
		// Identical request to the other suggestApprover4 methods.
		String path = makeEformSuggestApproverPath(server, user, "OvertimeReq", keyword, sortEnum);
		TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>(){};
		return getOkHttpClient().get(path, typeRef, ids);
	}

	public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4OvertimeReqInView121M3(String server, String user, SortTypeEnum sortEnum, String keyword, Ids ids) throws Exception {
		// Identical request; each of these ten methods builds the same path.
		String path = makeEformSuggestApproverPath(server, user, "OvertimeReq", keyword, sortEnum);
		TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>(){};
		return getOkHttpClient().get(path, typeRef, ids);
	}

	public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4OvertimeReqInUpdate121M12(String server, String user, SortTypeEnum sortEnum, String keyword, Ids ids) throws Exception {
		// Same approver suggestion call as the methods above.
		String path = makeEformSuggestApproverPath(server, user, "OvertimeReq", keyword, sortEnum);
		TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>(){};
		return getOkHttpClient().get(path, typeRef, ids);
	}

	public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4OvertimeReqInList131M2(String server, String user, SortTypeEnum sortEnum, String keyword, Ids ids) throws Exception {
		// Same approver suggestion call.
		String path = makeEformSuggestApproverPath(server, user, "OvertimeReq", keyword, sortEnum);
		TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>(){};
		return getOkHttpClient().get(path, typeRef, ids);
	}

	public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4OvertimeReqInView131M3(String server, String user, SortTypeEnum sortEnum, String keyword, Ids ids) throws Exception {
		// Same approver suggestion call.
		String path = makeEformSuggestApproverPath(server, user, "OvertimeReq", keyword, sortEnum);
		TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>(){};
		return getOkHttpClient().get(path, typeRef, ids);
	}

	public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4OvertimeReqInList141M2(String server, String user, SortTypeEnum sortEnum, String keyword, Ids ids) throws Exception {
		// Same approver suggestion call.
		String path = makeEformSuggestApproverPath(server, user, "OvertimeReq", keyword, sortEnum);
		TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>(){};
		return getOkHttpClient().get(path, typeRef, ids);
	}

	public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4OvertimeReqInView141M3(String server, String user, SortTypeEnum sortEnum, String keyword, Ids ids) throws Exception {
		// Last of the ten identical approver suggestion calls.
		String path = makeEformSuggestApproverPath(server, user, "OvertimeReq", keyword, sortEnum);
		TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>(){};
		return getOkHttpClient().get(path, typeRef, ids);
	}
}
