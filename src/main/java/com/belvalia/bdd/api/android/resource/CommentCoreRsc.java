/*
 * Client-side REST wrapper for comment records. It gives the SdtRsc base the resource-defined
 * service code and paths, and it maps a comment to a URL segment by its string UUID, not by a
 * numeric id. Typed sync and async calls choose single-record or paged decoding by passing either
 * the record class or a Page type token.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

import com.belvalia.bdd.api.R;
import com.belvalia.bdd.api.android.data.CommentEbo;
import com.belvalia.bdd.api.android.data.CommentQueryBean;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;
import com.ralvovo.ama.resource.SdtRsc;

import java.util.Locale;

import org.codehaus.jackson.type.TypeReference;

public class CommentCoreRsc extends SdtRsc<CommentEbo, CommentQueryBean> {

    public CommentCoreRsc(Context context) {
        super(context, CommentEbo.class, CommentQueryBean.class);
    }

    @Override
    protected String getSystemCode() {
        // Locale.US keeps the uppercase conversion the same under every device locale.
        return context.getString(R.string.bdd_service_name).toUpperCase(Locale.US);
    }

    @Override
    protected String getRestDwebPath() {
        return context.getString(R.string.bdd_rest_dweb_path);
    }

    @Override
    protected String getServiceDwebContextPath() {
        return context.getString(R.string.bdd_service_dweb_context_path);
    }

    @Override
    protected String pkToPath(CommentEbo dto) {
        if (dto == null) {
            return "";
        }

        return (dto.commentUuid == null ? "" : dto.commentUuid) + "/";
    }

    /**
     * Passing CommentEbo.class decodes one comment rather than a page of them.
     */
    public RestResult<CommentEbo> executeForOneSync(String pathOwnerType, String pathOwnerId, String pathActionCode, CommentQueryBean queryBean, Ids pathValues) {
        return executeSync(pathOwnerType, pathOwnerId, pathActionCode, queryBean, CommentEbo.class, pathValues);
    }

    public CallWrapper executeForOneAsync(OkHttpApiCallback<CommentEbo> callback, String pathOwnerType, String pathOwnerId, String pathActionCode, CommentQueryBean queryBean, Ids pathValues) {
        return executeAsync(callback, pathOwnerType, pathOwnerId, pathActionCode, queryBean, CommentEbo.class, pathValues);
    }

    /**
     * The TypeReference subclass preserves Page<CommentEbo> past erasure so the elements decode as
     * comments.
     */
    public RestResult<Page<CommentEbo>> executeSync(String pathOwnerType, String pathOwnerId, String pathActionCode, CommentQueryBean queryBean, Ids pathValues) {
        return executeSync(pathOwnerType, pathOwnerId, pathActionCode, queryBean, new TypeReference<Page<CommentEbo>>() {}, pathValues);
    }

    public CallWrapper executeAsync(OkHttpApiCallback<Page<CommentEbo>> callback, String pathOwnerType, String pathOwnerId, String pathActionCode, CommentQueryBean queryBean, Ids pathValues) {
        return executeAsync(callback, pathOwnerType, pathOwnerId, pathActionCode, queryBean, new TypeReference<Page<CommentEbo>>() {}, pathValues);
    }

    /**
     * The same request as the executeSync overload above; callers can use either name.
     */
    public RestResult<Page<CommentEbo>> querySync(String pathOwnerType, String pathOwnerId, String pathActionCode, CommentQueryBean queryBean, Ids pathValues) {
        return executeSync(pathOwnerType, pathOwnerId, pathActionCode, queryBean, new TypeReference<Page<CommentEbo>>() {}, pathValues);
    }

    public CallWrapper queryAsync(OkHttpApiCallback<Page<CommentEbo>> callback, String pathOwnerType, String pathOwnerId, String pathActionCode, CommentQueryBean queryBean, Ids pathValues) {
        return executeAsync(callback, pathOwnerType, pathOwnerId, pathActionCode, queryBean, new TypeReference<Page<CommentEbo>>() {}, pathValues);
    }
}
