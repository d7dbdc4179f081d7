/*
 * Points the generic SdtRsc REST client at AttachmentEbo records, with the service name and paths
 * read from the context's string resources. It carries the usual one-record and paged
 * execute/query wrappers and the contact lookup calls. It also adds file handling for the
 * "attFile" field. uploadAttFile sends a content Uri and returns server upload info.
 * downloadAttFile fetches the file linked to a record into a local File. getAttFilePath only
 * builds the download path without fetching anything. All three use the same field name, so
 * changing it in one place alone would mismatch them.
 */
package com.cydador.crm.android.resource;

import android.content.Context;
import android.net.Uri;

import com.cydador.crm.R;
import com.cydador.crm.android.data.AttachmentEbo;
import com.cydador.crm.android.data.AttachmentQueryBean;
import com.cydador.crm.android.data.ContactQueryBean;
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

public class AttachmentCoreRsc
    extends SdtRsc<AttachmentEbo, AttachmentQueryBean>
{

    public AttachmentCoreRsc(Context context) {
        super(context, AttachmentEbo.class, AttachmentQueryBean.class);
    }

    @Override
    protected String getSystemCode() {
        // Upper-cases with Locale.US so the system code does not vary with the device locale.
        return context.getString(R.string.crm_service_name).toUpperCase(Locale.US);
    }

    @Override
    protected String getRestDwebPath() {
        return context.getString(R.string.crm_rest_dweb_path);
    }

    @Override
    protected String getServiceDwebContextPath() {
        return context.getString(R.string.crm_service_dweb_context_path);
    }

    /**
     * Yields "" for a null object and "0/" when attOidEnc is null. Otherwise it appends attOidEnc
     * unchanged followed by "/".
     */
    protected String pkToPath(AttachmentEbo obj) {
        if (obj == null) {
            return "";
        }
        return ((obj.attOidEnc!= null)?(obj.attOidEnc+""):"0")+"/";
    }

    public RestResult<AttachmentEbo> executeForOneSync(String tenantId, String appName, String token, AttachmentQueryBean queryBean, Ids ids) {
        // The Class argument selects one-record parsing instead of a page.
        return executeSync(tenantId, appName,  token, queryBean, AttachmentEbo.class, ids);
    }

    public CallWrapper executeForOneAsync(OkHttpApiCallback<AttachmentEbo> callback, String tenantId, String appName, String token, AttachmentQueryBean queryBean, Ids ids) {
        return executeAsync(callback, tenantId, appName,  token, queryBean, AttachmentEbo.class, ids);
    }

    public RestResult<Page<AttachmentEbo>> executeSync(String tenantId, String appName, String token, AttachmentQueryBean queryBean, Ids ids) {
        // The anonymous TypeReference keeps Page<AttachmentEbo> at runtime for Jackson.
        return executeSync(tenantId, appName,  token, queryBean, new TypeReference<Page<AttachmentEbo>>(){}, ids);
    }

    public CallWrapper executeAsync(OkHttpApiCallback<Page<AttachmentEbo>> callback, String tenantId, String appName, String token, AttachmentQueryBean queryBean, Ids ids) {
        // Non-blocking form; the callback receives the parsed page.
        return executeAsync(callback, tenantId, appName, token, queryBean, new TypeReference<Page<AttachmentEbo>>(){}, ids);
    }

    public RestResult<Page<AttachmentEbo>> querySync(String tenantId, String appName, String token, AttachmentQueryBean queryBean, Ids ids) {
        // Same request as the five-argument executeSync.
        return executeSync(tenantId, appName,  token, queryBean, new TypeReference<Page<AttachmentEbo>>(){}, ids);
    }

    public CallWrapper queryAsync(OkHttpApiCallback<Page<AttachmentEbo>> callback, String tenantId, String appName, String token, AttachmentQueryBean queryBean, Ids ids) {
        return executeAsync(callback, tenantId, appName, token, queryBean, new TypeReference<Page<AttachmentEbo>>(){}, ids);
    }

    /**
     * Upload Uri to server
     *
     * @param uri
     * @param ids
     * @return UploadFileInfo
     */
    public RestResult<UploadFileInfo> uploadAttFile(Uri uri, Ids ids) {
        // Needs no tenant or token, unlike the download calls. The result describes the stored
        // file, which can then be linked to an attachment record.
        return uploadFile(uri, "attFile", ids);
    }

    public File downloadAttFile(String tenantId, AttachmentEbo ebo, Ids ids)
        throws RestException
    {
        // Unlike the other calls here, this one reports failure by throwing RestException instead
        // of returning a RestResult.
        return downloadFile(tenantId, "attFile", ebo, ids);
    }

    public String getAttFilePath(String tenantId, AttachmentEbo ebo) {
        // Returns only the path string for the record's "attFile" download; no request is made.
        return makeDownloadPath(tenantId, "attFile", ebo);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> getContactList(String tenantId, String token, ContactQueryBean queryBean, SortTypeEnum sortType, Ids ids)
        throws Exception
    {
        // Reads the "contacts" foreign-key list matching queryBean, ordered by sortType.
        return getFkListSync(tenantId, token, "contacts", queryBean, sortType, new TypeReference<List<LabelValueBean<String, Integer>>>(){}, ids);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestContactList(String tenantId, String token, SortTypeEnum sortType, String fieldPath, Ids ids) {
        // Sort order and field path go into the suggest path, and the GET carries no filter bean.
        String suggestPath = makeSuggestPath(tenantId, token, "contacts", sortType, fieldPath);
        final TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>(){};
        return getOkHttpClient().get(suggestPath,  typeRef , ids);
    }
}
