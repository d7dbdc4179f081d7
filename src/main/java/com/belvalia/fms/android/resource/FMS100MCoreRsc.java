/*
 * Client calls for function code FMS100M, grouped by the screen that makes them. Most methods fix
 * the function code, and usually a page id, then hand off to helpers inherited from
 * FileStorageCoreRsc and its base. A few build a REST path from function code and action and send
 * it through the shared OkHttp client. Each Sync method returns a RestResult, while each Async
 * method takes an OkHttpApiCallback and returns a CallWrapper.
 */
package com.belvalia.fms.android.resource;

import android.content.Context;
import android.net.Uri;

import com.belvalia.fms.android.data.DuplicateResultData;
import com.belvalia.fms.android.data.FileStorageEbo;
import com.belvalia.fms.android.data.FileStorageForwardFileArgData;
import com.belvalia.fms.android.data.FileStorageIsDuplicateArgData;
import com.belvalia.fms.android.data.FileStorageQueryBean;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.LabelValueBean;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.SortTypeEnum;
import com.ralvovo.ama.data.UploadFileInfo;
import com.ralvovo.ama.exception.RestException;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;

import java.io.File;
import java.util.List;

import org.codehaus.jackson.type.TypeReference;

public class FMS100MCoreRsc extends FileStorageRsc {

    /**
     * Passed to every inherited helper that takes a function code, and used in each path this
     * class builds itself.
     */
    public static final String FUNC_CODE = "FMS100M";

    public static final String ADOPTED_FUNC_CODE = "FMS100M";

    protected static final String PAGE_ID_Menu000W1 = "Menu000W1";

    /**
     * Page ids name the screen a call comes from and are passed to the inherited helpers together
     * with the function code and action.
     */
    protected static final String PAGE_ID_Query100M1 = "Query100M1";

    protected static final String PAGE_ID_List100M2 = "List100M2";

    protected static final String PAGE_ID_View100M3 = "View100M3";

    protected static final String PAGE_ID_Create100M4 = "Create100M4";

    protected static final String PAGE_ID_Update100M5 = "Update100M5";

    public FMS100MCoreRsc(Context context) {
        super(context);
    }

    public CallWrapper isDuplicateAsync(FileStorageIsDuplicateArgData data, Ids ids, OkHttpApiCallback<DuplicateResultData> callback) {
        // The path holds only function code and action, with no page id or record key, unlike the
        // helper-based calls below.
        String path = makeRestApiPath(FUNC_CODE, "isDuplicate");
        // An anonymous TypeReference subclass keeps the generic response type at runtime, so the
        // body can be read as DuplicateResultData.
        TypeReference<DuplicateResultData> typeRef = new TypeReference<DuplicateResultData>() {};
        // Sent as a POST through postFG, which reports the result to the callback.
        return getOkHttpClient().postFG(callback, path, data, typeRef, ids);
    }

    public RestResult<DuplicateResultData> isDuplicateSync(FileStorageIsDuplicateArgData data, Ids ids) {
        String path = makeRestApiPath(FUNC_CODE, "isDuplicate");
        TypeReference<DuplicateResultData> typeRef = new TypeReference<DuplicateResultData>() {};
        return getOkHttpClient().post(path, data, typeRef, ids);
    }

    public CallWrapper forwardFileAsync(FileStorageForwardFileArgData data, Ids ids, OkHttpApiCallback<Void> callback) {
        String path = makeRestApiPath(FUNC_CODE, "forwardFile");
        TypeReference<Void> typeRef = new TypeReference<Void>() {};
        // Same shape as isDuplicate but sent as a PUT, with the result typed as Void.
        return getOkHttpClient().putFG(callback, path, data, typeRef, ids);
    }

    public RestResult<Object> forwardFileSync(FileStorageForwardFileArgData data, Ids ids) {
        String path = makeRestApiPath(FUNC_CODE, "forwardFile");
        // Uses Object.class instead of a TypeReference, so whatever body comes back is read
        // without a specific type.
        return getOkHttpClient().put(path, data, Object.class, ids);
    }

    public RestResult<Page<FileStorageEbo>> queryFromQuery100M1Sync(FileStorageQueryBean data, Ids ids) {
        // A query is the execute call under action "query", returning one page of records for the
        // query bean.
        return querySync(FUNC_CODE, PAGE_ID_Query100M1, "query", data, ids);
    }

    public CallWrapper queryFromQuery100M1Async(OkHttpApiCallback<Page<FileStorageEbo>> callback, FileStorageQueryBean data, Ids ids) {
        return queryAsync(callback, FUNC_CODE, PAGE_ID_Query100M1, "query", data, ids);
    }

    public RestResult<FileStorageEbo> createFromQuery100M1Sync(Ids ids) {
        // Sends no record, only the ids, under the Query100M1 page.
        return createSync(FUNC_CODE, PAGE_ID_Query100M1, "create", ids);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> memberSuggest4CreateUserOidInQuery100M1(String query, SortTypeEnum sortType, Ids ids) {
        // The suggestion path names the field createUserOid plus the sort order and the typed
        // text. The GET answer is a list of label/value pairs with String labels and Integer
        // values.
        String path = makeMemberSuggestPath(FUNC_CODE, PAGE_ID_Query100M1, "createUserOid", sortType, query);
        TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(path, typeRef, ids);
    }

    public RestResult<FileStorageEbo> viewFromList100M2Sync(FileStorageEbo data, Ids ids) {
        return viewSync(FUNC_CODE, PAGE_ID_List100M2, data, ids);
    }

    public RestResult<FileStorageEbo> updateFromList100M2Sync(FileStorageEbo data, Ids ids) {
        return updateSync(FUNC_CODE, PAGE_ID_List100M2, "update", data, ids);
    }

    public RestResult<Object> deleteFromList100M2Sync(FileStorageEbo data, Ids ids) {
        return deleteSync(FUNC_CODE, PAGE_ID_List100M2, "delete", data, ids);
    }

    public String getStoragePath4List100M2(FileStorageEbo data) {
        // Storage path depends only on function code and record, never on the page id, so every
        // getStoragePath4 method here returns the same result for the same record.
        return getStoragePath(FUNC_CODE, data);
    }

    public RestResult<FileStorageEbo> updateFromView100M3Sync(FileStorageEbo data, Ids ids) {
        return updateSync(FUNC_CODE, PAGE_ID_View100M3, "update", data, ids);
    }

    public RestResult<Object> deleteFromView100M3Sync(FileStorageEbo data, Ids ids) {
        return deleteSync(FUNC_CODE, PAGE_ID_View100M3, "delete", data, ids);
    }

    public RestResult<FileStorageEbo> reportFromView100M3Sync(FileStorageEbo data, Ids ids) {
        // Report and help send the record both as the key in the path and as the PUT body, as
        // FileStorageCoreRsc.reportSync and helpSync show.
        return reportSync(FUNC_CODE, PAGE_ID_View100M3, data, ids);
    }

    public RestResult<FileStorageEbo> helpFromView100M3Sync(FileStorageEbo data, Ids ids) {
        return helpSync(FUNC_CODE, PAGE_ID_View100M3, data, ids);
    }

    public File downloadStorageFromView100M3(FileStorageEbo data, Ids ids) throws RestException {
        // Download likewise depends only on function code, record and ids, so View100M3 and
        // Update100M5 make the same call.
        return downloadStorage(FUNC_CODE, data, ids);
    }

    public String getStoragePath4View100M3(FileStorageEbo data) {
        return getStoragePath(FUNC_CODE, data);
    }

    public RestResult<FileStorageEbo> saveFromCreate100M4Sync(FileStorageEbo data, Ids ids) {
        // FileStorageEbo.class tells saveSync to read the response as a record.
        return saveSync(FUNC_CODE, PAGE_ID_Create100M4, "save", data, FileStorageEbo.class, ids);
    }

    public RestResult<UploadFileInfo> uploadStorageFromCreate100M4(Uri uri, Ids ids) {
        // Only the content Uri and ids reach the upload; neither function code nor page id is
        // passed.
        return uploadStorage(uri, ids);
    }

    public String getStoragePath4Create100M4(FileStorageEbo data) {
        return getStoragePath(FUNC_CODE, data);
    }

    public RestResult<FileStorageEbo> saveFromUpdate100M5Sync(FileStorageEbo data, Ids ids) {
        return saveSync(FUNC_CODE, PAGE_ID_Update100M5, "save", data, FileStorageEbo.class, ids);
    }

    public RestResult<UploadFileInfo> uploadStorageFromUpdate100M5(Uri uri, Ids ids) {
        return uploadStorage(uri, ids);
    }

    public File downloadStorageFromUpdate100M5(FileStorageEbo data, Ids ids) throws RestException {
        return downloadStorage(FUNC_CODE, data, ids);
    }

    public String getStoragePath4Update100M5(FileStorageEbo data) {
        return getStoragePath(FUNC_CODE, data);
    }

    public RestResult<Page<FileStorageEbo>> execute100MFromMenuSync(FileStorageQueryBean data, Ids ids) {
        // Uses the literal page id "Menu" and action "execute100M", and returns a page of records
        // like the query calls.
        return executeSync(FUNC_CODE, "Menu", "execute100M", data, ids);
    }

    public CallWrapper execute100MFromMenuAsync(OkHttpApiCallback<Page<FileStorageEbo>> callback, FileStorageQueryBean data, Ids ids) {
        return executeAsync(callback, FUNC_CODE, "Menu", "execute100M", data, ids);
    }

}
