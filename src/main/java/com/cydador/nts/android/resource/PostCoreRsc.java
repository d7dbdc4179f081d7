/*
 * Binds the generic REST resource base to posts. It supplies the system code and base paths from
 * Android string resources, and turns a post key into a path segment. It wraps the base class's
 * sync and async execute calls with a concrete result type, either one PostEbo or a Page of them.
 * The file helpers pass a fixed field name, so a single base upload, download or path method
 * serves each attachment field. The getters read their strings through the inherited context
 * field.
 */
package com.cydador.nts.android.resource;

import android.content.Context;
import android.net.Uri;

import com.cydador.nts.R;
import com.cydador.nts.android.data.PostEbo;
import com.cydador.nts.android.data.PostQueryBean;
import com.cydador.nts.android.data.PostSharePostArgData;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.ImageSizeEnum;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.UploadFileInfo;
import com.ralvovo.ama.exception.RestException;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;
import com.ralvovo.ama.resource.SdtRsc;

import java.io.File;
import java.util.Locale;

import org.codehaus.jackson.type.TypeReference;

public class PostCoreRsc extends SdtRsc<PostEbo, PostQueryBean> {

    public PostCoreRsc(Context context) {
        super(context, PostEbo.class, PostQueryBean.class);
    }

    @Override
    protected String getSystemCode() {
        // Uppercasing with Locale.US keeps the code the same on every device locale; under a
        // Turkish locale, for example, a lowercase i would become a dotted capital İ and the code
        // would change.
        return context.getString(R.string.nts_service_name).toUpperCase(Locale.US);
    }

    @Override
    protected String getRestDwebPath() {
        return context.getString(R.string.nts_rest_dweb_path);
    }

    @Override
    protected String getServiceDwebContextPath() {
        return context.getString(R.string.nts_service_dweb_context_path);
    }

    @Override
    protected String pkToPath(PostEbo pk) {
        // A null key yields an empty segment, so the path addresses the collection rather than one
        // post.
        if (pk == null) {
            return "";
        }
        else {
            StringBuilder sb = new StringBuilder();
            // A key whose postOid is 42 gives "42/"; a key with a null postOid gives "0/" rather
            // than failing.
            sb.append(pk.postOid != null ? pk.postOid.intValue() : 0)
                .append("/");
            return sb.toString();
        }
    }

    /**
     * Executes the request and returns a single post.
     */
    public RestResult<PostEbo> executeForOneSync(String projectId,
            String method, String bodyContent, PostQueryBean params, Ids ids) {
        // Passing PostEbo.class makes the base decode the response body as one post rather than a
        // page.
        return executeSync(projectId, method, bodyContent,
                params, PostEbo.class, ids);
    }

    /**
     * Asynchronous variant of {@link #executeForOneSync}.
     */
    public CallWrapper executeForOneAsync(OkHttpApiCallback<PostEbo> callback, String projectId
            , String method, String bodyContent, PostQueryBean params, Ids ids) {
        return executeAsync(callback, projectId, method, bodyContent, params, PostEbo.class, ids);
    }

    /**
     * Executes the request and returns a page of posts.
     */
    public RestResult<Page<PostEbo>> executeSync(
            String projectId, String method, String bodyContent, PostQueryBean params, Ids ids) {
        // The anonymous TypeReference subclass keeps the full generic type Page<PostEbo> at
        // runtime, which a class literal cannot express because of erasure.
        return executeSync(projectId, method, bodyContent, params,
                new TypeReference<Page<PostEbo>>() {},
                ids);
    }

    /**
     * Asynchronous variant of {@link #executeSync(String, String, String, PostQueryBean, Ids)}.
     */
    public CallWrapper executeAsync(OkHttpApiCallback<Page<PostEbo>> callback,
            String projectId, String method, String bodyContent, PostQueryBean params, Ids ids) {
        return executeAsync(callback, projectId, method, bodyContent, params,
                new TypeReference<Page<PostEbo>>() {},
                ids);
    }

    /**
     * Queries posts and returns a page of results.
     */
    public RestResult<Page<PostEbo>> querySync(String projectId, String go, String bodyContent, PostQueryBean params, Ids ids) {
        // Same call as the page-returning executeSync; the go argument is passed through in the
        // method position.
        return executeSync(projectId, go, bodyContent,
            params, new TypeReference<Page<PostEbo>>() {},ids);
    }

    /**
     * Asynchronous variant of {@link #querySync}.
     */
    public CallWrapper queryAsync(OkHttpApiCallback<Page<PostEbo>> callback,
            String projectId, String go, String bodyContent, PostQueryBean params, Ids ids) {
        return executeAsync(callback, projectId, go, bodyContent,
            params, new TypeReference<Page<PostEbo>>() {},ids);
    }

    /**
     * Share post
     */
    public RestResult<Void> sharePostSync(String projectId, String method, PostSharePostArgData data, Ids ids){
        // The "sharePost" segment is appended to the resource path built from the project and
        // method.
        String path = makeResourcePath(projectId, method, "sharePost");
        // Sends data as a PUT body and expects no response content, hence Void.
        return getOkHttpClient().put(path, data, Void.class, ids);
    }


    public RestResult<UploadFileInfo> uploadImages(Uri contentUri, Ids ids) {
        // Each upload, download and path helper differs only in the field name string it passes to
        // the base.
        return uploadFile(contentUri, "images", ids);
    }

    public File downloadImages(String resourceId, PostEbo ebo, Ids ids) throws RestException {
        return downloadFile(resourceId, "images", ebo, ids);
    }

    public String getImagesPath(String resourceId, PostEbo ebo, ImageSizeEnum size) {
        // The image fields take an ImageSizeEnum so the base can build a size-specific download
        // path.
        return makeImageDownloadPath(resourceId, "images", ebo, size);
    }

    public RestResult<UploadFileInfo> uploadPreviewUrlImgs(Uri contentUri, Ids ids) {
        return uploadFile(contentUri, "previewUrlImgs", ids);
    }

    public File downloadPreviewUrlImgs(String resourceId, PostEbo ebo, Ids ids) throws RestException {
        return downloadFile(resourceId, "previewUrlImgs", ebo, ids);
    }

    public String getPreviewUrlImgsPath(String resourceId, PostEbo ebo, ImageSizeEnum size) {
        return makeImageDownloadPath(resourceId, "previewUrlImgs", ebo, size);
    }

    public RestResult<UploadFileInfo> uploadPreviewUrlFiles(Uri contentUri, Ids ids) {
        return uploadFile(contentUri, "previewUrlFiles", ids);
    }

    public File downloadPreviewUrlFiles(String resourceId, PostEbo ebo, Ids ids) throws RestException {
        return downloadFile(resourceId, "previewUrlFiles", ebo, ids);
    }

    public String getPreviewUrlFilesPath(String resourceId, PostEbo ebo) {
        // The file fields have no size variant and use the plain download path.
        return makeDownloadPath(resourceId, "previewUrlFiles", ebo);
    }

    public RestResult<UploadFileInfo> uploadAttFiles(Uri contentUri, Ids ids) {
        return uploadFile(contentUri, "attFiles", ids);
    }

    public File downloadAttFiles(String resourceId, PostEbo ebo, Ids ids) throws RestException {
        return downloadFile(resourceId, "attFiles", ebo, ids);
    }

    public String getAttFilesPath(String resourceId, PostEbo ebo) {
        return makeDownloadPath(resourceId, "attFiles", ebo);
    }
}
