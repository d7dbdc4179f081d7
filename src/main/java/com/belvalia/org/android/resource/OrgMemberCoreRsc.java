/*
 * Client-side REST access for org member records. It ties the generic SdtRsc base to OrgMemberEbo
 * and OrgMemberQueryBean, reads the service code and paths from string resources, and maps a
 * member to its path segment. Most public methods only choose how the response is decoded: as one
 * entity, as a page, or as a label/value list. They hand path, request id, query bean and ids to
 * base helpers, either blocking or with a callback.
 */
package com.belvalia.org.android.resource;

import android.content.Context;
import android.net.Uri;

import com.belvalia.org.R;
import com.belvalia.org.android.data.OrgMemberEbo;
import com.belvalia.org.android.data.OrgMemberQueryBean;
import com.belvalia.org.android.data.TeamQueryBean;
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
 * REST resource for OrgMember entries of the org service.
 */
public class OrgMemberCoreRsc extends SdtRsc<OrgMemberEbo, OrgMemberQueryBean> {
    /**
     * Passes the context on with the member entity and query-bean classes; the getters below read
     * their strings through this context.
     */
    public OrgMemberCoreRsc(Context context) {
        super(context, OrgMemberEbo.class, OrgMemberQueryBean.class);
    }

    @Override
    protected String getSystemCode() {
        // Upper-casing with Locale.US keeps the code the same whatever the device language; under
        // a Turkish locale a lowercase i would otherwise turn into a dotted capital.
        return context.getString(R.string.org_service_name).toUpperCase(Locale.US);
    }

    @Override
    protected String getRestDwebPath() {
        return context.getString(R.string.org_rest_dweb_path);
    }

    @Override
    protected String getServiceDwebContextPath() {
        return context.getString(R.string.org_service_dweb_context_path);
    }

    @Override
    protected String pkToPath(OrgMemberEbo ebo) {
        // A null member maps to an empty segment instead of failing on the field access below.
        if (ebo == null) {
            return "";
        }

        // A member whose encoded user id is null still yields "0/"; one whose id prints as 42
        // yields "42/".
        return ((ebo.userOidEnc != null) ? ebo.userOidEnc : 0) + "/";
    }

    //support the client api poll data use the common function
    public RestResult<OrgMemberEbo> executeForOneSync(String path, String api, String requestId, OrgMemberQueryBean queryBean, Ids ids) {
        // Passing the entity class rather than a TypeReference makes the reply decode as a single
        // member, not a page.
        return executeSync(path, api, requestId, queryBean, OrgMemberEbo.class, ids);
    }

    public CallWrapper executeForOneAsync(OkHttpApiCallback<OrgMemberEbo> callback, String path, String api, String requestId, OrgMemberQueryBean queryBean, Ids ids) {
        return executeAsync(callback, path, api, requestId, queryBean, OrgMemberEbo.class, ids);
    }

    public RestResult<Page<OrgMemberEbo>> executeSync(String path, String api, String requestId, OrgMemberQueryBean queryBean, Ids ids) {
        // The empty anonymous TypeReference subclass keeps the full Page<OrgMemberEbo> type at run
        // time, which a class literal would lose to erasure.
        return executeSync(path, api, requestId, queryBean, new TypeReference<Page<OrgMemberEbo>>() {}, ids);
    }

    public CallWrapper executeAsync(OkHttpApiCallback<Page<OrgMemberEbo>> callback, String path, String api, String requestId, OrgMemberQueryBean queryBean, Ids ids) {
        return executeAsync(callback, path, api, requestId, queryBean, new TypeReference<Page<OrgMemberEbo>>() {}, ids);
    }

    public RestResult<Page<OrgMemberEbo>> querySync(String path, String api, String requestId, OrgMemberQueryBean queryBean, Ids ids) {
        // Makes the same base call with the same page type as executeSync above.
        return executeSync(path, api, requestId, queryBean, new TypeReference<Page<OrgMemberEbo>>() {}, ids);
    }

    public CallWrapper queryAsync(OkHttpApiCallback<Page<OrgMemberEbo>> callback, String path, String api, String requestId, OrgMemberQueryBean queryBean, Ids ids) {
        return executeAsync(callback, path, api, requestId, queryBean, new TypeReference<Page<OrgMemberEbo>>() {}, ids);
    }

    //support the client api upload file for the OrgMember object
    public RestResult<UploadFileInfo> uploadPhoto(Uri uri, Ids ids) {
        throw new UnsupportedOperationException("TBD");
    }

    //support the client api download file from the OrgMember object
    public String getPhotoPath(String imageId, OrgMemberEbo user) {
        throw new UnsupportedOperationException("TBD");
    }

    public File downloadPhoto(String imagePath, OrgMemberEbo user, Ids ids) throws RestException {
        throw new UnsupportedOperationException("TBD");
    }

    //support the client api retrieve reference data(teamsList)
    public RestResult<List<LabelValueBean<String, Integer>>> getTeamList(String path, String requestId, TeamQueryBean queryBean, SortTypeEnum sortType, Ids ids) throws Exception {
        // Fetches team choices through the base helper getFkListSync under the key "teams",
        // filtered by the team query bean and ordered by sortType; each entry pairs a String label
        // with an Integer value.
        return getFkListSync(path, requestId, "teams", queryBean, sortType, new TypeReference<List<LabelValueBean<String, Integer>>>() {}, ids);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestTeamList(String path, String requestId, SortTypeEnum sortType, String query, Ids ids) {
        // Builds a suggestion path from the typed query and sort order under "teams", then issues
        // a plain GET decoded into the same label/value list shape.
        path = makeSuggestPath(path, requestId, "teams", sortType, query);
        TypeReference<List<LabelValueBean<String, Integer>>> tt = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(path, tt, ids);
    }
}
