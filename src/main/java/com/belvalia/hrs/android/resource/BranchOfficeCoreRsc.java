/*
 * Typed REST client for the branch-office resource of the HRS service. Paths come from the service
 * name and web paths in string resources plus each entity's encoded branch key. Generic SdtRsc
 * calls are narrowed to branch-office result types. Beyond paged queries, it offers PUT actions on
 * one branch or on the whole set, logo upload, download and image paths, and label-value company
 * lookups.
 */
package com.belvalia.hrs.android.resource;

import android.content.Context;
import android.net.Uri;

import com.belvalia.hrs.R;
import com.belvalia.hrs.android.data.BranchOfficeEbo;
import com.belvalia.hrs.android.data.BranchOfficeQueryBean;
import com.belvalia.hrs.android.data.CompanyQueryBean;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.resource.SdtRsc;

import java.util.Locale;

import org.codehaus.jackson.type.TypeReference;

public class BranchOfficeCoreRsc extends SdtRsc<BranchOfficeEbo, BranchOfficeQueryBean> {
    public BranchOfficeCoreRsc(Context context) {
        super(context, BranchOfficeEbo.class, BranchOfficeQueryBean.class);
    }

    @Override
    protected String getSystemCode() {
        // Locale.US keeps the upper-cased service code the same on every device locale.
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
    protected String pkToPath(BranchOfficeEbo ebo) {
        if (null == ebo) return "";
        return "" + ((ebo.branchOidEnc != null) ? ebo.branchOidEnc : 0) + "/";
    }

    /**
     * The class literal asks the inherited call to decode one BranchOfficeEbo rather than a page.
     */
    public com.ralvovo.ama.data.RestResult<BranchOfficeEbo> executeForOneSync(java.lang.String sessionId, java.lang.String tenantId, java.lang.String acceptLocaleTag, BranchOfficeQueryBean queryBean, Ids ids) {
        return (com.ralvovo.ama.data.RestResult<BranchOfficeEbo>)executeSync(sessionId, tenantId, acceptLocaleTag, queryBean, BranchOfficeEbo.class, ids);
    }

    public com.ralvovo.ama.http.CallWrapper executeForOneAsync(com.ralvovo.ama.http.OkHttpApiCallback<BranchOfficeEbo> callback, java.lang.String sessionId, java.lang.String tenantId, java.lang.String acceptLocaleTag, BranchOfficeQueryBean queryBean, Ids ids) {
        return (com.ralvovo.ama.http.CallWrapper)executeAsync(callback, sessionId, tenantId, acceptLocaleTag, queryBean, BranchOfficeEbo.class, ids);
    }

    /**
     * TypeReference keeps the generic Page<BranchOfficeEbo> type past erasure, so the reply
     * decodes into a typed page.
     */
    public com.ralvovo.ama.data.RestResult<com.ralvovo.ama.data.Page<BranchOfficeEbo>> executeSync(java.lang.String sessionId, java.lang.String tenantId, java.lang.String acceptLocaleTag, BranchOfficeQueryBean queryBean, Ids ids) {
        return (com.ralvovo.ama.data.RestResult<com.ralvovo.ama.data.Page<BranchOfficeEbo>>)executeSync(sessionId, tenantId, acceptLocaleTag, queryBean, new TypeReference<com.ralvovo.ama.data.Page<BranchOfficeEbo>>() {}, ids);
    }

    public com.ralvovo.ama.http.CallWrapper executeAsync(com.ralvovo.ama.http.OkHttpApiCallback<com.ralvovo.ama.data.Page<BranchOfficeEbo>> callback, java.lang.String sessionId, java.lang.String tenantId, java.lang.String acceptLocaleTag, BranchOfficeQueryBean queryBean, Ids ids) {
        return (com.ralvovo.ama.http.CallWrapper)executeAsync(callback, sessionId, tenantId, acceptLocaleTag, queryBean, new TypeReference<com.ralvovo.ama.data.Page<BranchOfficeEbo>>() {}, ids);
    }

    /**
     * Sends the same request as executeSync under a query-style name.
     */
    public com.ralvovo.ama.data.RestResult<com.ralvovo.ama.data.Page<BranchOfficeEbo>> querySync(java.lang.String sessionId, java.lang.String tenantId, java.lang.String acceptLocaleTag, BranchOfficeQueryBean queryBean, Ids ids) {
        return (com.ralvovo.ama.data.RestResult<com.ralvovo.ama.data.Page<BranchOfficeEbo>>)executeSync(sessionId, tenantId, acceptLocaleTag, queryBean, new TypeReference<com.ralvovo.ama.data.Page<BranchOfficeEbo>>() {}, ids);
    }

    public com.ralvovo.ama.http.CallWrapper queryAsync(com.ralvovo.ama.http.OkHttpApiCallback<com.ralvovo.ama.data.Page<BranchOfficeEbo>> callback, java.lang.String sessionId, java.lang.String tenantId, java.lang.String acceptLocaleTag, BranchOfficeQueryBean queryBean, Ids ids) {
        return (com.ralvovo.ama.http.CallWrapper)executeAsync(callback, sessionId, tenantId, acceptLocaleTag, queryBean, new TypeReference<com.ralvovo.ama.data.Page<BranchOfficeEbo>>() {}, ids);
    }

    /**
     * The ebo is used twice: it is passed to makeResourcePath along with the action name, and the
     * whole entity is the PUT body. The reply is decoded as one branch office.
     */
    public com.ralvovo.ama.data.RestResult<BranchOfficeEbo> activateSync(java.lang.String sessionId, java.lang.String tenantId, BranchOfficeEbo ebo, Ids ids) {
        String path = makeResourcePath(sessionId, tenantId, "activate", ebo);
        return (com.ralvovo.ama.data.RestResult<BranchOfficeEbo>)getOkHttpClient().put(path, ebo, BranchOfficeEbo.class, ids);
    }

    /**
     * Same shape as activateSync, differing only in the deactivate action name.
     */
    public com.ralvovo.ama.data.RestResult<BranchOfficeEbo> deactivateSync(java.lang.String sessionId, java.lang.String tenantId, BranchOfficeEbo ebo, Ids ids) {
        String path = makeResourcePath(sessionId, tenantId, "deactivate", ebo);
        return (com.ralvovo.ama.data.RestResult<BranchOfficeEbo>)getOkHttpClient().put(path, ebo, BranchOfficeEbo.class, ids);
    }

    /**
     * Per-branch PUT to the refreshEmpNum action with the entity passed for the path and as the
     * body. The reply decodes as one branch office.
     */
    public com.ralvovo.ama.data.RestResult<BranchOfficeEbo> refreshEmpNumSync(java.lang.String sessionId, java.lang.String tenantId, BranchOfficeEbo ebo, Ids ids) {
        String path = makeResourcePath(sessionId, tenantId, "refreshEmpNum", ebo);
        return (com.ralvovo.ama.data.RestResult<BranchOfficeEbo>)getOkHttpClient().put(path, ebo, BranchOfficeEbo.class, ids);
    }

    /**
     * Acts on no single branch: no entity goes to makeResourcePath and the PUT body is null. The
     * result type is Void, so only the RestResult wrapper carries information back.
     */
    public com.ralvovo.ama.data.RestResult<java.lang.Void> refreshListEmpNumSync(java.lang.String sessionId, java.lang.String tenantId, Ids ids) {
        String path = makeResourcePath(sessionId, tenantId, "refreshListEmpNum");
        return (com.ralvovo.ama.data.RestResult<java.lang.Void>)getOkHttpClient().put(path, null, Void.class, ids);
    }

    /**
     * Per-branch PUT to emptyConfirm, built the same way as activateSync.
     */
    public com.ralvovo.ama.data.RestResult<BranchOfficeEbo> emptyConfirmSync(java.lang.String sessionId, java.lang.String tenantId, BranchOfficeEbo ebo, Ids ids) {
        String path = makeResourcePath(sessionId, tenantId, "emptyConfirm", ebo);
        return (com.ralvovo.ama.data.RestResult<BranchOfficeEbo>)getOkHttpClient().put(path, ebo, BranchOfficeEbo.class, ids);
    }

    /**
     * Uses PUT with a null body rather than GET, and decodes the reply as a plain list, not a
     * page.
     */
    public com.ralvovo.ama.data.RestResult<java.util.List<BranchOfficeEbo>> listActiveSync(java.lang.String sessionId, java.lang.String tenantId, Ids ids) {
        String path = makeResourcePath(sessionId, tenantId, "listActive");
        return (com.ralvovo.ama.data.RestResult<java.util.List<BranchOfficeEbo>>)getOkHttpClient().put(path, null, new TypeReference<java.util.List<BranchOfficeEbo>>() {}, ids);
    }

    /**
     * Takes no session or tenant. The file at the content Uri goes to the inherited upload under
     * the field name logoFile, and the result is typed as UploadFileInfo.
     */
    public com.ralvovo.ama.data.RestResult<com.ralvovo.ama.data.UploadFileInfo> uploadLogoFile(final Uri fileUriToUpload, Ids ids) {
        return uploadFile(fileUriToUpload, "logoFile", ids);
    }

    /**
     * Fetches the branch's logoFile into a local File. A failure can surface as the declared
     * RestException instead of a returned result.
     */
    public java.io.File downloadLogoFile(java.lang.String sessionId, BranchOfficeEbo ebo, Ids ids) throws com.ralvovo.ama.exception.RestException {
        return downloadFile(sessionId, "logoFile", ebo, ids);
    }

    /**
     * Returns a download path for the branch's logo at the chosen ImageSizeEnum size rather than
     * the file itself.
     */
    public String getLogoFilePath(java.lang.String sessionId, BranchOfficeEbo ebo, com.ralvovo.ama.data.ImageSizeEnum imageSize) {
        return makeImageDownloadPath(sessionId, "logoFile", ebo, imageSize);
    }

    /**
     * Company label-value pairs for the companys relation, filtered by a CompanyQueryBean and
     * ordered by sortType. Each pair holds a String label and an Integer value.
     */
    public com.ralvovo.ama.data.RestResult<java.util.List<com.ralvovo.ama.data.LabelValueBean<String, Integer>>> getCompanyList(java.lang.String sessionId, java.lang.String tenantId, CompanyQueryBean queryBean, com.ralvovo.ama.data.SortTypeEnum sortType, Ids ids) throws Exception {
        return (com.ralvovo.ama.data.RestResult<java.util.List<com.ralvovo.ama.data.LabelValueBean<String, Integer>>>)getFkListSync(sessionId, tenantId, "companys", queryBean, sortType, new TypeReference<java.util.List<com.ralvovo.ama.data.LabelValueBean<String, Integer>>>() {}, ids);
    }

    /**
     * Type-ahead variant: sortType and the query text go into the suggest path for companys, and
     * the list is fetched by GET, unlike the PUT actions above.
     */
    public com.ralvovo.ama.data.RestResult<java.util.List<com.ralvovo.ama.data.LabelValueBean<String, Integer>>> suggestCompanyList(java.lang.String sessionId, java.lang.String tenantId, com.ralvovo.ama.data.SortTypeEnum sortType, java.lang.String query, Ids ids) {
        String path = makeSuggestPath(sessionId, tenantId, "companys", sortType, query);
        return (com.ralvovo.ama.data.RestResult<java.util.List<com.ralvovo.ama.data.LabelValueBean<String, Integer>>>)getOkHttpClient().get(path, new TypeReference<java.util.List<com.ralvovo.ama.data.LabelValueBean<String, Integer>>>() {}, ids);
    }
}
