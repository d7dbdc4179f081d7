/*
 * Client for the tenant-user map REST service, built on SdtRsc with TenantUserMapEbo as the record
 * type and TenantUserMapQueryBean as the query type. Each operation builds a path from the tenant
 * id, the caller's partial path and an operation name through makeResourcePath, then sends it
 * through the shared OkHttp client with the Ids and the type to decode. Query and execute calls
 * pass this work to the inherited executeSync and executeAsync. Every named operation is sent as a
 * PUT, even pure reads, while the suggest lists use GET and the label/value lists go through
 * getFkListSync.
 */
package com.cydador.acc.android.resource;

import android.content.Context;
import android.net.Uri;

import com.cydador.acc.android.data.GroupMemberData;
import com.cydador.acc.android.data.TenantQueryBean;
import com.cydador.acc.android.data.TenantUserMapBlockDomainUserArgData;
import com.cydador.acc.android.data.TenantUserMapBlockTenantArgData;
import com.cydador.acc.android.data.TenantUserMapBlockUserArgData;
import com.cydador.acc.android.data.TenantUserMapBlockUserByTidUidArgData;
import com.cydador.acc.android.data.TenantUserMapChangeOwnerArgData;
import com.cydador.acc.android.data.TenantUserMapEbo;
import com.cydador.acc.android.data.TenantUserMapFetchUserPhotoUrlArgData;
import com.cydador.acc.android.data.TenantUserMapFindFirstArgData;
import com.cydador.acc.android.data.TenantUserMapForceRemoveDomainUserArgData;
import com.cydador.acc.android.data.TenantUserMapGetByTidArgData;
import com.cydador.acc.android.data.TenantUserMapGetGroupMemberDataArgData;
import com.cydador.acc.android.data.TenantUserMapGroupBlockUserArgData;
import com.cydador.acc.android.data.TenantUserMapHasOwnerGroupsArgData;
import com.cydador.acc.android.data.TenantUserMapListUserOidByTenantAndDidArgData;
import com.cydador.acc.android.data.TenantUserMapListUserOidByTenantArgData;
import com.cydador.acc.android.data.TenantUserMapMarkIsNewArgData;
import com.cydador.acc.android.data.TenantUserMapMarkStarredArgData;
import com.cydador.acc.android.data.TenantUserMapQueryBean;
import com.cydador.acc.android.data.TenantUserMapRemoveDomainUserArgData;
import com.cydador.acc.android.data.TenantUserMapRemoveGroupMemberByTidUidArgData;
import com.cydador.acc.android.data.TenantUserMapSetIsNewArgData;
import com.cydador.acc.android.data.TenantUserMapSetStarredArgData;
import com.cydador.acc.android.data.TenantUserMapUpdateGroupDataArgData;
import com.cydador.acc.android.data.UserQueryBean;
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
import java.util.Set;

import org.codehaus.jackson.type.TypeReference;

public class TenantUserMapCoreRsc extends SdtRsc<TenantUserMapEbo, TenantUserMapQueryBean> {
    
    public TenantUserMapCoreRsc(Context context) {
        // The two Class arguments give the base class the runtime types of record and query bean,
        // which generics alone would erase.
        super(context, TenantUserMapEbo.class, TenantUserMapQueryBean.class);
    }
    
    /**
     * Upper-cases with Locale.US so the code stays the same on devices whose default locale has
     * special case rules, such as Turkish, where a lower-case i would map to a dotted capital.
     */
    protected String getSystemCode() {
        return context.getString(com.cydador.acc.R.string.acc_service_name).toUpperCase(Locale.US);
    }
    
    /**
     * Nothing is cached here: each call reads the string resource again through the context.
     */
    protected String getRestDwebPath() {
        return context.getString(com.cydador.acc.R.string.acc_rest_dweb_path);
    }
    
    protected String getServiceDwebContextPath() {
        return context.getString(com.cydador.acc.R.string.acc_service_dweb_context_path);
    }
    
    /**
     * Renders a record's key as a path segment ending in a slash. A null record gives an empty
     * string, a record with mapOid 42 gives "42/", and one whose mapOid is null gives "0/".
     */
    @Override
    protected String pkToPath(TenantUserMapEbo pk) {
        if (pk == null)
            return "";
        return "" + (pk.mapOid != null ? pk.mapOid.intValue() : 0) + "/";
    }
    
    /**
     * Decodes the reply as a single record by handing the entity class to the inherited
     * executeSync. The async twin below returns a CallWrapper and delivers the same type to the
     * callback.
     */
    public RestResult<TenantUserMapEbo> executeForOneSync(final String tenantId, final String partialPath, final String op, final TenantUserMapQueryBean queryBean, final Ids ids) {
        return executeSync(tenantId, partialPath, op, queryBean, TenantUserMapEbo.class, ids);
    }
    
    public CallWrapper executeForOneAsync(final OkHttpApiCallback<TenantUserMapEbo> callback, final String tenantId, final String partialPath, final String op, final TenantUserMapQueryBean queryBean, final Ids ids) {
        return executeAsync(callback, tenantId, partialPath, op, queryBean, TenantUserMapEbo.class, ids);
    }
    
    /**
     * Same request shape as executeForOneSync, but the reply is decoded as a page of records. The
     * anonymous TypeReference subclass keeps the Page<TenantUserMapEbo> type argument at runtime
     * so Jackson can build the nested records.
     */
    public RestResult<Page<TenantUserMapEbo>> querySync(final String tenantId, final String partialPath, final String op, final TenantUserMapQueryBean queryBean, final Ids ids) {
        return executeSync(tenantId, partialPath, op, queryBean, new TypeReference<Page<TenantUserMapEbo>>(){}, ids);
    }
    
    public CallWrapper queryAsync(final OkHttpApiCallback<Page<TenantUserMapEbo>> callback, final String tenantId, final String partialPath, final String op, final TenantUserMapQueryBean queryBean, final Ids ids) {
        return executeAsync(callback, tenantId, partialPath, op, queryBean, new TypeReference<Page<TenantUserMapEbo>>(){}, ids);
    }
    
    /**
     * Overload that fixes the result type to a page of records, so it behaves the same as
     * querySync; executeAsync below pairs with queryAsync in the same way.
     */
    public RestResult<Page<TenantUserMapEbo>> executeSync(final String tenantId, final String partialPath, final String op, final TenantUserMapQueryBean queryBean, final Ids ids) {
        return executeSync(tenantId, partialPath, op, queryBean, new TypeReference<Page<TenantUserMapEbo>>(){}, ids);
    }
    
    public CallWrapper executeAsync(final OkHttpApiCallback<Page<TenantUserMapEbo>> callback, final String tenantId, final String partialPath, final String op, final TenantUserMapQueryBean queryBean, final Ids ids) {
        return executeAsync(callback, tenantId, partialPath, op, queryBean, new TypeReference<Page<TenantUserMapEbo>>(){}, ids);
    }
    
    /**
     * Sends a PUT with a null body and expects no content back; no record is passed, so the path
     * addresses the collection rather than one entry.
     */
    public RestResult<Void> setDisplayAttrsSync(final String tenantId, final String partialPath, final Ids ids) {
        String path = makeResourcePath(tenantId, partialPath, "setDisplayAttrs");
        return getOkHttpClient().put(path, null, Void.class, ids);
    }
    
    /**
     * Record-level operations like this one hand obj to makeResourcePath, which also receives it
     * when building the path, and send it as the request body. The server's copy of the record is
     * decoded from the reply.
     */
    public RestResult<TenantUserMapEbo> markDeleteSync(final String tenantId, final String partialPath, TenantUserMapEbo obj, final Ids ids) {
        String path = makeResourcePath(tenantId, partialPath, "markDelete", obj);
        return getOkHttpClient().put(path, obj, TenantUserMapEbo.class, ids);
    }
    
    public RestResult<TenantUserMapEbo> markUndeleteSync(final String tenantId, final String partialPath, TenantUserMapEbo obj, final Ids ids) {
        String path = makeResourcePath(tenantId, partialPath, "markUndelete", obj);
        return getOkHttpClient().put(path, obj, TenantUserMapEbo.class, ids);
    }
    
    /**
     * Here obj only goes into the path, while the body is the separate argument object;
     * blockTenant, updateGroupData, markStarred and markIsNew split their arguments the same way.
     */
    public RestResult<TenantUserMapEbo> blockUserSync(final String tenantId, final String partialPath, TenantUserMapEbo obj, TenantUserMapBlockUserArgData data, final Ids ids) {
        String path = makeResourcePath(tenantId, partialPath, "blockUser", obj);
        return getOkHttpClient().put(path, data, TenantUserMapEbo.class, ids);
    }
    
    /**
     * No record goes into the path; the identifiers travel in the body, and the reply is decoded
     * as Void.
     */
    public RestResult<Void> blockUserByTidUidSync(final String tenantId, final String partialPath, TenantUserMapBlockUserByTidUidArgData data, final Ids ids) {
        String path = makeResourcePath(tenantId, partialPath, "blockUserByTidUid");
        return getOkHttpClient().put(path, data, Void.class, ids);
    }
    
    public RestResult<TenantUserMapEbo> blockTenantSync(final String tenantId, final String partialPath, TenantUserMapEbo obj, TenantUserMapBlockTenantArgData data, final Ids ids) {
        String path = makeResourcePath(tenantId, partialPath, "blockTenant", obj);
        return getOkHttpClient().put(path, data, TenantUserMapEbo.class, ids);
    }
    
    /**
     * notifySucceed and notifyFail differ only in the operation name; both send the record as body
     * and return the decoded record.
     */
    public RestResult<TenantUserMapEbo> notifySucceedSync(final String tenantId, final String partialPath, TenantUserMapEbo obj, final Ids ids) {
        String path = makeResourcePath(tenantId, partialPath, "notifySucceed", obj);
        return getOkHttpClient().put(path, obj, TenantUserMapEbo.class, ids);
    }
    
    public RestResult<TenantUserMapEbo> notifyFailSync(final String tenantId, final String partialPath, TenantUserMapEbo obj, final Ids ids) {
        String path = makeResourcePath(tenantId, partialPath, "notifyFail", obj);
        return getOkHttpClient().put(path, obj, TenantUserMapEbo.class, ids);
    }
    
    public RestResult<TenantUserMapEbo> setOwnerSync(final String tenantId, final String partialPath, TenantUserMapEbo obj, final Ids ids) {
        String path = makeResourcePath(tenantId, partialPath, "setOwner", obj);
        return getOkHttpClient().put(path, obj, TenantUserMapEbo.class, ids);
    }
    
    /**
     * Despite the get prefix, the group reads are sent as PUT with the record as body, like every
     * other named operation in this class.
     */
    public RestResult<TenantUserMapEbo> getGroupUserDataSync(final String tenantId, final String partialPath, TenantUserMapEbo obj, final Ids ids) {
        String path = makeResourcePath(tenantId, partialPath, "getGroupUserData", obj);
        return getOkHttpClient().put(path, obj, TenantUserMapEbo.class, ids);
    }
    
    public RestResult<TenantUserMapEbo> getGroupDataSync(final String tenantId, final String partialPath, TenantUserMapEbo obj, final Ids ids) {
        String path = makeResourcePath(tenantId, partialPath, "getGroupData", obj);
        return getOkHttpClient().put(path, obj, TenantUserMapEbo.class, ids);
    }
    
    public RestResult<TenantUserMapEbo> updateGroupDataSync(final String tenantId, final String partialPath, TenantUserMapEbo obj, TenantUserMapUpdateGroupDataArgData data, final Ids ids) {
        String path = makeResourcePath(tenantId, partialPath, "updateGroupData", obj);
        return getOkHttpClient().put(path, data, TenantUserMapEbo.class, ids);
    }
    
    public RestResult<TenantUserMapEbo> removeGroupMemberSync(final String tenantId, final String partialPath, TenantUserMapEbo obj, final Ids ids) {
        String path = makeResourcePath(tenantId, partialPath, "removeGroupMember", obj);
        return getOkHttpClient().put(path, obj, TenantUserMapEbo.class, ids);
    }
    
    /**
     * Counterpart of removeGroupMember that names the member in the argument object instead of
     * passing a record for the path.
     */
    public RestResult<Void> removeGroupMemberByTidUidSync(final String tenantId, final String partialPath, TenantUserMapRemoveGroupMemberByTidUidArgData data, final Ids ids) {
        String path = makeResourcePath(tenantId, partialPath, "removeGroupMemberByTidUid");
        return getOkHttpClient().put(path, data, Void.class, ids);
    }
    
    /**
     * The reply body is decoded as a plain String holding the photo URL.
     */
    public RestResult<String> fetchUserPhotoUrlSync(final String tenantId, final String partialPath, TenantUserMapFetchUserPhotoUrlArgData data, final Ids ids) {
        String path = makeResourcePath(tenantId, partialPath, "fetchUserPhotoUrl");
        return getOkHttpClient().put(path, data, String.class, ids);
    }
    
    public RestResult<TenantUserMapEbo> getByTidSync(final String tenantId, final String partialPath, TenantUserMapGetByTidArgData data, final Ids ids) {
        String path = makeResourcePath(tenantId, partialPath, "getByTid");
        return getOkHttpClient().put(path, data, TenantUserMapEbo.class, ids);
    }
    
    /**
     * Decodes into GroupMemberData rather than the record type, so callers get a separate data
     * shape for one member.
     */
    public RestResult<GroupMemberData> getGroupMemberDataSync(final String tenantId, final String partialPath, TenantUserMapGetGroupMemberDataArgData data, final Ids ids) {
        String path = makeResourcePath(tenantId, partialPath, "getGroupMemberData");
        return getOkHttpClient().put(path, data, GroupMemberData.class, ids);
    }
    
    /**
     * The answer is decoded as a Boolean wrapped in the RestResult.
     */
    public RestResult<Boolean> hasOwnerGroupsSync(final String tenantId, final String partialPath, TenantUserMapHasOwnerGroupsArgData data, final Ids ids) {
        String path = makeResourcePath(tenantId, partialPath, "hasOwnerGroups");
        return getOkHttpClient().put(path, data, Boolean.class, ids);
    }
    
    public RestResult<TenantUserMapEbo> changeOwnerSync(final String tenantId, final String partialPath, TenantUserMapChangeOwnerArgData data, final Ids ids) {
        String path = makeResourcePath(tenantId, partialPath, "changeOwner");
        return getOkHttpClient().put(path, data, TenantUserMapEbo.class, ids);
    }
    
    /**
     * Decodes a JSON array of user object ids into a Set<Integer>; the anonymous TypeReference
     * keeps the element type, and duplicate ids in the reply collapse into one entry.
     */
    public RestResult<Set<Integer>> listUserOidByTenantSync(final String tenantId, final String partialPath, TenantUserMapListUserOidByTenantArgData data, final Ids ids) {
        String path = makeResourcePath(tenantId, partialPath, "listUserOidByTenant");
        return getOkHttpClient().put(path, data, new TypeReference<Set<Integer>>(){}, ids);
    }
    
    public RestResult<Set<Integer>> listUserOidByTenantAndDidSync(final String tenantId, final String partialPath, TenantUserMapListUserOidByTenantAndDidArgData data, final Ids ids) {
        String path = makeResourcePath(tenantId, partialPath, "listUserOidByTenantAndDid");
        return getOkHttpClient().put(path, data, new TypeReference<Set<Integer>>(){}, ids);
    }
    
    /**
     * markStarred returns the updated record, while setStarred below takes no record for the path
     * and returns no content; markIsNew and setIsNew pair up the same way.
     */
    public RestResult<TenantUserMapEbo> markStarredSync(final String tenantId, final String partialPath, TenantUserMapEbo obj, TenantUserMapMarkStarredArgData data, final Ids ids) {
        String path = makeResourcePath(tenantId, partialPath, "markStarred", obj);
        return getOkHttpClient().put(path, data, TenantUserMapEbo.class, ids);
    }
    
    public RestResult<Void> setStarredSync(final String tenantId, final String partialPath, TenantUserMapSetStarredArgData data, final Ids ids) {
        String path = makeResourcePath(tenantId, partialPath, "setStarred");
        return getOkHttpClient().put(path, data, Void.class, ids);
    }
    
    public RestResult<TenantUserMapEbo> markIsNewSync(final String tenantId, final String partialPath, TenantUserMapEbo obj, TenantUserMapMarkIsNewArgData data, final Ids ids) {
        String path = makeResourcePath(tenantId, partialPath, "markIsNew", obj);
        return getOkHttpClient().put(path, data, TenantUserMapEbo.class, ids);
    }
    
    public RestResult<Void> setIsNewSync(final String tenantId, final String partialPath, TenantUserMapSetIsNewArgData data, final Ids ids) {
        String path = makeResourcePath(tenantId, partialPath, "setIsNew");
        return getOkHttpClient().put(path, data, Void.class, ids);
    }
    
    /**
     * removeDomainUser and forceRemoveDomainUser send their own argument types to different
     * operation names, and both return no content.
     */
    public RestResult<Void> removeDomainUserSync(final String tenantId, final String partialPath, TenantUserMapRemoveDomainUserArgData data, final Ids ids) {
        String path = makeResourcePath(tenantId, partialPath, "removeDomainUser");
        return getOkHttpClient().put(path, data, Void.class, ids);
    }
    
    public RestResult<Void> forceRemoveDomainUserSync(final String tenantId, final String partialPath, TenantUserMapForceRemoveDomainUserArgData data, final Ids ids) {
        String path = makeResourcePath(tenantId, partialPath, "forceRemoveDomainUser");
        return getOkHttpClient().put(path, data, Void.class, ids);
    }
    
    /**
     * Takes no argument object and sends a null body, so the operation name alone selects the
     * work.
     */
    public RestResult<Void> removeDomainUserForTerminatedUserSync(final String tenantId, final String partialPath, final Ids ids) {
        String path = makeResourcePath(tenantId, partialPath, "removeDomainUserForTerminatedUser");
        return getOkHttpClient().put(path, null, Void.class, ids);
    }
    
    public RestResult<Void> blockDomainUserSync(final String tenantId, final String partialPath, TenantUserMapBlockDomainUserArgData data, final Ids ids) {
        String path = makeResourcePath(tenantId, partialPath, "blockDomainUser");
        return getOkHttpClient().put(path, data, Void.class, ids);
    }
    
    public RestResult<Void> groupBlockUserSync(final String tenantId, final String partialPath, TenantUserMapGroupBlockUserArgData data, final Ids ids) {
        String path = makeResourcePath(tenantId, partialPath, "groupBlockUser");
        return getOkHttpClient().put(path, data, Void.class, ids);
    }
    
    /**
     * Like notifySucceed, the record is both part of the path call and the body of the request.
     */
    public RestResult<TenantUserMapEbo> notifyJoinSuccessSync(final String tenantId, final String partialPath, TenantUserMapEbo obj, final Ids ids) {
        String path = makeResourcePath(tenantId, partialPath, "notifyJoinSuccess", obj);
        return getOkHttpClient().put(path, obj, TenantUserMapEbo.class, ids);
    }
    
    /**
     * A lookup sent as PUT with the criteria in the body and decoded to one record.
     */
    public RestResult<TenantUserMapEbo> findFirstSync(final String tenantId, final String partialPath, TenantUserMapFindFirstArgData data, final Ids ids) {
        String path = makeResourcePath(tenantId, partialPath, "findFirst");
        return getOkHttpClient().put(path, data, TenantUserMapEbo.class, ids);
    }
    
    public RestResult<UploadFileInfo> uploadUserPhoto(Uri imageFileUri, Ids ids) {
        throw new UnsupportedOperationException("TBD");
    }
    
    public String getUserPhotoPath(String tenantId, TenantUserMapEbo partialResource) {
        throw new UnsupportedOperationException("TBD");
    }
    
    public File downloadUserPhoto(String tenantId, TenantUserMapEbo partialResource, Ids ids) throws RestException {
        throw new UnsupportedOperationException("TBD");
    }
    
    public RestResult<UploadFileInfo> uploadDispUserPhoto(Uri imageFileUri, Ids ids) {
        throw new UnsupportedOperationException("TBD");
    }
    
    public String getDispUserPhotoPath(String tenantId, TenantUserMapEbo partialResource) {
        throw new UnsupportedOperationException("TBD");
    }
    
    public File downloadDispUserPhoto(String tenantId, TenantUserMapEbo partialResource, Ids ids) throws RestException {
        throw new UnsupportedOperationException("TBD");
    }
    
    /**
     * Fetches tenant label/value pairs through the inherited getFkListSync under the tenants
     * segment, passing the query bean and sort type along; each entry pairs a String label with an
     * Integer value.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> getTenantList(String tenantId, String partialPath, TenantQueryBean queryBean, SortTypeEnum st, Ids ids) throws Exception {
        return getFkListSync(tenantId, partialPath, "tenants", queryBean, st, new TypeReference<List<LabelValueBean<String, Integer>>>(){}, ids);
    }
    
    /**
     * Unlike getTenantList, this builds a suggest path from the sort type and the filter text and
     * issues a GET; the TypeReference carries the generic list type to the decoder.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestTenantList(String tenantId, String partialPath, SortTypeEnum st, String filter, Ids ids) {
        String path = makeSuggestPath(tenantId, partialPath, "tenants", st, filter);
        TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(path, typeRef, ids);
    }
    
    /**
     * Same as getTenantList but under the users segment, with a UserQueryBean as the query.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> getUserList(String tenantId, String partialPath, UserQueryBean queryBean, SortTypeEnum st, Ids ids) throws Exception {
        return getFkListSync(tenantId, partialPath, "users", queryBean, st, new TypeReference<List<LabelValueBean<String, Integer>>>(){}, ids);
    }
    
    /**
     * User counterpart of suggestTenantList: same suggest path and GET, under the users segment.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestUserList(String tenantId, String partialPath, SortTypeEnum st, String filter, Ids ids) {
        String path = makeSuggestPath(tenantId, partialPath, "users", st, filter);
        TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(path, typeRef, ids);
    }
}
