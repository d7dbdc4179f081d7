/*
 * Typed REST client for comments, built on the SdtRsc base and keyed by commentUuid. The standard
 * execute and query wrappers forward to the base, passing a class for single results or a
 * TypeReference for pages. The named comment operations each build a path from the system code,
 * the service name and a fixed operation name. Each then sends a PUT with its argument object
 * through the base's HTTP client. The result type passed to put decides how the response is
 * decoded: a list of comments, a list of integers, a map, one updated comment, a Boolean, or no
 * value.
 */
package com.belvalia.bdc.android.resource;

import android.content.Context;
import android.net.Uri;

import com.belvalia.bdc.R;
import com.belvalia.bdc.android.data.CommentBatchListCreatorArgData;
import com.belvalia.bdc.android.data.CommentDeleteAndCheckCommentedArgData;
import com.belvalia.bdc.android.data.CommentDeleteByCommentKeyArgData;
import com.belvalia.bdc.android.data.CommentDeleteByTblNameArgData;
import com.belvalia.bdc.android.data.CommentEbo;
import com.belvalia.bdc.android.data.CommentForceDeleteArgData;
import com.belvalia.bdc.android.data.CommentListAllCommentsArgData;
import com.belvalia.bdc.android.data.CommentListCommentArgData;
import com.belvalia.bdc.android.data.CommentListCommentInRangeArgData;
import com.belvalia.bdc.android.data.CommentListCreatorArgData;
import com.belvalia.bdc.android.data.CommentQueryBean;
import com.belvalia.bdc.android.data.CommentUpdateCommentArgData;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.UploadFileInfo;
import com.ralvovo.ama.exception.RestException;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;
import com.ralvovo.ama.resource.SdtRsc;

import java.io.File;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.codehaus.jackson.type.TypeReference;

public class CommentCoreRsc extends SdtRsc<CommentEbo, CommentQueryBean> {
    public CommentCoreRsc(Context context) {
        super(context, CommentEbo.class, CommentQueryBean.class);
    }

    @Override
    protected String getSystemCode() {
        // Locale.US keeps the system code independent of the device locale.
        return context.getString(R.string.bdc_service_name).toUpperCase(Locale.US);
    }

    @Override
    protected String getRestDwebPath() {
        return context.getString(R.string.bdc_rest_dweb_path);
    }

    @Override
    protected String getServiceDwebContextPath() {
        return context.getString(R.string.bdc_service_dweb_context_path);
    }
    @Override
    protected String pkToPath(CommentEbo ebo) {
        // A null ebo gives an empty segment; otherwise the uuid gets a trailing slash, so "ab12"
        // gives "ab12/" and a null uuid gives just "/".
        if (ebo == null)
            return "";

        return String.format("%s/", ebo.commentUuid != null ? ebo.commentUuid : "");
    }

    public RestResult<CommentEbo> executeForOneSync(String systemCode, String serviceName, String resourcePath, CommentQueryBean queryBean, Ids ids) {
        // The class argument makes the base decode a single CommentEbo instead of a page.
        return this.executeSync(systemCode, serviceName, resourcePath, queryBean, CommentEbo.class, ids);
    }

    public CallWrapper executeForOneAsync(OkHttpApiCallback<CommentEbo> apiResultCallback, String systemCode, String serviceName, String resourcePath, CommentQueryBean queryBean, Ids ids) {
        // Async form of executeForOneSync: the result arrives through the callback, and the
        // returned CallWrapper stands for the pending call.
        return this.executeAsync(apiResultCallback, systemCode, serviceName, resourcePath, queryBean, CommentEbo.class, ids);
    }

    public RestResult<Page<CommentEbo>> executeSync(String systemCode, String serviceName, String resourcePath, CommentQueryBean queryBean, Ids ids) {
        // The TypeReference subclass keeps Page<CommentEbo> at runtime, which a Class object
        // cannot express.
        return this.executeSync(systemCode, serviceName, resourcePath, queryBean, new TypeReference<Page<CommentEbo>>(){}, ids);
    }

    public CallWrapper executeAsync(OkHttpApiCallback<Page<CommentEbo>> apiResultCallback, String systemCode, String serviceName, String resourcePath, CommentQueryBean queryBean, Ids ids) {
        return this.executeAsync(apiResultCallback, systemCode, serviceName, resourcePath, queryBean, new TypeReference<Page<CommentEbo>>(){}, ids);
    }

    public RestResult<Page<CommentEbo>> querySync(String systemCode, String serviceName, String resourcePath, CommentQueryBean queryBean, Ids ids) {
        // Issues the same call as executeSync.
        return this.executeSync(systemCode, serviceName, resourcePath, queryBean, new TypeReference<Page<CommentEbo>>(){}, ids);
    }

    public CallWrapper queryAsync(OkHttpApiCallback<Page<CommentEbo>> apiResultCallback, String systemCode, String serviceName, String resourcePath, CommentQueryBean queryBean, Ids ids) {
        return this.executeAsync(apiResultCallback, systemCode, serviceName, resourcePath, queryBean, new TypeReference<Page<CommentEbo>>(){}, ids);
    }

    public RestResult<List<CommentEbo>> listCommentSync(String systemCode, String serviceName, CommentListCommentArgData argData, Ids ids) {
        // Each operation below follows this pattern: makeResourcePath joins the system code,
        // service name and operation name, and the call goes out as a PUT carrying argData.
        String resourcePath = makeResourcePath(systemCode, serviceName, "listComment");

        // A list of CommentEbo needs a TypeReference because List.class would lose the element
        // type.
        return getOkHttpClient().put(resourcePath, argData, new TypeReference<List<CommentEbo>>(){}, ids);
    }

    public RestResult<List<CommentEbo>> listAllCommentsSync(String systemCode, String serviceName, CommentListAllCommentsArgData argData, Ids ids) {
        String resourcePath = makeResourcePath(systemCode, serviceName, "listAllComments");

        return getOkHttpClient().put(resourcePath, argData, new TypeReference<List<CommentEbo>>(){}, ids);
    }

    public RestResult<List<CommentEbo>> listCommentInRangeSync(String systemCode, String serviceName, CommentListCommentInRangeArgData argData, Ids ids) {
        String resourcePath = makeResourcePath(systemCode, serviceName, "listCommentInRange");

        return getOkHttpClient().put(resourcePath, argData, new TypeReference<List<CommentEbo>>(){}, ids);
    }

    /**
     * The result is decoded as a map from string keys to sets of integers, and the Set type drops
     * duplicate values within each key.
     */
    public RestResult<Map<String, Set<Integer>>> batchListCreatorSync(String systemCode, String serviceName, CommentBatchListCreatorArgData argData, Ids ids) {
        String resourcePath = makeResourcePath(systemCode, serviceName, "batchListCreator");

        return getOkHttpClient().put(resourcePath, argData, new TypeReference<Map<String, Set<Integer>>>(){}, ids);
    }

    public RestResult<List<Integer>> listCreatorSync(String systemCode, String serviceName, CommentListCreatorArgData argData, Ids ids) {
        String resourcePath = makeResourcePath(systemCode, serviceName, "listCreator");

        // Decoded as a plain list of integers, so order and duplicates stay as the server sends
        // them.
        return getOkHttpClient().put(resourcePath, argData, new TypeReference<List<Integer>>(){}, ids);
    }

    public RestResult<CommentEbo> updateCommentSync(String systemCode, String serviceName, CommentUpdateCommentArgData argData, Ids ids) {
        String resourcePath = makeResourcePath(systemCode, serviceName, "updateComment");

        // A single CommentEbo class is enough here because the response is one object, not a
        // generic container.
        return getOkHttpClient().put(resourcePath, argData, CommentEbo.class, ids);
    }

    public RestResult<Boolean> deleteAndCheckCommentedSync(String systemCode, String serviceName, CommentDeleteAndCheckCommentedArgData argData, Ids ids) {
        String resourcePath = makeResourcePath(systemCode, serviceName, "deleteAndCheckCommented");

        // Boolean.class decodes the reply as a single boolean value inside the RestResult.
        return getOkHttpClient().put(resourcePath, argData, Boolean.class, ids);
    }

    public RestResult<Void> deleteByTblNameSync(String systemCode, String serviceName, CommentDeleteByTblNameArgData argData, Ids ids) {
        String resourcePath = makeResourcePath(systemCode, serviceName, "deleteByTblName");

        // Void.class means only the outcome of the call is reported, with no decoded value.
        return getOkHttpClient().put(resourcePath, argData, Void.class, ids);
    }

    public RestResult<Void> forceDeleteSync(String systemCode, String serviceName, CommentForceDeleteArgData argData, Ids ids) {
        String resourcePath = makeResourcePath(systemCode, serviceName, "forceDelete");

        // Same Void pattern as deleteByTblNameSync.
        return getOkHttpClient().put(resourcePath, argData, Void.class, ids);
    }

    public RestResult<Void> deleteByCommentKeySync(String systemCode, String serviceName, CommentDeleteByCommentKeyArgData argData, Ids ids) {
        String resourcePath = makeResourcePath(systemCode, serviceName, "deleteByCommentKey");

        // Like the other Void operations, this returns the RestResult as the client gives it,
        // without inspecting it.
        return getOkHttpClient().put(resourcePath, argData, Void.class, ids);
    }

    public RestResult<UploadFileInfo> uploadMedia(Uri data, Ids ids) {
        throw new UnsupportedOperationException("TBD");
    }

    public String getMediaPath(String fileName, CommentEbo ebo) {
        throw new UnsupportedOperationException("TBD");
    }

    public File downloadMedia(String fileName, CommentEbo ebo, Ids ids) throws RestException {
        throw new UnsupportedOperationException("TBD");
    }
}
